package app.core;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.taldanex.emulator.R;
import com.taldanex.emulator.proxy.ProxyConfig;
import com.taldanex.emulator.proxy.ProxyModel;

public final class ProxyDialogClickListener implements DialogInterface.OnClickListener {
    public final TextInputEditText hostInput;
    public final Runnable onSaved;
    public final TextInputEditText userInput;
    public final boolean addToConfig;
    public final TextInputEditText portInput;
    public final TextInputEditText passInput;
    public final ProxyModel proxy;
    public final RadioButton socks5Radio;
    public final ProxyConfig config;

    public ProxyDialogClickListener(ProxyModel proxy, RadioButton socks5Radio, TextInputEditText hostInput, TextInputEditText portInput, TextInputEditText userInput, TextInputEditText passInput, boolean addToConfig, ProxyConfig config, Runnable onSaved) {
        this.proxy = proxy;
        this.socks5Radio = socks5Radio;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.userInput = userInput;
        this.passInput = passInput;
        this.addToConfig = addToConfig;
        this.config = config;
        this.onSaved = onSaved;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        int port;
        try { port = Integer.parseInt(portInput.getText().toString().trim()); } catch (NumberFormatException e) {
            Toast.makeText(portInput.getContext(), R.string.invalid_port, Toast.LENGTH_SHORT).show();
            return;
        }
        proxy.type = socks5Radio.isChecked() ? 2 : 1;
        proxy.host = hostInput.getText().toString().trim();
        proxy.port = port;
        proxy.user = userInput.getText().toString().trim();
        proxy.pass = passInput.getText().toString().trim();
        if (addToConfig) config.proxies.add(proxy);
        onSaved.run();
    }
}

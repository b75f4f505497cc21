/*
 * Click on the proxy list's add button (case 1): opens the edit dialog for a new proxy.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.taldanex.emulator.proxy.ProxyConfig;

public final class ConfigAdapterAction implements View.OnClickListener {
    public final Context context;
    public final ProxyConfig config;
    public final ProxyDialogs.ProxyAdapter adapter;
    /**
     * Only 1 acts; any other value leaves the click a no-op.
     */
    public final int type;

    public ConfigAdapterAction(Context context, ProxyConfig config, ProxyDialogs.ProxyAdapter adapter, int type) {
        this.context = context;
        this.config = config;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 1) {
            // The last argument is the callback given to the dialog. ProxyListUpdate with type 1
            // is the same step the delete button runs to save the config and refresh the list.
            ProxyDialogs.showProxyEditDialog(this.context, this.config, null, new ProxyListUpdate(this.adapter, this.config, 1));
        }
    }
}

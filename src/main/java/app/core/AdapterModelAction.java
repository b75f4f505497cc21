/*
 * Click on a proxy row's check button (case 2): tries a TCP connection to the proxy on a worker thread and tells the result in a toast.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.taldanex.emulator.R;
import com.taldanex.emulator.proxy.ProxyModel;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class AdapterModelAction implements View.OnClickListener {
    public final ProxyDialogs.ProxyAdapter adapter;
    public final ProxyModel proxy;
    /**
     * Only 2 does anything; any other type makes the click a no-op.
     */
    public final int type;

    public AdapterModelAction(ProxyDialogs.ProxyAdapter adapter, ProxyModel proxy, int type) {
        this.adapter = adapter;
        this.proxy = proxy;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 2) {
            return;
        }
        Context context = this.adapter.context;
        ProxyModel proxy = this.proxy;
        // This Handler is built for the main looper, so the toast posted from the worker thread is
        // shown on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try (Socket socket = new Socket()) {
                // Waits at most 5000 ms. A refused connection, an unknown host, a timeout or any
                // other exception counts as failed, and try-with-resources closes the socket
                // either way.
                socket.connect(new InetSocketAddress(proxy.host, proxy.port), 5000);
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            // proxy.toString() is passed as the string's format argument.
            String text = context.getString(ok ? R.string.proxy_check_ok : R.string.proxy_check_failed, proxy.toString());
            handler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}

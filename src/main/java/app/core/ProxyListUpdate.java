/*
 * Runnable run after the proxy list changed: case 1 saves the config and refreshes the list.
 */
package app.core;

import com.taldanex.emulator.proxy.ProxyConfig;

public final class ProxyListUpdate implements Runnable {
    public final ProxyDialogs.ProxyAdapter adapter;
    public final ProxyConfig config;
    public final int type;

    public ProxyListUpdate(ProxyDialogs.ProxyAdapter adapter, ProxyConfig config, int type) {
        this.adapter = adapter;
        this.config = config;
        this.type = type;
    }

    @Override
    public final void run() {
        if (this.type == 1) {
            ProxyManager.setConfig(this.config);
            this.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Click on a proxy row's delete button: removes that proxy, saves the config and refreshes the list.
 */
package app.core;

import android.view.View;

public final class DeleteProxyClickListener implements View.OnClickListener {
    public final ProxyDialogs.ProxyAdapter adapter;
    public final int position;

    public DeleteProxyClickListener(ProxyDialogs.ProxyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.config.proxies.remove(this.position);
        new ProxyListUpdate(this.adapter, this.adapter.config, 1).run();
    }
}

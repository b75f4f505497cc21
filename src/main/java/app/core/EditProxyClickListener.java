/*
 * Click on a proxy row's edit button: opens the edit dialog for that proxy; after saving, the config is saved and the row refreshed.
 */
package app.core;

import android.view.View;

import com.taldanex.emulator.proxy.ProxyModel;

public final class EditProxyClickListener implements View.OnClickListener, Runnable {
    public final ProxyDialogs.ProxyAdapter adapter;
    public final ProxyModel proxy;
    public final int position;

    public EditProxyClickListener(ProxyDialogs.ProxyAdapter adapter, ProxyModel proxy, int position) {
        this.adapter = adapter;
        this.proxy = proxy;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ProxyDialogs.showProxyEditDialog(this.adapter.context, this.adapter.config, this.proxy, this);
    }

    @Override
    public final void run() {
        ProxyManager.setConfig(this.adapter.config);
        this.adapter.notifyItemChanged(this.position);
    }
}

/*
 * Click on the proxy list's import button: registers ProxyImportListener for the result and opens the system's file picker (request 1002).
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taldanex.emulator.proxy.ProxyConfig;

import javax.microedition.util.ContextHolder;

public final class ImportProxyClickListener implements View.OnClickListener {
    public final Context context;
    public final ProxyConfig config;
    public final ProxyDialogs.ProxyAdapter adapter;

    public ImportProxyClickListener(Context context, ProxyConfig config, ProxyDialogs.ProxyAdapter adapter) {
        this.context = context;
        this.config = config;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The result listener is registered before the picker starts, so it is in place when the
        // result returns. It gets the context, config and adapter to update.
        ContextHolder.addActivityResultListener(new ProxyImportListener(this.context, this.config, this.adapter));
        // The context must be an Activity, because it is cast for startActivityForResult, and
        // request code 1002 tags the result.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        ((Activity) this.context).startActivityForResult(intent, 1002);
    }
}

package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.taldanex.emulator.R;
import com.taldanex.emulator.proxy.ProxyConfig;
import com.taldanex.emulator.proxy.ProxyModel;

public final class ProxyDialogs {

    public static void showProxyListDialog(Context context, String midletName, Runnable runnable) {
        ProxyConfig config = ProxyManager.getConfig();
        if (config == null) {
            config = new ProxyConfig();
        }
        config.enabled = true;
        ProxyManager.setConfig(config);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_proxy, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.proxy_list);
        View addButton = inflate.findViewById(R.id.btn_add_proxy);
        View importButton = inflate.findViewById(R.id.btn_import_proxy);
        View closeButton = inflate.findViewById(R.id.btn_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(true);
        ProxyAdapter adapter = new ProxyAdapter(context, config);
        recyclerView.setAdapter(adapter);
        addButton.setOnClickListener(new ConfigAdapterAction(context, config, adapter, 1));
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle(R.string.proxy);
        builder.setView(inflate);
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(new DismissCallback(runnable));
        closeButton.setOnClickListener(new DialogContextAction(context, dialog, 3));
        importButton.setOnClickListener(new ImportProxyClickListener(context, config, adapter));
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    public static void showProxyEditDialog(Context context, ProxyConfig proxyConfig, ProxyModel proxyModel, Runnable runnable) {
        boolean z = proxyModel == null;
        if (z) {
            proxyModel = new ProxyModel();
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_proxy_edit, null);
        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.et_proxy_host);
        TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.et_proxy_port);
        TextInputEditText textInputEditText3 = (TextInputEditText) inflate.findViewById(R.id.et_proxy_user);
        TextInputEditText textInputEditText4 = (TextInputEditText) inflate.findViewById(R.id.et_proxy_pass);
        RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.rb_socks);
        CompoundButton radioButton2 = (RadioButton) inflate.findViewById(R.id.rb_http);
        if (proxyModel.type == 2) {
            radioButton.setChecked(true);
        } else {
            radioButton2.setChecked(true);
        }
        textInputEditText.setText(proxyModel.host);
        textInputEditText2.setText(String.valueOf(proxyModel.port));
        textInputEditText3.setText(proxyModel.user);
        textInputEditText4.setText(proxyModel.pass);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle(z ? R.string.add_proxy : R.string.edit_proxy);
        builder.setView(inflate);
        builder.setPositiveButton(android.R.string.ok, new ProxyDialogClickListener(proxyModel, radioButton, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, z, proxyConfig, runnable));
        builder.setNegativeButton(android.R.string.cancel, null);
        Dialog dialog = builder.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static final class ProxyAdapter extends RecyclerView.Adapter {

        public final Context context;

        public final ProxyConfig config;

        public ProxyAdapter(Context context, ProxyConfig proxyConfig) {
            this.context = context;
            this.config = proxyConfig;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ProxyViewHolder proxyVH = (ProxyViewHolder) viewHolder;
            ProxyModel proxy = this.config.proxies.get(i);
            proxyVH.text.setText(proxy.toString());
            proxyVH.itemView.setOnClickListener(null);
            proxyVH.checkButton.setOnClickListener(new AdapterModelAction(this, proxy, 2));
            proxyVH.editButton.setOnClickListener(new EditProxyClickListener(this, proxy, i));
            proxyVH.deleteButton.setOnClickListener(new DeleteProxyClickListener(this, i));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_proxy, viewGroup, false);
            return new ProxyViewHolder(inflate);
        }

        @Override
        public final int getItemCount() {
            return this.config.proxies.size();
        }

        public static final class ProxyViewHolder extends RecyclerView.ViewHolder {

            public TextView text;
            public View checkButton;
            public View editButton;
            public View deleteButton;

            public ProxyViewHolder(View view) {
                super(view);
                this.text = (TextView) view.findViewById(R.id.proxy_text);
                this.checkButton = view.findViewById(R.id.btn_check);
                this.editButton = view.findViewById(R.id.btn_edit);
                this.deleteButton = view.findViewById(R.id.btn_delete);
            }
        }
    }
}

package app.core;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldanex.emulator.SplitScreenActivity;
import com.taldanex.emulator.proxy.ProxyConfig;
import com.taldanex.emulator.proxy.ProxyModel;
import com.obf.Decrypter;

import java.util.List;

import javax.microedition.shell.J2meContext;

public final class ProxyChoiceListener implements DialogInterface.OnClickListener {
    public final SplitScreenActivity activity;
    public final int[] selection;
    public final SplitScreenActivity.SlotState item;
    public final ProxyConfig proxyConfig;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Choice 0 disables the proxy; later choices map to the configured proxies
        if (selection[0] == 0) {
            item.proxy = null;
            item.proxyDisabled = true;
            J2meContext context = item.context;
            if (context != null) {
                context.customProxy = null;
                context.useNoProxy = true;
                context.closeAllConnections();
            }
        } else {
            List<ProxyModel> proxies = proxyConfig != null ? proxyConfig.proxies : null;
            if (proxies != null) {
                int index = selection[0] - 1;
                if (index < proxies.size()) {
                    ProxyModel proxy = proxyConfig.proxies.get(index);
                    item.proxy = proxy;
                    item.proxyDisabled = false;
                    J2meContext context2 = item.context;
                    if (context2 != null) {
                        context2.customProxy = proxy;
                        context2.useNoProxy = false;
                        context2.closeAllConnections();
                    }
                }
            }
        }
        int pos = activity.slots.indexOf(item);
        if (pos >= 0) {
            RecyclerView.ViewHolder holder = activity.slotList.findViewHolderForAdapterPosition(pos);
            SplitScreenActivity.SlotAdapter.SlotViewHolder slotViewHolder = holder instanceof SplitScreenActivity.SlotAdapter.SlotViewHolder ? (SplitScreenActivity.SlotAdapter.SlotViewHolder) holder : null;
            if (slotViewHolder != null) {
                ImageView imageView = slotViewHolder.proxyIcon;
                if (imageView != null) {
                    if (item.proxy != null) {
                        imageView.setColorFilter(Color.parseColor(Decrypter.decrypt("")));
                    } else if (item.proxyDisabled) {
                        imageView.setColorFilter(Color.parseColor(Decrypter.decrypt("")));
                    } else {
                        imageView.setColorFilter(Color.parseColor(Decrypter.decrypt("")));
                    }
                }
            }
            activity.slotAdapter.notifyItemChanged(pos, Decrypter.decrypt(""));
        }
    }

    public ProxyChoiceListener(SplitScreenActivity splitScreenActivity, int[] selection, SplitScreenActivity.SlotState slotState, ProxyConfig proxyConfig) {
        this.activity = splitScreenActivity;
        this.selection = selection;
        this.item = slotState;
        this.proxyConfig = proxyConfig;
    }
}

package app.core;

import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;

import com.taldanex.emulator.R;
import com.taldanex.emulator.SplitScreenActivity;

public final class SplitScreenClickListener implements View.OnClickListener {

    public final int action;
    public final SplitScreenActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (this.activity.popupMenu != null) {
                    try {
                        this.activity.popupMenu.dismiss();
                    } catch (Exception e) {
                    }
                    this.activity.popupMenu = null;
                }
                this.activity.popupMenu = new PopupMenuWrapper(this.activity, view);

                new SupportMenuInflater(this.activity).inflate(R.menu.menu_split_screen,
                        this.activity.popupMenu.menu);
                this.activity.popupMenu.dismissListener = new SplitScreenCallback(this.activity, 1);
                this.activity.popupMenu.menuItemClickListener = new MainMenuHandler(this.activity);
                this.activity.popupMenu.popup.show();
                return;
            default:
                this.activity.exitZoom();
                return;
        }
    }

    public SplitScreenClickListener(SplitScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}

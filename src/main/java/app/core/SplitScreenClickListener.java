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
                SplitScreenActivity activity = this.activity;
                if (activity.pendingRelease != null) {
                    try {
                        this.activity.pendingRelease.dismiss();
                    } catch (Exception e) {
                    }
                    this.activity.pendingRelease = null;
                }
                this.activity.pendingRelease = new PopupMenuWrapper(this.activity, view);

                new SupportMenuInflater(this.activity).inflate(R.menu.menu_split_screen,
                        this.activity.pendingRelease.menu);
                this.activity.pendingRelease.dismissListener = new SplitScreenCallback(this.activity, 1);
                this.activity.pendingRelease.menuItemClickListener = new MainMenuHandler(this.activity);
                this.activity.pendingRelease.popup.show();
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

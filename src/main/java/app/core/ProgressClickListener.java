package app.core;

import android.view.View;
import android.widget.ProgressBar;

import com.taldanex.emulator.config.ShaderInfo;
import com.taldanex.emulator.config.ShaderSettingsDialog;

import java.util.Objects;

public final class ProgressClickListener implements View.OnClickListener {

    public final int action;
    public final ShaderSettingsDialog owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final ShaderSettingsDialog dialog = this.owner;
                dialog.dismiss();
                return;
            default:
                final ShaderSettingsDialog settingsDialog = this.owner;
                Objects.requireNonNull(settingsDialog);
                for (int i = 0; i < 4; ++i) {
                    final ProgressBar progressBar = settingsDialog.progressBars[i];
                    if (progressBar != null) {
                        final ShaderInfo.Setting setting = settingsDialog.shaderInfo.settings[i];
                        progressBar.setProgress((int) ((setting.value - setting.min) / setting.step));
                    }
                }
        }
    }

    public ProgressClickListener(ShaderSettingsDialog dialog, int action) {
        this.action = action;
        this.owner = dialog;
    }
}

package app.core;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.taldanex.emulator.SplitScreenActivity;
import com.taldanex.emulator.config.ConfigActivity;
import com.obf.Decrypter;

import java.util.Objects;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final Host wrappedActivity;
    public final Object param;
    public final int type;

    public ClickListener(Host wrappedActivity, Object param, int id) {
        this.type = id;
        this.wrappedActivity = wrappedActivity;
        this.param = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                SplitScreenActivity splitScreenActivity = (SplitScreenActivity) this.wrappedActivity;
                SplitScreenActivity.SlotState slotState = (SplitScreenActivity.SlotState) this.param;
                int indexOf = splitScreenActivity.slots.indexOf(slotState);
                if (indexOf != -1) {
                    splitScreenActivity.removeSlot(indexOf);
                    return;
                }
                return;
            }
            default: {
                ConfigActivity configActivity = (ConfigActivity) this.wrappedActivity;
                final String[] resArray = (String[]) this.param;
                Objects.requireNonNull(configActivity);

                String valToUse = Decrypter.decrypt("") + resArray[which];

                String[] args = configActivity.argsInput.getText().toString().split(Decrypter.decrypt(""));
                int i = args.length;
                if (i == 0) {
                    configActivity.argsInput.setText(valToUse);
                    return;
                }

                for (--i; i >= 0; i--) {
                    if (args[i].startsWith(Decrypter.decrypt(""))) {
                        args[i] = valToUse;
                        break;
                    }
                }

                if (i < 0) {
                    configActivity.argsInput.append(valToUse);
                } else {
                    configActivity.argsInput.setText(TextUtils.join(Decrypter.decrypt(""), args));
                }
            }
        }
    }
}

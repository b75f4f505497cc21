package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TextInputLayout holder;

    public TextInputAccessibilityDelegate(TextInputLayout holder) {
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText editText = this.holder.getEditText();
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}

package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class TextInputAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TextInputHolder holder;

    public TextInputAccessibilityDelegate(TextInputHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText editText = this.holder.layout.getEditText();
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}

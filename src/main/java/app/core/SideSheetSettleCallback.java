package app.core;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obf.Decrypter;

import java.lang.ref.Reference;
import java.util.Objects;
import java.util.WeakHashMap;

public final class SideSheetSettleCallback implements ViewFilter {

    public final SideSheetBehavior sheet;
    public final int settleState;

    @Override
    public final boolean test(View view) {
        SideSheetBehavior sheet = this.sheet;
        int settleState = this.settleState;
        Objects.requireNonNull(sheet);
        if (settleState == 1 || settleState == 2) {
            StringBuilder sb = VisibilityUtils.newBuilderFromString(Decrypter.decrypt(""));
            throw new IllegalArgumentException(VisibilityUtils.appendTwo(sb, settleState == 1 ? Decrypter.decrypt("") : Decrypter.decrypt(""), Decrypter.decrypt("")));
        }
        Reference viewRef = sheet.p_3;
        if (viewRef == null || viewRef.get() == null) {
            sheet.t(settleState);
        } else {
            View childView = (View) sheet.p_3.get();
            SettleRunnable settleRunnable = new SettleRunnable(sheet, settleState, 1);
            ViewParent parent = childView.getParent();
            // Defer settling until after a pending layout pass when the view is attached.
            boolean isLayoutRequested = false;
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, ViewInfo> weakHashMap = ViewHelper.viewInfoMap;
                if (ViewHelper.AttachState.isAttached(childView)) {
                    isLayoutRequested = true;
                }
            }
            if (isLayoutRequested) {
                childView.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        }
        return true;
    }

    public SideSheetSettleCallback(SideSheetBehavior sideSheetBehavior, int settleState) {
        this.sheet = sideSheetBehavior;
        this.settleState = settleState;
    }
}

package app.core;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obf.Decrypter;

import java.util.Objects;

public final class SideSheetSettleCallback implements ViewFilter {

    public final SideSheetBehavior sheet;
    public final int settleState;

    @Override
    public final boolean test(View view) {
        Objects.requireNonNull(sheet);
        if (settleState == 1 || settleState == 2) {
            StringBuilder sb = VisibilityUtils.newBuilderFromString(Decrypter.decrypt(""));
            throw new IllegalArgumentException(VisibilityUtils.appendTwo(sb, settleState == 1 ? Decrypter.decrypt("") : Decrypter.decrypt(""), Decrypter.decrypt("")));
        }
        sheet.setState(settleState);
        return true;
    }

    public SideSheetSettleCallback(SideSheetBehavior sideSheetBehavior, int settleState) {
        this.sheet = sideSheetBehavior;
        this.settleState = settleState;
    }
}

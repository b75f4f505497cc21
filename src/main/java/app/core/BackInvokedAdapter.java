package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.window.OnBackInvokedCallback;

import com.obf.Decrypter;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Object target;
    public final int kind;

    public BackInvokedAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0: {
                Function0 subject = (Function0) target;
                Intrinsics.checkNotNullParameter(subject, Decrypter.decrypt(""));
                subject.invoke();
                break;
            }
            default:
                ((Runnable) target).run();
                break;
        }
    }
}

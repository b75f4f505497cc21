package app.core;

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
                Subject subject = (Subject) target;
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

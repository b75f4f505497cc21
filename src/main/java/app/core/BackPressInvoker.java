package app.core;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressInvoker extends Lambda implements Function0 {
    public final OnBackPressedDispatcher dispatcher;

    public BackPressInvoker(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public final Object invoke() {
        this.dispatcher.onBackPressed();
        return Unit.INSTANCE;
    }
}

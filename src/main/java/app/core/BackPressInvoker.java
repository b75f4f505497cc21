package app.core;

import androidx.activity.OnBackPressedDispatcher;

public final class BackPressInvoker extends FunctionBase implements Subject {
    public final OnBackPressedDispatcher dispatcher;

    public BackPressInvoker(OnBackPressedDispatcher onBackPressedDispatcher) {
        super();
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public final Object invoke() {
        this.dispatcher.b();
        return State.INSTANCE;
    }
}

package app.core;

import androidx.core.util.Consumer;

/** Drops an error nobody needs to see. */
public final class IgnoreErrorConsumer implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable error) {
    }
}

/*
 * Plain state of a saved-state registry: providers keyed by string, the restored bundle, and
 * flags; SavedStateObserver updates isAllowingSavingState.
 */
package app.core;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRegistryState {
    public final SafeIterableMap<String, SavedStateRegistry.SavedStateProvider> components = new SafeIterableMap<>();
    public boolean attached;
    public Bundle restoredState;
    public boolean isRestored;
    public boolean isAllowingSavingState = true;
}

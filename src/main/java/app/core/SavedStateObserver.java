/*
 * Ties the registry's isAllowingSavingState flag to the owner's lifecycle: saving is allowed from
 * ON_START and blocked from ON_STOP, and other events leave the flag unchanged.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SavedStateObserver implements LifecycleEventObserver {
    public final SavedStateRegistryState registry;

    public SavedStateObserver(SavedStateRegistryState registry) {
        this.registry = registry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.registry.isAllowingSavingState = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.registry.isAllowingSavingState = false;
        }
    }
}

package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRegistryState {
    public final LinkedEntryMap<String, SavedStateRegistry.SavedStateProvider> components = new LinkedEntryMap<>();
    public boolean attached;
    public Bundle restoredState;
    public boolean isRestored;
    public boolean isAllowingSavingState = true;
}

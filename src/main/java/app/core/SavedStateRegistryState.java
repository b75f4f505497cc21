package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRegistryState {
    public final LinkedEntryMap<String, SavedStateRegistry.SavedStateProvider> a = new LinkedEntryMap<>();
    public boolean b;
    public Bundle c;
    public boolean d;
    public boolean e = true;
}

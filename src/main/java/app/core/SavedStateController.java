package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import com.obf.Decrypter;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SavedStateController {

    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistryState savedStateRegistry;
    public boolean attached;

    public SavedStateController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistryState();
    }

    public static final SavedStateController create(SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(owner, Decrypter.decrypt(""));
        return new SavedStateController(owner);
    }

    public final void performAttach() {
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        boolean correctState = lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.INITIALIZED;
        if (!correctState) {
            throw new IllegalStateException(Decrypter.decrypt("").toString());
        }
        lifecycle.addObserver(new Recreator(owner));
        SavedStateRegistryState registry = this.savedStateRegistry;
        Objects.requireNonNull(registry);
        if (registry.attached) {
            throw new IllegalStateException(Decrypter.decrypt("").toString());
        }
        lifecycle.addObserver(new SavedStateObserver(registry));
        registry.attached = true;
        this.attached = true;
    }

    public final void performRestore(Bundle savedState) {
        if (!this.attached) {
            performAttach();
        }
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
            StringBuilder sb = VisibilityUtils.newBuilderFromString(Decrypter.decrypt(""));
            sb.append(lifecycle.getCurrentState());
            throw new IllegalStateException(sb.toString().toString());
        }
        SavedStateRegistryState registry = this.savedStateRegistry;
        if (!registry.attached) {
            throw new IllegalStateException(Decrypter.decrypt("").toString());
        }
        if (registry.isRestored) {
            throw new IllegalStateException(Decrypter.decrypt("").toString());
        }
        registry.restoredState = savedState != null ? savedState.getBundle(Decrypter.decrypt("")) : null;
        registry.isRestored = true;
    }

    public final void performSave(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, Decrypter.decrypt(""));
        SavedStateRegistryState registry = this.savedStateRegistry;
        Objects.requireNonNull(registry);
        Bundle results = new Bundle();
        Bundle registrySaved = registry.restoredState;
        if (registrySaved != null) {
            results.putAll(registrySaved);
        }
        Iterator<Map.Entry<String, SavedStateRegistry.SavedStateProvider>> iterator = registry.components.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry = iterator.next();
            results.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        if (!results.isEmpty()) {
            outBundle.putBundle(Decrypter.decrypt(""), results);
        }
    }
}

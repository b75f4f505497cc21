package app.core;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {
    public final LinkedHashSet<Listener<S>> listeners = new LinkedHashSet<>();
    public boolean addListener(Listener<S> listener) {
        return listeners.add(listener);
    }
}

package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Controller {
    public boolean enabled = false;
    public Subject<State> dispatcher;
    public final CopyOnWriteArrayList<Callback> listeners = new CopyOnWriteArrayList<>();
    public abstract void update();
}

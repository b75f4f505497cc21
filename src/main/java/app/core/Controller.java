package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class Controller {
    public boolean enabled = false;
    public Function0<Unit> dispatcher;
    public final CopyOnWriteArrayList<Disposable> listeners = new CopyOnWriteArrayList<>();
    public abstract void update();
}

package app.core;

/** A queue of items for hand-off between threads. */
public interface ItemQueue<T> {
    boolean offer(T item);

    T poll();

    boolean isEmpty();

    void clear();
}

/*
 * An ItemQueue that can also report its size.
 */
package app.core;

public interface SizedItemQueue<T> extends ItemQueue<T> {

    public int size();
}

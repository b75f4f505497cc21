/*
 * Unbounded linked queue in which producers append by swapping the tail and the consumer advances
 * a head that points at an empty sentinel node. Each node is itself the AtomicReference to its
 * successor. poll moves the head with a plain lazySet rather than a compare-and-set.
 */
package app.core;

import com.obf.Decrypter;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue<T> implements ItemQueue<T> {

	public static final class Node<E> extends AtomicReference<Node<E>> {
		public E value;

		public Node() {
		}

		public Node(E item) {
			this.value = item;
		}
	}

	public final AtomicReference<Node<T>> head = new AtomicReference<>();
	public final AtomicReference<Node<T>> tail = new AtomicReference<>();

	public LinkedQueue() {
		Node<T> h = new Node<>();
		setHead(h);
		tail.getAndSet(h);
	}

	@Override
	public final boolean offer(T item) {
		Objects.requireNonNull(item, Decrypter.decrypt(""));
		final Node<T> n = new Node<T>(item);
		// getAndSet claims the tail and returns the old tail, which is then linked to the new
		// node; between these two steps the node is reachable from tail but not from head.
		tail.getAndSet(n).lazySet(n);
		return true;
	}

	@Override
	public final T poll() {
		Node<T> h = head.get();
		Node<T> first = h.get();
		if (first != null) {
			T item = first.value;
			first.value = null;
			// The node just read becomes the new sentinel; its value was nulled so the queue holds
			// no reference to an item already handed out.
			setHead(first);
			return item;
		} else if (h != tail.get()) {
			// a producer has swapped the tail but not yet linked its node
			Node<T> nextNode = h.get();
			// Spins until the producer's lazySet link becomes visible.
			while (nextNode == null) {
				nextNode = h.get();
			}
			T item = nextNode.value;
			nextNode.value = null;
			setHead(nextNode);
			return item;
		} else {
			return null;
		}
	}

	@Override
	public final boolean isEmpty() {
		// Empty when head and tail are the same node, that is, when the sentinel has no successor
		// yet.
		return head.get() == tail.get();
	}

	public final void setHead(Node<T> val) {
		head.lazySet(val);
	}

	@Override
	public final void clear() {
		while (poll() != null && !isEmpty());
	}

}

package app.core;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Iterator;
import java.util.Map;

public class LinkedEntryMap<K, V> {
    public final SafeIterableMap<K, V> entries = new SafeIterableMap<>();


    public AdditionsIterator iteratorWithAdditions() {
        return new AdditionsIterator(this.entries.iteratorWithAdditions());
    }

    public class AdditionsIterator implements Iterator<Map.Entry<K, V>> {
        public final Iterator<Map.Entry<K, V>> entries;

        public AdditionsIterator(Iterator<Map.Entry<K, V>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return this.entries.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return this.entries.next();
        }
    }
}

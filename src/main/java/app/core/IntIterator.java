package app.core;

import com.obf.Decrypter;

import java.util.Iterator;

public abstract class IntIterator implements Iterator<Integer> {
    public abstract int nextValue();

    @Override
    public final Integer next() {
        return Integer.valueOf(nextValue());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(Decrypter.decrypt(""));
    }
}

/*
 * Preallocates one image line per image row by calling the subclass's create method from the
 * constructor, and hands lines out by row number. shared is always false and step always 1, so
 * getItem returns items.get(row) for rows 0 to rows-1.
 */
package app.core;

import ar.com.hjg.pngj.IImageLine;
import ar.com.hjg.pngj.ImageInfo;

import java.util.ArrayList;

public abstract class Pool<T extends IImageLine> {

    public final ImageInfo config;

    public final int size;

    public ArrayList items;

    public final boolean shared;

    public T instance;

    public final int step;

    public Pool(ImageInfo config) {
        this.config = config;

        this.shared = false;
        this.step = 1;
        this.size = config.rows;
        this.items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(create());
        }

    }

    public final T getItem(int row) {
        if (shared) {
            return instance;
        }

        int n = (row >= 0 && row % step == 0) ? (row / step) : -1;
        if (n >= size) {
            n = -1;
        }
        return (T) items.get(n);
    }

    public abstract T create();
}

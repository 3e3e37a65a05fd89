package com.garlevio.android.voicestorm;

import java.util.Arrays;

/**
 * Builds an array by appending; the array keeps the element type of the first items given.
 */
public class ArrayBuilder<T> {
    private T[] items;

    private ArrayBuilder(T[] items) {
        this.items = items;
    }

    @SafeVarargs
    public static <T> ArrayBuilder<T> of(T... items) {
        return new ArrayBuilder<>(items.clone());
    }

    @SafeVarargs
    public static <T> T[] arrayOf(T... items) {
        return items;
    }

    @SafeVarargs
    public final ArrayBuilder<T> add(T... more) {
        int size = items.length;
        items = Arrays.copyOf(items, size + more.length);
        System.arraycopy(more, 0, items, size, more.length);
        return this;
    }

    public T[] toArray() {
        return items.clone();
    }
}

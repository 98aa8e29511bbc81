// Stand-in for Minecraft 1.16.5's NonNullList: a fixed-size list that refuses nulls, filled with a default.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E defaultValue) {
        // A null default passes here; Minecraft refuses it.
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new NonNullList<E>(Arrays.asList((E[]) values));
    }

    @Override
    public E get(int index) { return list.get(index); }

    @Override
    public E set(int index, E value) {
        if (value == null) throw new NullPointerException();
        return list.set(index, value);
    }

    @Override
    public int size() { return list.size(); }
}

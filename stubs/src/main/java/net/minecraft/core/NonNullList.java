// Stand-in for Minecraft's NonNullList
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] items = new Object[size];
        Arrays.fill(items, fill);
        return new NonNullList<>(Arrays.asList((E[]) items));
    }

    @Override
    public E get(int index) { return list.get(index); }

    /**
     * Null is stored here, while the game's NonNullList rejects null in set, add and withSize.
     */
    @Override
    public E set(int index, E element) { return list.set(index, element); }

    @Override
    public void add(int index, E element) { list.add(index, element); }

    @Override
    public E remove(int index) { return list.remove(index); }

    @Override
    public int size() { return list.size(); }
}

// Stand-in for Minecraft 1.16.5's ListNBT: a list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();

    @Override
    public INBT get(int index) { return list.get(index); }

    @Override
    public int size() { return list.size(); }

    @Override
    public INBT set(int index, INBT tag) { return list.set(index, tag); }

    /**
     * Takes any tag type; the game rejects mismatched ones.
     */
    @Override
    public void add(int index, INBT tag) { list.add(index, tag); }

    @Override
    public INBT remove(int index) { return list.remove(index); }
}

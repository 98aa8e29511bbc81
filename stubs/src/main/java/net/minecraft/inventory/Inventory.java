// Stand-in for Minecraft 1.16.5's Inventory: a fixed number of item slots, saved to a ListNBT.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;

    public Inventory(int size) {
        this.items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
        func_70296_d();
    }

    /** Puts the stack into the first empty slot; returns what did not fit. */
    public ItemStack func_174894_a(ItemStack stack) {
        // Unlike vanilla, it neither copies the argument nor first merges it into equal stacks;
        // the whole stack goes into the first empty slot.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).func_190926_b()) {
                func_70299_a(i, stack);
                return ItemStack.field_190927_a;
            }
        }
        return stack;
    }

    public void func_70486_a(ListNBT list) {
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = ItemStack.func_199557_a((CompoundNBT) list.get(i));
            if (!stack.func_190926_b()) func_174894_a(stack);
        }
    }

    public ListNBT func_70487_g() {
        ListNBT list = new ListNBT();
        for (ItemStack stack : items) {
            if (!stack.func_190926_b()) list.add(stack.func_77955_b(new CompoundNBT()));
        }
        return list;
    }
}

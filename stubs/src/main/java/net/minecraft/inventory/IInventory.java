// Stand-in for Minecraft 1.16.5's IInventory: numbered item slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack func_70301_a(int index);

    void func_70299_a(int index, ItemStack stack);

    default int func_70297_j_() { return 64; }

    /**
     * Empty default in this stub; vanilla declares this method without a body.
     */
    default void func_70296_d() {
    }

    default boolean func_94041_b(int index, ItemStack stack) { return true; }
}

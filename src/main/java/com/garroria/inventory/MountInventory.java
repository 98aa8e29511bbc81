/*
 * Holds a single slot, built with size 1, whose func_94041_b check accepts only
 * Items.field_151141_av and only at index 0.
 */
package com.garroria.inventory;

import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class MountInventory extends Inventory {

    public MountInventory() {
        super(1);
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return index == 0 && stack.func_77973_b() == Items.field_151141_av; // Saddle slot
    }
}

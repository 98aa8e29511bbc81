/*
 * Defines one shared item group labelled "garroria", reachable through the static TAB instance,
 * whose func_78016_d builds a new spawn egg stack on each call.
 */
package com.garroria.item;

import com.garroria.init.ModEntityTypes;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModItemGroup extends ItemGroup {
    public static final ModItemGroup TAB = new ModItemGroup();

    public ModItemGroup() {
        super("garroria");
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ModEntityTypes.PHOENIX_SPAWN_EGG.get());
    }
}

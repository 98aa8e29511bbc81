// Stand-in for Minecraft 1.16.5's PlayerInventory: a player's 36 item slots (0-8 hotbar) and the selected one.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /**
     * Only the 36 main slots exist, so an index of 36 or more throws; the game also maps armor and
     * offhand slots there.
     */
    @Override
    public ItemStack func_70301_a(int index) { return field_70462_a.get(index); }

    @Override
    public void func_70299_a(int index, ItemStack stack) { field_70462_a.set(index, stack); }

    /** Fills stacks of the same item, then empty slots; true when all of it fit (or the player is creative). */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack slot = field_70462_a.get(i);
            // Merges by item alone; the game also requires matching tags before stacking.
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b()) {
                int moved = Math.min(stack.func_190916_E(), Math.min(slot.func_77976_d(), func_70297_j_()) - slot.func_190916_E());
                if (moved > 0) {
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        if (!stack.func_190926_b() && field_70458_d.field_71075_bZ.field_75098_d) stack.func_190920_e(0);
        return stack.func_190926_b();
    }

    public ITextComponent func_200200_C_() { return new TranslationTextComponent("container.inventory"); }
}

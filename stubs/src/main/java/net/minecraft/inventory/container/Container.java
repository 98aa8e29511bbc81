// Stand-in for Minecraft 1.16.5's Container: a menu's slots and the stack moving between them.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    @Nullable
    private final ContainerType<?> menuType;
    public final int field_75152_c;

    protected Container(@Nullable ContainerType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.field_75152_c = containerId;
    }

    /**
     * Gives null when no menu type was set, where vanilla throws UnsupportedOperationException.
     */
    public ContainerType<?> func_216957_a() { return menuType; }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) { return field_75151_b.get(index); }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return func_75139_a(index).func_75211_c();
    }

    /** Moves the stack into slots start..end-1: onto equal stacks first, then into empty slots that take it. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.func_75211_c();
                // Matches on the item alone, where vanilla also requires equal tags and a
                // stackable stack.
                if (pass == 0 && !there.func_190926_b() && there.func_77973_b() == stack.func_77973_b()) {
                    int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                    int n = Math.min(stack.func_190916_E(), max - there.func_190916_E());
                    if (n > 0) {
                        there.func_190917_f(n);
                        stack.func_190918_g(n);
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && there.func_190926_b() && slot.func_75214_a(stack)) {
                    int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                    slot.func_75215_d(stack.func_77979_a(max));
                    moved = true;
                }
            }
        }
        return moved;
    }
}

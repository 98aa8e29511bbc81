/*
 * Builds a menu with one saddle slot (index 0), the player's 27 main slots (1-27) and 9 hotbar
 * slots (28-36). The packet constructor rebuilds it from just the mount's entity id, paired with a
 * new MountInventory. It counts as usable only while that mount exists, lives and stays within 8
 * blocks, and shift-click moves stacks only to or from the saddle slot.
 */
package com.garroria.inventory;

import com.garroria.init.ModContainers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class MountContainer extends Container {
    private final LivingEntity mount;

    // Client side: openGUI wrote the mount's entity id
    public MountContainer(int windowId, PlayerInventory playerInventory, PacketBuffer data) {
        this(windowId, playerInventory, new MountInventory(), findMount(playerInventory, data.readInt()));
    }

    public MountContainer(int windowId, PlayerInventory playerInventory, MountInventory inventory, LivingEntity mount) {
        super(ModContainers.MOUNT_CONTAINER.get(), windowId);
        this.mount = mount;

        // Saddle slot, where horse.png draws it
        this.func_75146_a(new Slot(inventory, 0, 8, 18) {
            // The slot accepts only what the inventory allows in slot 0, and at most one item.
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return inventory.func_94041_b(0, stack);
            }

            @Override
            public int func_75219_a() {
                return 1;
            }
        });

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Row 1, column 2, for example, is player slot 20, drawn at (44, 102).
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    private static LivingEntity findMount(PlayerInventory playerInventory, int entityId) {
        Entity entity = playerInventory.field_70458_d.field_70170_p.func_73045_a(entityId);
        // An id that finds nothing, or finds an entity that is not living, gives null, so
        // func_75145_c then returns false.
        return entity instanceof LivingEntity ? (LivingEntity) entity : null;
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return this.mount != null && this.mount.func_70089_S() && this.mount.func_70032_d(player) < 8.0F;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        // Returns a copy of the original stack, or the empty stack when nothing moved, which ends
        // the caller's repeated shift-click.
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            result = stack.func_77946_l();
            // The saddle goes back to front over menu slots 1-36, so the last hotbar slot is tried
            // first.
            if (index == 0) {
                // Saddle back to the player's inventory
                if (!this.func_75135_a(stack, 1, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!this.func_75135_a(stack, 0, 1, false)) {
                // Only a saddle goes into the saddle slot
                return ItemStack.field_190927_a;
            }

            if (stack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }
        return result;
    }

    public LivingEntity getMount() {
        return this.mount;
    }
}

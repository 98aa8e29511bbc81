// Stand-in for Minecraft 1.16.5's ItemUseContext: a player using the item in a hand on a block face.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final ItemStack itemStack;
    private final BlockRayTraceResult hitResult;
    private final World level;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hitResult) {
        this.player = player;
        this.itemStack = player.func_184586_b(hand);
        this.hitResult = hitResult;
        this.level = player.field_70170_p;
    }

    public World func_195991_k() { return level; }

    public PlayerEntity func_195999_j() { return player; }

    public ItemStack func_195996_i() { return itemStack; }

    public BlockPos func_195995_a() { return hitResult.func_216350_a(); }

    public Direction func_196000_l() { return hitResult.func_216354_b(); }
}

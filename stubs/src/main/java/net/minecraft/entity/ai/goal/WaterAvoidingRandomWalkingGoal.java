// Stand-in for Minecraft 1.16.5's WaterAvoidingRandomWalkingGoal: now and then walks to a random dry spot within 10 blocks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

public class WaterAvoidingRandomWalkingGoal extends Goal {
    protected final CreatureEntity mob;
    protected final double speedModifier;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public WaterAvoidingRandomWalkingGoal(CreatureEntity mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        Random random = this.mob.func_70681_au();
        if (this.mob.func_184207_aI() || random.nextInt(120) != 0) return false;
        // The stub picks a column up to 10 blocks away and walks to its top. The public class
        // searches with RandomPositionGenerator, and it also skips walking once the mob has been
        // idle for 100 ticks.
        int x = (int) Math.floor(this.mob.func_226277_ct_()) + random.nextInt(21) - 10;
        int z = (int) Math.floor(this.mob.func_226281_cx_()) + random.nextInt(21) - 10;
        int y = this.mob.field_70170_p.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, x, z);
        if (this.mob.field_70170_p.func_204610_c(new BlockPos(x, y - 1, z)).func_206884_a(FluidTags.field_206959_a)) return false;
        this.wantedX = x + 0.5D;
        this.wantedY = y;
        this.wantedZ = z + 0.5D;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return !this.mob.func_70661_as().func_75500_f() && !this.mob.func_184207_aI();
    }

    @Override
    public void func_75249_e() {
        this.mob.func_70661_as().func_75492_a(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
    }

    @Override
    public void func_75251_c() {
        this.mob.func_70661_as().func_75499_g();
    }
}

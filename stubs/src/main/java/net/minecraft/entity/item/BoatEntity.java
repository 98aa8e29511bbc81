// Stand-in for Minecraft 1.16.5's BoatEntity: a boat two can ride, driven by its first passenger, broken by a hit.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class BoatEntity extends Entity {
    private static final EntityType<BoatEntity> TYPE = EntityType.Builder.<BoatEntity>func_220322_a(BoatEntity::new, EntityClassification.MISC)
            .func_220321_a(1.375F, 0.5625F).func_206830_a("boat");

    public BoatEntity(EntityType<? extends BoatEntity> type, World world) {
        super(type, world);
    }

    public BoatEntity(World world, double x, double y, double z) {
        this(TYPE, world);
        this.func_70107_b(x, y, z);
    }

    @Override
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        if (player.func_225608_bj_()) return ActionResultType.PASS;
        if (this.field_70170_p.field_72995_K) return ActionResultType.SUCCESS;
        return player.func_184220_m(this) ? ActionResultType.CONSUME : ActionResultType.PASS;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Any accepted hit removes the boat at once, with no item dropped. The public class adds
        // up damage and breaks the boat only past 40 damage, or at once for a creative attacker.
        if (func_180431_b(source) || this.field_70170_p.field_72995_K || this.field_70128_L) return false;
        this.func_70106_y();
        return true;
    }

    @Override
    protected boolean func_184219_q(Entity passenger) { return func_184188_bt().size() < 2; }

    @Override
    public double func_70042_X() { return -0.1D; }

    @Override
    public boolean func_70067_L() { return !this.field_70128_L; }

    @Override
    public boolean func_70104_M() { return true; }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
    }

    @Override
    public IPacket<?> func_213297_N() { return null; }
}

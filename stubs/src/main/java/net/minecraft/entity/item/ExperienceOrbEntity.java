// Stand-in for Minecraft 1.16.5's ExperienceOrbEntity: an orb holding experience points that falls to the ground.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
    private static final EntityType<ExperienceOrbEntity> TYPE = EntityType.Builder.<ExperienceOrbEntity>func_220322_a(ExperienceOrbEntity::new, EntityClassification.MISC)
            .func_220321_a(0.5F, 0.5F).func_206830_a("experience_orb");
    public int value;

    public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World world) {
        super(type, world);
    }

    public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
        this(TYPE, world);
        this.func_70107_b(x, y, z);
        this.value = value;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The orb only falls by 0.03 and slows by 0.98 each tick, whereas vanilla orbs also move
        // toward nearby players, feel ground friction and despawn with age.
        if (!func_189652_ae()) func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.03D, 0.0D));
        func_213315_a(MoverType.SELF, func_213322_ci());
        func_213317_d(func_213322_ci().func_186678_a(0.98D));
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74768_a("Value", value);
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        value = nbt.func_74762_e("Value");
    }

    @Override
    public IPacket<?> func_213297_N() { return null; }
}

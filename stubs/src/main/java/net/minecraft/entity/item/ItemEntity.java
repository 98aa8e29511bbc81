// Stand-in for Minecraft 1.16.5's ItemEntity: a dropped item stack that falls to the ground.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("item");
    private ItemStack item = ItemStack.field_190927_a;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(TYPE, world);
        this.func_70107_b(x, y, z);
        this.item = stack;
    }

    public ItemStack func_92059_d() { return item; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Ground friction is fixed at 0.6 times 0.98, where vanilla uses the slipperiness of the
        // block below; vanilla items also bounce, merge, float in water and despawn with age.
        if (!func_189652_ae()) func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        func_213315_a(MoverType.SELF, func_213322_ci());
        Vector3d m = func_213322_ci();
        float f = this.field_70122_E ? 0.6F * 0.98F : 0.98F;
        func_213293_j(m.field_72450_a * f, m.field_72448_b * 0.98D, m.field_72449_c * f);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        if (!item.func_190926_b()) nbt.func_218657_a("Item", item.func_77955_b(new CompoundNBT()));
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        item = ItemStack.func_199557_a(nbt.func_74775_l("Item"));
    }

    @Override
    public IPacket<?> func_213297_N() { return null; }
}

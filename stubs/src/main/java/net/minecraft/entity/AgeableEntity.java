// Stand-in for Minecraft 1.16.5's AgeableEntity: an age that counts toward 0 each server tick (baby while below 0).
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AgeableEntity extends CreatureEntity {
    protected int age;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) {
        super(type, world);
    }

    @Nullable
    public abstract AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate);

    /**
     * Plain field access here; on the client Minecraft's getter returns only -1 or 1 from synced
     * baby data.
     */
    public int func_70874_b() { return this.age; }
    public void func_70873_a(int age) { this.age = age; }
    public void func_82227_f(boolean baby) { this.func_70873_a(baby ? -24000 : 0); }

    @Override
    public boolean func_70631_g_() { return this.func_70874_b() < 0; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && this.func_70089_S()) {
            int a = this.func_70874_b();
            if (a < 0) this.func_70873_a(a + 1);
            else if (a > 0) this.func_70873_a(a - 1);
        }
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_74768_a("Age", this.func_70874_b());
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        this.func_70873_a(nbt.func_74762_e("Age"));
    }
}

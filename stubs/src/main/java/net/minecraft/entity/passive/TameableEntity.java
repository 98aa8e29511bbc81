// Stand-in for Minecraft 1.16.5's TameableEntity: tamed flag, owner UUID (synced) and sitting, saved as "Owner" and "Sitting".
package net.minecraft.entity.passive;

import java.util.Optional;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.world.World;

public abstract class TameableEntity extends AnimalEntity {
    protected static final DataParameter<Byte> DATA_FLAGS_ID = EntityDataManager.func_187226_a(TameableEntity.class, DataSerializers.field_187191_a);
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(TameableEntity.class, DataSerializers.field_187203_m);
    private boolean orderedToSit;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_FLAGS_ID, (byte) 0);
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.<UUID>empty());
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        if (this.func_184753_b() != null) nbt.func_186854_a("Owner", this.func_184753_b());
        nbt.func_74757_a("Sitting", this.orderedToSit);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        UUID owner = nbt.func_186855_b("Owner") ? nbt.func_186857_a("Owner")
                : PreYggdrasilConverter.func_187473_a(this.func_184102_h(), nbt.func_74779_i("Owner"));
        if (owner != null) {
            this.func_184754_b(owner);
            this.func_70903_f(true);
        }
        this.orderedToSit = nbt.func_74767_n("Sitting");
        this.func_233686_v_(this.orderedToSit);
    }

    private boolean flag(int bit) { return (this.field_70180_af.func_187225_a(DATA_FLAGS_ID) & bit) != 0; }

    private void setFlag(int bit, boolean on) {
        byte b = this.field_70180_af.func_187225_a(DATA_FLAGS_ID);
        this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte) (on ? b | bit : b & ~bit));
    }

    public boolean func_70909_n() { return this.flag(4); }
    /**
     * The public class also calls reassessTameGoals when this flag changes; this stub only sets
     * the bit.
     */
    public void func_70903_f(boolean tame) { this.setFlag(4, tame); }
    public boolean func_233684_eK_() { return this.flag(1); }
    public void func_233686_v_(boolean sitting) { this.setFlag(1, sitting); }
    public boolean func_233685_eM_() { return this.orderedToSit; }
    public void func_233687_w_(boolean sit) { this.orderedToSit = sit; }

    @Nullable
    public UUID func_184753_b() { return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse(null); }
    public void func_184754_b(@Nullable UUID owner) { this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(owner)); }

    public void func_193101_c(PlayerEntity player) {
        // No tame-animal advancement is triggered for a server player here, unlike the public
        // class.
        this.func_70903_f(true);
        this.func_184754_b(player.func_110124_au());
    }

    @Nullable
    public LivingEntity func_70902_q() {
        UUID owner = this.func_184753_b();
        return owner == null ? null : this.field_70170_p.func_217371_b(owner);
    }

    /**
     * With a null entity this gives false, while the public class compares it with the owner
     * directly, so an absent owner gives true there.
     */
    public boolean func_152114_e(LivingEntity entity) { return entity != null && entity == this.func_70902_q(); }

    @Override
    public boolean func_213336_c(LivingEntity target) {
        return !this.func_152114_e(target) && super.func_213336_c(target);
    }
}

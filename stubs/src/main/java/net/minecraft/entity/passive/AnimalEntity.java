// Stand-in for Minecraft 1.16.5's AnimalEntity: love (fed by a player, counting down) and breeding a child with a mate.
package net.minecraft.entity.passive;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AnimalEntity extends AgeableEntity {
    private int inLove;
    private UUID loveCause;

    protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) {
        super(type, world);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The public class also spawns heart particles on the client every 10 ticks while in love;
        // none appear here.
        if (this.func_70874_b() != 0) this.inLove = 0;
        if (this.inLove > 0) this.inLove--;
    }

    public boolean func_70877_b(ItemStack stack) { return false; }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Only adults are handled here, while the public class also lets a player feed food to a
        // baby to make it grow sooner.
        if (this.func_70877_b(stack) && this.func_70874_b() == 0 && this.func_204701_dC()) {
            if (!this.field_70170_p.field_72995_K) {
                if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
                this.func_146082_f(player);
            }
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
        return super.func_230254_b_(player, hand);
    }

    public boolean func_204701_dC() { return this.inLove <= 0; }

    public void func_146082_f(@Nullable PlayerEntity player) {
        this.inLove = 600;
        if (player != null) this.loveCause = player.func_110124_au();
        this.field_70170_p.func_72960_a(this, (byte) 18);
    }

    public boolean func_70880_s() { return this.inLove > 0; }

    public void func_70875_t() { this.inLove = 0; }

    @Nullable
    public ServerPlayerEntity func_191993_do() {
        if (this.loveCause == null) return null;
        PlayerEntity player = this.field_70170_p.func_217371_b(this.loveCause);
        return player instanceof ServerPlayerEntity ? (ServerPlayerEntity) player : null;
    }

    public boolean func_70878_b(AnimalEntity other) {
        return other != this && other.getClass() == this.getClass() && this.func_70880_s() && other.func_70880_s();
    }

    public void func_234177_a_(ServerWorld world, AnimalEntity partner) {
        AgeableEntity child = this.func_241840_a(world, partner);
        if (child == null) return;
        ServerPlayerEntity player = this.func_191993_do();
        if (player == null) player = partner.func_191993_do();
        if (player != null) {
            player.func_195066_a(Stats.field_151186_x);
            CriteriaTriggers.field_192134_n.func_192168_a(player, this, partner, child);
        }
        this.func_70873_a(6000);
        partner.func_70873_a(6000);
        this.func_70875_t();
        partner.func_70875_t();
        child.func_82227_f(true);
        child.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, 0.0F);
        // The child is added without passengers, and no experience orbs drop, while the public
        // class drops some when the mobLoot rule is on.
        world.func_217376_c(child);
        world.func_72960_a(this, (byte) 18);
    }

    @Override
    public int func_70627_aG() { return 120; }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) { return false; }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_74768_a("InLove", this.inLove);
        if (this.loveCause != null) nbt.func_186854_a("LoveCause", this.loveCause);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        this.inLove = nbt.func_74762_e("InLove");
        this.loveCause = nbt.func_186855_b("LoveCause") ? nbt.func_186857_a("LoveCause") : null;
    }
}

// Stand-in for Minecraft 1.16.5's MobEntity: a living entity run by goal and target selectors, navigation and move/look/jump controls.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector();
    protected final GoalSelector field_70715_bh = new GoalSelector();
    protected LookController field_70749_g;
    protected MovementController field_70765_h;
    protected JumpController field_70767_i;
    protected PathNavigator field_70699_by;
    private LivingEntity target;
    private int ambientSoundTime;
    private final Map<PathNodeType, Float> pathfindingMalus = new EnumMap<PathNodeType, Float>(PathNodeType.class);

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.field_70749_g = new LookController(this);
        this.field_70765_h = new MovementController(this);
        this.field_70767_i = new JumpController(this);
        this.field_70699_by = this.func_175447_b(world);
        if (world != null && !world.field_72995_K) {
            this.func_184651_r();
        }
    }

    protected void func_184651_r() {
    }

    protected PathNavigator func_175447_b(World world) {
        return new GroundPathNavigator(this, world);
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D);
    }

    public PathNavigator func_70661_as() { return this.field_70699_by; }
    public MovementController func_70605_aq() { return this.field_70765_h; }
    public LookController func_70671_ap() { return this.field_70749_g; }
    public JumpController func_70683_ar() { return this.field_70767_i; }

    @Nullable
    public LivingEntity func_70638_az() { return this.target; }
    public void func_70624_b(@Nullable LivingEntity target) { this.target = target; }

    public void func_184644_a(PathNodeType type, float malus) { this.pathfindingMalus.put(type, malus); }

    // The server's AI step: selectors, then navigation and the controls.
    @Override
    protected void func_70619_bc() {
        // No sensing cache update or customServerAiStep call happens here. Minecraft ticks sensing
        // first and calls customServerAiStep after navigation.
        this.field_70715_bh.func_75774_a();
        this.field_70714_bg.func_75774_a();
        this.field_70699_by.func_75501_e();
        this.field_70765_h.func_75641_c();
        this.field_70749_g.func_75649_a();
        this.field_70767_i.func_75661_b();
    }

    public void func_70637_d(boolean jumping) { this.field_70703_bu = jumping; }

    @Override
    public void func_70659_e(float speed) {
        super.func_70659_e(speed);
        this.field_191988_bg = speed;
    }

    @Override
    public boolean func_70652_k(Entity target) {
        super.func_70652_k(target);
        // This deals only the attack damage. Minecraft also adds enchantment damage, knockback and
        // fire aspect burning.
        float damage = (float) this.func_233637_b_(Attributes.field_233823_f_);
        return target.func_70097_a(DamageSource.func_76358_a(this), damage);
    }

    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        if (!this.func_70089_S()) return ActionResultType.PASS;
        ActionResultType result = this.func_230254_b_(player, hand);
        if (result == ActionResultType.SUCCESS || result == ActionResultType.CONSUME) return result;
        return super.func_184230_a(player, hand);
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    // Ambient sounds: a growing chance each tick, reset to minus the interval when one plays.
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (this.func_70089_S() && this.field_70146_Z.nextInt(1000) < this.ambientSoundTime++) {
            this.ambientSoundTime = -this.func_70627_aG();
            this.func_70642_aH();
        }
    }

    public int func_70627_aG() { return 80; }

    public void func_70642_aH() {
        SoundEvent sound = this.func_184639_G();
        if (sound != null) this.func_184185_a(sound, this.func_70599_aP(), this.func_70647_i());
    }

    @Nullable
    protected SoundEvent func_184639_G() { return null; }

    public int func_70646_bf() { return 40; }

    public boolean func_82171_bF() { return false; }

    public boolean func_213397_c(double distanceToClosestPlayer) { return true; }

    public boolean func_213380_a(IWorld world, SpawnReason reason) { return true; }

    /**
     * Only the fluid at the block position is checked here. Minecraft rejects any liquid in the
     * bounding box and any collision with other entities.
     */
    public boolean func_205019_a(IWorldReader world) {
        return world.func_204610_c(this.func_233580_cy_()).func_206888_e();
    }

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
                                           @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        // This returns spawnData untouched. Minecraft also adds a random follow-range bonus and
        // may make the mob left-handed.
        return spawnData;
    }
}

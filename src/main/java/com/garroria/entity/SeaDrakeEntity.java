/*
 * Defines a water mount that, while untamed, hunts boats with a player driver, and that a player
 * can tame with fish, saddle through inventory slot 0, ride and steer underwater, and use for two
 * abilities. Shared state sits in synced data parameters: saddle, ability type and timer, two
 * cooldowns, a tame/sit flag byte, the owner UUID and a size scale. Growth, roar timing and
 * hurt-sound throttling use plain counters that change only where field_72995_K is false, the side
 * on which the world is cast to ServerWorld. func_70071_h_ advances growth, roll, passenger
 * effects, saddle sync and every countdown, and func_213352_e turns rider input or current
 * velocity into motion. Client-only effects travel as status bytes through func_72960_a to
 * func_70103_a, and nested goals plus a custom movement controller drive the AI.
 */
package com.garroria.entity;

import com.garroria.client.audio.MountHurtSound;
import com.garroria.client.audio.MountRoarSound;
import com.garroria.inventory.MountContainer;
import com.garroria.inventory.MountInventory;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Sea Drake mount.
 * -Tamed with fish, ridden and steered in water
 * -Untamed drakes attack players' boats and destroy them
 */
public class SeaDrakeEntity extends WaterMobEntity implements INamedContainerProvider, IMountAbility {

	/**
	 * Installs a MountInventory and a WaterMoveController, so every navigation request is turned
	 * into velocity by the controller below rather than by the stock one.
	 */
	public SeaDrakeEntity(EntityType<? extends SeaDrakeEntity> type, World world) {
		super(type, world);
		this.field_70138_W = 1.0F;
		inventory = new MountInventory();
		this.func_184644_a(PathNodeType.WATER, 0.0F);
		// Custom water-aware movement controller.
		this.field_70765_h = new WaterMoveController(this);
	}

	/**
	 * Movement speed 0.2 is read back through func_233637_b_ for land steering in func_213352_e
	 * and, multiplied by the goal's speed modifier, in WaterMoveController.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return WaterMobEntity.func_233666_p_()
			.func_233815_a_(Attributes.field_233818_a_, 50.0D)      // max HP
			.func_233815_a_(Attributes.field_233821_d_, 0.2D)       // movement speed
			.func_233815_a_(net.minecraftforge.common.ForgeMod.SWIM_SPEED.get(), 1.0D) // swim speed multiplier
			.func_233815_a_(Attributes.field_233823_f_, 6.0D)       // attack damage
			.func_233815_a_(Attributes.field_233819_b_, 32.0D)      // follow range
			.func_233815_a_(Attributes.field_233826_i_, 6.0D);      // armor
	}

	// SWIMMER navigator — free 3D swimming without Y-axis clamping.
	@Override
	protected PathNavigator func_175447_b(World world) {
		return new SwimmerPathNavigator(this, world);
	}

	/**
	 * Goals in field_70714_bg are ordered by number, lowest first, so boat-wrecking (1) and
	 * sitting (2) can preempt attack, follow, wander and look goals; field_70715_bh holds the
	 * target-picking goals.
	 */
	protected void func_184651_r() {
		// Destroy boats with players on them (highest priority)
		this.field_70714_bg.func_75776_a(1, new DestroyBoatGoal(this));

		// Sit order — priority 2
		this.field_70714_bg.func_75776_a(2, new CustomSitGoal(this));

		// Melee attacks — priority 3
		this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.2D, true));

		// Follow owner (start=10, stop=2)
		this.field_70714_bg.func_75776_a(4, new CustomFollowOwnerGoal(this, 1.2D, 10.0F, 2.0F));

		// Water wander — picks a random destination within 12 blocks horizontally / 5 vertically
		// and swims there directly, with no land-avoidance logic.
		// Runs at priority 5 so owner-follow (4) and attack (3) preempt it when active.
		this.field_70714_bg.func_75776_a(5, new WaterWanderGoal(this, 1.0D));

		// Look at player / look randomly — lowest priority cosmetics
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));

		// Owner hurt target — attack what the owner attacks
		this.field_70715_bh.func_75776_a(3, new CustomOwnerHurtTargetGoal(this));

		// Attack nearby drowned
		this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal<DrownedEntity>(this, DrownedEntity.class, 10, true, false, null));
	}

	/* -------- Datawatchers -------- */
	private static final DataParameter<Boolean> SADDLED = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187198_h);
	/**
	 * ABILITY_TYPE is 1 while the water jet runs and 2 after a tail sweep; ABILITY_TIMER counts
	 * down one per tick in func_70071_h_.
	 */
	private static final DataParameter<Integer> ABILITY_TYPE = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> ABILITY_TIMER = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187192_b);
	/**
	 * COOLDOWN_1 gates the water jet (abilityId 0) and COOLDOWN_2 the tail sweep (abilityId 1);
	 * both are decremented on the server each tick until they reach 0.
	 */
	private static final DataParameter<Integer> COOLDOWN_1 = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> COOLDOWN_2 = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187192_b);

	/**
	 * Bit value 4 of this byte marks the drake as tame and bit value 1 as ordered to sit; other
	 * bits are kept as they are by the setters below.
	 */
	protected static final DataParameter<Byte> DATA_FLAGS_ID = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187191_a);
	protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187203_m);
	/**
	 * MOUNT_SCALE runs from 0.25 for a new baby to 1.0 for an adult; it scales the hitbox, the
	 * rider height and decides func_70631_g_.
	 */
	private static final DataParameter<Float> MOUNT_SCALE = EntityDataManager.func_187226_a(SeaDrakeEntity.class, DataSerializers.field_187193_c);

	public boolean isTame()
	{
		return (this.field_70180_af.func_187225_a(DATA_FLAGS_ID) & 4) != 0;
	}

	/**
	 * Uses a read-modify-write on the flag byte so the sit bit survives. Example: flags 5 (tame
	 * and sitting) with tamed false gives 5 & -5 = 1, so only the sit bit is left.
	 */
	public void setTame(boolean tamed)
	{
		byte flags = this.field_70180_af.func_187225_a(DATA_FLAGS_ID);
		if (tamed)
		{
			this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags | 4));
		}
		else
		{
			this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags & -5));
		}
	}

	public boolean isOrderedToSit()
	{
		return (this.field_70180_af.func_187225_a(DATA_FLAGS_ID) & 1) != 0;
	}

	/**
	 * Same pattern as setTame on bit value 1; flags 5 with sitting false gives 5 & -2 = 4, leaving
	 * the tame bit set.
	 */
	public void setOrderedToSit(boolean sitting)
	{
		byte flags = this.field_70180_af.func_187225_a(DATA_FLAGS_ID);
		if (sitting)
		{
			this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags | 1));
		}
		else
		{
			this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte)(flags & -2));
		}

	}

	@Nullable
	public UUID getOwnerUUID() {
		return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse(null);
	}

	public void setOwnerUUID(@Nullable UUID uuid) {
		this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
	}

	/**
	 * Sets the tame bit and stores the player's UUID; the sit state and any current target are
	 * left for the caller to handle.
	 */
	public void tame(PlayerEntity player)
	{
		this.setTame(true);
		this.setOwnerUUID(player.func_110124_au());

	}

	@Nullable
	public LivingEntity getOwner()
	{
		UUID uuid = this.getOwnerUUID();
		// Resolves the stored UUID through the world each call, so the result is null when no UUID
		// is stored or the world lookup finds no entity.
		return uuid == null ? null : this.field_70170_p.func_217371_b(uuid);
	}

	public boolean isOwnedBy(LivingEntity entityIn)
	{
		// Compares by reference against the freshly looked-up owner; a non-null player therefore
		// never matches when no owner is stored.
		return entityIn == this.getOwner();
	}

	/* -------- DATA -------- */
	private int waterJetCooldown = 0;
	private int tailSweepCooldown = 0;
	private int growthTicks = 0;
	private final MountInventory inventory;
	/**
	 * zRot is the current visual roll in degrees and zRotO holds the value from before this tick's
	 * update.
	 */
	public float zRot;
	public float zRotO;

	public boolean isSaddled() { return this.field_70180_af.func_187225_a(SADDLED); }
	public int getAbilityType() { return this.field_70180_af.func_187225_a(ABILITY_TYPE); }
	public int getAbilityTimer() { return this.field_70180_af.func_187225_a(ABILITY_TIMER); }
	public float getMountScale() { return this.field_70180_af.func_187225_a(MOUNT_SCALE);}

	/**
	 * A positive value together with growthTicks below it keeps the growth step in func_70071_h_
	 * running; growthTicks reaching this value ends growth at scale 1.0.
	 */
	private int adulthoodTicks = 0; // ticks until adult, 0 = full size / no growth needed

	/**
	 * Every parameter used by the getters must get its default here, after super, because reads of
	 * a parameter without a default would fail; the drake starts unsaddled, untamed, ownerless, at
	 * full scale.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SADDLED, false);
		this.field_70180_af.func_187214_a(ABILITY_TYPE, 0);
		this.field_70180_af.func_187214_a(ABILITY_TIMER, 0);
		this.field_70180_af.func_187214_a(COOLDOWN_1, 0);
		this.field_70180_af.func_187214_a(COOLDOWN_2, 0);
		this.field_70180_af.func_187214_a(DATA_FLAGS_ID, (byte)0);
		this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
		this.field_70180_af.func_187214_a(MOUNT_SCALE, 1.0F);
	}

	/**
	 * A change to MOUNT_SCALE, whether from growth, loading or a sync, triggers func_213323_x_
	 * before the parent handling, so the scaled size from func_213305_a is applied to the entity.
	 */
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if (MOUNT_SCALE.equals(key))
		{
			this.func_213323_x_();
		}
		super.func_184206_a(key);
	}

	/**
	 * Type and timer are written together; the tick decrements only the timer and leaves the type
	 * in place after it reaches 0.
	 */
	public void setAbility(int type, int timer) {
		this.field_70180_af.func_187227_b(ABILITY_TYPE, type);
		this.field_70180_af.func_187227_b(ABILITY_TIMER, timer);
	}

	public void setAsBaby(boolean isBaby) {
		if (isBaby) {
			// Baby growth lasts between 120000 and 168000 ticks, since nextInt(48001) yields 0 to
			// 48000; growth restarts from 0 at scale 0.25.
			this.adulthoodTicks = 120000 + this.field_70146_Z.nextInt(48001);
			this.growthTicks = 0;
			this.field_70180_af.func_187227_b(MOUNT_SCALE, 0.25F);
		} else {
			this.adulthoodTicks = 0;
			this.growthTicks = 0;
			this.field_70180_af.func_187227_b(MOUNT_SCALE, 1.0F);
		}
	}

	/**
	 * Being a baby depends only on scale, so a drake loaded with MountScale under 1.0 counts as a
	 * baby whatever its tick counters hold.
	 */
	@Override
	public boolean func_70631_g_() {
		return this.field_70180_af.func_187225_a(MOUNT_SCALE) < 1.0F;
	}

	@Override
	public EntitySize func_213305_a(Pose pose)
	{
		return super.func_213305_a(pose).func_220313_a(this.field_70180_af.func_187225_a(MOUNT_SCALE));
	}

	/**
	 * Saves the inventory, the owner UUID if present, the sit flag and the three growth values;
	 * the tame bit itself is not written and is rebuilt from Owner on load.
	 */
	@Override
	public void func_213281_b(net.minecraft.nbt.CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_218657_a("Inventory", inventory.func_70487_g());
		if (this.getOwnerUUID() != null) {
			nbt.func_186854_a("Owner", this.getOwnerUUID());
		}
		nbt.func_74757_a("Sitting", this.isOrderedToSit());
		nbt.func_74768_a("AdulthoodTicks", adulthoodTicks);
		nbt.func_74768_a("GrowthTicks", growthTicks);
		nbt.func_74776_a("MountScale", this.field_70180_af.func_187225_a(MOUNT_SCALE));
	}

	@Override
	public void func_70037_a(net.minecraft.nbt.CompoundNBT nbt) {
		super.func_70037_a(nbt);
		// Tag type 10 selects the compound entries of the Inventory list.
		inventory.func_70486_a(nbt.func_150295_c("Inventory", 10));
		UUID uuid;
		// An Owner stored as a UUID is read directly; otherwise the string form is converted
		// through PreYggdrasilConverter, and a null result leaves the drake untamed.
		if (nbt.func_186855_b("Owner")) {
			uuid = nbt.func_186857_a("Owner");
		} else {
			String s = nbt.func_74779_i("Owner");
			uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
		}
		if (uuid != null) {
			this.setOwnerUUID(uuid);
			this.setTame(true);
		}
		this.setOrderedToSit(nbt.func_74767_n("Sitting"));
		// Growth data is restored only when AdulthoodTicks was saved; without it the scale keeps
		// its default of 1.0 and the drake loads as an adult.
		if (nbt.func_74764_b("AdulthoodTicks")) {
			this.adulthoodTicks = nbt.func_74762_e("AdulthoodTicks");
			this.growthTicks = nbt.func_74762_e("GrowthTicks");
			this.field_70180_af.func_187227_b(MOUNT_SCALE, nbt.func_74760_g("MountScale"));
		}
	}

	/**
	 * Handles right-clicks in a fixed order: taming when untamed, then healing with food, then the
	 * owner's sneak toggle for sitting, then mounting or opening the inventory; anything not
	 * matched falls through to the parent.
	 */
	@Override
	public net.minecraft.util.ActionResultType func_230254_b_(PlayerEntity player, net.minecraft.util.Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		Item item = stack.func_77973_b();

		// fish to tame
		if (!this.isTame()) {
			// Any of these three items starts a taming try; another item on an untamed drake goes
			// straight to the parent handler.
			if (item == Items.field_196086_aW || item == Items.field_196087_aX ||
					item == Items.field_196088_aY ) {

				// One item is used up unless field_75098_d is set on the player's field_71075_bZ,
				// and this runs on both sides before the side check.
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}

				if (!this.field_70170_p.field_72995_K) {
					// Tame the mount
					if (this.field_70146_Z.nextInt(3) == 0) {
						this.tame(player);
						this.func_70624_b(null);
						this.field_70170_p.func_72960_a(this, (byte)7); // heart particles
					} else {
						this.field_70170_p.func_72960_a(this, (byte)6); // smoke particles
					}
				}

				return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
			}

			// If not tame and not food for taming, default behavior
			return super.func_230254_b_(player, hand);
		}

		// isFood also accepts two of the taming items; at full health the click skips healing and
		// continues to the owner checks below.
		if (this.isFood(stack)) {
			if (this.func_110143_aJ() < this.func_110138_aP()) {
				// Heals 10 per item only while func_110143_aJ is below func_110138_aP.
				this.func_70691_i(10.0F);
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
				return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
			}
		}
		// Sneak-click by the owner toggles sitting, but is ignored while func_184207_aI holds;
		// entering sit stops navigation, clears the target and sends the owner a stay or follow
		// message.
		if (this.isOwnedBy(player) && player.func_225608_bj_()) {
			if (!this.field_70170_p.field_72995_K) {
				if (this.func_184207_aI()) {
					return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
				}
				boolean newSitState = !this.isOrderedToSit();
				this.setOrderedToSit(newSitState);
				if (newSitState) {
					this.field_70703_bu = false;
					this.field_70699_by.func_75499_g();
					this.func_70624_b(null);
				}
				player.func_146105_b(new net.minecraft.util.text.TranslationTextComponent(
						newSitState ? "text.garroria.stay" : "text.garroria.follow",
						this.func_200200_C_()), true);
			}
			return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
		}

		if (this.isOwnedBy(player)) {
			// Babies cannot be mounted or opened; the click is still reported as handled.
			if (this.func_70631_g_()) {
				return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
			}
			if (!this.field_70170_p.field_72995_K) {
				// Non-sneaking + saddled = mount
				if (!player.func_225608_bj_() && this.isSaddled()) {
					if (this.isOrderedToSit()) {
						this.setOrderedToSit(false);
					}
					player.func_184220_m(this);
				} else {
					this.openGUI(player);
				}
			}
			return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
		}
		return super.func_230254_b_(player, hand);
	}

	/**
	 * Opens the container only on the server and for a ServerPlayerEntity; the extra data written
	 * into the buffer is this drake's func_145782_y as an int.
	 */
	public void openGUI(PlayerEntity player) {
		if (!this.field_70170_p.field_72995_K && player instanceof net.minecraft.entity.player.ServerPlayerEntity) {
			NetworkHooks.openGui((net.minecraft.entity.player.ServerPlayerEntity) player, this, buf -> {
				buf.writeInt(this.func_145782_y());
			});
		}
	}

	@Override
	public net.minecraft.util.text.ITextComponent func_145748_c_() {
		return this.func_200200_C_();
	}

	/**
	 * The menu wraps the same MountInventory instance the drake reads its saddle from, so slot 0
	 * edits in the screen decide isSaddled on the next tick.
	 */
	@Nullable
	@Override
	public net.minecraft.inventory.container.Container createMenu(int windowId, net.minecraft.entity.player.PlayerInventory playerInventory, PlayerEntity playerEntity) {
		return new MountContainer(windowId, playerInventory, inventory, this);
	}


	/* -------- WATER MOVEMENT -------- */

	// Rider steering when ridden, damped drift in water otherwise.
	@Override
	public void func_213352_e(Vector3d travelVec) {
		// A drake that fails func_70089_S gets only the parent movement.
		if (!this.func_70089_S()) {
			super.func_213352_e(travelVec);
			return;
		}

		// The controlling passenger is the first passenger when it is a LivingEntity; the custom
		// steering below also needs it to be a player and the drake to be saddled.
		LivingEntity rider = this.getControllingPassenger();

		// RIDDEN — custom directional swim steering in water
		if (this.func_184207_aI() && rider instanceof PlayerEntity && this.isSaddled()) {
			// Yaw comes from the rider; pitch is copied only in water, so on land the body stays
			// level.
			this.field_70177_z = rider.field_70177_z;
			this.field_70126_B = this.field_70177_z;
			this.field_70125_A = this.func_70090_H() ? rider.field_70125_A : 0.0F;
			this.func_70101_b(this.field_70177_z, this.field_70125_A);
			this.field_70761_aq = this.field_70177_z;
			this.field_70759_as = this.field_70177_z;

			// Sideways input is halved and backward input cut to a quarter. Example: forward -1
			// becomes -0.25, while forward 1 stays 1.
			float strafe = rider.field_70702_br * 0.5F;
			float forward = rider.field_191988_bg;
			if (forward <= 0.0F) forward *= 0.25F;

			if (this.func_70090_H()) {
				boolean fully = this.func_208600_a(net.minecraft.tags.FluidTags.field_206959_a);

				// Pitch-based vertical: look up → rise, look down → dive
				double targetY = this.func_213322_ci().field_72448_b;
				float pitch = rider.field_70125_A;
				// A 5° dead zone lets vertical speed decay by 0.8 per tick when the rider looks
				// level. Example: pitch 45 adds -(45/90)*0.12 = -0.06 to vertical speed, pitch -45
				// adds 0.06.
				if (Math.abs(pitch) > 5.0F) {
					double verticalInfluence = -(pitch / 90.0F) * 0.12;
					targetY += verticalInfluence;
				} else {
					targetY *= 0.8;
				}
				// Vertical speed is clamped to the range -0.6 to 0.6 before it is applied.
				targetY = MathHelper.func_151237_a(targetY, -0.6, 0.6);

				// Full submersion in the water tag allows 0.35, or 0.9 when func_70051_ag holds
				// for the rider; only partly submerged it is 0.1.
				float swimSpeed = fully
						? (rider.func_70051_ag() ? 0.9F : 0.35F)
						: 0.1F;

				// The input vector is rotated by yaw (degrees times π/180) into world X and Z,
				// then scaled by swimSpeed.
				float yawRad = this.field_70177_z * 0.017453292F;
				double tx = (-Math.sin(yawRad) * forward + Math.cos(yawRad) * strafe) * swimSpeed;
				double tz = ( Math.cos(yawRad) * forward + Math.sin(yawRad) * strafe) * swimSpeed;
				// Velocity moves 25% of the way toward the target each tick. Example: current X 0
				// and target 0.35 give 0.0875, then 0.153 on the next tick.
				double cx = this.func_213322_ci().field_72450_a + (tx - this.func_213322_ci().field_72450_a) * 0.25;
				double cz = this.func_213322_ci().field_72449_c + (tz - this.func_213322_ci().field_72449_c) * 0.25;

				this.func_213293_j(cx, targetY, cz);

				// Apply the motion, then damp it
				this.func_213315_a(MoverType.SELF, this.func_213322_ci());
				Vector3d vMot = this.func_213322_ci();
				this.func_213293_j(vMot.field_72450_a * 0.88, vMot.field_72448_b * 0.9, vMot.field_72449_c * 0.88);
			} else {
				// Out of water the ridden drake walks with the parent movement, using its
				// movement-speed attribute and the rider's strafe and forward input.
				float aiSpeed = (float) this.func_233637_b_(Attributes.field_233821_d_);
				this.func_70659_e(aiSpeed);
				super.func_213352_e(new Vector3d(strafe, travelVec.field_72448_b, forward));
			}
			return;
		}

		// IN WATER (not ridden) — move with the current motion and damp it, slowing sinking when idle
		// WALKING (not in water) — vanilla handles land physics
		if (this.func_70090_H()) {
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.88));
			// When navigation reports func_75500_f and the drake sinks faster than 0.01, vertical
			// speed is cut further. Example: -0.1 becomes -0.088 after damping, then -0.0352.
			if (this.func_213322_ci().field_72448_b < -0.01 && this.func_70661_as().func_75500_f()) {
				this.func_213293_j(this.func_213322_ci().field_72450_a,
						this.func_213322_ci().field_72448_b * 0.4,
						this.func_213322_ci().field_72449_c);
			}
		} else {
			super.func_213352_e(travelVec);
		}
	}
	/* -------- RIDEABLE particulars -------- */
	@Nullable
	public LivingEntity getControllingPassenger() {
		// Only the first passenger can control; a non-living first passenger yields null.
		List<Entity> list = this.func_184188_bt();
		return list.isEmpty() ? null : (list.get(0) instanceof LivingEntity ? (LivingEntity) list.get(0) : null);
	}

	public boolean func_82171_bF() { return true; }

	// Rider offset scales with the mount's size.
	public double func_70042_X() { return 0.85D * this.field_70180_af.func_187225_a(MOUNT_SCALE); }

	/**
	 * Places a passenger at the drake's feet plus the scaled rider offset and the passenger's own
	 * func_70033_W. Example: a baby at scale 0.25 lifts the rider by 0.2125 above its feet before
	 * that extra offset.
	 */
	public void func_184232_k(Entity passenger) {
		if (this.func_184196_w(passenger)) {
			// Use feet position directly
			passenger.func_70107_b(
					this.func_226277_ct_(),
					this.func_226278_cu_() + func_70042_X() + passenger.func_70033_W(),
					this.func_226281_cx_()
			);
		}
	}

	public boolean canBeRiddenInWater(Entity rider) { return true; }

	// Never drowns underwater.
	public boolean func_70648_aU() { return true; }

	/* -------- TICK / COOLDOWNS / TIMERS -------- */
	@Override
	public void func_70071_h_() {
		// Tick growth progression for baby drakes
		if (!this.field_70170_p.field_72995_K && adulthoodTicks > 0 && growthTicks < adulthoodTicks) {
			growthTicks++;
			// Scale grows linearly from 0.25 to 1.0. Example: adulthoodTicks 120000 and
			// growthTicks 60000 give progress 0.5 and scale 0.625; at growthTicks equal to
			// adulthoodTicks the scale is exactly 1.0 and this block stops running.
			float progress = (float) growthTicks / (float) adulthoodTicks;
			float newScale = 0.25F + (0.75F * progress);
			this.field_70180_af.func_187227_b(MOUNT_SCALE, newScale);

			// Every 24000 growth ticks a particle burst and a sound mark progress, so a
			// 120000-tick growth shows five of them.
			if (growthTicks % 24000 == 0) {
				// Particle burst via ServerWorld spawn helper
				((net.minecraft.world.server.ServerWorld) this.field_70170_p).func_195598_a(
						net.minecraft.particles.ParticleTypes.field_197632_y,
						this.func_226277_ct_(), this.func_226278_cu_() + this.func_213302_cg() / 2.0D,
						this.func_226281_cx_(), 20,
						this.func_213311_cf(), this.func_213302_cg() / 2.0D, this.func_213311_cf(), 0.05D);
				this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), SoundEvents.field_187802_ec, SoundCategory.NEUTRAL,
						0.5F, 1.5F);
			}

			// Called every growth tick in addition to the data-parameter callback, so the
			// server-side size follows the scale without waiting for that callback.
			this.func_213323_x_();
		}

		super.func_70071_h_();

		// Visual body roll — tilts into the turn while swimming
		this.zRotO = this.zRot;
		if (this.func_184207_aI() && this.func_70090_H()) {
			// Roll leans against the wrapped yaw change, five degrees per degree of turn, clamped
			// to ±45, then eased 10% per tick. Example: a 4° turn targets -20, moving zRot from 0
			// to -2.
			float yawDelta = MathHelper.func_76142_g(this.field_70177_z - this.field_70126_B);
			float targetRoll = yawDelta * -5.0F;
			targetRoll = MathHelper.func_76131_a(targetRoll, -45.0F, 45.0F);
			this.zRot += (targetRoll - this.zRot) * 0.1F;
		} else {
			this.zRot += (0.0F - this.zRot) * 0.1F;
		}

		// Resistance, plus Water Breathing while in water, for all passengers
		if (!this.field_70170_p.field_72995_K) {
			// Each living passenger gets func_76429_m for 40 ticks, plus func_76427_o while the
			// drake is in water; both are re-applied every tick, so they never run out while
			// riding.
			for (Entity e : this.func_184188_bt()) {
				if (e instanceof LivingEntity) {
					LivingEntity living = (LivingEntity)e;
					living.func_195064_c(new EffectInstance(Effects.field_76429_m, 40, 0, false, false));
					if (this.func_70090_H()) {
						living.func_195064_c(new EffectInstance(Effects.field_76427_o, 40, 0, false, false));
					}
				}
			}
		}

		// Saddle sync
		if (!this.field_70170_p.field_72995_K) {
			// SADDLED mirrors whether slot 0 is non-empty and is written only on change, so the
			// saddle can be added or removed through the inventory screen.
			boolean nowSaddled = !this.inventory.func_70301_a(0).func_190926_b();
			if (this.field_70180_af.func_187225_a(SADDLED) != nowSaddled) {
				this.field_70180_af.func_187227_b(SADDLED, nowSaddled);
			}
			// The controlling passenger also gets both effects for 20 ticks on top of the 40-tick
			// ones above.
			LivingEntity rider = this.getControllingPassenger();
			if (rider != null) {
				rider.func_195064_c(new EffectInstance(Effects.field_76427_o, 20, 0, false, false));
				rider.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 0, false, false));
			}
		}

		// Ability cooldowns
		if (!this.field_70170_p.field_72995_K) {
			// Cooldowns stop at 0 and never go negative; executeAbility checks for exactly 0.
			int cd1 = this.field_70180_af.func_187225_a(COOLDOWN_1);
			int cd2 = this.field_70180_af.func_187225_a(COOLDOWN_2);
			if (cd1 > 0) this.field_70180_af.func_187227_b(COOLDOWN_1, cd1 - 1);
			if (cd2 > 0) this.field_70180_af.func_187227_b(COOLDOWN_2, cd2 - 1);

			tickRoarTimers();

			if (hurtSoundCooldown > 0) hurtSoundCooldown--;
		}

		// The ability timer is counted down without a side check and keeps its type, so
		// isWaterJetActive turns false once the timer reaches 0.
		if (this.getAbilityTimer() > 0) {
			this.setAbility(this.getAbilityType(), this.getAbilityTimer() - 1);
		}
	}

	/* =========================================================
	   ABILITIES
	   ========================================================= */
	@Override
	public void executeAbility(int abilityId, PlayerEntity player, float power) {
		// Id 0 is the water jet and id 1 the tail sweep; any other id does nothing.
		if (abilityId == 0) {
			// WATER JET — starts the timer if off cooldown; the blast runs in waterJetTick()
			// while the ability timer is active.
			if (this.field_70180_af.func_187225_a(COOLDOWN_1) == 0) {
				// Starting the jet sets 200 ticks of active time and a 280-tick cooldown, so a new
				// jet can start 80 ticks after the previous one ends.
				this.setAbility(1, 200); // 10s blast
				this.field_70180_af.func_187227_b(COOLDOWN_1, 280);
			}
			// The blast fires only on calls to executeAbility while the timer runs, one
			// waterJetTick per call, including the call that started it.
			if (this.getAbilityType() == 1 && getAbilityTimer() > 0) {
				waterJetTick();
			}
		} else if (abilityId == 1) {
			// TAIL SWEEP
			if (this.field_70180_af.func_187225_a(COOLDOWN_2) == 0) {
				// The sweep hits at once; type 2 with a 15-tick timer only marks it as recent, and
				// the next sweep is blocked for 160 ticks.
				tailSweep();
				this.field_70180_af.func_187227_b(COOLDOWN_2, 160);
				setAbility(2, 15);
			}
		}
	}

	public boolean isWaterJetActive() {
		return this.getAbilityType() == 1 && this.getAbilityTimer() > 0;
	}
	public int getCooldown1() { return this.field_70180_af.func_187225_a(COOLDOWN_1); }
	public int getCooldown2() { return this.field_70180_af.func_187225_a(COOLDOWN_2); }

	// Fires the water blast along the look direction, hitting everything but the owner.
	private void waterJetTick() {
		if (this.field_70170_p.field_72995_K) return;
		// The splash sound plays only on calls where the remaining timer is a multiple of 10.
		if (this.getAbilityTimer() % 10 == 0) {
			this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
					SoundEvents.field_187549_bG, SoundCategory.NEUTRAL, 1.2F, 1.8F);
		}
		Vector3d lookVec = this.func_70040_Z();
		// Samples ten points one block apart along the look vector from eye height, so the jet
		// reaches 10 blocks.
		for (int d = 1; d <= 10; d++) {
			double tx = this.func_226277_ct_() + lookVec.field_72450_a * d;
			double ty = this.func_226278_cu_() + this.func_70047_e() + lookVec.field_72448_b * d;
			double tz = this.func_226281_cx_() + lookVec.field_72449_c * d;
			((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_203220_f, tx, ty, tz, 20, 0.4D, 0.4D, 0.4D, 0.05D);
			((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_218425_n, tx, ty, tz, 20, 0.5D, 0.5D, 0.5D, 0.15D);

			// Each point checks a 3×3×3 box for living entities other than the owner; an entity
			// inside several overlapping boxes is pushed and hurt once per box per call.
			java.util.List<Entity> targets = this.field_70170_p.func_175674_a(this, new AxisAlignedBB(tx - 1.5D, ty - 1.5D, tz - 1.5D, tx + 1.5D, ty + 1.5D, tz + 1.5D),
					e -> e instanceof LivingEntity && e != this.getOwner());
			for (Entity target : targets) {
				// Each hit sets velocity to the look vector times 1.5 plus 0.2 upward and deals
				// 1.5 damage.
				target.func_213317_d(lookVec.func_186678_a(1.5D).func_72441_c(0.0D, 0.2D, 0.0D));
				target.func_70097_a(DamageSource.func_76358_a(this), 1.5F);
			}
		}
	}

	private void tailSweep() {
		if (this.field_70170_p.field_72995_K) return;
		this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
				SoundEvents.field_187730_dW, SoundCategory.NEUTRAL, 1.0F, 0.5F);
		// Draws a ring of 36 particle bursts one block out at 10° steps, and every 30° adds a
		// wider burst two blocks out, 12 in all.
		for (int i = 0; i < 360; i += 10) {
			double rad = Math.toRadians(i);
			double dx = Math.cos(rad);
			double dz = Math.sin(rad);
			((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_197612_e, this.func_226277_ct_() + dx, this.func_226278_cu_() + 0.5D, this.func_226281_cx_() + dz, 5, dx * 0.5D, 0.1D, dz * 0.5D, 0.1D);
			if (i % 30 == 0) {
				((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_218422_X, this.func_226277_ct_() + dx * 2.0D, this.func_226278_cu_() + 0.5D, this.func_226281_cx_() + dz * 2.0D, 10, dx, 0.5D, dz, 0.1D);
			}
		}
		// Targets are living entities, other than the owner, whose boxes meet the drake's box
		// grown by 5 in every direction.
		java.util.List<Entity> targets = this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_186662_g(5.0D),
				e -> e instanceof LivingEntity && e != this.getOwner());
		for (Entity target : targets) {
			double dx = target.func_226277_ct_() - this.func_226277_ct_();
			double dz = target.func_226281_cx_() - this.func_226281_cx_();
			double dist = Math.sqrt(dx * dx + dz * dz);
			// Pushes each target straight away horizontally. Example: a target 3 east gets
			// velocity (1.5, 0.6, 0) plus 10 damage; one directly above or below (distance 0) is
			// skipped.
			if (dist > 0) {
				target.func_213317_d(new Vector3d(dx / dist, 0.4D, dz / dist).func_186678_a(1.5D));
				target.func_70097_a(DamageSource.func_76358_a(this), 10.0F);
			}
		}
	}

	// Never attacks dolphins.
	@Override
	public boolean func_213336_c(LivingEntity target) {
		if (target instanceof net.minecraft.entity.passive.DolphinEntity) return false;
		return super.func_213336_c(target);
	}

	/* -------- SOUNDS -------- */
	public boolean func_96092_aw() { return false; }
	protected SoundEvent func_184639_G() { return null; }
	protected SoundEvent func_184601_bQ(DamageSource s) { return com.garroria.init.ModSounds.SEA_DRAKE_ROAR_HURT.get(); }
	protected SoundEvent func_184615_bR() { return com.garroria.init.ModSounds.SEA_DRAKE_ROAR.get(); }
	protected float func_70599_aP() { return 1.0F; }
	protected float func_70647_i() { return 1.0F; }

	/**
	 * func_70642_aH below only starts a roar when no roar is active and the cooldown is 0, so the
	 * pace is set mostly by the roar timers.
	 */
	@Override public int func_70627_aG() { return 120; }

	// Ambient sound starts a roar unless one is playing or on cooldown
	public void func_70642_aH() {
		// A living drake starts a roar only if none is playing and the post-roar cooldown has run
		// out.
		if (this.func_70089_S()) {
			if (this.roarActiveTicks > 0 || this.roarCooldownTicks > 0) {
				return;
			}
			startRoar();
		}
	}

	@Override
	protected void func_184581_c(DamageSource cause) {
		// Shares hurtSoundCooldown with func_70097_a, so the two paths send status 103 at most
		// once per 20 ticks together.
		if (!this.field_70170_p.field_72995_K && this.hurtSoundCooldown <= 0) {
			this.field_70170_p.func_72960_a(this, (byte) 103);
			this.hurtSoundCooldown = 20;
		}
	}

	@Override
	public boolean func_70097_a(DamageSource damageSource, float amount) {
		// When damage is taken on the server, the roar is cut short with status 102, another roar
		// is blocked for 60 ticks, and the hurt sound is sent unless throttled.
		boolean attacked = super.func_70097_a(damageSource, amount);
		if (attacked && !this.field_70170_p.field_72995_K) {
			this.roarActiveTicks = 0;
			this.roarCooldownTicks = 60;
			this.field_70170_p.func_72960_a(this, (byte) 102);

			if (this.hurtSoundCooldown <= 0) {
				this.field_70170_p.func_72960_a(this, (byte) 103);
				this.hurtSoundCooldown = 20;
			}
		}
		return attacked;
	}

	// Roar and hurt-sound tracking
	private int roarActiveTicks = 0;
	private int roarCooldownTicks = 0;
	private int hurtSoundCooldown = 0;

	@Override
	public void func_70645_a(DamageSource cause) {
		// On the server, death stops the roar loop and the hurt sound on clients and passes slot
		// 0's stack to func_199701_a_ before the parent handling.
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72960_a(this, (byte) 102); // stop roar loop
			this.field_70170_p.func_72960_a(this, (byte) 104); // notify client drake died
			this.func_199701_a_(this.inventory.func_70301_a(0));
		}
		super.func_70645_a(cause);
	}

	private void startRoar() {
		if (this.field_70170_p.field_72995_K) return;
		if (roarActiveTicks > 0 || roarCooldownTicks > 0) return;

		// A roar lasts 100 to 140 ticks and is tracked on the server; clients are told to start
		// the loop with status 101.
		roarActiveTicks = 100 + field_70146_Z.nextInt(41); // 100-140 ticks (roar length)
		this.field_70170_p.func_72960_a(this, (byte) 101); // start roar loop
	}

	/**
	 * Active time counts down first; only when it reaches 0 does a cooldown of 140 to 200 ticks
	 * start, and the cooldown counts down only after that.
	 */
	private void tickRoarTimers() {
		if (roarActiveTicks > 0) {
			roarActiveTicks--;
			if (roarActiveTicks == 0) {
				roarCooldownTicks = 140 + field_70146_Z.nextInt(61); // cooldown BEFORE next roar
			}
		} else if (roarCooldownTicks > 0) {
			roarCooldownTicks--;
		}
	}

	@Override
	public void func_70103_a(byte id) {
		// Status bytes 101–104 act only where field_72995_K is true, through the Minecraft client
		// instance; 6 and 7 spawn particles in the drake's box and any other id goes to the
		// parent.
		if (id == 101) {
			// start looping roar
			if (this.field_70170_p.field_72995_K) {
				Minecraft.func_71410_x().func_147118_V().func_147682_a(
						new MountRoarSound(this, com.garroria.init.ModSounds.SEA_DRAKE_ROAR.get(), SoundCategory.NEUTRAL));
			}
		} else if (id == 102) {
			// stop the roar
			if (this.field_70170_p.field_72995_K) {
				Minecraft.func_71410_x().func_147118_V().func_195478_a(
						com.garroria.init.ModSounds.SEA_DRAKE_ROAR.get().func_187503_a(), SoundCategory.NEUTRAL);
			}
		} else if (id == 103) {
			// hurt sound
			if (this.field_70170_p.field_72995_K) {
				MountHurtSound.playFor(this, com.garroria.init.ModSounds.SEA_DRAKE_ROAR_HURT.get(),
						SoundCategory.NEUTRAL, 1.0F);
			}
		} else if (id == 104) {
			// stop this drake's hurt sound because it died
			if (this.field_70170_p.field_72995_K) {
				MountHurtSound.stopFor(this.func_145782_y());
			}
		} else if (id == 7) {
			// heart particles (taming success)
			for (int i = 0; i < 7; ++i) {
				double offsetX = this.field_70146_Z.nextGaussian() * 0.02D;
				double offsetY = this.field_70146_Z.nextGaussian() * 0.02D;
				double offsetZ = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197633_z,
						this.func_226277_ct_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
						this.func_226278_cu_() + 0.5D + this.field_70146_Z.nextFloat() * this.func_213302_cg(),
						this.func_226281_cx_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
						offsetX, offsetY, offsetZ);
			}
		} else if (id == 6) {
			// smoke particles (taming failure)
			for (int i = 0; i < 7; ++i) {
				this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197601_L,
						this.func_226277_ct_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
						this.func_226278_cu_() + 0.5D + this.field_70146_Z.nextFloat() * this.func_213302_cg(),
						this.func_226281_cx_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
						0.0D, 0.0D, 0.0D);
			}
		} else {
			super.func_70103_a(id);
		}
	}

	@Nullable
	public net.minecraft.entity.AgeableEntity getBreedOffspring(net.minecraft.world.server.ServerWorld world, net.minecraft.entity.AgeableEntity mate) { return null; }

	/**
	 * Accepts four items; the first two are also taming items, the last two are accepted only as
	 * food for a tame drake.
	 */
	public boolean isFood(ItemStack stack) {
		return stack.func_77973_b() == Items.field_196086_aW ||
				stack.func_77973_b() == Items.field_196087_aX ||
				stack.func_77973_b() == Items.field_196102_ba ||
				stack.func_77973_b() == Items.field_196104_bb;
	}

	/* -------- SPAWN / AI / DESPAWN RULES -------- */
	public static boolean checkAnimalSpawnRules(EntityType<SeaDrakeEntity> type, IWorld world, SpawnReason reasonIn, BlockPos pos, Random randomIn) {
		// Spawn placement succeeds only where the fluid at the position carries the water tag; the
		// type, reason and random are not consulted.
		return world.func_204610_c(pos).func_206884_a(net.minecraft.tags.FluidTags.field_206959_a);
	}

	@Override
	public boolean func_213380_a(IWorld world, SpawnReason reason) { return true; }

	@Override
	public boolean func_205019_a(IWorldReader world) { return true; }

	// Keep air topped up while out of water
	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (!this.func_203005_aq() && this.func_70089_S()) {
			this.func_70050_g(300);
		}
	}

	@Override
	public float func_205022_a(BlockPos pos, IWorldReader world) {
		// Water positions score a fixed 10; elsewhere the score is func_205052_D at that position
		// minus 0.5.
		return world.func_204610_c(pos).func_206884_a(net.minecraft.tags.FluidTags.field_206959_a)
				? 10.0F : world.func_205052_D(pos) - 0.5F;
	}

	/**
	 * The distance is ignored; the answer depends only on whether the drake is tame, true for
	 * every untamed one.
	 */
	@Override
	public boolean func_213397_c(double distance) { return !this.isTame(); }

	/* -------- NETWORK -------- */
	@Override
	public IPacket<?> func_213297_N() { return net.minecraftforge.fml.network.NetworkHooks.getEntitySpawningPacket(this); }

	@Override
	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData data, @Nullable net.minecraft.nbt.CompoundNBT dataTag) {
		// 40% chance of a baby when spawned from a spawn egg
		if (reason == SpawnReason.SPAWN_EGG && this.field_70146_Z.nextFloat() < 0.4F) {
			// Only spawn-egg spawns can roll a baby, with probability 0.4; other reasons keep the
			// default scale 1.0.
			this.setAsBaby(true);
		}
		return super.func_213386_a(world, difficulty, reason, data, dataTag);
	}
	@Nullable
	public net.minecraft.entity.Entity func_184179_bs() { return this.getControllingPassenger(); }

	/* -------- GOALS -------- */

	/**
	 * Wanders through the water around the drake.
	 * Picks a random destination within ±12 blocks horizontally and ±5 blocks vertically
	 * and steers the drake's velocity straight toward it for a few seconds.
	 */
	static class WaterWanderGoal extends Goal {
		/**
		 * cooldown counts down only inside func_75250_a, so it advances only while the drake is in
		 * water and the goal is being polled.
		 */
		private final SeaDrakeEntity drake;
		private double targetX, targetY, targetZ;
		private int cooldown = 0;
		private int maxTicks  = 0;
		private int ticks     = 0;

		public WaterWanderGoal(SeaDrakeEntity drake, double speed) {
			this.drake = drake;
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75250_a() {
			// only runs when the drake is in water and not being ridden
			if (!drake.func_70090_H()) return false;
			// The wait is checked before sitting and passenger checks, so time still passes while
			// the drake sits or carries a passenger in water.
			if (--cooldown > 0) return false;
			if (drake.isOrderedToSit()) return false;
			if (drake.func_184207_aI()) return false;
			return true;
		}

		@Override
		public void func_75249_e() {
			// The target lies within ±12 blocks on X and Z and ±5 on Y, since nextDouble() - 0.5
			// spans -0.5 to 0.5.
			Random rng = drake.func_70681_au();

			// pick a destination around the drake
			double range = 24.0D;
			double vert  = 10.0D;
			targetX = drake.func_226277_ct_() + (rng.nextDouble() - 0.5D) * range;
			targetY = drake.func_226278_cu_() + (rng.nextDouble() - 0.5D) * vert;
			targetZ = drake.func_226281_cx_() + (rng.nextDouble() - 0.5D) * range;

			// A run lasts 80 to 119 ticks, and the next run waits 60 to 119 further polls.
			maxTicks = 80 + rng.nextInt(40);   // 4–6 seconds
			ticks    = 0;
			cooldown = 60 + rng.nextInt(60);   // 3–6 s between dives
		}

		@Override
		public boolean func_75253_b() {
			// A run ends on leaving water, gaining a passenger, being told to sit or running out
			// of ticks; arrival forces the last case.
			return drake.func_70090_H()
					&& !drake.func_184207_aI()
					&& !drake.isOrderedToSit()
					&& ticks < maxTicks;
		}

		@Override
		public void func_75246_d() {
			ticks++;

			// direct movement toward target using the same formula as WaterMoveController
			double dx = targetX - drake.func_226277_ct_();
			double dy = targetY - drake.func_226278_cu_();
			double dz = targetZ - drake.func_226281_cx_();
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

			// Within 1.5 blocks the tick counter jumps to maxTicks so func_75253_b ends the run on
			// its next check.
			if (dist < 1.5D) {
				// arrived — end this run
				ticks = maxTicks;
				return;
			}

			// Velocity keeps 85% and adds 0.12 toward the target, vertical only 40% of that.
			// Example: steady pursuit along X settles at 0.12 / 0.15 = 0.8 per tick.
			double SPEED = 0.12D;
			drake.func_213293_j(
					drake.func_213322_ci().field_72450_a * 0.85D + (dx / dist) * SPEED,
					drake.func_213322_ci().field_72448_b * 0.85D + (dy / dist) * SPEED * 0.4D,
					drake.func_213322_ci().field_72449_c * 0.85D + (dz / dist) * SPEED
			);

			// smooth yaw toward the swim direction
			float targetYaw = (float)(MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
			// Yaw turns 20% of the wrapped gap per tick toward the swim heading, which is the
			// angle from func_181159_b(dz, dx) in degrees minus 90.
			float currentYaw = drake.field_70177_z;
			drake.field_70177_z = currentYaw + MathHelper.func_76142_g(targetYaw - currentYaw) * 0.2F;
		}
	}

	/**
	 * Untamed drakes dive beneath a boat driven by a player, then surge up
	 * and destroy it, throwing off and hurting its passengers.
	 */
	static class DestroyBoatGoal extends Goal {
		private final SeaDrakeEntity drake;
		private BoatEntity targetBoat;

		// 0 = swim under, 1 = rise and ram
		private int phase = 0;
		private int ticksInPhase = 0;

		public DestroyBoatGoal(SeaDrakeEntity drake) {
			this.drake = drake;
			this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean func_75250_a() {
			// Only untamed drakes hunt; taming also ends a running hunt through func_75253_b.
			if (this.drake.isTame()) return false;
			// Picks the first boat in the result list within 48 blocks whose func_184179_bs is a
			// player; other boats nearby are ignored.
			List<BoatEntity> boats = this.drake.field_70170_p.func_175647_a(BoatEntity.class, this.drake.func_174813_aQ().func_186662_g(48.0D),
					boat -> boat.func_184179_bs() instanceof PlayerEntity);
			if (!boats.isEmpty()) {
				this.targetBoat = boats.get(0);
				return true;
			}
			return false;
		}

		@Override
		public void func_75249_e() {
			this.phase = 0;
			this.ticksInPhase = 0;

			if (!this.drake.field_70170_p.field_72995_K) {
				this.drake.field_70170_p.func_184148_a(null, this.drake.func_226277_ct_(), this.drake.func_226278_cu_(), this.drake.func_226281_cx_(),
						com.garroria.init.ModSounds.SEA_DRAKE_ROAR.get(), SoundCategory.HOSTILE, 3.0F, 0.8F);
				// warn the boat's driver
				PlayerEntity boatOwner = (PlayerEntity) this.targetBoat.func_184179_bs();
				if (boatOwner != null) {
					boatOwner.func_146105_b(new net.minecraft.util.text.StringTextComponent("\u00A7cSomething massive is diving beneath your boat..."), true);
				}
			}
		}

		@Override
		public void func_75251_c() {
			this.targetBoat = null;
		}

		@Override
		public boolean func_75253_b() {
			// The hunt continues until the boat fails func_70089_S or the drake is tamed; neither
			// phase has its own overall time limit.
			return this.targetBoat != null && this.targetBoat.func_70089_S() && !this.drake.isTame();
		}

		@Override
		public void func_75246_d() {
			if (this.targetBoat == null || !this.targetBoat.func_70089_S()) return;

			this.ticksInPhase++;
			this.drake.func_70671_ap().func_75651_a(this.targetBoat, 30.0F, 30.0F);

			double dx = this.targetBoat.func_226277_ct_() - this.drake.func_226277_ct_();
			double dz = this.targetBoat.func_226281_cx_() - this.drake.func_226281_cx_();
			double dist2D = Math.sqrt(dx * dx + dz * dz);
			double dyVertDiff = this.targetBoat.func_226278_cu_() - this.drake.func_226278_cu_();

			if (this.phase == 0) {
				// dive deep below the boat
				double targetY = this.targetBoat.func_226278_cu_() - 10.0D;

				// swim to directly underneath boat
				this.drake.func_70661_as().func_75492_a(this.targetBoat.func_226277_ct_(), targetY, this.targetBoat.func_226281_cx_(), 1.6D);

				// The rise starts once the drake is within 3 blocks horizontally and at least 6
				// blocks below the boat, or after 100 ticks of diving, whichever comes first.
				if (dist2D < 3.0D && dyVertDiff >= 6.0D) {
					this.phase = 1;
					this.ticksInPhase = 0;

					if (!this.drake.field_70170_p.field_72995_K) {
						this.drake.field_70170_p.func_184148_a(null, this.drake.func_226277_ct_(), this.drake.func_226278_cu_(), this.drake.func_226281_cx_(),
								SoundEvents.field_204775_aZ, SoundCategory.HOSTILE, 2.0F, 0.5F);
					}
				}

				if (this.ticksInPhase > 100) {
					this.phase = 1;
					this.ticksInPhase = 0;
				}

			} else if (this.phase == 1) {
				// up with a bang!
				this.drake.func_70661_as().func_75499_g();

				// Each rising tick sets velocity outright: 1.5 times the unit direction's X and Z,
				// plus a fixed 1.6 upward, whatever the direction's own Y is.
				Vector3d dir = new Vector3d(dx, dyVertDiff + 1.0D, dz).func_72432_b();
				double launchForce = 1.5D;
				double upForce = 1.6D;

				this.drake.func_213293_j(dir.field_72450_a * launchForce, upForce, dir.field_72449_c * launchForce);

				// Impact counts when the drake is within 4 blocks, or when it is at most 1 block
				// below the boat and within 3 horizontally.
				if (this.drake.func_70032_d(this.targetBoat) < 4.0F || (dyVertDiff <= 1.0D && dist2D < 3.0D)) {
					if (!this.drake.field_70170_p.field_72995_K) {
						ServerWorld serverWorld = (ServerWorld) this.drake.field_70170_p;
						double bx = this.targetBoat.func_226277_ct_(), by = this.targetBoat.func_226278_cu_(), bz = this.targetBoat.func_226281_cx_();

						// explosive particle effects
						serverWorld.func_195598_a(ParticleTypes.field_197626_s, bx, by, bz, 3, 0.5D, 0.5D, 0.5D, 0.0D);
						serverWorld.func_195598_a(ParticleTypes.field_218422_X, bx, by + 1.0D, bz, 150, 1.5D, 1.0D, 1.5D, 0.2D);
						this.drake.field_70170_p.func_184148_a(null, bx, by, bz, SoundEvents.field_187539_bB, SoundCategory.HOSTILE, 1.5F, 0.8F);
						this.drake.field_70170_p.func_184148_a(null, bx, by, bz, SoundEvents.field_193778_H, SoundCategory.HOSTILE, 2.0F, 0.5F);

						// throw everyone off the boat
						for (Entity passenger : this.targetBoat.func_184188_bt()) {
							// Each passenger is taken off, given 1.2 extra upward speed and 6
							// damage; players also become the drake's target and get a message.
							passenger.func_184210_p();

							// throw into the air!
							passenger.func_213317_d(passenger.func_213322_ci().func_72441_c(0.0D, 1.2D, 0.0D));

							passenger.func_70097_a(DamageSource.func_76358_a(this.drake), 6.0F);
							if (passenger instanceof PlayerEntity) {
								this.drake.func_70624_b((PlayerEntity) passenger);
								((PlayerEntity) passenger).func_146105_b(new net.minecraft.util.text.StringTextComponent("\u00A74Your boat was destroyed by the Sea Drake!"), true);
							}
						}

						// The boat is damaged and then removed, which makes func_75253_b false and
						// ends the goal on its next check.
						this.targetBoat.func_70097_a(DamageSource.func_76358_a(this.drake), 100.0F);
						this.targetBoat.func_70106_y();
					}
				}
			}
		}
	}

	/**
	 * Moves the drake straight toward the wanted position with a slight upward drift in water,
	 * turning its yaw toward the direction of travel.
	 */
	static class WaterMoveController extends MovementController {
		private final SeaDrakeEntity drake;
		public WaterMoveController(SeaDrakeEntity drake) {
			super(drake);
			this.drake = drake;
		}

		@Override
		public void func_75641_c() {
			// In water 0.005 is added upward every tick, even when no move is requested.
			if (this.drake.func_70090_H()) {
				this.drake.func_213317_d(this.drake.func_213322_ci().func_72441_c(0.0D, 0.005D, 0.0D));
			}
			if (this.field_188491_h == MovementController.Action.MOVE_TO) {
				double dx = this.field_75646_b - this.drake.func_226277_ct_();
				double dy = this.field_75647_c - this.drake.func_226278_cu_();
				double dz = this.field_75644_d - this.drake.func_226281_cx_();
				double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
				// Within 0.7 blocks the move is treated as done: the action becomes WAIT and speed
				// is set to 0.
				if (dist < 0.7D) {
					this.field_188491_h = MovementController.Action.WAIT;
					this.drake.func_70659_e(0.0F);
				} else {
					// Step size is the requested speed modifier times the movement-speed
					// attribute. Example: follow at 1.2 with 0.2 gives 0.24 per tick, added to 85%
					// of the current velocity.
					double spd = this.field_75645_e * this.drake.func_233637_b_(Attributes.field_233821_d_);
					this.drake.func_213293_j(
									this.drake.func_213322_ci().field_72450_a * 0.85D + (dx / dist) * spd,
									this.drake.func_213322_ci().field_72448_b * 0.85D + (dy / dist) * spd * 0.4D,
									this.drake.func_213322_ci().field_72449_c * 0.85D + (dz / dist) * spd);
					// Yaw turns toward the heading through func_75639_a with a limit of 10, and
					// the body yaw is set to match.
					float desiredYaw = (float)(MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
					this.drake.field_70177_z = this.func_75639_a(this.drake.field_70177_z, desiredYaw, 10.0F);
					this.drake.field_70761_aq = this.drake.field_70177_z;
				}
			} else {
				this.drake.func_70659_e(0.0F);
			}
		}
	}


	/**
	 * Follows the owner in 3D, including above and below the player.
	 */
	class CustomFollowOwnerGoal extends Goal {
		private final SeaDrakeEntity tameable;
		private LivingEntity owner;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private final float stopDistance;
		private final float startDistance;

		public CustomFollowOwnerGoal(SeaDrakeEntity tameable, double speedModifier, float startDistance, float stopDistance) {
			this.tameable = tameable;
			this.speedModifier = speedModifier;
			this.navigation = tameable.func_70661_as();
			this.startDistance = startDistance;
			this.stopDistance = stopDistance;
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * Starts only with an owner present, the owner not func_175149_v, no sit order, and
		 * distance of at least 10 blocks (squared 100).
		 */
		public boolean func_75250_a() {
			LivingEntity owner = this.tameable.getOwner();
			if (owner == null) return false;
			if (owner.func_175149_v()) return false;
			if (this.tameable.isOrderedToSit()) return false;
			if (this.tameable.func_70068_e(owner) < this.startDistance * this.startDistance) return false;
			this.owner = owner;
			return true;
		}

		/**
		 * Stops when navigation reports func_75500_f, on a sit order, or within 2 blocks (squared
		 * 4).
		 */
		public boolean func_75253_b() {
			if (this.navigation.func_75500_f()) return false;
			if (this.tameable.isOrderedToSit()) return false;
			return !(this.tameable.func_70068_e(this.owner) <= this.stopDistance * this.stopDistance);
		}

		public void func_75249_e() {
			this.timeToRecalcPath = 0;
		}

		public void func_75251_c() {
			this.owner = null;
			this.navigation.func_75499_g();
		}

		public void func_75246_d() {
			this.tameable.func_70671_ap().func_75651_a(this.owner, 10.0F, this.tameable.func_70646_bf());
			// The path to the owner is rebuilt every 10 ticks; the first tick rebuilds at once
			// because the counter starts at 0.
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 10;
				this.navigation.func_75497_a(this.owner, this.speedModifier);
			}
		}
	}

	/** Sit-command goal */
	class CustomSitGoal extends Goal {
		private final SeaDrakeEntity tameable;

		public CustomSitGoal(SeaDrakeEntity tameable) {
			this.tameable = tameable;
			this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
		}

		/**
		 * Runs while the drake is tame and ordered to sit; holding the MOVE and JUMP flags keeps
		 * lower goals that use those flags from running.
		 */
		@Override
		public boolean func_75250_a() {
			if (!this.tameable.isTame()) return false;
			return this.tameable.isOrderedToSit();
		}

		@Override
		public boolean func_75253_b() {
			return this.tameable.isOrderedToSit();
		}

		/**
		 * Clears the current path once on start; the lower goals also check the sit flag
		 * themselves.
		 */
		@Override
		public void func_75249_e() {
			this.tameable.func_70661_as().func_75499_g();
		}

		@Override
		public void func_75251_c() {}
	}

	/** Targets whatever the owner last attacked, unless ordered to sit */
	class CustomOwnerHurtTargetGoal extends TargetGoal {
		private final SeaDrakeEntity tameable;
		private LivingEntity attacker;
		private int timestamp;

		public CustomOwnerHurtTargetGoal(SeaDrakeEntity tameable) {
			super(tameable, false);
			this.tameable = tameable;
			this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
		}

		/**
		 * Reads the owner's func_70643_av entity and func_142015_aE stamp; a new stamp plus a
		 * passing func_220777_a check makes that entity the target.
		 */
		@Override
		public boolean func_75250_a() {
			if (!this.tameable.isTame() || this.tameable.isOrderedToSit()) return false;
			LivingEntity owner = this.tameable.getOwner();
			if (owner == null) return false;
			this.attacker = owner.func_70643_av();
			return owner.func_142015_aE() != this.timestamp && func_220777_a(this.attacker, EntityPredicate.field_221016_a);
		}

		@Override
		public void func_75249_e() {
			// Storing the owner's stamp after setting the target means the same event does not
			// start the goal again.
			this.field_75299_d.func_70624_b(this.attacker);
			LivingEntity owner = this.tameable.getOwner();
			if (owner != null) this.timestamp = owner.func_142015_aE();
			super.func_75249_e();
		}
	}
}

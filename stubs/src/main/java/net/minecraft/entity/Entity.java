// Stand-in for Minecraft 1.16.5's Entity: position, motion, rotation, size and box, ground, gravity flag, fire, synced data, NBT, riding and removal.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private final EntityType<?> type;
    private int id;
    private UUID uuid = UUID.randomUUID();
    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    private double x, y, z;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    private Vector3d deltaMovement = Vector3d.field_186680_a;
    private EntitySize dimensions;
    private Pose pose = Pose.STANDING;
    private AxisAlignedBB bb;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70143_R;
    public float field_70138_W;
    public boolean field_70158_ak;
    public int field_70173_aa;
    private int remainingFireTicks;
    private int airSupply = 300;
    private boolean noGravity, invulnerable, shiftKeyDown, sprinting;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    /**
     * Ids stay 0 here until set; Minecraft takes a fresh id from a global counter.
     */
    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.dimensions = type.func_220334_j();
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
        this.func_70107_b(0.0D, 0.0D, 0.0D);
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(CompoundNBT nbt);

    protected abstract void func_213281_b(CompoundNBT nbt);

    public abstract IPacket<?> func_213297_N();

    public EntityType<?> func_200600_R() { return type; }

    public int func_145782_y() { return id; }

    public void func_145769_d(int id) { this.id = id; }

    public UUID func_110124_au() { return uuid; }

    public void func_184221_a(UUID uuid) { this.uuid = uuid; }

    @Nullable
    public MinecraftServer func_184102_h() { return field_70170_p.server; }

    public void func_184206_a(DataParameter<?> key) {
    }

    // --- tick ---

    public void func_70071_h_() {
        func_70030_z();
        tickPassengers();
    }

    /** Previous position and rotation, age, water and fire. */
    public void func_70030_z() {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
        // Minecraft's base tick also sets fire and halves falls in lava and kills entities below y
        // -64; this stub does neither.
        if (func_70090_H()) {
            remainingFireTicks = 0;
            field_70143_R = 0.0F;
        }
        if (remainingFireTicks > 0) {
            if (func_230279_az_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
                remainingFireTicks--;
            }
        }
    }

    /** Vehicles tick their riders after themselves (the world ticks only entities that ride nothing). */
    protected void tickPassengers() {
        for (Entity passenger : func_184188_bt()) {
            if (passenger.field_70128_L) passenger.func_184210_p();
            else passenger.func_70098_U();
        }
    }

    public void func_70098_U() {
        func_213317_d(Vector3d.field_186680_a);
        func_70071_h_();
        field_70143_R = 0.0F;
        if (vehicle != null) vehicle.func_184232_k(this);
    }

    // --- position, motion, rotation ---

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = dimensions.field_220315_a / 2.0F;
        this.bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + dimensions.field_220316_b, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yRot, float xRot) {
        func_70107_b(x, y, z);
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70177_z = yRot;
        field_70125_A = xRot;
    }

    public void func_70101_b(float yRot, float xRot) {
        field_70177_z = yRot % 360.0F;
        field_70125_A = xRot % 360.0F;
    }

    public Vector3d func_213322_ci() { return deltaMovement; }

    public void func_213317_d(Vector3d motion) { deltaMovement = motion; }

    public void func_213293_j(double x, double y, double z) { deltaMovement = new Vector3d(x, y, z); }

    /** Adds the input, turned by the yaw and scaled to speed, to the motion. */
    public void func_213309_a(float speed, Vector3d input) {
        double len = input.func_189985_c();
        if (len < 1.0E-7D) return;
        Vector3d v = (len > 1.0D ? input.func_72432_b() : input).func_186678_a(speed);
        float sin = MathHelper.func_76126_a(field_70177_z * ((float) Math.PI / 180F));
        float cos = MathHelper.func_76134_b(field_70177_z * ((float) Math.PI / 180F));
        func_213317_d(deltaMovement.func_72441_c(v.field_72450_a * cos - v.field_72449_c * sin, v.field_72448_b, v.field_72449_c * cos + v.field_72450_a * sin));
    }

    /** Moves by the motion; a fall stops on the top face of a solid block below. */
    public void func_213315_a(MoverType type, Vector3d motion) {
        // Only falls collide here: sideways and upward moves pass through blocks and entities with
        // no step-up, unlike Minecraft, which collides on every axis.
        double ny = y + motion.field_72448_b;
        boolean landed = false;
        if (motion.field_72448_b < 0.0D) {
            for (int by = MathHelper.func_76128_c(y + 1.0E-7D) - 1; by + 1 >= ny && !landed; by--) {
                if (solidUnder(by)) {
                    ny = by + 1;
                    landed = true;
                }
            }
        }
        field_70122_E = landed;
        if (landed) {
            func_213293_j(deltaMovement.field_72450_a, 0.0D, deltaMovement.field_72449_c);
            if (field_70143_R > 0.0F) func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        } else if (motion.field_72448_b < 0.0D) {
            field_70143_R -= (float) motion.field_72448_b;
        }
        func_70107_b(x + motion.field_72450_a, ny, z + motion.field_72449_c);
    }

    /**
     * A solid material counts as a full block here; Minecraft tests collision shapes, so slabs,
     * snow layers and fences collide differently.
     */
    private boolean solidUnder(int by) {
        for (int bx = MathHelper.func_76128_c(bb.field_72340_a); bx <= MathHelper.func_76128_c(bb.field_72336_d - 1.0E-7D); bx++) {
            for (int bz = MathHelper.func_76128_c(bb.field_72339_c); bz <= MathHelper.func_76128_c(bb.field_72334_f - 1.0E-7D); bz++) {
                if (field_70170_p.func_180495_p(new BlockPos(bx, by, bz)).func_185904_a().func_76220_a()) return true;
            }
        }
        return false;
    }

    public boolean func_233570_aj_() { return field_70122_E; }

    public boolean func_189652_ae() { return noGravity; }

    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }

    public Vector3d func_70040_Z() {
        float pitch = field_70125_A * ((float) Math.PI / 180F);
        float yaw = -field_70177_z * ((float) Math.PI / 180F);
        float cp = MathHelper.func_76134_b(pitch);
        return new Vector3d(MathHelper.func_76126_a(yaw) * cp, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * cp);
    }

    public Direction func_174811_aO() { return Direction.func_176733_a(field_70177_z); }

    public float func_70032_d(Entity other) { return (float) Math.sqrt(func_70068_e(other)); }

    public double func_70068_e(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    // --- size ---

    public Pose func_213283_Z() { return pose; }

    public EntitySize func_213305_a(Pose pose) { return type.func_220334_j(); }

    public void func_213323_x_() {
        dimensions = func_213305_a(func_213283_Z());
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() { return bb; }

    public float func_213311_cf() { return dimensions.field_220315_a; }

    public float func_213302_cg() { return dimensions.field_220316_b; }

    public float func_70047_e() { return dimensions.field_220316_b * 0.85F; }

    // --- water, fire, air ---

    public boolean func_70090_H() {
        // Checks only the entity's own x,z column, live; Minecraft reads a per-tick flag from
        // fluid heights across the box.
        for (int by = MathHelper.func_76128_c(bb.field_72338_b); by <= MathHelper.func_76128_c(bb.field_72337_e - 1.0E-7D); by++) {
            if (field_70170_p.func_204610_c(new BlockPos(x, by, z)).func_206884_a(FluidTags.field_206959_a)) return true;
        }
        return false;
    }

    public boolean func_203005_aq() { return func_70090_H(); }

    public boolean func_208600_a(ITag<Fluid> tag) {
        return field_70170_p.func_204610_c(new BlockPos(x, y + func_70047_e(), z)).func_206884_a(tag);
    }

    public void func_70015_d(int seconds) {
        // Minecraft shortens this for living entities by Fire Protection; no such reduction is
        // made here.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public boolean func_70027_ad() { return !func_230279_az_() && remainingFireTicks > 0; }

    /**
     * Always false here; Minecraft reads fire immunity from the entity type.
     */
    public boolean func_230279_az_() { return false; }

    public void func_70050_g(int air) { this.airSupply = air; }

    public int func_70086_ai() { return airSupply; }

    public boolean func_225503_b_(float distance, float multiplier) {
        for (Entity passenger : func_184188_bt()) passenger.func_225503_b_(distance, multiplier);
        return false;
    }

    // --- damage and state ---

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i && !source.func_180136_u();
    }

    public void func_184224_h(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean func_70089_S() { return !field_70128_L; }

    /** Drops the stack as an item where the entity stands. */
    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack) {
        // Unlike Minecraft, no pick-up delay is set and client-side worlds are not skipped.
        if (stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, x, y, z, stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    /** Removed entities are dropped by the world; their riders get off. */
    public void func_70106_y() {
        field_70128_L = true;
        for (Entity passenger : func_184188_bt()) passenger.func_184210_p();
    }

    public boolean func_175149_v() { return false; }

    public boolean func_225608_bj_() { return shiftKeyDown; }

    public void func_226284_e_(boolean down) { this.shiftKeyDown = down; }

    public boolean func_70051_ag() { return sprinting; }

    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    public boolean func_70067_L() { return false; }

    public boolean func_70104_M() { return false; }

    public boolean func_96092_aw() { return true; }

    public void func_70103_a(byte id) {
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Minecraft skips silent entities and uses the entity's own sound category, not always
        // NEUTRAL.
        field_70170_p.func_184148_a(null, x, y, z, sound, SoundCategory.NEUTRAL, volume, pitch);
    }

    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }

    /**
     * Custom names are not supported here; Minecraft returns one before the type name, and its
     * display name adds team styling.
     */
    public ITextComponent func_200200_C_() { return new TranslationTextComponent(type.func_210760_d()); }

    public ITextComponent func_145748_c_() { return func_200200_C_(); }

    // --- riding ---

    public boolean func_184220_m(Entity vehicle) {
        for (Entity e = vehicle; e != null; e = e.vehicle) if (e == this) return false;
        // Minecraft also refuses while a boarding cooldown runs; this stub has none.
        if (func_225608_bj_() || !vehicle.func_184219_q(this)) return false;
        if (this.vehicle != null) func_184210_p();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void func_184210_p() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
        }
    }

    protected boolean func_184219_q(Entity passenger) { return passengers.isEmpty(); }

    public List<Entity> func_184188_bt() { return new ArrayList<>(passengers); }

    public boolean func_184196_w(Entity passenger) { return passengers.contains(passenger); }

    /** Forge's hook: may the rider stay on with its eyes under water (vanilla's rideableUnderWater: no). */
    public boolean canBeRiddenInWater(Entity rider) { return false; }

    public boolean func_184207_aI() { return !passengers.isEmpty(); }

    @Nullable
    public Entity func_184187_bx() { return vehicle; }

    /**
     * Minecraft's base Entity returns null here, leaving control to subclasses; this stub returns
     * the first rider.
     */
    @Nullable
    public Entity func_184179_bs() { return passengers.isEmpty() ? null : passengers.get(0); }

    public void func_184232_k(Entity passenger) {
        if (func_184196_w(passenger)) {
            passenger.func_70107_b(x, y + func_70042_X() + passenger.func_70033_W(), z);
        }
    }

    public double func_70042_X() { return dimensions.field_220316_b * 0.75D; }

    public double func_70033_W() { return 0.0D; }

    // --- NBT ---

    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // Minecraft stores Pos, Motion and Rotation as lists and Fire and Air as shorts, so game
        // saves do not load here.
        nbt.func_74780_a("X", x);
        nbt.func_74780_a("Y", y);
        nbt.func_74780_a("Z", z);
        nbt.func_74780_a("MotionX", deltaMovement.field_72450_a);
        nbt.func_74780_a("MotionY", deltaMovement.field_72448_b);
        nbt.func_74780_a("MotionZ", deltaMovement.field_72449_c);
        nbt.func_74776_a("YRot", field_70177_z);
        nbt.func_74776_a("XRot", field_70125_A);
        nbt.func_74776_a("FallDistance", field_70143_R);
        nbt.func_74768_a("Fire", remainingFireTicks);
        nbt.func_74768_a("Air", airSupply);
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74757_a("Invulnerable", invulnerable);
        nbt.func_74757_a("NoGravity", noGravity);
        nbt.func_186854_a("UUID", uuid);
        func_213281_b(nbt);
        return nbt;
    }

    public void func_70020_e(CompoundNBT nbt) {
        func_70012_b(nbt.func_74769_h("X"), nbt.func_74769_h("Y"), nbt.func_74769_h("Z"), nbt.func_74760_g("YRot"), nbt.func_74760_g("XRot"));
        // Minecraft zeroes any motion part above 10 in size on load; this stub keeps it as read.
        func_213293_j(nbt.func_74769_h("MotionX"), nbt.func_74769_h("MotionY"), nbt.func_74769_h("MotionZ"));
        field_70143_R = nbt.func_74760_g("FallDistance");
        remainingFireTicks = nbt.func_74762_e("Fire");
        if (nbt.func_74764_b("Air")) airSupply = nbt.func_74762_e("Air");
        field_70122_E = nbt.func_74767_n("OnGround");
        invulnerable = nbt.func_74767_n("Invulnerable");
        noGravity = nbt.func_74767_n("NoGravity");
        if (nbt.func_186855_b("UUID")) uuid = nbt.func_186857_a("UUID");
        func_70037_a(nbt);
    }
}

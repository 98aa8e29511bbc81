// Stand-in for Minecraft 1.16.5's DamageSource: what caused damage, the entity behind it, and whether it is fire or bypasses armor.
package net.minecraft.util;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire", null).bypassArmor().setFire();
    public static final DamageSource field_76379_h = new DamageSource("fall", null).bypassArmor();
    /**
     * Minecraft also marks outOfWorld as bypassing invulnerability; this stub records only the
     * armor bypass.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld", null).bypassArmor();
    public static final DamageSource field_76369_e = new DamageSource("drown", null).bypassArmor();
    public static final DamageSource field_76377_j = new DamageSource("generic", null).bypassArmor();
    private final String msgId;
    private final Entity entity;
    private boolean bypassArmor, fire;

    public DamageSource(String msgId, @Nullable Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    public static DamageSource func_76358_a(LivingEntity mob) { return new DamageSource("mob", mob); }

    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource("player", player); }

    private DamageSource bypassArmor() {
        bypassArmor = true;
        return this;
    }

    private DamageSource setFire() {
        fire = true;
        return this;
    }

    @Nullable
    public Entity func_76346_g() { return entity; }

    public boolean func_76363_c() { return bypassArmor; }

    public boolean func_76347_k() { return fire; }

    public boolean func_180136_u() {
        return entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d;
    }

    @Override
    public String toString() { return msgId; }
}

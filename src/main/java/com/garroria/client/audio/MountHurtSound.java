/*
 * Plays at most one hurt sound per entity on the client, keyed by the entity's func_145782_y id in
 * a static map. playFor stops and drops any earlier sound for that id, prunes entries the sound
 * handler no longer reports through func_215294_c, then stores and starts a new instance. Each
 * func_73660_a call stops the sound and removes its own entry once the entity fails the liveness
 * checks or after 40 calls; otherwise it re-reads the three values the constructor copied from the
 * entity.
 */
package com.garroria.client.audio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.TickableSound;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Handles playing a single hurt sound for a specific mount entity at a time.
 */
@OnlyIn(Dist.CLIENT)
public class MountHurtSound extends TickableSound {
    /**
     * Static, so every instance shares one map, and concurrent so the removeIf in playFor and
     * removals by running sounds act on it together.
     */
    private static final Map<Integer, MountHurtSound> ACTIVE_BY_ENTITY_ID = new ConcurrentHashMap<>();

    private final LivingEntity living;
    private int ticksPlayed = 0;

    /**
     * Private, so every instance comes from playFor and is in the map before it starts.
     */
    private MountHurtSound(LivingEntity living, SoundEvent sound, SoundCategory category, float pitch) {
        super(sound, category);
        this.living = living;
        this.field_147659_g = false;
        this.field_147665_h = 0;
        this.field_147662_b = 1.0F;
        this.field_147663_c = pitch;
        this.field_147660_d = (float) living.func_226277_ct_();
        this.field_147661_e = (float) living.func_226278_cu_();
        this.field_147658_f = (float) living.func_226281_cx_();
    }

    public static void playFor(LivingEntity living, SoundEvent sound, SoundCategory category, float pitch) {
        if (living == null) return;

        // Stop any existing hurt sound for this entity
        stopFor(living.func_145782_y());
        // Forget hurt sounds that finished playing on their own
        ACTIVE_BY_ENTITY_ID.values().removeIf(s -> !Minecraft.func_71410_x().func_147118_V().func_215294_c(s));

        MountHurtSound inst = new MountHurtSound(living, sound, category, pitch);
        ACTIVE_BY_ENTITY_ID.put(living.func_145782_y(), inst);
        Minecraft.func_71410_x().func_147118_V().func_147682_a(inst);
    }

    public static void playFor(LivingEntity living, SoundEvent sound, SoundCategory category) {
        playFor(living, sound, category, 1.0F);
    }

    public static void stopFor(int entityId) {
        MountHurtSound existing = ACTIVE_BY_ENTITY_ID.remove(entityId);
        if (existing != null) {
            existing.func_239509_o_();
        }
    }

    @Override
    public boolean func_211503_n() {
        return true;
    }

    @Override
    public void func_73660_a() {
        boolean dead = living == null || !living.func_70089_S() || living.field_70128_L || living.func_110143_aJ() <= 0.0F;
        if (dead) {
            func_239509_o_();
            // The two-argument remove deletes the entry only while it still maps to this instance,
            // so a newer sound stored by playFor for the same id stays tracked.
            ACTIVE_BY_ENTITY_ID.remove(living.func_145782_y(), this);
            return;
        }

        ticksPlayed++;
        // ticksPlayed rises before the test, so the 40th call is the one that stops the sound.
        if (ticksPlayed >= 40) { // 2 second max for hurt sound
            func_239509_o_();
            ACTIVE_BY_ENTITY_ID.remove(living.func_145782_y(), this);
            return;
        }

        this.field_147660_d = (float) living.func_226277_ct_();
        this.field_147661_e = (float) living.func_226278_cu_();
        this.field_147658_f = (float) living.func_226281_cx_();
    }
}

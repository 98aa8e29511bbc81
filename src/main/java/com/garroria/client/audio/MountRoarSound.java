/*
 * Plays a sound tied to one entity that ends by itself after a random span: the constructor fixes
 * a limit of 100 to 140 calls, and func_73660_a counts calls, stopping at that limit or when the
 * entity fails its liveness checks. Otherwise it re-reads the three values taken from the entity.
 * No registry is kept, so nothing here stops two roars for one entity from overlapping.
 */
package com.garroria.client.audio;

import java.util.Random;

import net.minecraft.client.audio.TickableSound;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MountRoarSound extends TickableSound {
    private final Entity entity;
    private int ticksPlayed = 0;
    private final int maxTicks;

    public MountRoarSound(Entity entity, SoundEvent sound, SoundCategory category) {
        super(sound, category);
        this.entity = entity;
        this.field_147659_g = false;
        this.field_147665_h = 0;
        this.field_147662_b = 1.0F;
        this.field_147663_c = 1.0F;
        this.field_147660_d = (float) entity.func_226277_ct_();
        this.field_147661_e = (float) entity.func_226278_cu_();
        this.field_147658_f = (float) entity.func_226281_cx_();

        // Randomize duration between 100-140 ticks (5-7 seconds)
        Random rng = (entity.field_70170_p != null) ? entity.field_70170_p.field_73012_v : new Random();
        // nextInt(41) yields 0 to 40, so a draw of 40 gives the upper bound 140 and a draw of 17
        // gives 117.
        this.maxTicks = 100 + rng.nextInt(41);
    }

    @Override
    public boolean func_211503_n() {
        return true;
    }

    @Override
    public void func_73660_a() {
        boolean dead = !entity.func_70089_S() || entity.field_70128_L;
        // Only a LivingEntity gets the func_110143_aJ test; other entities stop only on the two
        // checks above.
        if (!dead && entity instanceof LivingEntity) {
            dead = ((LivingEntity) entity).func_110143_aJ() <= 0.0F;
        }

        if (dead) {
            func_239509_o_();
            return;
        }

        ticksPlayed++;
        // The counter rises first, so the sound stops on the maxTicks-th call.
        if (ticksPlayed >= maxTicks) {
            func_239509_o_();
            return;
        }

        this.field_147660_d = (float) entity.func_226277_ct_();
        this.field_147661_e = (float) entity.func_226278_cu_();
        this.field_147658_f = (float) entity.func_226281_cx_();
    }
}

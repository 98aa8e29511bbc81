// Stand-in for Minecraft 1.16.5's LocatableSound: a sound at a position with volume, pitch, looping and delay.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/**
 * Unlike Minecraft, this stub has no volume, pitch, looping, delay or attenuation getters.
 */
public abstract class LocatableSound implements ISound {
    private final ResourceLocation location;
    private final SoundCategory source;
    protected float field_147662_b = 1.0F;
    protected float field_147663_c = 1.0F;
    protected double field_147660_d;
    protected double field_147661_e;
    protected double field_147658_f;
    protected boolean field_147659_g;
    protected int field_147665_h;

    protected LocatableSound(SoundEvent sound, SoundCategory source) {
        this.location = sound.func_187503_a();
        this.source = source;
    }

    public ResourceLocation func_147650_b() {
        return location;
    }

    public SoundCategory func_184365_d() {
        return source;
    }

    public double func_147649_g() {
        return field_147660_d;
    }

    public double func_147654_h() {
        return field_147661_e;
    }

    public double func_147651_i() {
        return field_147658_f;
    }
}

// Stand-in for Minecraft 1.16.5's EffectInstance: an effect with its remaining duration and amplifier.
package net.minecraft.potion;

/**
 * Ticking only counts down here; Minecraft's also applies effects.
 */
public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public Effect func_188419_a() { return effect; }

    public int func_76459_b() { return duration; }

    public int func_76458_c() { return amplifier; }

    /** One tick less; false once it has run out. */
    public boolean tick() { return --duration > 0; }
}

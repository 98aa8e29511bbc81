// Stand-in for Minecraft 1.16.5's ParticleTypes: the vanilla particles the mod shows.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197594_E = new BasicParticleType("large_smoke");
    public static final BasicParticleType field_197598_I = new BasicParticleType("poof");
    public static final BasicParticleType field_197601_L = new BasicParticleType("smoke");
    public static final BasicParticleType field_197603_N = new BasicParticleType("sweep_attack");
    public static final BasicParticleType field_197612_e = new BasicParticleType("bubble");
    public static final BasicParticleType field_197613_f = new BasicParticleType("cloud");
    public static final BasicParticleType field_197614_g = new BasicParticleType("crit");
    public static final BasicParticleType field_197626_s = new BasicParticleType("explosion_emitter");
    public static final BasicParticleType field_197627_t = new BasicParticleType("explosion");
    public static final BasicParticleType field_197631_x = new BasicParticleType("flame");
    public static final BasicParticleType field_197632_y = new BasicParticleType("happy_villager");
    public static final BasicParticleType field_197633_z = new BasicParticleType("heart");
    public static final BasicParticleType field_203220_f = new BasicParticleType("bubble_column_up");
    public static final BasicParticleType field_218422_X = new BasicParticleType("splash");
    public static final BasicParticleType field_218425_n = new BasicParticleType("falling_water");
}

// Stand-in for Minecraft 1.16.5's MathHelper: the math helpers the mod calls.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Exact Math.sin here; Minecraft reads a 65536-entry table, so results differ slightly.
     */
    public static float func_76126_a(float value) { return (float) Math.sin(value); }

    public static float func_76134_b(float value) { return (float) Math.cos(value); }

    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double func_151237_a(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }

    public static float func_76142_g(float value) {
        float f = value % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static float func_219799_g(float delta, float start, float end) { return start + delta * (end - start); }

    public static double func_219803_d(double delta, double start, double end) { return start + delta * (end - start); }

    public static float func_219805_h(float delta, float start, float end) { return start + delta * func_76142_g(end - start); }
}

// Stand-in for Minecraft 1.16.5's RayTraceContext: which fluids a ray cast stops at.
package net.minecraft.util.math;

import net.minecraft.fluid.FluidState;

public class RayTraceContext {
    public enum FluidMode {
        /**
         * Minecraft also has NONE.
         */
        SOURCE_ONLY, ANY;

        public boolean func_215826_a(FluidState state) {
            return this == ANY ? !state.func_206888_e() : this == SOURCE_ONLY && state.func_206889_d();
        }
    }
}

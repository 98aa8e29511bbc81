// Stand-in for Minecraft 1.16.5's Fluid: a fluid type with its source state.
package net.minecraft.fluid;

public class Fluid {
    private final FluidState defaultState;

    public Fluid(boolean source) {
        this.defaultState = new FluidState(this, source);
    }

    public FluidState func_207188_f() { return defaultState; }
}

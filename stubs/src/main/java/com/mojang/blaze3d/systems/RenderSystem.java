// Stand-in for Mojang's RenderSystem: there is no GPU, so colour state is a no-op.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void color4f(float red, float green, float blue, float alpha) {
    }
}

// Stand-in for Minecraft 1.16.5's TextureManager: remembers the last bound texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation lastBound;

    public void func_110577_a(ResourceLocation texture) {
        this.lastBound = texture;
    }
}

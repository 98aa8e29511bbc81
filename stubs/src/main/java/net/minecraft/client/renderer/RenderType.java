// Stand-in for Minecraft 1.16.5's RenderType: a named draw state with its texture.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

/**
 * Holds only name and texture; Minecraft's also carries full draw state.
 */
public class RenderType {
    public final String name;
    public final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType func_228634_a_(ResourceLocation texture) {
        return new RenderType("entity_solid", texture);
    }

    public static RenderType func_228640_c_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}

// Stand-in for Minecraft 1.16.5's ItemRenderer: gives the builder an item model draws into (no glint pass).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ItemRenderer {
    public static IVertexBuilder func_239391_c_(IRenderTypeBuffer buffer, RenderType renderType, boolean noEntity,
            boolean withGlint) {
        return buffer.getBuffer(renderType);
    }
}

// Stand-in for Minecraft 1.16.5's AbstractGui: records each textured blit {x, y, u, v, width, height}.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
    public final List<int[]> blits = new ArrayList<>();

    public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
        blits.add(new int[] { x, y, u, v, width, height });
    }
}

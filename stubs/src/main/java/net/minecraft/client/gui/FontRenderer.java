// Stand-in for Minecraft 1.16.5's FontRenderer: records every text draw (text, x, y, colour) instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
    public final List<Draw> draws = new ArrayList<>();

    public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) {
        draws.add(new Draw(text, x, y, color));
        return (int) x + 6 * text.length();
    }

    public static class Draw {
        public final String text;
        public final float x;
        public final float y;
        public final int color;

        Draw(String text, float x, float y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }
}

// Stand-in for Minecraft 1.16.5's ContainerScreen: a screen showing a menu, drawing its background first.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected final T field_147002_h;

    public ContainerScreen(T menu, PlayerInventory inventory, ITextComponent title) {
        super(title);
        this.field_147002_h = menu;
    }

    /**
     * Draws only the background here; Minecraft's render also draws slots, items, the held stack
     * and foreground labels.
     */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

    protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
    }
}

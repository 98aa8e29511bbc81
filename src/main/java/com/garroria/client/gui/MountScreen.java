package com.garroria.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.garroria.inventory.MountContainer;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * Reuses the vanilla horse container texture, so panel sizes and offsets follow that image's
 * layout.
 */
public class MountScreen extends ContainerScreen<MountContainer> {
    private static final ResourceLocation MOUNT_GUI_TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/horse.png");

    public MountScreen(MountContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
        this.field_146999_f = 176;  // Correct width for horse texture
        this.field_147000_g = 166;  // Correct height for horse texture
    }

    @Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_230706_i_.func_110434_K().func_110577_a(MOUNT_GUI_TEXTURE);
        // Centers the panel on screen. For example, a 320-wide screen gives i = (320 - 176) / 2 =
        // 72.
        int i = (field_230708_k_ - field_146999_f) / 2;
        int j = (field_230709_l_ - field_147000_g) / 2;
        
        // Draw the main GUI background
        this.func_238474_b_(matrixStack, i, j, 0, 0, field_146999_f, field_147000_g);
        
        // Draw the saddle slot on top of the background
        // In Minecraft's horse GUI, the saddle slot is at approximately:
        // - 8 pixels from the left edge
        // - 18 pixels from the top edge
        // - and uses a 18x18 pixel texture
        this.func_238474_b_(matrixStack, i + 7, j + 17, 18, field_147000_g + 54, 18, 18);
        
        // Draw the mount entity preview
        if (field_147002_h.getMount() != null) {
            // Skipped when getMount() returns null. The fourth and fifth arguments are the point
            // 30 pixels above (i + 51, j + 60) minus the mouse position, so they change as the
            // cursor moves.
            InventoryScreen.func_228187_a_(i + 51, j + 60, 17, i + 51 - x, j + 60 - 30 - y, field_147002_h.getMount());
        }
    }

    @Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Order matters: the call before super is drawn beneath the container and the call after
        // it is drawn on top.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }
}

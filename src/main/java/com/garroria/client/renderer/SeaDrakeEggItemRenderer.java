/*
 * Draws the sea drake egg as an item using the egg model, with the same flip and downward offset
 * that the placed-egg renderer uses. It animates the model from the local player's tick count plus
 * the frame's partial tick. Everything is drawn inside one balanced push/pop of the pose stack.
 */
package com.garroria.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.client.model.SeaDrakeEggModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class SeaDrakeEggItemRenderer extends ItemStackTileEntityRenderer {
    
    /**
     * One model instance is reused for every draw, and setupAnim changes its pose each frame, so
     * each render shows the pose set just before it.
     */
    private final SeaDrakeEggModel<?> model = new SeaDrakeEggModel<>();
    private static final ResourceLocation TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/sea_drake_egg.png");

    @Override
    public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay) {
        matrixStack.func_227860_a_();

        // Moving to the centre of the unit item block first makes the following negative scale
        // mirror the model about that centre, not about a corner.
        matrixStack.func_227861_a_(0.5D, 0.5D, 0.5D);
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);

        // With no client player, the age falls back to 0, so the animation input is only the
        // partial tick.
        int age = (Minecraft.func_71410_x().field_71439_g != null) ? Minecraft.func_71410_x().field_71439_g.field_70173_aa : 0;
        model.setupAnim(null, 0.0F, 0.0F, age + Minecraft.func_71410_x().func_184121_ak(), 0.0F, 0.0F);

        // The last argument is the stack's glint flag, so an enchanted-looking stack gets the foil
        // overlay on the same vertex builder.
        IVertexBuilder vertexBuilder = ItemRenderer.func_239391_c_(buffer, model.renderType(TEXTURE), false, stack.func_77962_s());
        model.renderToBuffer(matrixStack, vertexBuilder, combinedLight, combinedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
        
        matrixStack.func_227865_b_();
    }
}

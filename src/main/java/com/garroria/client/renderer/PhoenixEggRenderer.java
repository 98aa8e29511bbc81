/*
 * Draws the egg entity in the world. It turns the model to the entity's yaw, flips it upright,
 * animates it from the entity's age and draws it with the fixed egg texture, then hands off to the
 * base renderer.
 */
package com.garroria.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.client.model.PhoenixEggModel;
import com.garroria.entity.PhoenixEggEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

public class PhoenixEggRenderer extends EntityRenderer<PhoenixEggEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/phoenix_egg.png");
    private final PhoenixEggModel<PhoenixEggEntity> model = new PhoenixEggModel<>();

    public PhoenixEggRenderer(EntityRendererManager manager) {
        super(manager);
    }

    @Override
    public void func_225623_a_(PhoenixEggEntity entity, float rotationYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();

        // Rotates about the vertical axis by 180 minus yaw. A yaw of 0 gives a half turn, and a
        // yaw of 90 gives 90 degrees.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotationYaw));
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        // Uses the same flip and offset as the item renderer, so the model base at 1.5 units lands
        // at 0.001, just above the entity's position.
        matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);

        // Adding partial ticks to the age gives a smooth time value between game ticks.
        model.setupAnim(entity, 0.0F, 0.0F, (float)entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
        IVertexBuilder builder = buffer.getBuffer(model.renderType(func_110775_a(entity)));
        // The no-overlay value keeps the egg free of hurt or flash tint.
        model.renderToBuffer(matrixStack, builder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

        matrixStack.func_227865_b_();
        // The stack is popped first, so whatever the base renderer draws uses the entity origin
        // rather than the flipped, rotated space.
        super.func_225623_a_(entity, rotationYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(PhoenixEggEntity entity) {
        return TEXTURE;
    }
}

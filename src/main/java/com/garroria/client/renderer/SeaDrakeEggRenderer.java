/*
 * Draws a placed sea drake egg entity. It turns the pose stack to face the entity's yaw, mirrors
 * and offsets the model, and poses the animation from the entity's tick age plus partial tick. It
 * then draws the model with full colour and the default overlay. The stack is popped before the
 * base renderer runs, so the base drawing is unaffected by the egg transforms.
 */
package com.garroria.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.client.model.SeaDrakeEggModel;
import com.garroria.entity.SeaDrakeEggEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

public class SeaDrakeEggRenderer extends EntityRenderer<SeaDrakeEggEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/sea_drake_egg.png");
    private final SeaDrakeEggModel<SeaDrakeEggEntity> model = new SeaDrakeEggModel<>();

    public SeaDrakeEggRenderer(EntityRendererManager manager) {
        super(manager);
    }

    @Override
    public void func_225623_a_(SeaDrakeEggEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        // Rotating by 180 minus yaw about the vertical axis lines the model up with the entity's
        // heading; for example, yaw 90 gives a 90 degree turn.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entityYaw));
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        // This translate is applied after the (-1,-1,1) scale, so its Y offset acts in the flipped
        // space, not in world space.
        matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);
        
        model.setupAnim(entity, 0.0F, 0.0F, (float)entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
        IVertexBuilder vertexBuilder = buffer.getBuffer(model.renderType(this.func_110775_a(entity)));
        
        // Fully opaque
        model.renderToBuffer(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStack.func_227865_b_();
        
        // Calling super after the pop keeps the base renderer's output free of the rotation and
        // mirroring above.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(SeaDrakeEggEntity entity) {
        return TEXTURE;
    }
}

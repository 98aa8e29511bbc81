/*
 * Renders the sabertooth tiger as a mob with a 0.7 shadow and scales it by the entity's mount
 * scale. On saddled entities, a saddle layer follows the model's part chain from root through both
 * torso parts. It then offsets a separate saddle model with its own texture and draws it.
 */
package com.garroria.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.client.model.SabertoothSaddleModel;
import com.garroria.client.model.SabertoothTigerModel;
import com.garroria.entity.SabertoothTigerEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;

public class SabertoothTigerRenderer extends MobRenderer<SabertoothTigerEntity, SabertoothTigerModel<SabertoothTigerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/sabertooth_tiger.png");
    private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/sabertooth/sabertooth_saddle.png");

    public SabertoothTigerRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SabertoothTigerModel<>(), 0.7F);
        func_177094_a(new SabertoothSaddleLayer(this));
    }

    @Override
    public ResourceLocation func_110775_a(SabertoothTigerEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void func_225620_a_(SabertoothTigerEntity livingEntity, MatrixStack matrixStack, float partialTickTime) {
        // Scaling before the base call resizes the model about its origin, and the saddle layer,
        // drawn later on the same stack, inherits it. A mount scale of 2 doubles every axis.
        float scale = livingEntity.getMountScale();
        matrixStack.func_227862_a_(scale, scale, scale);
        super.func_225620_a_(livingEntity, matrixStack, partialTickTime);
    }

    private static class SabertoothSaddleLayer extends LayerRenderer<SabertoothTigerEntity, SabertoothTigerModel<SabertoothTigerEntity>> {
        private final SabertoothSaddleModel<SabertoothTigerEntity> saddleModel = new SabertoothSaddleModel<>();

        public SabertoothSaddleLayer(IEntityRenderer<SabertoothTigerEntity, SabertoothTigerModel<SabertoothTigerEntity>> renderer) {
            super(renderer);
        }

        @Override
        public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, SabertoothTigerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // Unsaddled entities get nothing drawn and no stack change.
            if (entity.isSaddled()) {
                matrixStack.func_227860_a_();
                // Follow the root, body, front torso and back torso transforms
                this.func_215332_c().root.func_228307_a_(matrixStack);
                this.func_215332_c().body.func_228307_a_(matrixStack);
                this.func_215332_c().fTorso.func_228307_a_(matrixStack);
                // Each part transform is applied inside the previous one, so backTorso is placed
                // relative to fTorso, body and root. Reordering these calls would misplace the
                // saddle.
                this.func_215332_c().backTorso.func_228307_a_(matrixStack);
                
                // Offset the saddle from the back torso pivot
                matrixStack.func_227861_a_(0.4375, -0.25, 0.8125);
                
                // The offset above, 0.4375, -0.25 and 0.8125 units, is 7, -4 and 13 pixels at 16
                // pixels per unit.
                IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228640_c_(SADDLE_TEXTURE));
                this.saddleModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
                // Popping restores the stack, so later layers see the body transform without the
                // torso chain and the offset.
                matrixStack.func_227865_b_();
            }
        }
    }
}

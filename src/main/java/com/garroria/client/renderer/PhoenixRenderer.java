/*
 * Renders the phoenix as a mob with a 1.2 shadow and adds flight tilt on top of the usual body
 * rotation. It scales the model by the entity's mount scale and lights it at full block light.
 * When the entity is saddled, a saddle layer walks the same part chain as the body model, so the
 * saddle follows the animated body.
 */
package com.garroria.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.client.model.PhoenixModel;
import com.garroria.client.model.PhoenixSaddleModel;
import com.garroria.entity.PhoenixEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

public class PhoenixRenderer extends MobRenderer<PhoenixEntity, PhoenixModel<PhoenixEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/phoenix.png");
    private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/phoenix_saddle.png");

    public PhoenixRenderer(EntityRendererManager manager) {
        super(manager, new PhoenixModel<>(), 1.2F);
        func_177094_a(new PhoenixSaddleLayer(this));
    }

    @Override
    protected void func_225621_a_(PhoenixEntity entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
        
        // Three extra rotations apply only in flight, each interpolated between the last and
        // current tick. Their order matters because rotations do not commute. For example, with
        // partialTicks 0.5, zRotO 10 and zRot 20, the roll is 15 degrees.
        if (entity.isPhoenixFlying()) {
            float roll = MathHelper.func_219799_g(partialTicks, entity.zRotO, entity.zRot);
            if (roll != 0.0F) {
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(roll));
            }
            
            float basePitch = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
            // Base pitch is applied negated and visual pitch as is, both about X, so they add. A
            // base pitch of 30 with a visual pitch of 10 gives a net X turn of -20 degrees. Zero
            // values are skipped because they would rotate nothing.
            if (basePitch != 0.0F) {
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-basePitch));
            }

            float pitchVisual = MathHelper.func_219799_g(partialTicks, entity.xRotVisualO, entity.xRotVisual);
            if (pitchVisual != 0.0F) {
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitchVisual));
            }
        }
    }

    @Override
    protected void func_225620_a_(PhoenixEntity livingEntity, MatrixStack matrixStack, float partialTickTime) {
        // Scaling before the base call resizes the whole model about its origin. A mount scale of
        // 1.5 draws it 1.5 times as large on every axis.
        float scale = livingEntity.getMountScale();
        matrixStack.func_227862_a_(scale, scale, scale);
        super.func_225620_a_(livingEntity, matrixStack, partialTickTime);
    }

    @Override
    public ResourceLocation func_110775_a(PhoenixEntity entity) {
        return TEXTURE;
    }

    @Override
    protected int func_225624_a_(PhoenixEntity livingEntityIn, BlockPos blockPosIn) {
        // Always reports block light 15, so the phoenix looks fully lit wherever it stands.
        return 15;
    }

    private static class PhoenixSaddleLayer extends LayerRenderer<PhoenixEntity, PhoenixModel<PhoenixEntity>> {
        private final PhoenixSaddleModel<PhoenixEntity> saddleModel = new PhoenixSaddleModel<>();

        public PhoenixSaddleLayer(IEntityRenderer<PhoenixEntity, PhoenixModel<PhoenixEntity>> renderer) {
            super(renderer);
        }

        @Override
        public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, PhoenixEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // Unsaddled entities get nothing drawn and no stack change.
            if (entity.isSaddled()) {
                matrixStack.func_227860_a_();
                
                // Applying root, body and uBody in turn reproduces the model's current pivots and
                // rotations, so the saddle moves with the animated upper body.
                this.func_215332_c().root.func_228307_a_(matrixStack);
                this.func_215332_c().body.func_228307_a_(matrixStack);
                this.func_215332_c().uBody.func_228307_a_(matrixStack);

                // Shifts the saddle by -1.5 units (24 pixels) along the uBody part's Y axis before
                // drawing.
                matrixStack.func_227861_a_(0.0, -1.5, 0.0);
                
                IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228640_c_(SADDLE_TEXTURE));
                this.saddleModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
                matrixStack.func_227865_b_();
            }
        }
    }
}

/*
 * Renders the sea drake mob and adds a separately textured saddle layer that is drawn only when
 * the drake is saddled. The pose is scaled by the mount's size before the usual mob transforms.
 * While the drake is swimming or airborne, it is also rolled and pitched from interpolated
 * rotation values. The saddle layer replays the main model's Root and Body part transforms, so the
 * saddle follows the animated body.
 */
package com.garroria.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.client.model.SeaDrakeModel;
import com.garroria.client.model.SeaDrakeSaddleModel;
import com.garroria.entity.SeaDrakeEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

public class SeaDrakeRenderer extends MobRenderer<SeaDrakeEntity, SeaDrakeModel<SeaDrakeEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/sea_drake.png");
    private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("untamedodyssey", "textures/entity/seadrake/seadrake_saddle.png");

    public SeaDrakeRenderer(EntityRendererManager renderManagerIn) {
        // The third argument, 1.0, is the shadow radius given to the mob renderer.
        super(renderManagerIn, new SeaDrakeModel<>(), 1.0f);
        
        // Add the Saddle Layer
        this.func_177094_a(new SeaDrakeSaddleLayer(this));
    }

    @Override
    public ResourceLocation func_110775_a(SeaDrakeEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void func_225621_a_(SeaDrakeEntity entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);

        // Roll and pitch are skipped only for a drake that is on the ground and out of water, so a
        // grounded drake stays level while one in water or air tilts.
        if (!entity.func_70090_H() && entity.func_233570_aj_()) {
            return;
        }
        
        // Barrel rolls / Dive pitch animation
        float roll = MathHelper.func_219799_g(partialTicks, entity.zRotO, entity.zRot);
        if (roll != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(roll));
        }
        
        // Pitch is blended the same way and applied negated about the X axis; a value of zero adds
        // no rotation.
        float basePitch = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
        if (basePitch != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-basePitch));
        }
    }

    @Override
    protected void func_225620_a_(SeaDrakeEntity entity, MatrixStack matrixStack, float partialTickTime) {
        // Scale by the mount's size
        float scale = entity.getMountScale();
        // Scaling before super means the base method's transforms are also multiplied; for
        // example, a scale of 2 doubles the model along all three axes.
        matrixStack.func_227862_a_(scale, scale, scale);
        super.func_225620_a_(entity, matrixStack, partialTickTime);
    }

	private static class SeaDrakeSaddleLayer extends LayerRenderer<SeaDrakeEntity, SeaDrakeModel<SeaDrakeEntity>> {

		private final SeaDrakeSaddleModel<SeaDrakeEntity> saddleModel = new SeaDrakeSaddleModel<>();

		public SeaDrakeSaddleLayer(IEntityRenderer<SeaDrakeEntity, SeaDrakeModel<SeaDrakeEntity>> renderer) {
			super(renderer);
		}

		@Override
		public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight,
				SeaDrakeEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// An unsaddled drake draws nothing, and the push/pop sits inside the check, so the
			// stack stays balanced in both cases.
			if (entity.isSaddled()) {
				matrixStack.func_227860_a_();

				// Apply Body Transforms so the saddle moves with the animation
				this.func_215332_c().Root.func_228307_a_(matrixStack);
				this.func_215332_c().Body.func_228307_a_(matrixStack);

				// Offset the saddle onto the back
				matrixStack.func_227861_a_(0.0D, -1.1875D, 0.3125D);

				// The saddle gets its own buffer keyed by the saddle texture, separate from the
				// body texture returned by func_110775_a.
				IVertexBuilder ivertexbuilder = buffer
						.getBuffer(RenderType.func_228640_c_(SeaDrakeRenderer.SADDLE_TEXTURE));

				this.saddleModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_,
						1.0F, 1.0F, 1.0F, 1.0F);
				matrixStack.func_227865_b_();
			}
		}
	}
}

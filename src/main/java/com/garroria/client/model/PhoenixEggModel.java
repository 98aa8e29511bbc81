/*
 * Builds a tapered egg shape as one ModelRenderer and gives it a slight rocking motion. It extends
 * no model base class, so callers run setupAnim and renderToBuffer themselves. The two angles set
 * in setupAnim stay until its next call and are used by every renderToBuffer in between.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.entity.PhoenixEggEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

public class PhoenixEggModel<T extends PhoenixEggEntity> {
	/**
	 * Read only in the constructor, so changing these afterwards leaves egg unchanged.
	 */
	public int texWidth = 37;
	public int texHeight = 37;
	private final ModelRenderer egg;

	public PhoenixEggModel() {
		egg = new ModelRenderer(texWidth, texHeight, 0, 0);

		egg.func_78793_a(8.0F, 24.0F, -8.0F);
		// Down the six calls the fourth argument steps 8, 9, 8, 6, 4, 2 while the second climbs
		// from -1 to -12, narrowing the shape towards its top.
		egg.func_78784_a(0, 0).func_228303_a_(-12.0F, -1.0F, 4.0F, 8.0F, 1.0F, 8.0F, 0.0F, false);
		// The half-unit shifts keep the midpoint at -8 like the 8-wide entries: -12.5 + 9/2 = -12
		// + 8/2 = -8.
		egg.func_78784_a(0, 0).func_228303_a_(-12.5F, -5.0F, 3.5F, 9.0F, 4.0F, 9.0F, 0.0F, false);
		egg.func_78784_a(0, 0).func_228303_a_(-12.0F, -8.0F, 4.0F, 8.0F, 3.0F, 8.0F, 0.0F, false);
		egg.func_78784_a(0, 0).func_228303_a_(-11.0F, -10.0F, 5.0F, 6.0F, 2.0F, 6.0F, 0.0F, false);
		egg.func_78784_a(0, 9).func_228303_a_(-10.0F, -11.0F, 6.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);
		egg.func_78784_a(0, 15).func_228303_a_(-9.0F, -12.0F, 7.0F, 2.0F, 1.0F, 2.0F, 0.0F, false);
	}

	public RenderType renderType(ResourceLocation textureLocation) {
		return RenderType.func_228634_a_(textureLocation);
	}

	// SetupAnim is a method used for moving the limbs & joints of entities on the
	// client during runtime.
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Sine and cosine keep each angle within ±0.02, and the different rates 0.1 and 0.15 keep
		// the two axes out of step.
		egg.field_78795_f = (float) Math.sin(ageInTicks * 0.1f) * 0.02f; // small wobble
		egg.field_78808_h = (float) Math.cos(ageInTicks * 0.15f) * 0.02f;
	}

	public void renderToBuffer(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		egg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

/*
 * Builds a saddle as a root ModelRenderer with four child groups and draws it with no movement.
 * Each group gets the same -0.2182 on field_78795_f, so the groups tilt alike about their own
 * pivots. The four groups are attached to Saddle with func_78792_a, and the render override draws
 * only Saddle.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class PhoenixSaddleModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Root part and the only one the render override touches.
	 */
	private final ModelRenderer Saddle;

	public PhoenixSaddleModel() {
		// Both values are set before any part is created with this model as its argument.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Saddle = new ModelRenderer(this);
		Saddle.func_78793_a(0.0F, 24.0F, 0.0F);


		ModelRenderer cube_r1 = new ModelRenderer(this);
		// Root sits at 24 and this child at -27.1, giving a net height of -3.1; cube_r3 uses -28.1
		// for a net -4.1.
		cube_r1.func_78793_a(0.0F, -27.1F, 0.0F);
		Saddle.func_78792_a(cube_r1);
		cube_r1.field_78795_f = -0.2182F;
		// The eight calls form four mirrored pairs, at x 7 and x -8, each one unit wide, so the
		// pieces sit symmetrically on both sides (7 to 8 and -8 to -7).
		cube_r1.func_78784_a(34, 42).func_228301_a_(7.0F, -1.0F, -1.0F, 1.0F, 7.0F, 1.0F, 0.0F);
		cube_r1.func_78784_a(10, 32).func_228301_a_(7.0F, -1.0F, -5.0F, 1.0F, 8.0F, 4.0F, 0.0F);
		cube_r1.func_78784_a(20, 35).func_228301_a_(7.0F, 7.0F, -4.0F, 1.0F, 6.0F, 2.0F, 0.0F);
		cube_r1.func_78784_a(34, 34).func_228301_a_(-8.0F, 7.0F, -4.0F, 1.0F, 6.0F, 2.0F, 0.0F);
		cube_r1.func_78784_a(40, 34).func_228301_a_(-8.0F, -1.0F, -6.0F, 1.0F, 7.0F, 1.0F, 0.0F);
		cube_r1.func_78784_a(30, 35).func_228301_a_(-8.0F, -1.0F, -1.0F, 1.0F, 7.0F, 1.0F, 0.0F);
		cube_r1.func_78784_a(0, 32).func_228301_a_(-8.0F, -1.0F, -5.0F, 1.0F, 8.0F, 4.0F, 0.0F);
		cube_r1.func_78784_a(26, 35).func_228301_a_(7.0F, -1.0F, -6.0F, 1.0F, 7.0F, 1.0F, 0.0F);

		ModelRenderer cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -27.1F, 0.0F);
		Saddle.func_78792_a(cube_r2);
		cube_r2.field_78795_f = -0.2182F;
		// All five calls share y 12 and span x -7 to 7 symmetrically: -7 to -2, -1 to 1, 2 to 7,
		// plus two 6-wide pieces from -3 to 3 at z -2 and z -5.
		cube_r2.func_78784_a(20, 32).func_228301_a_(-7.0F, 12.0F, -4.0F, 5.0F, 1.0F, 2.0F, 0.0F);
		cube_r2.func_78784_a(38, 42).func_228301_a_(-1.0F, 12.0F, -4.0F, 2.0F, 1.0F, 2.0F, 0.0F);
		cube_r2.func_78784_a(34, 24).func_228301_a_(-3.0F, 12.0F, -2.0F, 6.0F, 1.0F, 1.0F, 0.0F);
		cube_r2.func_78784_a(34, 32).func_228301_a_(-3.0F, 12.0F, -5.0F, 6.0F, 1.0F, 1.0F, 0.0F);
		cube_r2.func_78784_a(30, 26).func_228301_a_(2.0F, 12.0F, -4.0F, 5.0F, 1.0F, 2.0F, 0.0F);

		ModelRenderer cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -28.1F, 0.25F);
		Saddle.func_78792_a(cube_r3);
		cube_r3.field_78795_f = -0.2182F;
		// The widths 18, 12 and 16 each start at minus half their size, so every piece is centred
		// on x 0.
		cube_r3.func_78784_a(0, 0).func_228301_a_(-9.0F, -1.0F, -9.0F, 18.0F, 0.0F, 0.0F, 0.0F);
		cube_r3.func_78784_a(0, 12).func_228301_a_(-6.0F, -2.0F, -8.0F, 12.0F, 1.0F, 10.0F, 0.0F);
		cube_r3.func_78784_a(0, 24).func_228301_a_(-8.0F, -1.0F, -9.0F, 16.0F, 1.0F, 1.0F, 0.0F);

		// These entries share a 18 by 11 footprint and offset (0, 0) with the entries around them,
		// and two have a zero third size.
		cube_r3.func_78784_a(0, 0).func_228301_a_(-9.0F, -1.0F, -8.0F, 18.0F, 1.0F, 11.0F, 0.0F);
        cube_r3.func_78784_a(0, 0).func_228301_a_(-9.0F, 0.0F, -8.0F, 18.0F, 0.0F, 11.0F, 0.0F);
        cube_r3.func_78784_a(0, 0).func_228301_a_(-9.0F, -1.0F, -9.0F, 18.0F, 0.0F, 0.0F, 0.0F);

		ModelRenderer cube_r4 = new ModelRenderer(this);
		// The fractional pivot places this group apart from the other three, which share x and z
		// at or near 0.
		cube_r4.func_78793_a(0.0F, -27.2713F, 3.3164F);
		Saddle.func_78792_a(cube_r4);
		cube_r4.field_78795_f = -0.2182F;
		// Rows of width 10, 12 and 14 step down by one unit each, centred on x 0, so the piece
		// widens towards its base.
		cube_r4.func_78784_a(26, 30).func_228301_a_(-5.0F, -6.1453F, -1.173F, 10.0F, 1.0F, 1.0F, 0.0F);
		cube_r4.func_78784_a(0, 30).func_228301_a_(-6.0F, -5.1453F, -1.173F, 12.0F, 1.0F, 1.0F, 0.0F);
		cube_r4.func_78784_a(0, 26).func_228301_a_(-7.0F, -4.1453F, -1.173F, 14.0F, 3.0F, 1.0F, 0.0F);

	}

	/**
	 * Left empty, so the saddle has no pose of its own.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// The saddle has no animation of its own
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		Saddle.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

/*
 * Builds a fixed saddle mesh out of boxes: a root part holds two child groups, one for the seat
 * with its raised front and back edges, the other for the side flaps and stirrups. All geometry is
 * laid out once in the constructor against a 64x64 texture. func_225597_a_ moves nothing, and
 * func_225598_a_ draws the root, which draws its children in turn.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SabertoothSaddleModel<T extends Entity> extends EntityModel<T> {
	private final ModelRenderer Saddle;

	public SabertoothSaddleModel() {
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Saddle = new ModelRenderer(this);
		Saddle.func_78793_a(0.0F, 24.0F, 0.0F);

		// Seat, pad, pommel (front) and cantle (back), on the back where the torsos meet
		ModelRenderer cube_r1 = new ModelRenderer(this);
		// The root's pivot at y 24 and each child's at y -24 cancel out, and no part is rotated,
		// so every box sits at exactly the coordinates it lists.
		cube_r1.func_78793_a(0.0F, -24.0F, 0.0F);
		Saddle.func_78792_a(cube_r1);
		// Each box takes a texture region 2*(depth+width) wide and depth+height tall from its
		// offset, so this 12x1x14 seat spans u 0 to 52 and v 0 to 15, and the pad below starts at
		// v 15.
		cube_r1.func_78784_a(0, 0).func_228301_a_(-6.0F, -2.0F, -7.0F, 12.0F, 1.0F, 14.0F, 0.0F);
		cube_r1.func_78784_a(0, 15).func_228301_a_(-7.0F, -1.0F, -7.0F, 14.0F, 1.0F, 14.0F, 0.0F);
		cube_r1.func_78784_a(0, 30).func_228301_a_(-3.0F, -4.0F, -7.0F, 6.0F, 2.0F, 1.0F, 0.0F);
		cube_r1.func_78784_a(14, 30).func_228301_a_(-5.0F, -4.0F, 6.0F, 10.0F, 2.0F, 1.0F, 0.0F);

		// Side flaps and stirrup straps hanging down the flanks
		ModelRenderer cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -24.0F, 0.0F);
		Saddle.func_78792_a(cube_r2);
		cube_r2.func_78784_a(0, 34).func_228301_a_(7.0F, -1.0F, -4.0F, 1.0F, 8.0F, 6.0F, 0.0F);
		cube_r2.func_78784_a(14, 34).func_228301_a_(-8.0F, -1.0F, -4.0F, 1.0F, 8.0F, 6.0F, 0.0F);
		cube_r2.func_78784_a(28, 34).func_228301_a_(7.0F, 7.0F, -2.0F, 1.0F, 5.0F, 2.0F, 0.0F);
		cube_r2.func_78784_a(34, 34).func_228301_a_(-8.0F, 7.0F, -2.0F, 1.0F, 5.0F, 2.0F, 0.0F);
		cube_r2.func_78784_a(40, 34).func_228301_a_(6.0F, 12.0F, -2.0F, 3.0F, 1.0F, 2.0F, 0.0F);
		cube_r2.func_78784_a(40, 37).func_228301_a_(-9.0F, 12.0F, -2.0F, 3.0F, 1.0F, 2.0F, 0.0F);
	}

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

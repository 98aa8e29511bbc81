/*
 * Builds a small egg-shaped model and draws it with a slow wobble. Six stacked boxes narrow toward
 * the top, and six tilted slivers hang off them as children. The constructor fixes all geometry
 * once. setupAnim rewrites only the root part's X and Z rotation, and renderToBuffer draws that
 * root, which carries every child. It uses entity-model method names without extending a model
 * class, so a renderer calls renderType, setupAnim and renderToBuffer itself.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.entity.SeaDrakeEggEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

public class SeaDrakeEggModel<T extends SeaDrakeEggEntity> {

    private final ModelRenderer egg;
    /**
     * Field initializers run before the constructor body, so every part is built against a 37 by
     * 37 texture. Changing these fields later does not touch parts already created.
     */
    public int texWidth = 37;
    public int texHeight = 37;

    public SeaDrakeEggModel() {
        egg = new ModelRenderer(texWidth, texHeight, 0, 0);
        // Every stacked box is centred on x -8 and z 8. For example, the widest box spans -12.5 to
        // -3.5 and 3.5 to 12.5. Those centres cancel this pivot's 8 and -8, so the egg sits on the
        // origin with its base at y 24.
        egg.func_78793_a(8.0F, 24.0F, -8.0F);
        egg.func_78784_a(0, 0).func_228303_a_(-12.0F, -1.0F, 4.0F, 8.0F, 1.0F, 8.0F, 0.0F, false);
        egg.func_78784_a(0, 0).func_228303_a_(-12.5F, -5.0F, 3.5F, 9.0F, 4.0F, 9.0F, 0.0F, false);
        egg.func_78784_a(0, 0).func_228303_a_(-12.0F, -8.0F, 4.0F, 8.0F, 3.0F, 8.0F, 0.0F, false);
        egg.func_78784_a(0, 0).func_228303_a_(-11.0F, -10.0F, 5.0F, 6.0F, 2.0F, 6.0F, 0.0F, false);
        egg.func_78784_a(0, 4).func_228303_a_(-10.0F, -11.0F, 6.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);
        egg.func_78784_a(0, 8).func_228303_a_(-9.0F, -12.0F, 7.0F, 2.0F, 1.0F, 2.0F, 0.0F, false);

        addRotatedPart(egg, 0, 12, -0.2524f, -1.5075f, -4.0313f, 0.0f, 3.8f, 8.0f, -3.5766f, -8.7332f, 12.6985f, 0.3125f, 0.3572f, -0.2193f);
        addRotatedPart(egg, 0, 0, -1.2907f, -2.8932f, -4.2036f, 1.0f, 1.0f, 9.0f, -3.5766f, -7.7332f, 12.6985f, 0.4028f, 0.2494f, 0.0804f);
        addRotatedPart(egg, 12, 5, -1.2907f, 1.9114f, -3.9815f, 1.0f, 1.0f, 8.0f, -12.0234f, -8.7332f, 12.6985f, 0.2719f, -0.2494f, -0.0804f);
        // This sliver mirrors the one three lines up. The box x becomes -(x + w), here -(-0.2524 +
        // 0) = 0.2524. The pivot x reflects about -8, from -3.5766 to -12.4234, and the Y and Z
        // angles change sign.
        addRotatedPart(egg, 10, 12, 0.2524f, -1.5075f, -4.0313f, 0.0f, 3.8f, 8.0f, -12.4234f, -8.7332f, 12.6985f, 0.3125f, -0.3572f, 0.2193f);
        addRotatedPart(egg, 0, 5, 0.2907f, -2.8932f, -4.2036f, 1.0f, 1.0f, 9.0f, -12.4234f, -7.7332f, 12.6985f, 0.4028f, -0.2494f, -0.0804f);
        addRotatedPart(egg, 12, 0, 0.2907f, 1.9114f, -3.9815f, 1.0f, 1.0f, 8.0f, -3.9766f, -8.7332f, 12.6985f, 0.2719f, 0.2494f, 0.0804f);
    }

    /**
     * Creates one child box at (x, y, z) with size (w, h, d), pivoted at (px, py, pz) in the
     * parent's space and tilted by rx, ry, rz radians. Because it is a child, it also follows the
     * parent's wobble.
     */
    private void addRotatedPart(ModelRenderer parent, int texX, int texY, float x, float y, float z, float w, float h, float d, float px, float py, float pz, float rx, float ry, float rz) {
        ModelRenderer part = new ModelRenderer(texWidth, texHeight, texX, texY);
        part.func_228303_a_(x, y, z, w, h, d, 0.0f, false);
        part.func_78793_a(px, py, pz);
        part.field_78795_f = rx;
        part.field_78796_g = ry;
        part.field_78808_h = rz;
        parent.func_78792_a(part);
    }

    public RenderType renderType(ResourceLocation resourceLocation) {
        return RenderType.func_228634_a_(resourceLocation);
    }

    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Both tilts stay within ±0.04 radians. At ageInTicks 0, X is 0 and Z is 0.04. X repeats
        // about every 157 ticks (2π / 0.04) and Z about every 126, so the motion does not settle
        // into one plane. The entity argument is never read.
        this.egg.field_78795_f = (float) Math.sin(ageInTicks * 0.04F) * 0.04F;
        this.egg.field_78808_h = (float) Math.cos(ageInTicks * 0.05F) * 0.04F;
    }

    public void renderToBuffer(MatrixStack matrixStack, IVertexBuilder iVertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        egg.func_228309_a_(matrixStack, iVertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

/*
 * Builds a motionless saddle from a root part and two tilted child groups. The first group holds
 * the side rails, straps and a wide base plate, and the second holds three bars set higher up. All
 * geometry is fixed in the constructor, the animation hook changes nothing, and rendering draws
 * the root, which carries both groups.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SeaDrakeSaddleModel<T extends Entity> extends EntityModel<T> {

    private final ModelRenderer Saddle;

    public SeaDrakeSaddleModel() {
        // The 128 by 128 texture size is assigned before any ModelRenderer is built from this
        // model, because each part takes the model's texture size when it is created.
        field_78090_t = 128;
        field_78089_u = 128;

        Saddle = new ModelRenderer(this);
        Saddle.func_78793_a(0.0F, 24.0F, 0.0F);

        ModelRenderer cube_r1 = new ModelRenderer(this);
        // Child pivots are relative to the root at (0, 24, 0), so this group turns about model y
        // 11.0677. Its -0.1745 rad tilt is about -10 degrees around X.
        cube_r1.func_78793_a(0.0F, -12.9323F, -1.4332F);
        Saddle.func_78792_a(cube_r1);
        cube_r1.field_78795_f = -0.1745F;
        cube_r1.func_78784_a(50, 50).func_228301_a_(-7.0F, -10.992F, -9.422F, 1.0F, 3.0F, 5.0F, 0.0F);
        cube_r1.func_78784_a(52, 7).func_228301_a_(-7.0F, -9.992F, -12.422F, 1.0F, 2.0F, 3.0F, 0.0F);
        // Boxes come in left and right pairs mirrored about x 0, like this one-unit rail at x -8
        // and its partner at x 7.
        cube_r1.func_78784_a(28, 45).func_228301_a_(-8.0F, -2.992F, -11.422F, 1.0F, 9.0F, 4.0F, 0.0F);
        cube_r1.func_78784_a(26, 23).func_228301_a_(-8.0F, -7.992F, -15.422F, 1.0F, 5.0F, 12.0F, 0.0F);
        cube_r1.func_78784_a(38, 45).func_228301_a_(-8.0F, 6.008F, -11.422F, 5.0F, 1.0F, 4.0F, 0.0F);
        cube_r1.func_78784_a(52, 0).func_228301_a_(-1.0F, 6.008F, -11.422F, 2.0F, 1.0F, 4.0F, 0.0F);
        cube_r1.func_78784_a(42, 20).func_228301_a_(-4.0F, 6.008F, -7.422F, 8.0F, 1.0F, 1.0F, 0.0F);
        cube_r1.func_78784_a(50, 5).func_228301_a_(-4.0F, 6.008F, -12.422F, 8.0F, 1.0F, 1.0F, 0.0F);
        cube_r1.func_78784_a(10, 45).func_228301_a_(3.0F, 6.008F, -11.422F, 5.0F, 1.0F, 4.0F, 0.0F);
        cube_r1.func_78784_a(0, 45).func_228301_a_(7.0F, -2.992F, -11.422F, 1.0F, 9.0F, 4.0F, 0.0F);
        cube_r1.func_78784_a(0, 23).func_228301_a_(7.0F, -7.992F, -15.422F, 1.0F, 5.0F, 12.0F, 0.0F);
        cube_r1.func_78784_a(42, 18).func_228301_a_(-5.0F, -8.992F, -14.422F, 10.0F, 1.0F, 1.0F, 0.0F);
        cube_r1.func_78784_a(10, 52).func_228301_a_(6.0F, -9.992F, -12.422F, 1.0F, 2.0F, 3.0F, 0.0F);
        cube_r1.func_78784_a(38, 50).func_228301_a_(6.0F, -10.992F, -9.422F, 1.0F, 3.0F, 5.0F, 0.0F);
        cube_r1.func_78784_a(0, 13).func_228301_a_(-6.0F, -8.992F, -13.422F, 12.0F, 1.0F, 9.0F, 0.0F);
        cube_r1.func_78784_a(42, 13).func_228301_a_(-5.0F, -9.992F, -18.422F, 10.0F, 2.0F, 1.0F, 0.0F);
        cube_r1.func_78784_a(0, 42).func_228301_a_(-6.0F, -8.992F, -17.422F, 12.0F, 2.0F, 1.0F, 0.0F);
        cube_r1.func_78784_a(0, 40).func_228301_a_(-7.0F, -7.992F, -16.422F, 14.0F, 1.0F, 1.0F, 0.0F);
        // This plate spans x -7 to 7, which is 14 units and exactly the gap between the two rails'
        // inner faces.
        cube_r1.func_78784_a(0, 0).func_228301_a_(-7.0F, -7.992F, -15.422F, 14.0F, 1.0F, 12.0F, 0.0F);

        ModelRenderer cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, -25.177F, -3.2567F);
        Saddle.func_78792_a(cube_r2);
        // This group tilts about -20 degrees, twice the seat group's angle. Its three bars narrow
        // from 12 to 10 to 8 units going upward, since Y decreases upward in model space.
        cube_r2.field_78795_f = -0.3491F;
        cube_r2.func_78784_a(10, 50).func_228301_a_(-4.0F, -2.25F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F);
        cube_r2.func_78784_a(42, 16).func_228301_a_(-5.0F, -1.25F, -0.5F, 10.0F, 1.0F, 1.0F, 0.0F);
        cube_r2.func_78784_a(30, 40).func_228301_a_(-6.0F, -0.25F, -0.5F, 12.0F, 4.0F, 1.0F, 0.0F);
    }

    /**
     * Left empty, so the saddle never moves on its own. Its pose comes only from the transforms
     * already on the matrix stack when it is drawn.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder vertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Saddle.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

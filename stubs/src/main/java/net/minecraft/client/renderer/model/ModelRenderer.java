// Stand-in for Minecraft 1.16.5's ModelRenderer: a model part with pivot, rotations, boxes and children, drawn face by face.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

public class ModelRenderer {
    // Per face (down, up, west, north, east, south): its 4 box corners (bit 1 = max x, 2 = max y, 4 = max z),
    // its normal and its texture columns/rows {u from, v from, u to, v to} of Minecraft's box layout.
    private static final int[][] FACES = { { 5, 4, 0, 1 }, { 3, 2, 6, 7 }, { 0, 4, 6, 2 }, { 1, 0, 2, 3 },
            { 5, 1, 3, 7 }, { 4, 5, 7, 6 } };
    private static final float[][] NORMALS = { { 0, -1, 0 }, { 0, 1, 0 }, { -1, 0, 0 }, { 0, 0, -1 }, { 1, 0, 0 },
            { 0, 0, 1 } };
    private static final int[][] UV = { { 1, 0, 2, 1 }, { 2, 1, 3, 0 }, { 0, 1, 1, 2 }, { 1, 1, 2, 2 }, { 2, 1, 4, 2 },
            { 4, 1, 5, 2 } };

    private final float texWidth;
    private final float texHeight;
    private int xTexOffs;
    private int yTexOffs;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    private final List<float[]> cubes = new ArrayList<>(); // {x0, y0, z0, x1, y1, z1, u, v, width, height, depth}
    private final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(Model model) {
        this(model.field_78090_t, model.field_78089_u, 0, 0);
    }

    public ModelRenderer(int texWidth, int texHeight, int xTexOffs, int yTexOffs) {
        this.texWidth = texWidth;
        this.texHeight = texHeight;
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
    }

    public ModelRenderer func_78784_a(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float inflate) {
        func_228303_a_(x, y, z, width, height, depth, inflate, field_78809_i);
    }

    public void func_228303_a_(float x, float y, float z, float width, float height, float depth, float inflate,
            boolean mirror) {
        // Mirroring here only swaps the box's x bounds; Minecraft's also reverses each face's
        // vertex order and flips the x of its normal.
        float x0 = x - inflate, x1 = x + width + inflate;
        cubes.add(new float[] { mirror ? x1 : x0, y - inflate, z - inflate, mirror ? x0 : x1, y + height + inflate,
                z + depth + inflate, xTexOffs, yTexOffs, width, height, depth });
    }

    public void func_228307_a_(MatrixStack matrixStack) {
        matrixStack.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F);
        if (field_78808_h != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(field_78808_h));
        }
        if (field_78796_g != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(field_78796_g));
        }
        if (field_78795_f != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(field_78795_f));
        }
    }

    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        if (!field_78806_j || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        matrixStack.func_227860_a_();
        func_228307_a_(matrixStack);
        Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
        for (float[] c : cubes) {
            float[] us = { c[6], c[6] + c[10], c[6] + c[10] + c[8], c[6] + c[10] + c[8] + c[8],
                    c[6] + c[10] + c[8] + c[10], c[6] + c[10] + c[8] + c[10] + c[8] };
            float[] vs = { c[7], c[7] + c[10], c[7] + c[10] + c[9] };
            for (int f = 0; f < 6; f++) {
                Vector4f n = new Vector4f(NORMALS[f][0], NORMALS[f][1], NORMALS[f][2], 0.0F);
                // Normals here go through the full pose and are then rescaled to unit length;
                // Minecraft's use the entry's separate normal matrix, which differs under
                // non-uniform scaling.
                n.func_229372_a_(pose);
                float len = (float) Math.sqrt(n.func_195910_a() * n.func_195910_a() + n.func_195913_b() * n.func_195913_b()
                        + n.func_195914_c() * n.func_195914_c());
                float[] u = { us[UV[f][2]], us[UV[f][0]], us[UV[f][0]], us[UV[f][2]] };
                float[] v = { vs[UV[f][1]], vs[UV[f][1]], vs[UV[f][3]], vs[UV[f][3]] };
                for (int i = 0; i < 4; i++) {
                    int corner = FACES[f][i];
                    Vector4f p = new Vector4f(c[(corner & 1) == 0 ? 0 : 3] / 16.0F,
                            c[(corner & 2) == 0 ? 1 : 4] / 16.0F, c[(corner & 4) == 0 ? 2 : 5] / 16.0F, 1.0F);
                    p.func_229372_a_(pose);
                    buffer.func_225588_a_(p.func_195910_a(), p.func_195913_b(), p.func_195914_c(), red, green, blue,
                            alpha, u[i] / texWidth, v[i] / texHeight, packedOverlay, packedLight,
                            n.func_195910_a() / len, n.func_195913_b() / len, n.func_195914_c() / len);
                }
            }
        }
        for (ModelRenderer child : children) {
            child.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        matrixStack.func_227865_b_();
    }
}

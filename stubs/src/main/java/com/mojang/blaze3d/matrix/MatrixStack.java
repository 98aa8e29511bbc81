// Stand-in for Mojang's MatrixStack: a stack of 4x4 poses with translate, scale and rotate.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> poseStack = new ArrayDeque<>();

    public MatrixStack() {
        Matrix4f pose = new Matrix4f();
        pose.func_226591_a_();
        poseStack.add(new Entry(pose));
    }

    public void func_227861_a_(double x, double y, double z) {
        func_227866_c_().pose.func_226595_a_(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
    }

    public void func_227862_a_(float x, float y, float z) {
        func_227866_c_().pose.func_226595_a_(Matrix4f.func_226593_a_(x, y, z));
    }

    public void func_227863_a_(Quaternion rotation) {
        func_227866_c_().pose.func_226595_a_(new Matrix4f(rotation));
    }

    public void func_227860_a_() {
        poseStack.addLast(new Entry(new Matrix4f(func_227866_c_().pose)));
    }

    public void func_227865_b_() {
        poseStack.removeLast();
    }

    public Entry func_227866_c_() {
        return poseStack.getLast();
    }

    /**
     * Entries here carry only the pose; Minecraft's also hold a 3x3 normal matrix that scale and
     * rotate update alongside it.
     */
    public static final class Entry {
        private final Matrix4f pose;

        private Entry(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f func_227870_a_() {
            return pose;
        }
    }
}

// Stand-in for Minecraft 1.16.5's Matrix4f: a row-major 4x4 float matrix.
package net.minecraft.util.math.vector;

public final class Matrix4f {
    final float[] m = new float[16];

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f(Quaternion q) {
        float i = q.i, j = q.j, k = q.k, r = q.r;
        m[0] = 1 - 2 * (j * j + k * k); m[1] = 2 * (i * j - k * r);     m[2] = 2 * (i * k + j * r);
        m[4] = 2 * (i * j + k * r);     m[5] = 1 - 2 * (i * i + k * k); m[6] = 2 * (j * k - i * r);
        m[8] = 2 * (i * k - j * r);     m[9] = 2 * (j * k + i * r);     m[10] = 1 - 2 * (i * i + j * j);
        m[15] = 1;
    }

    public void func_226591_a_() {
        java.util.Arrays.fill(m, 0);
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    public void func_226595_a_(Matrix4f other) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                for (int n = 0; n < 4; n++)
                    r[row * 4 + col] += m[row * 4 + n] * other.m[n * 4 + col];
        System.arraycopy(r, 0, m, 0, 16);
    }

    public static Matrix4f func_226593_a_(float x, float y, float z) {
        Matrix4f s = new Matrix4f();
        s.m[0] = x; s.m[5] = y; s.m[10] = z; s.m[15] = 1;
        return s;
    }

    public static Matrix4f func_226599_b_(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.func_226591_a_();
        t.m[3] = x; t.m[7] = y; t.m[11] = z;
        return t;
    }
}

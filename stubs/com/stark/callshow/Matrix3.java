// Stand-in for the call-show library's 3x3 matrix: holds nine values and inverts them.
package com.stark.callshow;

public class Matrix3 {
    private final float[] v;

    public Matrix3(float[] values) {
        v = values.clone();
    }

    public Matrix3 inverse() {
        double a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7], i = v[8];
        double A = e * i - f * h, B = f * g - d * i, C = d * h - e * g;
        double det = a * A + b * B + c * C;
        double[] r = {A, c * h - b * i, b * f - c * e, B, a * i - c * g, c * d - a * f, C, b * g - a * h, a * e - b * d};
        float[] out = new float[9];
        for (int k = 0; k < 9; k++) {
            out[k] = (float) (r[k] / det);
        }
        return new Matrix3(out);
    }

    public float[] getValues() {
        return v.clone();
    }
}

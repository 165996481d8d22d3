/*
 * Immutable group of five float measurements, compared field by field through Dp.same and hashed
 * from the same five fields.
 */
package app.database.queries;

import ui.density.Dp;

import checks.FileChecker;

public final class FloatBundle {
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;
    public final float center;

    // The fifth value is not stored; center takes the sixth.
    public FloatBundle(float topLeft, float topRight, float bottomRight, float bottomLeft, float extra, float center) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.center = center;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity short-circuits to true; otherwise the other object must be a FloatBundle and
        // all five fields, including center, must match.
        if (this != object) {
            if (object != null && object instanceof FloatBundle) {
                FloatBundle floatBundle = (FloatBundle)object;
                float f = floatBundle.topLeft;
                if (Dp.same(this.topLeft, f) && Dp.same(this.topRight, floatBundle.topRight) && Dp.same(this.bottomRight, floatBundle.bottomRight) && Dp.same(this.bottomLeft, floatBundle.bottomLeft)
                        && Dp.same(this.center, floatBundle.center)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with topLeft's hash times 31, mixes topRight, bottomRight and bottomLeft with 31,
        // then adds center's hash.
        int n = FileChecker.mix(FileChecker.mix(FileChecker.mix(Float.hashCode(this.topLeft) * 31, this.topRight, 31), this.bottomRight, 31), this.bottomLeft, 31);
        return Float.hashCode(this.center) + n;
    }
}

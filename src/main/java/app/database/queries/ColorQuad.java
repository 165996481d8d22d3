/*
 * Value holder for four long colour channels with field-by-field equality and a matching hash,
 * built the same way as ColorPalette8 but over red, green, blue and alpha.
 */
package app.database.queries;

import kotlin.ULong;

import graphics.ULongConstants;

import hashing.StringBuilderHelper;

public final class ColorQuad {
    public final long red;
    public final long green;
    public final long blue;
    public final long alpha;

    public ColorQuad(long l, long l2, long l3, long l4) {
        this.red = l;
        this.green = l2;
        this.blue = l3;
        this.alpha = l4;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any non-ColorQuad, including null, is unequal; channels are compared as ULong values,
        // which matches comparing the raw 64 bits.
        if (object != null && object instanceof ColorQuad) {
            ColorQuad colorQuad = (ColorQuad)object;
            int stable = ULongConstants.stable;
            if (!ULong.equals_impl0(this.red, colorQuad.red)) {
                return false;
            }
            if (!ULong.equals_impl0(this.green, colorQuad.green)) {
                return false;
            }
            if (!ULong.equals_impl0(this.blue, colorQuad.blue)) {
                return false;
            }
            if (!ULong.equals_impl0(this.alpha, colorQuad.alpha)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stable = ULongConstants.stable;
        // Seeds with red's hash times 31, mixes in green then blue with 31, and adds alpha's hash
        // last, so equal quads always hash equally.
        int n = StringBuilderHelper.mix(StringBuilderHelper.mix(ULong.hashCode_impl(this.red) * 31, this.green, 31), this.blue, 31);
        return ULong.hashCode_impl(this.alpha) + n;
    }
}

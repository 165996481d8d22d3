/*
 * Holds eight colour values as raw long bit patterns and gives them value semantics: two palettes
 * are equal only when all eight fields match, and the hash folds every field in a fixed order.
 * Each long is treated as a Kotlin ULong, so comparison and hashing go through the ULong helpers
 * rather than plain long operators; for equality this is the same as comparing the 64 bits.
 */
package app.database.queries;

import kotlin.ULong;

import graphics.ULongConstants;

import hashing.StringBuilderHelper;

public final class ColorPalette8 {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;
    public final long background;
    public final long onPrimary;
    public final long onSecondary;
    public final long onSurface;

    /**
     * Arguments map to fields in declaration order, l to primary through l8 to onSurface; nothing
     * is checked, so any 64-bit value is accepted.
     */
    public ColorPalette8(long l, long l2, long l3, long l4, long l5, long l6, long l7, long l8) {
        this.primary = l;
        this.secondary = l2;
        this.tertiary = l3;
        this.surface = l4;
        this.background = l5;
        this.onPrimary = l6;
        this.onSecondary = l7;
        this.onSurface = l8;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A null or non-palette argument falls through to false; fields are then checked in
        // declaration order and the first mismatch returns early.
        if (object != null && object instanceof ColorPalette8) {
            ColorPalette8 colorPalette8 = (ColorPalette8)object;
            int stable = ULongConstants.stable;
            if (!ULong.equals_impl0(this.primary, colorPalette8.primary)) {
                return false;
            }
            if (!ULong.equals_impl0(this.secondary, colorPalette8.secondary)) {
                return false;
            }
            if (!ULong.equals_impl0(this.tertiary, colorPalette8.tertiary)) {
                return false;
            }
            if (!ULong.equals_impl0(this.surface, colorPalette8.surface)) {
                return false;
            }
            if (!ULong.equals_impl0(this.background, colorPalette8.background)) {
                return false;
            }
            if (!ULong.equals_impl0(this.onPrimary, colorPalette8.onPrimary)) {
                return false;
            }
            if (!ULong.equals_impl0(this.onSecondary, colorPalette8.onSecondary)) {
                return false;
            }
            if (!ULong.equals_impl0(this.onSurface, colorPalette8.onSurface)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stable = ULongConstants.stable;
        // Starts from primary's hash times 31, then passes the running value with each next field
        // and 31 to mix, secondary through onSecondary; onSurface's hash is added last without
        // going through mix, so reordering fields changes the result.
        int n = StringBuilderHelper.mix(StringBuilderHelper.mix(StringBuilderHelper.mix(StringBuilderHelper.mix(StringBuilderHelper.mix(StringBuilderHelper.mix(ULong.hashCode_impl(this.primary) * 31, this.secondary, 31), this.tertiary, 31), this.surface, 31),
                this.background, 31), this.onPrimary, 31), this.onSecondary, 31);
        return ULong.hashCode_impl(this.onSurface) + n;
    }
}

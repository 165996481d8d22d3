/*
 * Stores a ratio as its exact integer terms without reducing it. equals compares both terms, so
 * 4:3 and 8:6 are unequal even though toFloat gives about 1.333 for each. hashCode rotates x by 16
 * bits before the XOR, so 4:3 and 3:4 hash differently.
 */
package com.zoho.scanner.ratio;

/**
 * A width:height ratio of the camera preview, such as "4:3" or "16:9".
 */
public final class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    /**
     * Parses "x:y"; anything else is an IllegalArgumentException.
     */
    public static AspectRatio parse(String s) {
        // Splits at the first colon: "16:9" gives 16 and 9, while "16:9:1" leaves "9:1" and fails.
        // A leading or trailing space also fails, because nothing is trimmed.
        int position = s.indexOf(':');
        if (position == -1) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s);
        }
        try {
            return of(Integer.parseInt(s.substring(0, position)), Integer.parseInt(s.substring(position + 1)));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s, e);
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public float toFloat() {
        // x is cast first, so the division is done in floats; a y of 0 gives infinity or NaN
        // instead of throwing.
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}

/*
 * Holds a polygon's corners, centroid and side lengths, and compares, hashes and prints the two
 * arrays by their contents instead of by reference.
 */
package app.builder

import android.graphics.PointF

class PolygonProperties(val corners: Array<PointF>, val centroid: PointF, val sideLengths: Array<Double>) {
    override fun toString(): String {
        return "PolygonProperties(corners=${corners.contentToString()}, centroid=$centroid, sideLengths=${sideLengths.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PolygonProperties

        if (!corners.contentEquals(other.corners)) return false
        if (centroid != other.centroid) return false
        if (!sideLengths.contentEquals(other.sideLengths)) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, using the multiplier 31, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = corners.contentHashCode()
        result = 31 * result + centroid.hashCode()
        result = 31 * result + sideLengths.contentHashCode()
        return result
    }
}

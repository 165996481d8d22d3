/*
 * Keeps a point's x and y twice, as Double and as Float, in independent fields that all start at
 * zero, so setting one precision never updates the other.
 */
package com.zoho.android.documentscanner.database.model

class CropPoints {
    private var xCoordinate: Double = 0.0
    private var yCoordinate: Double = 0.0
    private var xCoordinateFloat: Float = 0.0F
    private var yCoordinateFloat: Float = 0.0F

    fun getXCoordinate(): Double? {
        return xCoordinate
    }

    fun getXFloatCoordinate(): Float? {
        return xCoordinateFloat
    }

    fun getYCoordinate(): Double? {
        return yCoordinate
    }

    fun getYFloatCoordinate(): Float? {
        return yCoordinateFloat
    }

    fun setXCoordinate(xCoordinate: Double?) {
        // Passing null throws NullPointerException through !!, so this nullable parameter, like
        // those of the other three setters, still needs a value.
        this.xCoordinate = xCoordinate!!
    }

    fun setXFloatCoordinate(xCoordinate: Float?) {
        xCoordinateFloat = xCoordinate!!
    }

    fun setYCoordinate(yCoordinate: Double?) {
        this.yCoordinate = yCoordinate!!
    }

    fun setYFloatCoordinate(yCoordinate: Float?) {
        yCoordinateFloat = yCoordinate!!
    }

    var xFloatCoordinate: Float?
        @JvmName("xFloatCoordinate") get() = getXFloatCoordinate()
        @JvmName("xFloatCoordinate") set(value) = setXFloatCoordinate(value)

    var yFloatCoordinate: Float?
        @JvmName("yFloatCoordinate") get() = getYFloatCoordinate()
        @JvmName("yFloatCoordinate") set(value) = setYFloatCoordinate(value)

    companion object {
        fun newInstance(): CropPoints {
            return CropPoints()
        }
    }
}

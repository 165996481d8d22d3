/*
 * Holds an immutable rectangle as left, top, width and height floats.
 */
package com.zoho.shapes.chart

internal data class SeriesLinesDataHolder(val left:Float,val top:Float,val width:Float, val height:Float){
}

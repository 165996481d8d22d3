/*
 * Stand-alone helpers that keep no state and work only on their arguments. They cover several
 * groups: float formulas over four or five operands, Path steps that draw lines and return a value
 * for the next step, and collector steps that store a finished Path, PointF or list and return a
 * fresh one. There are also PathInfo builders, plus one-line accessors into protobuf messages, a
 * fragment's view model, a text field and a fragment manager.
 */
package com.zoho.shapes.editor.bboxView

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.google.android.material.textfield.TextInputEditText
import com.zoho.chart.SeriesDetailsProtos
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.view.chart.util.ChartUtil
import com.zoho.shapes.view.data.PathInfo
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlin.math.min

/**
 * Subtracts the smaller of a and b from c, then adds d; e.g. a=3, b=5, c=10, d=2 gives 10 - 3 + 2
 * = 9.
 */
internal fun computeEndOffset(a: Float, b: Float, c: Float, d: Float): Float {
    return c - min(a, b) + d
}

/**
 * Takes (a - b) / c, adds d, then divides by e; e.g. a=10, b=4, c=2, d=1, e=4 gives (3 + 1) / 4 =
 * 1; a zero c or e gives infinity or NaN under float rules.
 */
internal fun normalizeValue(a: Float, b: Float, c: Float, d: Float, e: Float): Float {
    return ((a - b) / c + d) / e
}

/**
 * Only a is divided by b before the subtraction; e.g. a=6, b=2, c=9, d=3 gives (9 - 3) / 3 = 2.
 */
internal fun inverseScale(a: Float, b: Float, c: Float, d: Float): Float {
    return (c - a / b) / d
}

/**
 * Same sum as computeEndOffset, divided by e afterwards; e.g. a=3, b=5, c=10, d=2, e=3 gives 9 / 3
 * = 3.
 */
internal fun normalizedEndOffset(a: Float, b: Float, c: Float, d: Float, e: Float): Float {
    return (c - min(a, b) + d) / e
}

/**
 * The whole of a - b + c is divided by d; e.g. a=8, b=2, c=4, d=5 gives 2.
 */
internal fun scaleOffset(a: Float, b: Float, c: Float, d: Float): Float {
    return (a - b + c) / d
}

/**
 * Like scaleOffset, but e is added after the division, so it is not scaled by d.
 */
internal fun scaleOffsetWithBase(a: Float, b: Float, c: Float, d: Float, e: Float): Float {
    return (a - b + c) / d + e
}

/**
 * Draws to (c, a + b) and returns d + e, which does not depend on the drawn point.
 */
internal fun addVerticalLine(a: Float, b: Float, c: Float, d: Float, e: Float, path: Path): Float {
    path.lineTo(c, a + b)
    return d + e
}

/**
 * Both segments share the y value a + b, so the second one runs horizontally from x=c to x=d; that
 * shared y is returned.
 */
internal fun addHorizontalSegments(a: Float, b: Float, c: Float, d: Float, path: Path): Float {
    val f = a + b
    path.lineTo(c, f)
    path.lineTo(d, f)
    return f
}

internal fun addScaledLine(
    a: Float,
    b: Float,
    c: Float,
    path: Path,
    d: Float,
    e: Float,
    f: Float,
    g: Float,
): Float {
    // Draws to (d, a * b + c); the returned e * f + g is computed independently of the line.
    path.lineTo(d, a * b + c)
    return e * f + g
}

internal fun PropertiesProtos.Properties.getShapeHeight(): Float {
    // Reads the height from the transform's dimensions and converts it to Float.
    return this.transform.dim.height.toFloat()
}

internal fun scaleByZoom(a: ITalkToZoomView, b: String, c: Float, d: Float): Float {
    // The zoom scale multiplies only c; e.g. zoom 2, c=5, d=1 gives 11.
    return a.zoomScale.toFloat() * c + d
}

internal fun computeConnectorOffset(a: ConnectorEditingData, b: Float, c: Float): Float {
    // Divides the connector data's height by b and then adds c.
    return a.height / b + c
}

/**
 * Returns a Path whose current point is (a, b), so later lineTo calls start there.
 */
internal fun createPathAt(a: Float, b: Float): Path {
    val path = Path()
    path.moveTo(a, b)
    return path
}

/**
 * Stores the finished path and returns a new one starting at (x, y); the caller must switch to the
 * returned Path, or later drawing goes into the one already stored.
 */
internal fun addPathAndStartNew(paths: ArrayList<Path>, path: Path, x: Float, y: Float): Path {
    paths.add(path)
    val newPath = Path()
    newPath.moveTo(x, y)
    return newPath
}

/**
 * Returns a new PointF at (0, 0) so the caller stops writing into the point just stored.
 */
internal fun addPointAndCreate(points: ArrayList<PointF>, point: PointF): PointF {
    points.add(point)
    return PointF()
}

/**
 * The fourth list is passed to setConnectors, and setHandles is not called here.
 */
internal fun createPathInfo(
    fillPaths: ArrayList<Path>,
    strokePaths: ArrayList<Path>,
    textBox: RectF,
    handles: ArrayList<PointF>,
): PathInfo {
    val pathInfo = PathInfo()
    pathInfo.setFillPaths(fillPaths)
    pathInfo.setStrokePaths(strokePaths)
    pathInfo.setTextBox(textBox)
    pathInfo.setConnectors(handles)
    return pathInfo
}

/**
 * Unlike createPathInfo, this fills both lists: handles go to setHandles and adjustments go to
 * setConnectors.
 */
internal fun createPathInfoWithHandles(
    fillPaths: ArrayList<Path>,
    strokePaths: ArrayList<Path>,
    textBox: RectF,
    handles: ArrayList<PointF>,
    adjustments: ArrayList<PointF>,
): PathInfo {
    val pathInfo = PathInfo()
    pathInfo.setFillPaths(fillPaths)
    pathInfo.setStrokePaths(strokePaths)
    pathInfo.setTextBox(textBox)
    pathInfo.setHandles(handles)
    pathInfo.setConnectors(adjustments)
    return pathInfo
}

/**
 * Uses the same setters as createPathInfoWithHandles, but takes handles before the text box.
 */
internal fun createOrderedPathInfo(
    fillPaths: ArrayList<Path>,
    strokePaths: ArrayList<Path>,
    handles: ArrayList<PointF>,
    textBox: RectF,
    connectors: ArrayList<PointF>,
): PathInfo {
    val pathInfo = PathInfo()
    pathInfo.setFillPaths(fillPaths)
    pathInfo.setStrokePaths(strokePaths)
    pathInfo.setHandles(handles)
    pathInfo.setTextBox(textBox)
    pathInfo.setConnectors(connectors)
    return pathInfo
}

internal fun resolveRecipientValue(fragment: ZSSDKAddRecipientFragment): Any? {
    // Returns whatever the view model's recipientDetails currently holds; this can be null.
    return fragment.viewModel.recipientDetails.value
}

internal fun TextInputEditText.getTrimmedText(): String? {
    // Converts the text to a String and trims it before nullIfBlank, which is why the result is
    // nullable.
    return this.text.toString().trim().nullIfBlank()
}

internal fun addPathAndNewList(list: ArrayList<Path>, path: Path): ArrayList<Path> {
    // The given list is kept as it is, not cleared; the caller receives a separate empty list.
    list.add(path)
    return ArrayList<Path>()
}

internal fun SeriesDetailsProtos.SeriesDetails.getSeriesNumbers(): List<Double> {
    // Reads the numbers from the series value's number reference.
    return ChartUtil.getNumbersFromNumberReference(this.`val`.numRef)
}

internal fun addColorAndResetRgb(
    colorBuilder: ColorProtos.Color.Builder,
    colors: ArrayList<ColorProtos.Color>,
    rgbBuilder: ColorProtos.Color.Builder,
    color: ColorProtos.Color,
): List<Int> {
    // Builds and stores the color first, then clears rgb and the HSL luminance on rgbBuilder;
    // because of this order, the stored color keeps its rgb even when both builders are the same
    // object.
    colors.add(colorBuilder.build())
    rgbBuilder.clearRgb()
    rgbBuilder.tweaksBuilder.hslBuilder.clearLuminance()
    return color.rgbList
}

internal fun putCharacterEntry(
    c: Char,
    paramName: String,
    emojiMap: LinkedHashMap<Int, String>,
    codePoint: Int,
) {
    // A repeated code point replaces the earlier string but keeps its original insertion position
    // in the LinkedHashMap.
    emojiMap[codePoint] = c.toString()
}

internal fun closePolygon(a: Float, b: Float, c: Float, d: Float, path: Path) {
    path.lineTo(a, b)
    path.lineTo(c, d)
    // close() joins the last point back to the contour's start, so three edges are added after the
    // current point.
    path.close()
}

internal fun dismissFragmentDialog(accessor: ZSSDKEditorActivityAccessor, util: ZSSDKUtil) {
    // Takes the activity's supportFragmentManager and passes it to the static
    // dismissProgressDialog.
    val fragmentManager = accessor.supportFragmentManager
    ZSSDKUtil.dismissProgressDialog(fragmentManager)
}

internal fun computeStartOffset(a: Float, b: Float, c: Float, d: Float): Float {
    // Subtracts the whole difference a - b from c, then adds d; e.g. a=7, b=2, c=10, d=1 gives 6.
    return c - (a - b) + d
}

internal fun computeInverseOffset(a: Float, b: Float, c: Float, d: Float, e: Float): Float {
    // Gives e minus the scaleOffset value of a, b, c and d; e.g. a=8, b=2, c=4, d=5, e=10 gives 8.
    return e - (a - b + c) / d
}

internal fun addHorizontalLine(a: Float, b: Float, c: Float, d: Float, e: Float, path: Path): Float {
    // Horizontal counterpart of addVerticalLine: draws to (a + b, c) and returns d + e.
    path.lineTo(a + b, c)
    return d + e
}

internal fun PropertiesProtos.Properties.getShapeWidth(): Float {
    // Reads the width from the transform's dimensions and converts it to Float.
    return this.transform.dim.width.toFloat()
}

/*
 * Builds the stroke icon set once, as ImageVectors parsed from SVG path strings, all on a 24 by 24
 * viewport at a default 24dp. Every icon comes from line, which strokes each given path with round
 * caps and joins, width 2 and no fill. The public properties are getters that hand out these
 * shared private instances.
 */
package com.zoho.scanner.engine.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

object ScanIcons {
    /**
     * These getters have no backing field and read the private values only when called. Because of
     * that they never observe them uninitialised, even though those values are declared further
     * down in the object.
     */
    val Close get() = close
    val Back get() = back
    val Check get() = check
    val FlashOn get() = flashOn
    val FlashOff get() = flashOff
    val Auto get() = auto
    val Crop get() = crop
    val Rotate get() = rotate
    val Retake get() = retake
    val Delete get() = delete
    val Wand get() = wand
    val FullPage get() = fullPage
    val Reset get() = reset
    val Plus get() = plus
    val ChevronLeft get() = chevronLeft
    val ChevronRight get() = chevronRight
    val Retry get() = retry

    /**
     * Each string passed in becomes one stroked path. The viewport equals the default size, so 1
     * unit is 1dp at 24dp, and the 2-unit stroke scales with the drawn size, for example to 4dp at
     * 48dp.
     */
    private fun line(vararg paths: String): ImageVector = ImageVector.Builder(
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        paths.forEach { data ->
            addPath(
                pathData = PathParser().parsePathString(data).toNodes(),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }
    }.build()

    private val close = line("M6 6l12 12M18 6L6 18")
    private val back = line("M20 12H5M11 18l-6-6 6-6")
    private val check = line("M5 12.5l4.5 4.5L19 7.5")
    private val flashOn = line("M13 2L4.5 13.5H11L10 22l8.5-11.5H12L13 2z")
    /**
     * flashOff reuses flashOn's path string unchanged and adds a second path drawn on top of it.
     */
    private val flashOff = line("M13 2L4.5 13.5H11L10 22l8.5-11.5H12L13 2z", "M3 3l18 18")
    private val auto = line(
        "M12 3l1.8 4.7L18.5 9.5l-4.7 1.8L12 16l-1.8-4.7L5.5 9.5l4.7-1.8z",
        "M19 15l.8 2.2L22 18l-2.2.8L19 21l-.8-2.2L16 18l2.2-.8z",
    )
    private val crop = line("M6 2v14a2 2 0 0 0 2 2h14", "M18 22V8a2 2 0 0 0-2-2H2")
    private val rotate = line("M20 12a8 8 0 1 1-2.6-5.9", "M20 4v5h-5")
    private val retake = line("M3 8h3.5l2-3h7l2 3H21v11H3z", "M15.5 13a3.5 3.5 0 1 1-1-2.5", "M15.5 9.5v1.8h-1.8")
    private val delete = line("M4 7h16", "M10 11v6M14 11v6", "M6 7l1 13h10l1-13", "M9 7V4h6v3")
    private val wand = line(
        "M4 20L14 10",
        "M15 3v3M15 12v3M10.5 7.5h-2M21.5 7.5h-2M18.5 4.5l-1.4 1.4M18.5 10.5l-1.4-1.4",
    )
    private val fullPage = line(
        "M8 3H5a2 2 0 0 0-2 2v3M21 8V5a2 2 0 0 0-2-2h-3M3 16v3a2 2 0 0 0 2 2h3M16 21h3a2 2 0 0 0 2-2v-3",
    )
    private val reset = line("M3 7v5h5", "M3.5 12A8.5 8.5 0 1 0 6 6")
    private val plus = line("M12 5v14M5 12h14")
    private val chevronLeft = line("M15 18l-6-6 6-6")
    private val chevronRight = line("M9 18l6-6-6-6")
    /**
     * retry uses the same two path strings as rotate but is built as a separate instance.
     */
    private val retry = line("M20 12a8 8 0 1 1-2.6-5.9", "M20 4v5h-5")
}

package api.jsonfactory

import androidx.compose.ui.unit.IntOffset

/** Compose: an integer offset. */
object OffsetFactory {
    @JvmStatic
    fun of(x: Int, y: Int): IntOffset = IntOffset(x, y)
}

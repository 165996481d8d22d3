package api.jsonfactory

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/** Compose text units: b = an sp size, c = a size from its value and raw unit type. */
object e5_2 {
    @JvmStatic
    fun b(value: Int): TextUnit = value.sp

    @JvmStatic
    fun c(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
}

package app.formatting

import app.style.BorderSpec
import app.style.ColorSpec
import app.style.ShadowSpec
import ui.density.LongWrapper

/**
 * Returns [current] itself when every given field is unset or already equal to it;
 * otherwise a new spec in which each set field replaces the current one.
 */
object StyleMerger {
    @JvmStatic
    fun merge(
        current: StyleSpec,
        type: Int,
        size: Int,
        flags: Long,
        color: ColorSpec?,
        slot: StyleSlot?,
        border: BorderSpec?,
        margin: Int,
        padding: Int,
        shadow: ShadowSpec?,
    ): StyleSpec {
        // The spec is returned as is only when type is unset or matches; any other type always
        // builds a new spec, even if no other field changes.
        if (type == DefaultType || type == current.type) {
            // Flags count as set only when a bit under FlagsMask is on. For example, 0x1_0000_0000
            // is set, while 0xFFFF_FFFF is treated as unset.
            if (((flags and FlagsMask) == 0L || flags == current.flags) &&
                (color == null || color == current.color) &&
                (size == 0 || size == current.size) &&
                (slot == null || slot == current.slot) &&
                (border == null || border == current.border) &&
                (margin == 0 || margin == current.margin) &&
                (padding == 0 || padding == current.padding) &&
                (shadow == null || shadow == current.shadow)
            ) return current
        }
        // A zero int, a null spec or flags with no mask bit all keep the current value, so this
        // call can never reset a field to zero or null.
        return StyleSpec(
            type = if (type == DefaultType) current.type else type,
            size = if (size == 0) current.size else size,
            flags = if ((flags and FlagsMask) == 0L) current.flags else flags,
            color = color ?: current.color,
            slot = slot ?: current.slot,
            border = border ?: current.border,
            margin = if (margin == 0) current.margin else margin,
            padding = if (padding == 0) current.padding else padding,
            shadow = shadow ?: current.shadow,
        )
    }
    private const val DefaultType = 0
    const val DefaultInt = 0
    @JvmField
    val DefaultLong: Long = LongWrapper.Unspecified

    // Bits of the packed long that tell whether a value is set.
    private const val FlagsMask = 0xff00000000L
}

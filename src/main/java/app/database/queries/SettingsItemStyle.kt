/*
 * Indication factory for settings rows that creates an IndicationNode for each interaction source,
 * built from its enabled flag, its elevation and a color source over itself.
 */
package app.database.queries

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp
import indication.IndicationNode
import indication.StyleColorSource

class SettingsItemStyle(
    val enabled: Boolean,
    val elevation: Dp,
    val backgroundColor: Color
) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        val colorSource = StyleColorSource(this, 3)
        return IndicationNode(interactionSource, enabled, elevation, colorSource, 1)
    }

    /**
     * Equality covers all three fields, so Compose can tell when a new style instance needs no new
     * indication node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SettingsItemStyle) {
            if (enabled == other.enabled && elevation == other.elevation) {
                return backgroundColor == other.backgroundColor
            }
        }
        return false
    }

    /**
     * Combines the same three fields that equals compares, so equal styles hash alike.
     */
    override fun hashCode(): Int {
        return (31 * enabled.hashCode() + elevation.hashCode()) * 961 + backgroundColor.hashCode()
    }
}

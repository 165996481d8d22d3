package ui.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer

/**
 * Shared checked-change listener: [kind] selects which callback receives the change and
 * [target] is the object it is forwarded to, with the (button, isChecked) order preserved.
 */
class DispatchingCheckedListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Kinds 0 to 2 forward both the button and the flag; any other kind treats target as
        // AppPreferences and passes on only isChecked.
        when (kind) {
            // A target whose type does not match its kind throws ClassCastException on the first
            // change, not at construction.
            0 -> Chip.handleCheckedChange(target as Chip, buttonView, isChecked)
            1 -> ScribbleContainer.handleCheckedChange(target as ScribbleContainer, buttonView, isChecked)
            2 -> EditFromPreviewActivity.handleCheckedChange(target as EditFromPreviewActivity, buttonView, isChecked)
            else -> (target as AppPreferences).setCropAfterScan(isChecked)
        }
    }
}

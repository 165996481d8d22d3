/*
 * Reacts to a compound button in the fields-count sheet and, by kind, either passes the change to
 * the fragment's schedule-switch handler or relabels the confirm button. The two Ref.BooleanRef
 * flags are shared holders, so each change reads their current element values rather than values
 * fixed at construction.
 */
package com.zoho.sign.sdk.editor.fragment

import android.widget.CompoundButton
import com.zoho.sign.sdk.databinding.BottomSheetEditorFieldsCountBinding
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import kotlin.jvm.internal.Ref

internal class FieldsCountCheckedListener(
    private val binding: BottomSheetEditorFieldsCountBinding,
    private val fragment: ZSSDKEditorFieldsCountBottomSheetFragment,
    private val flagOne: Ref.BooleanRef,
    private val flagTwo: Ref.BooleanRef,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                ZSSDKEditorFieldsCountBottomSheetFragment.onScheduleSwitchChanged(
                    binding,
                    fragment,
                    flagOne,
                    flagTwo,
                    buttonView,
                    isChecked
                )
            }

            else -> {
                // The label is recomputed from the new checked state, in-person signing, both
                // flags and a fixed false.
                binding.fieldsCountConfirmBtn.text =
                    ZSSDKEditorUtil.getActionButtonText(
                        isChecked,
                        fragment.isInPersonSign(),
                        flagOne.element,
                        false,
                        flagTwo.element
                    )
            }
        }
    }
}

/*
 * Routes a click to one of many handlers chosen by the integer kind and passes them the two
 * untyped values given at construction. Each branch casts target and argument to the exact types
 * it expects, so a caller that pairs a kind with the wrong objects gets a ClassCastException at
 * click time, not at construction. Kinds 0 to 28 have their own branches, and any other value,
 * including negatives, falls to the sign-via list branch. The largest branch, kind 24, toggles
 * editor form fields (a single checkbox, a radio group or a checkbox group) for the selected
 * recipient. It repaints their drawables and reports the new values to the editor activity and its
 * view models.
 */
package app.ui.clicklisteners

import android.os.Bundle
import android.view.View
import com.zoho.android.documentscanner.activities.textspeech.TextToSpeechLanguage
import com.zoho.android.documentscanner.adapters.BusinessCardLanguageListAdapter
import com.zoho.android.documentscanner.adapters.ChooseFolderAdapter
import com.zoho.android.documentscanner.adapters.CountryListAdapter
import com.zoho.android.documentscanner.adapters.CrmModulesListAdapter
import com.zoho.android.documentscanner.adapters.CrmOrganizationsListAdapter
import com.zoho.android.documentscanner.adapters.TextOcrPageAdapter
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.adapters.TextOcrSearchAdapter
import com.zoho.android.documentscanner.services.share.ShareItemAdapter
import com.zoho.android.documentscanner.services.share.ShareItemViewHolder
import com.zoho.android.documentscanner.services.share.WorkFlowHolder
import com.zoho.android.documentscanner.services.share.WorkFlowShareAdapter
import com.zoho.android.documentscanner.services.share.WorkflowBottomSheetAdapter
import com.zoho.android.documentscanner.services.zexpense.ExpenseOrgListAdapter
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionAdapter
import com.zoho.android.documentscanner.settings.workflow.WorkFlowExecuteAdapter
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.widgets.CustomChipView
import com.zoho.notebook.feedback.AttachmentAdapter
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.ui.NotebookListAdapter
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSignerGroupRecipientBottomSheet
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding
import com.zoho.sign.sdk.databinding.ZsSdkEditorFieldLayoutBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findFieldContainer
import com.zoho.sign.sdk.editor.findFieldTextBox
import com.zoho.sign.sdk.editor.findImageContainer
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropDownSpinnerAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKPendingDocumentListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKSignViaListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDkEditorRadioButtonListViewHolder
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorRecipientBottomSheetFragment
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.ZSSDKSignViaViewHolder
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.simulateClick
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

/**
 * One listener class serves many call sites; kind fixes the branch, and the roles of target and
 * argument differ per branch, so check the branch before choosing what to pass in each slot.
 */
class SwitchClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * Every branch unconditionally casts its inputs; nothing here checks types or nulls before the
     * casts except where noted.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The caller's own listener gets the clicked view first, and only after it returns
                // is the bar dismissed through the action path.
                val bar = target as com.google.android.material.snackbar.Snackbar
                (argument as View.OnClickListener).onClick(view)
                com.google.android.material.snackbar.SnackbarAction.dismissByAction(bar)
            }
            // The adapter is both the receiver and the first argument of notifyLanguageSelected.
            1 -> (target as TextToSpeechLanguage.LanguageListAdapter).notifyLanguageSelected(target, argument as TextToSpeechLanguage.TtsLanguage)
            // Here the adapter arrives in argument and the holder in target, the reverse of kind 3
            // below.
            2 -> (argument as BusinessCardLanguageListAdapter).onItemSelected(target as BusinessCardLanguageListAdapter.ViewHolder)
            // The clicked view is forwarded along with the holder so the adapter can use it.
            3 -> (target as ChooseFolderAdapter).onFolderClick(argument as ChooseFolderAdapter.ChooseFolderHolder, view)
            4 -> {
                val position = (target as CountryListAdapter.ViewHolder).bindingAdapterPosition
                // bindingAdapterPosition is -1 when the holder is no longer bound to an item.
                // Skipping that case keeps visibleCountries from being indexed with -1.
                if (position != -1) {
                    val adapter = argument as CountryListAdapter
                    // The position comes from the holder's binding, so visibleCountries must hold
                    // the same items, in the same order, that the adapter currently shows.
                    adapter.onCountrySelected(adapter.visibleCountries[position])
                }
            }
            // As with kind 2, the adapter is argument and the holder is target.
            5 -> (argument as CrmModulesListAdapter).handleItemClick(target as CrmModulesListAdapter.ViewHolder)
            6 -> (argument as CrmOrganizationsListAdapter).handleItemClick(target as CrmOrganizationsListAdapter.ViewHolder)
            7 -> (target as TextOcrPageAdapter).focusAndShowKeyboard(argument as TextOcrPageAdapter.Holder)
            // This is a static-style call with the holder first and the adapter second, the
            // opposite order from kind 7.
            8 -> TextOcrPageVPAdapter.showKeyboardIfEditing(argument as TextOcrPageVPAdapter.Holder, target as TextOcrPageVPAdapter)
            9 -> (target as TextOcrSearchAdapter).onPageSelected(argument as TextOcrSearchAdapter.TextOcrListHolder, view)
            10 -> (target as ShareItemAdapter).handleItemClick(argument as ShareItemViewHolder)
            11 -> (target as WorkFlowShareAdapter).handleItemClick(argument as WorkFlowHolder)
            // Holder first, adapter second; kind 89 below takes adapter first.
            12 -> WorkflowBottomSheetAdapter.selectItem(target as WorkflowBottomSheetAdapter.ViewHolder, argument as WorkflowBottomSheetAdapter)
            13 -> ExpenseOrgListAdapter.onItemClicked(target as ExpenseOrgListAdapter, argument as ExpenseOrgListAdapter.MetadataViewHolder)
            // Kinds 14 and 15 both use WorkFlowActionAdapter but take different holder types and
            // put the adapter in different slots.
            14 -> WorkFlowActionAdapter.onRenameClear(argument as WorkFlowActionAdapter.RenameHolder, target as WorkFlowActionAdapter)
            15 -> WorkFlowActionAdapter.showTitleKeyboard(target as WorkFlowActionAdapter, argument as WorkFlowActionAdapter.TitleHolder)
            16 -> (target as WorkFlowExecuteAdapter).handleItemClick(argument as WorkFlowExecuteAdapter.Holder)
            // The chip itself, not the clicked view, is what the tags view receives.
            17 -> (target as TagsInfoView).onSuggestionChipClick(argument as CustomChipView)
            18 -> {
                val alert = target as com.zoho.apptics.appupdates.AppticsNativeAlertFragment
                val dialog = argument as androidx.appcompat.app.AlertDialog
                // Opens the store for this update, records an UPDATE_CLICKED statistic under its
                // updateId and calls notifyCompletion, all before the dialog decision below.
                com.zoho.apptics.appupdates.AppticsInAppUpdates.openStore(alert.requireActivity(), alert.updateData)
                com.zoho.apptics.appupdates.AppticsInAppUpdates.sendStatistics(
                    alert.updateData.updateId,
                    com.zoho.apptics.appupdates.AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
                )
                com.zoho.apptics.appupdates.AppticsInAppUpdates.notifyCompletion()
                // The dialog stays on screen only when option equals the string "3"; every other
                // value dismisses it.
                if (alert.updateData.option != "3") dialog.dismiss()
            }
            // The safe call makes the click do nothing when no attachment listener is set; the
            // listener receives the holder's adapter position, not the attachment.
            19 -> (target as AttachmentAdapter).attachmentListener?.removeAttachment((argument as AttachmentAdapter.AttachmentViewHolder).adapterPosition)
            20 -> NotebookListAdapter.NotebookHolder.onNotebookClick(target as NotebookListAdapter.NotebookHolder, argument as APINotebook, view)
            21 -> {
                (target as ZSSDKCreatorActivity).also {
                    val recipient = argument as RecipientDetails
                    // Order matters here: the recipient is taken out of the deleted set and added
                    // as a sub-action before the index lookup, so the scroll target is computed
                    // only after both view-model calls.
                    it.creatorViewModel.removeFromDeleted(recipient)
                    it.creatorViewModel.addSubAction(recipient)
                    it.scrollRecipientToPosition(it.creatorViewModel.indexOfWitnessFor(recipient))
                }
            }
            22 -> {
                val signerGroup = argument as DomainSignerGroup
                val context = target as ZSSDKAddRecipientFragment
                // The tag lookup keeps a second sheet from being added when one is already
                // attached under this tag, for example after a quick double tap.
                if (context.childFragmentManager.findFragmentByTag("signer_group_recipient_bottom_sheet") == null) {
                    ZSSDKSignerGroupRecipientBottomSheet().apply {
                        val bundle = Bundle()
                        // The group's id travels to the sheet as its arguments under the key
                        // signing_group_id.
                        bundle.putString("signing_group_id", signerGroup.signingGroupId)
                        arguments = bundle
                        show(context.childFragmentManager, "signer_group_recipient_bottom_sheet")
                    }
                }
            }
            23 -> {
                val binding = target as ActivityZsSdkEditorBinding
                // The drop-down image's click is simulated first; the recipient sheet is then
                // shown only if none is attached under its tag yet.
                binding.recipientDropDownImage.simulateClick()
                val context = argument as ZSSDKEditorActivity
                if (context.supportFragmentManager.findFragmentByTag("editor_recipient_bottom_sheet") == null) {
                    ZSSDKEditorRecipientBottomSheetFragment().show(context.supportFragmentManager, "editor_recipient_bottom_sheet")
                }
            }
            24 -> {
                val binding = target as ZsSdkEditorFieldLayoutBinding
                val view = argument as ZSSDKEditorActivity
                val parsedViewID = binding.root.id
                // A missing tag reads as -1. A tag that is not an Int throws here because of the
                // cast.
                val parsedViewRG = (binding.root.getTag(R.id.radioGroupId) as Int?) ?: -1
                val parsedViewCG = (binding.root.getTag(R.id.checkboxGroupId) as Int?) ?: -1
                // Radio group beats checkbox group, which beats the root's own id: with root id 57
                // and radioGroupId tag 12 the key is 12; with no tags it is 57.
                val groupIdForView: Int = when {
                    parsedViewRG != -1 -> parsedViewRG
                    parsedViewCG != -1 -> parsedViewCG
                    else -> parsedViewID
                }
                // selectedRecipientPosition must be a valid index into recipients, or this throws.
                val domainRecipient = view.editorViewModel.selectedRecipient
                // The field is looked up by the group key; when the lookup yields null the whole
                // click is ignored.
                val domainField = domainRecipient.fields[groupIdForView] ?: return
                when (domainField.fieldTypeName) {
                    "Checkbox" -> {
                        // With no saved value the state comes from defaultValue, which counts as
                        // ticked only when it is exactly the string "true".
                        val isTicked = if (domainField.fieldValue == null) {
                            domainField.defaultValue == "true"
                        } else {
                            domainField.isCheckboxTicked
                        }
                        binding.editorFieldContainer.clearAnimation()
                        // The owner edit container is disabled on every checkbox click, mandatory
                        // or not.
                        binding.ownerEditContainer.isEnabled = false
                        if (domainField.isMandatory) {
                            val isClickedOnce = binding.root.getTag(R.id.checkbox_is_checked) as? Boolean ?: false
                            if (isTicked) {
                                if (!isClickedOnce) {
                                    binding.ownerEditContainer.background = view.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                    binding.editorFieldTextBox.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                                    // Single checkboxes store their value under the root id, not
                                    // under groupIdForView, and as the strings "true" or "false".
                                    view.updateFieldValue(parsedViewID, "false")
                                } else {
                                    binding.ownerEditContainer.background = view.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                    binding.editorFieldTextBox.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                                    view.updateFieldValue(parsedViewID, "false")
                                }
                            } else {
                                binding.ownerEditContainer.background = view.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                binding.editorFieldTextBox.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                                view.updateFieldValue(parsedViewID, "true")
                            }
                        } else {
                            binding.ownerEditContainer.background = null
                            if (isTicked) {
                                binding.editorFieldTextBox.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                                view.updateFieldValue(parsedViewID, "false")
                            } else {
                                binding.editorFieldTextBox.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                                view.updateFieldValue(parsedViewID, "true")
                            }
                        }
                        // These three steps run for every single-checkbox toggle; the
                        // received-document model gets a null value rather than the new state.
                        view.editorViewModel.fieldValueChangedEvent.setValue(true)
                        view.receivedDocViewModel.onFieldValueChanged(parsedViewID, null)
                        binding.root.setTag(R.id.checkbox_is_checked, true)
                    }
                    "Radiogroup" -> {
                        val subFields = domainField.subFields
                        // The current page view is found by the tag "Page" plus the pager index,
                        // so item 2 needs a view tagged "Page2"; without it the click is ignored.
                        val recipientPageView = view.binding.editorViewPager.findViewWithTag<View>("Page${view.binding.editorViewPager.currentItem}") ?: return
                        val imageContainer = recipientPageView.findImageContainer()
                        for (subField in subFields) {
                            val subFieldID = subField.id
                            // The !! means every sub-field must have a view with its id inside
                            // this page's image container, or a NullPointerException is thrown.
                            val subView = imageContainer.findViewById<View>(subFieldID)!!
                            val field = subView.findFieldContainer()
                            val fieldTags = subView.findFieldTextBox()
                            field.clearAnimation()
                            field.isEnabled = true
                            field.background = view.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                            // The clicked sub-field becomes the default and all others are
                            // cleared, so exactly one radio is selected after the loop.
                            if (subFieldID == parsedViewID) {
                                subField.defaultValue = true
                                fieldTags.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_selected)
                            } else {
                                subField.defaultValue = false
                                fieldTags.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
                            }
                            if (subField.defaultValue == true) {
                                // Values are keyed by the radio group id and carry the sub-field's
                                // subFieldId, not its view id.
                                view.updateFieldValue(parsedViewRG, subField.subFieldId)
                                view.receivedDocViewModel.onFieldValueChanged(parsedViewRG, subField.subFieldId)
                            }
                        }
                    }
                    "Checkboxgroup" -> {
                        val subFields = domainField.subFields
                        val recipientPageView = view.binding.editorViewPager.findViewWithTag<View>("Page${view.binding.editorViewPager.currentItem}") ?: return
                        val imageContainer = recipientPageView.findImageContainer()

                        // The [0] access throws if no sub-field has the clicked view's id.
                        var subFieldCurrChipID = subFields.filter { it.id == parsedViewID }
                        var subFieldCurrChipName = subFieldCurrChipID[0].subFieldName

                        subFieldCurrChipName = subFieldCurrChipName.getStringOrDefault("")
                        // findLast means that if several sub-fields share the name, the last one
                        // in the list is the one checked for selection.
                        val selectedSubField = subFields.findLast { it.subFieldName == subFieldCurrChipName }

                        // Limits are enforced only when the click would add a tick, i.e. the
                        // matched sub-field is not selected or none matched; unticking is never
                        // blocked.
                        if (selectedSubField == null || !ZSSDKEditorUtil.isSubFieldSelected(domainField, selectedSubField)) {
                            // sub fields already ticked, by saved value or by default when nothing is saved
                            val tickedCount = domainField.subFields.count {
                                // Because && binds tighter than ||, a sub-field counts when it is
                                // default-ticked and its saved entry is true or absent, or when
                                // its saved entry is true: default true with no entry counts,
                                // default true with entry false does not, default false with entry
                                // true counts.
                                it.defaultValue && (domainField.fieldValues?.get(it.subFieldName).booleanOrFalse() || domainField.fieldValues?.get(it.subFieldName) == null) ||
                                    domainField.fieldValues?.get(it.subFieldName).booleanOrFalse()
                            }
                            val canSelect = when (domainField.conditionType) {
                                // For EXACT both bounds must still have room, so with min 2, max 2
                                // and two ticked the click is refused; ATMOST and RANGE compare
                                // only with max, so max 3 with three ticked is refused; any other
                                // condition type allows the click.
                                CheckboxGroupConditionType.EXACT.type -> tickedCount < domainField.minValue && tickedCount < domainField.maxValue
                                CheckboxGroupConditionType.ATMOST.type, CheckboxGroupConditionType.RANGE.type -> tickedCount < domainField.maxValue
                                else -> true
                            }
                            // Each refused condition type gets its own toast text filled with the
                            // relevant bounds, then the click ends with no field changed.
                            if (!canSelect) {
                                if (domainField.conditionType == CheckboxGroupConditionType.RANGE.type) {
                                    showCustomToast(view, view.getString(R.string.zsign_sdk_checkbox_group_validation_range_select_error_text, domainField.minValue.toString(), domainField.maxValue.toString()), 0)
                                } else if (domainField.conditionType == CheckboxGroupConditionType.EXACT.type) {
                                    showCustomToast(view, view.getString(R.string.zsign_sdk_checkbox_group_validation_exact_select_error_text, domainField.minValue.toString()), 0)
                                } else if (domainField.conditionType == CheckboxGroupConditionType.ATMOST.type) {
                                    showCustomToast(view, view.getString(R.string.zsign_sdk_checkbox_group_validation_maximum_select_error_text, domainField.maxValue.toString()), 0)
                                }
                                // Returning here leaves every sub-field drawable and value
                                // untouched.
                                return
                            }
                        }

                        // Every sub-field box is re-enabled and given the dotted background, but
                        // only the clicked one changes its tick drawable and value.
                        for (subField in subFields) {
                            val subFieldID = subField.id
                            val subView = imageContainer.findViewById<View>(subFieldID)!!
                            val field = subView.findFieldContainer()
                            val fieldTags = subView.findFieldTextBox()
                            field.clearAnimation()
                            field.isEnabled = true
                            field.background = view.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                            val isFieldSelected = ZSSDKEditorUtil.isSubFieldSelected(domainField, subField)

                            if (subFieldID == parsedViewID) {
                                // The drawable is chosen from the state before the click: a
                                // selected box is drawn unticked and an unselected one ticked.
                                if (isFieldSelected) {
                                    fieldTags.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                                } else {
                                    fieldTags.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                                }

                                // The same update call is made whether the box is being ticked or
                                // unticked, keyed by the checkbox group id with the sub-field's
                                // subFieldId as the value.
                                view.updateFieldValue(parsedViewCG, subField.subFieldId)
                                view.editorViewModel.fieldValueChangedEvent.setValue(true)
                                view.receivedDocViewModel.onFieldValueChanged(parsedViewCG, subField.subFieldId)
                            }
                        }
                    }
                }
            }
            // Kinds 25 to 28 put the adapter in target and the item or holder in argument.
            25 -> ZSSDKEditorDropDownSpinnerAdapter.notifyItemChosen(target as ZSSDKEditorDropDownSpinnerAdapter, argument as String)
            26 -> ZSSDKEditorRadioButtonListAdapter.onDeleteClicked(target as ZSSDKEditorRadioButtonListAdapter, argument as ZSSDkEditorRadioButtonListViewHolder)
            // The sub-field passed here is the data model, not a holder or view.
            27 -> ZSSDKEditorRadioButtonListAdapter.selectDefault(target as ZSSDKEditorRadioButtonListAdapter, argument as DomainSubField)
            // The document details object is what is dispatched; the clicked view is not passed
            // on.
            28 -> ZSSDKPendingDocumentListAdapter.dispatchDocumentClick(target as ZSSDKPendingDocumentListAdapter, argument as DomainDocumentDetails)
            else -> (target as ZSSDKSignViaListAdapter).let { it.selectItem(it, argument as ZSSDKSignViaViewHolder) }
        }
    }
}

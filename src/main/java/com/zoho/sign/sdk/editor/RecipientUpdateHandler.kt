/*
 * Applies recipient changes to the editor screen, and the constructor used decides how. Passing
 * the view model first selects the field redraw, which asks the signing view model which of the
 * selected recipient's fields changed and rebinds them on the page shown in the pager. Passing the
 * activity first selects a recipient. It stores the position, tints the recipient header from an
 * avatar text and colour, and for templates or requests in listed states loads that recipient's
 * fields and returns the pager to its first page.
 */
package com.zoho.sign.sdk.editor

import androidx.core.graphics.ColorUtils

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getStringOrDefault

class RecipientUpdateHandler private constructor(
    val kind: Int,
    val activity: ZSSDKEditorActivity,
    val viewModel: ZSSDKEditorViewModel,
) : (Any?) -> Any {

    /**
     * Argument order alone decides the kind: activity first gives kind 1, and the other
     * constructor gives kind 0.
     */
    constructor(activity: ZSSDKEditorActivity, viewModel: ZSSDKEditorViewModel) : this(1, activity, viewModel)

    constructor(viewModel: ZSSDKEditorViewModel, activity: ZSSDKEditorActivity) : this(0, activity, viewModel)

    /** Kind 0 redraws the selected recipient's changed fields, kind 1 applies a recipient selection. */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            // The argument must be a Boolean here, or the cast throws.
            val isFirstTime = p1 as Boolean
            run {
                // return@run leaves only the run block, so an empty recipient list still ends with
                // Unit.
                if (viewModel.recipients.isEmpty()) return@run
                // Changed fields are rebound only when the user has to sign and this is the first
                // call.
                if (viewModel.hasToSign() && isFirstTime) {
                    val list = activity.signingViewModel.computeChangedFields(
                        viewModel.recipients[viewModel.selectedRecipientPosition].recipientFields.values.toList()
                    )
                    if (list.isNotEmpty()) {
                        for (i in list) {
                            val editorField =
                                viewModel.recipients[viewModel.selectedRecipientPosition].recipientFields[i.toInt()]
                            // Only the page currently shown is searched, by tag Page plus its
                            // index, such as Page2 for item 2; if no view carries that tag, the
                            // field is skipped.
                            val pageEditorLayout = activity.binding.editorViewPager.findViewWithTag<View>(
                                "Page" + activity.binding.editorViewPager.currentItem
                            ) ?: continue
                            val imageContainer = pageEditorLayout.findImageContainer()
                            if (editorField != null) {
                                activity.fieldManager.bindRecipientField(
                                    editorField, imageContainer, viewModel.selectedRecipientPosition
                                )
                            }
                        }
                    }
                }
            }
            Unit
        }

        else -> {
            // A null argument passes this cast but throws at the !! below.
            val selectedPosition = p1 as Int?
            with(activity) {
                val recipientFormBinding: ActivityZsSdkEditorBinding = this.binding
                // The position is stored before the bounds check, so it is saved even when no
                // recipient exists at that index.
                this@RecipientUpdateHandler.viewModel.selectedRecipientPosition = selectedPosition!!
                val selectedRecipient = selectedPosition!!
                if (editorViewModel.recipients.size > selectedRecipient) {
                    val recipient = editorViewModel.recipients[selectedRecipient]
                    // A signing group shows its name, or the localized group label when the name
                    // is null or empty; others show the display name.
                    val recipientName = when {
                        recipient.isSigningGroup -> {
                            val name = recipient.signingGroup?.signingGroupName
                            if (name.isNullOrEmpty()) {
                                this.getString(R.string.zsign_sdk_signer_group)
                            } else {
                                name
                            }
                        }

                        else -> ZSSDKEditorUtil.getRecipientDisplayName(
                            recipient, editorViewModel.isFromTemplate
                        )
                    }
                    // The avatar text comes from the role if present, else the group name, else
                    // the recipient name, falling back to the display name or "*".
                    var fetchRecipientName = ""
                    if (recipient.recipientRole.isNullOrEmpty().not()) {
                        fetchRecipientName =
                            recipient.recipientRole.getStringOrDefault("*")
                    } else if (recipient.isSigningGroup) {
                        fetchRecipientName = recipient.signingGroup?.signingGroupName
                            .getStringOrDefault("Signer Group")
                    } else {
                        fetchRecipientName = recipient.recipientName.getStringOrDefault(
                            ZSSDKEditorUtil.getRecipientDisplayName(
                                recipient,
                                editorViewModel.isFromTemplate
                            ).getStringOrDefault("*")
                        )
                    }
                    // first is the avatar drawable and second the colour int used to tint the
                    // container.
                    val result =
                        with(ZSSDKEditorUtil) { getAvatarTextAndColor(fetchRecipientName) }

                    // An alpha of 35 out of 255 is about 14 percent opacity, giving a light tint
                    // of the avatar colour.
                    recipientFormBinding.recipientDropDownContainer.setBackgroundColor(
                        ColorUtils.setAlphaComponent(result.second, 35)
                    )
                    recipientFormBinding.recipientLayout.recipientNameImage.setImageDrawable(
                        result.first
                    )
                    recipientFormBinding.recipientLayout.secondLineContainer.visibility =
                        View.GONE
                    recipientFormBinding.recipientLayout.recipientEmail.text =
                        recipientName
                    // Templates always load the recipient's fields, but clear the current page's
                    // fields instead of binding them.
                    if (editorViewModel.isFromTemplate) {
                        editorViewModel.resetFieldsMap()
                        editorViewModel.fieldsMap = recipient.fields
                        fieldManager.clearCurrentPageFields()
                        binding.editorViewPager.currentItem = 0
                    } else if (
                        editorViewModel.documentDetails?.requestStatus
                            .getStringOrDefault("") == RequestStatus.IN_PROGRESS.status || editorViewModel.documentDetails?.requestStatus.getStringOrDefault("") == RequestStatus.DRAFT.status || editorViewModel.documentDetails?.requestStatus.getStringOrDefault("") == RequestStatus.CORRECTION.status || editorViewModel.documentDetails?.requestStatus.getStringOrDefault("") == RequestStatus.MANUALLY_SIGNING_CORRECTION.status || editorViewModel.documentDetails?.requestStatus.getStringOrDefault("") == RequestStatus.SCHEDULED.status || (editorViewModel.isSelfSign() && editorViewModel.documentDetails?.requestStatus.getStringOrDefault("") == RequestStatus.IN_PROGRESS.status && editorViewModel.recipients[0].status == ActionStatus.SIGNING_INITIATED.action)
                    ) {
                        // For the listed request states the recipient's fields are loaded and
                        // bound on page 0; any other state keeps the current fields.
                        editorViewModel.resetFieldsMap()
                        editorViewModel.fieldsMap = recipient.fields
                        binding.editorViewPager.currentItem = 0
                        fieldManager.bindCurrentPageFields()
                    }
                    // Runs for every in-range selection, whichever branch above applied.
                    this.updateRecipientState(recipient)
                }
            }
            Unit
        }
    }
}

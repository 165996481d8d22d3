/*
 * Handles clicks on the fields edit screen's controls from one class, with kind picking the
 * control. Kind 0 opens the forms spinner, and 1 to 7 call the font selection functions. Kinds 8
 * and 9 expand or collapse the validation and formatting sections, and 10 and 11 pass on the bold
 * and italic buttons' state. Kind 12 enlarges the font, and any other value shrinks it. Most
 * actions are companion functions that take the binding and the activity; the rest are activity
 * methods.
 */
package com.zoho.sign.sdk.editor

import android.view.View
import androidx.core.view.isVisible
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ScrollToViewRunnable
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showCustomToast

class FieldsEditClickListener2(
    val activity: ZSSDKFieldsEditActivity,
    val binding: ActivityZsSdkFieldsEditBinding,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val companion = ZSSDKFieldsEditActivity.Companion
                // The forms spinner opens only once the organization field holds non-blank text;
                // null, empty or whitespace-only text shows a message instead.
                if (!binding.checkOutOrganizationEditText.text.isNullOrBlank()) {
                    // The keyboard is closed first so it does not stay open over the bottom sheet.
                    activity.hideKeyboard()
                    activity.showSpinnerBottomSheet(SpinnerTag.FORMS.tagName)
                } else {
                    activity.showCustomToast(activity.getString(R.string.zs_sdk_edit_fields_activity_payment_page_edit_field_message), 0)
                }
            }

            1 -> {
                ZSSDKFieldsEditActivity.selectRobotoFont(
                    binding,
                    activity
                )
            }

            2 -> {
                ZSSDKFieldsEditActivity.selectTexgyreCursorFont(
                    binding,
                    activity
                )
            }

            3 -> {
                ZSSDKFieldsEditActivity.selectLiberationSerifFont(
                    binding,
                    activity
                )
            }

            4 -> {
                ZSSDKFieldsEditActivity.selectDejaVuSansFont(
                    binding,
                    activity
                )
            }

            5 -> {
                ZSSDKFieldsEditActivity.selectHeuristicaFont(
                    binding,
                    activity
                )
            }

            // Fira Sans is the one font set through an activity method instead of a companion
            // function.
            6 -> {
                activity.selectFiraSansFontFamily(binding)
            }

            7 -> {
                ZSSDKFieldsEditActivity.selectCarlitoFont(
                    binding,
                    activity
                )
            }

            8 -> {
                val companion = ZSSDKFieldsEditActivity.Companion
                activity.hideKeyboard()
                // Current visibility decides the toggle: a shown container is hidden and gets a
                // right chevron, while a hidden one is shown and gets a down arrow.
                if (binding.editFieldsValidationTypesContainer.isVisible) {
                    binding.openValidationLayoutBtn.setImageResource(R.drawable.zs_sdk_ic_chevron_right)
                    binding.editFieldsValidationTypesContainer.isVisible = false
                } else {
                    binding.openValidationLayoutBtn.setImageResource(R.drawable.zs_sdk_down_arrow)
                    binding.editFieldsValidationTypesContainer.isVisible = true
                    // Focus moves into the opened section, and the scroll is posted 100 ms later
                    // so it runs after the container, just made visible, has been laid out.
                    binding.customValidation.root.requestFocus()
                    binding.signSdkFieldsEditScrollview.postDelayed(
                        ScrollToViewRunnable(
                            binding.signSdkFieldsEditScrollview,
                            binding.editFieldsValidationTypesContainer,
                            1
                        ), 100L
                    )
                }
            }

            9 -> {
                val companion = ZSSDKFieldsEditActivity.Companion
                activity.hideKeyboard()
                // This is the same toggle as the validation section, applied to the font
                // formatting layout, and it focuses the increase button on open.
                if (binding.signSdkFieldsEditFieldFormatFontLayout.isVisible) {
                    binding.editFieldsOpenOptionsAndFormattingLayoutBtn.setImageResource(R.drawable.zs_sdk_ic_chevron_right)
                    binding.signSdkFieldsEditFieldFormatFontLayout.isVisible = false
                } else {
                    binding.editFieldsOpenOptionsAndFormattingLayoutBtn.setImageResource(R.drawable.zs_sdk_down_arrow)
                    binding.signSdkFieldsEditFieldFormatFontLayout.isVisible = true
                    binding.increaseFontSize.requestFocus()
                    binding.signSdkFieldsEditScrollview.postDelayed(
                        ScrollToViewRunnable(
                            binding.signSdkFieldsEditScrollview,
                            binding.signSdkFieldsEditFieldFormatFontLayout,
                            1
                        ), 100L
                    )
                }
            }

            10 -> {
                val companion = ZSSDKFieldsEditActivity.Companion
                // Passes the button's activated state as it is now; deciding what changes is left
                // to updateBoldToggle.
                activity.updateBoldToggle(binding.changeToBold.isActivated)
            }

            11 -> {
                val companion = ZSSDKFieldsEditActivity.Companion
                // Works the same way as bold, for italic.
                activity.updateItalicToggle(binding.changeToItalic.isActivated)
            }

            12 -> {
                ZSSDKFieldsEditActivity.increaseFontSize(
                    binding,
                    activity
                )
            }

            else -> {
                // Every kind above 12, and any negative one, lands here and shrinks the font.
                ZSSDKFieldsEditActivity.decreaseFontSize(
                    binding,
                    activity
                )
            }
        }
    }

    /**
     * Takes the binding first and delegates to the primary constructor, so either argument order
     * builds the same listener.
     */
    constructor(
        binding: ActivityZsSdkFieldsEditBinding,
        activity: ZSSDKFieldsEditActivity,
        kind: Int,
    ) : this(activity, binding, kind)
}

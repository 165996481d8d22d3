package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener,
    OnDragStartListener, RadioButtonListAdapterListener,
    SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener,
    CheckboxGroupListAdapterListener {

    private lateinit var binding: ActivityZsSdkFieldsEditBinding

    private lateinit var viewModel: ZSSDKFieldsEditViewModel

    companion object {


        fun decreaseFontSize(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            // The toggle is unchecked on every tap, even when the size is already at the minimum,
            // so it behaves like a push button.
            binding.decreaseFontSize.isChecked = false
            if (activity.viewModel.getCurrentFontSize() > activity.viewModel.getMinFontSize()) {
                // Steps by 1 only when at least 1 above the minimum, otherwise by 0, so a
                // fractional gap leaves the size unchanged (current 8.5, min 8 stays 8.5). The
                // shown value is rounded, so 10.6 is displayed as 12.
                activity.viewModel.setCurrentFontSize(
                    activity.viewModel.getCurrentFontSize() - if ((activity.viewModel.getCurrentFontSize() - activity.viewModel.getMinFontSize()) >= 1) 1f else 0f
                )
                activity.updateFontSizeControls(activity.viewModel.getCurrentFontSize())
                // Odd sizes are shown rounded up to the next even value
                binding.currentFontSize.text = NumberFormat.getNumberInstance(
                    Locale.getDefault()
                )
                    .format(if (activity.viewModel.getCurrentFontSize().roundToInt() % 2 != 0) (activity.viewModel.getCurrentFontSize().roundToInt() + 1) else activity.viewModel.getCurrentFontSize().roundToInt())
            }
        }

        fun increaseFontSize(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            binding.increaseFontSize.isChecked = false
            if (activity.viewModel.getCurrentFontSize() < activity.viewModel.getMaxFontSize()) {
                // Mirrors decrease: with max 20, current 19.5 stays 19.5 because the gap is under
                // 1.
                activity.viewModel.setCurrentFontSize(
                    activity.viewModel.getCurrentFontSize() + if ((activity.viewModel.getMaxFontSize() - activity.viewModel.getCurrentFontSize()) >= 1) 1f else 0f
                )
                activity.updateFontSizeControls(activity.viewModel.getCurrentFontSize())
                // Odd sizes are shown rounded up to the next even value
                binding.currentFontSize.text = NumberFormat.getNumberInstance(
                    Locale.getDefault()
                )
                    .format(if (activity.viewModel.getCurrentFontSize().roundToInt() % 2 != 0) activity.viewModel.getCurrentFontSize().roundToInt() + 1 else activity.viewModel.getCurrentFontSize().roundToInt())
            }
        }

        fun selectTexgyreCursorFont(
            binding: ActivityZsSdkFieldsEditBinding,
            activity: ZSSDKFieldsEditActivity
        ) {
            activity.hideKeyboard()
            // Clears every font button first so only the chosen one stays selected.
            activity.resetFontStyles()
            binding.texgyrecursorFontStyle.isSelected = true
            // Position 1 must match the index passed to applyFontStyle; 0 is Roboto and 2 is
            // Liberation Serif.
            activity.viewModel.setSelectedFontStyleSpinnerPosition(1)
            activity.viewModel.getFontStyleSpinnerText().o(activity.getString(R.string.zs_sdk_font_family_texgyrecursor_text))
            activity.applyFontStyle(1)
        }

        fun selectRobotoFont(
            binding: ActivityZsSdkFieldsEditBinding,
            activity: ZSSDKFieldsEditActivity
        ) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.robotoFontStyle.isSelected = true
            activity.viewModel.setSelectedFontStyleSpinnerPosition(0)
            activity.applyFontStyle(0)
            activity.viewModel.getFontStyleSpinnerText()
                .o(activity.getString(R.string.zs_sdk_font_family_roboto_text))
        }

        fun selectLiberationSerifFont(
            binding: ActivityZsSdkFieldsEditBinding,
            activity: ZSSDKFieldsEditActivity
        ) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.liberationSerifFontStyle.isSelected = true
            activity.viewModel.setSelectedFontStyleSpinnerPosition(2)
            activity.viewModel.getFontStyleSpinnerText()
                .o(activity.getString(R.string.zs_sdk_font_family_liberation_serif_text))
            activity.applyFontStyle(2)
        }

        /**
         * Only selects validation option 3 and shows its panel; no font state is touched.
         */
        fun showFontFamilyPanel(activity: ZSSDKFieldsEditActivity) {

            activity.resetValidationSelection()
            activity.viewModel.setSelectedValidationSpinnerPosition(3)
            activity.viewModel.getValidationTypeLiveData()
                .o(activity.viewModel.getValidationTypeName(activity.resources))
            activity.showValidationOption(3)
        }


        /**
         * selectedDateFormat is handed straight to SimpleDateFormat, which throws on a null or
         * malformed pattern.
         */
        fun updateDateFormat(
            activity: ZSSDKFieldsEditActivity,
            selectedDateFormat: String?
        ) {
            val simpleDateFormatter = SimpleDateFormat(
                selectedDateFormat,
                Locale.getDefault()
            )
            val calendar = Calendar.getInstance()
            // The prefill and self-sign case is checked first, so those modes never reach the
            // today's-date fallback below.
            when {
                activity.viewModel.isOwnerPreFillByYou() || activity.viewModel.isSelfSign() -> {
                    if (activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "Date") {
                        // The stored field value is read as epoch milliseconds for a Date field.
                        calendar.timeInMillis =
                            parseLongOrZero(activity.viewModel.getRecipientFieldInfo()?.fieldValue)
                        activity.binding.signSdkFieldsEditDateFormatSpinner.text =
                            simpleDateFormatter.format(calendar.time)

                        if (activity.viewModel.getSelectedSignDateValue() != null) {
                            activity.binding.signSdkFieldsEditFieldName.text =
                                activity.viewModel.getSelectedSignDateValue()
                        } else {
                            activity.showFormattedDate(
                                selectedDateFormat.getStringOrDefault("")
                            )
                        }
                    }
                    // For CustomDate the roles swap: the field name gets the formatted date and
                    // the spinner gets the chosen value or today.
                    if (activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "CustomDate") {
                        activity.showFormattedDate(
                            selectedDateFormat.getStringOrDefault("")
                        )
                        if (activity.viewModel.getSelectedSignDateValue() != null) {
                            activity.binding.signSdkFieldsEditDateFormatSpinner.text =
                                activity.viewModel.getSelectedSignDateValue()
                        } else {
                            activity.binding.signSdkFieldsEditDateFormatSpinner.text =
                                formatDate(System.currentTimeMillis(), selectedDateFormat)
                        }
                    }
                }

                // Other modes only fill the spinner, using the chosen date or today's date in the
                // new format.
                activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "Date" || activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "CustomDate" -> {
                    if (activity.viewModel.getSelectedSignDateValue() != null) {
                        activity.binding.signSdkFieldsEditDateFormatSpinner.text =
                            activity.viewModel.getSelectedSignDateValue()
                    } else {
                        activity.binding.signSdkFieldsEditDateFormatSpinner.text =
                            formatDate(System.currentTimeMillis(), selectedDateFormat)
                    }

                }
            }
            // The format is stored even when the field is neither Date nor CustomDate and nothing
            // was redrawn.
            activity.viewModel.setCurrentDateFormat(selectedDateFormat)
        }


        fun onUserLoaded(activity: ZSSDKFieldsEditActivity, user: DomainUser?) {
            val userProfile = user?.userProfile
            // Names are only applied when a profile exists; a null user or profile triggers a
            // fetch instead.
            if (userProfile != null) {
                activity.viewModel.setUserFirstName(userProfile.firstName)
                activity.viewModel.setUserLastName(userProfile.lastName)
                activity.updateFieldNameView()
            } else {
                activity.viewModel.fetchUserProfileDetails()
            }
        }
        /**
         * this function is used to update the fieldName
         */
        fun updateFieldName(
            activity: ZSSDKFieldsEditActivity,
            signatureFieldName: String?
        ) {
            // Only Name fields change. Other recipients see the passed name, while self-sign and
            // owner prefill rebuild it from the stored user names.
            if (activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "Name") {
                if (!activity.viewModel.isSelfSign() && !activity.viewModel.isOwnerPreFillByYou()) {
                    activity.binding.signSdkFieldsEditFieldName.text =
                        signatureFieldName.getStringOrDefault("")
                } else {
                    activity.updateFieldNameView()
                }
            }
        }


        /**
         * Only stores colour position 0; no panel is shown.
         */
        fun setPanelMode0(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(0)
        }

        fun setPanelMode3(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(3)
        }

        fun setPanelMode4(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(4)
        }
    }

}

/*
 * Edits the properties of one recipient field in a document editor and hands the edited field back
 * to the screen that launched it. onCreate copies the launch extras into ZSSDKFieldsEditViewModel.
 * setupFieldEditorViews then shows or hides controls by field type and mode, creates only the list
 * adapter that type needs, and calls populateFieldViews, which ends in populateFieldEditor to load
 * stored values into the views and the ViewModel. Later edits come back through the adapter and
 * bottom-sheet callbacks this class implements, and through click-listener objects that call the
 * companion helpers. saveFieldProperties checks the inputs, writes them onto
 * viewModel.recipientFieldInfo and finishes with a result, so the adapters, the binding and the
 * ViewModel flags isSelfSign, isPreFillByYou, isOwnerPreFillByYou and isFromTemplate are the
 * shared state every step reads.
 */
package com.zoho.sign.sdk.editor

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.ScrollToViewRunnable
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorCheckboxGroupListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.util.ZSSDKConstants
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import android.text.InputFilter
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.creator.CreatorCheckedChangeListener
import com.zoho.sign.sdk.creator.helpercallback.ZSSDKItemTouchHelperCallback
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.extension.setDrawableColor
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.util.ZSSDKTextFilter
import android.os.Bundle
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorSpinnerBottomSheet
import android.content.Intent
import android.text.TextUtils
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getServerValidationType2
import com.zoho.sign.sdk.extension.getStringOrEmpty
import com.zoho.sign.sdk.extension.getValidationErrorMessage
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.extension.unboxFloat
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import android.annotation.SuppressLint
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListViewHolder
import com.zoho.sign.sdk.extension.parseDateToMillis
import com.zoho.sign.sdk.editor.model.DomainForms
import com.zoho.sign.sdk.extension.convertUnits
import android.graphics.Color
import android.text.InputType
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import java.util.Collections
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.extension.applySystemBarInsets

/**
 * The activity implements the dropdown, drag, radio, checkbox-group, spinner and date-pick
 * listener interfaces itself. Each adapter or bottom sheet that gets this activity as its listener
 * calls straight back into the override methods below, which rebuild the adapter lists and update
 * the ViewModel.
 */
class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {

    /**
     * Assigned only in the Dropdown branch of setupFieldEditorViews, so any code that reads it
     * must run only for Dropdown fields. The Dropdown check at the end of setupFieldEditorViews
     * uses && so that the adapter is never touched for other types.
     */
    internal lateinit var dropdownAdapter: ZSSDKEditorDropdownListAdapter

    /**
     * Assigned only in the Checkboxgroup branch of setupFieldEditorViews. validateCheckboxGroup,
     * the checkbox-group callbacks and the Checkboxgroup paths of saving and populating read it,
     * so they depend on the field being of that type.
     */
    internal lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter

    /**
     * Assigned only in the Radiogroup branch of setupFieldEditorViews. addRadioButtonOption,
     * onRemoveClicked2, onValueChanged, onSelectionChanged and the Radiogroup paths of saving and
     * populating read it.
     */
    internal lateinit var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter

    /**
     * Created together with the dropdown adapter and null for every other field type, so the safe
     * call in onStartDrag does nothing there.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Obtained from ViewModelProvider in onCreate, so it outlives configuration changes. The
     * companion helpers reach this private property through the activity they are given.
     */
    private lateinit var viewModel: ZSSDKFieldsEditViewModel

    /**
     * Inflated by DataBindingUtil in onCreate, with the ViewModel bound into the layout. Every
     * helper reads views through it, so none of them may run before onCreate has set it.
     */
    private lateinit var binding: ActivityZsSdkFieldsEditBinding

    /**
     * Helpers that take the activity, and often the binding, as arguments. Because they sit inside
     * the class, they can read its private viewModel and binding.
     */
    companion object {
        /**
         * Limit that addCheckboxGroupButton checks before it appends a new checkbox row.
         */
        const val MAX_CHECKBOX_GROUP_BUTTON_COUNT = 25
        const val MAX_RADIO_BUTTON_COUNT = 25

        /**
         * Called with the font-size decrease toggle. Clearing isChecked first makes the toggle act
         * like a push button. The size drops by 1 only when it is at least 1 above the minimum,
         * and otherwise by 0. With a minimum of 8, a size of 12 becomes 11, while 8.5 stays 8.5,
         * as does any size strictly between 8 and 9.
         */
        fun decreaseFontSize(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            binding.decreaseFontSize.isChecked = false
            if (activity.viewModel.getCurrentFontSize() > activity.viewModel.getMinFontSize()) {
                activity.viewModel.setCurrentFontSize(
                    activity.viewModel.getCurrentFontSize() - if ((activity.viewModel.getCurrentFontSize() - activity.viewModel.getMinFontSize()) >= 1) 1f else 0f
                )
                // Sets the preview's text size and enables or disables both size buttons. It also
                // writes the rounded size into the label, which the next statement overwrites with
                // the even display value.
                activity.updateFontSizeControls(activity.viewModel.getCurrentFontSize())
                // Odd sizes are shown rounded up to the next even value
                binding.currentFontSize.text = NumberFormat.getNumberInstance(
                    Locale.getDefault()
                )
                    .format(if (activity.viewModel.getCurrentFontSize().roundToInt() % 2 != 0) (activity.viewModel.getCurrentFontSize().roundToInt() + 1) else activity.viewModel.getCurrentFontSize().roundToInt())
            }
        }

        /**
         * Mirror of decreaseFontSize for the increase toggle. The size grows by 1 only when it is
         * at least 1 below the maximum, which onCreate reads from the maxFontSize extra with a
         * default of 66. So 60 becomes 61, while 65.5 stays 65.5 because the gap of 0.5 is under
         * 1.
         */
        fun increaseFontSize(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            binding.increaseFontSize.isChecked = false
            if (activity.viewModel.getCurrentFontSize() < activity.viewModel.getMaxFontSize()) {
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

        /**
         * Selects font position 1, in the order setupFieldEditorViews uses to give each font
         * button its typeface from ZSSDKFontStyle.entries. The steps run in a fixed order: hide
         * the keyboard, clear the selected state of all seven font buttons, mark this one, store
         * the position and label in the ViewModel, then redraw the preview with applyFontStyle.
         */
        fun selectTexgyreCursorFont(
            binding: ActivityZsSdkFieldsEditBinding,
            activity: ZSSDKFieldsEditActivity
        ) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.texgyrecursorFontStyle.isSelected = true
            activity.viewModel.setSelectedFontStyleSpinnerPosition(1)
            activity.viewModel.getFontStyleSpinnerText().setValue(activity.getString(R.string.zs_sdk_font_family_texgyrecursor_text))
            activity.applyFontStyle(1)
        }

        /**
         * Position 0. applyFontStyle reads only its argument and the bold and italic toggles, so
         * calling it before the label is set gives the same result as in the other font helpers.
         */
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
                .setValue(activity.getString(R.string.zs_sdk_font_family_roboto_text))
        }

        /**
         * Position 2, with the same steps as the other font helpers.
         */
        fun selectLiberationSerifFont(
            binding: ActivityZsSdkFieldsEditBinding,
            activity: ZSSDKFieldsEditActivity
        ) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.liberationSerifFontStyle.isSelected = true
            activity.viewModel.setSelectedFontStyleSpinnerPosition(2)
            activity.viewModel.getFontStyleSpinnerText()
                .setValue(activity.getString(R.string.zs_sdk_font_family_liberation_serif_text))
            activity.applyFontStyle(2)
        }


        /**
         * Marks validation position 3, which is the email row in showValidationOption and the
         * position populateFieldViews gives to the MAIL type. All markers are hidden first, then
         * the ViewModel position and its display name are updated before the single marker is
         * shown.
         */
        @JvmStatic
        fun showFontFamilyPanel(activity: ZSSDKFieldsEditActivity) {

            activity.resetValidationSelection()
            activity.viewModel.setSelectedValidationSpinnerPosition(3)
            activity.viewModel.validationSpinnerText
                .setValue(activity.viewModel.getValidationTypeName(activity.resources))
            activity.showValidationOption(3)
        }


        /**
         * Reacts to a newly chosen date format by rewriting the date text in the format spinner
         * and the field-name box, then storing the format as current. In self sign or owner
         * pre-fill mode, a Date field puts its stored millis, formatted, into the spinner, while a
         * CustomDate field formats into the field-name box. In other modes both types put either
         * the selected sign date value or the present time into the spinner.
         */
        @JvmStatic
        fun updateDateFormat(
            activity: ZSSDKFieldsEditActivity,
            selectedDateFormat: String?
        ) {
            val simpleDateFormatter = SimpleDateFormat(
                selectedDateFormat,
                Locale.getDefault()
            )
            // Used only by the Date case below, which loads the stored millis into it.
            val calendar = Calendar.getInstance()
            when {
                activity.viewModel.isOwnerPreFillByYou() || activity.viewModel.isSelfSign() -> {
                    if (activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "Date") {
                        // A stored value such as "86400000" is read as that many milliseconds, and
                        // the formatter renders that instant in the chosen pattern.
                        calendar.timeInMillis =
                            parseLongOrZero(activity.viewModel.getRecipientFieldInfo()?.fieldValue)
                        activity.binding.signSdkFieldsEditDateFormatSpinner.setText(simpleDateFormatter.format(calendar.time))

                        // A selected sign date value, when present, wins over a date rebuilt from
                        // the stored field value.
                        if (activity.viewModel.getSelectedSignDateValue() != null) {
                            activity.binding.signSdkFieldsEditFieldName.setText(activity.viewModel.getSelectedSignDateValue())
                        } else {
                            activity.showFormattedDate(
                                selectedDateFormat.getStringOrDefault("")
                            )
                        }
                    }
                    // A separate if rather than an else. A single field can match only one of the
                    // two type checks.
                    if (activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "CustomDate") {
                        activity.showFormattedDate(
                            selectedDateFormat.getStringOrDefault("")
                        )
                        if (activity.viewModel.getSelectedSignDateValue() != null) {
                            activity.binding.signSdkFieldsEditDateFormatSpinner.setText(activity.viewModel.getSelectedSignDateValue())
                        } else {
                            activity.binding.signSdkFieldsEditDateFormatSpinner.setText(System.currentTimeMillis().formatDate(selectedDateFormat))
                        }
                    }
                }

                // Reached only outside self sign and owner pre-fill mode. Here the field-name box
                // is left alone and only the spinner text changes.
                activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "Date" || activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "CustomDate" -> {
                    if (activity.viewModel.getSelectedSignDateValue() != null) {
                        activity.binding.signSdkFieldsEditDateFormatSpinner.setText(activity.viewModel.getSelectedSignDateValue())
                    } else {
                        activity.binding.signSdkFieldsEditDateFormatSpinner.setText(System.currentTimeMillis().formatDate(selectedDateFormat))
                    }

                }
            }
            // Stored after the views are updated and in every case, even when the field is of
            // neither date type and no view changed.
            activity.viewModel.setCurrentDateFormat(selectedDateFormat)
        }

        /**
         * Handles a loaded user. With a profile, the first and last names are stored and the name
         * text is rebuilt through updateFieldNameView. With no user or no profile, a fetch of the
         * profile details is requested instead.
         */
        @JvmStatic
        fun onUserLoaded(activity: ZSSDKFieldsEditActivity, user: DomainUser?) {
            val userProfile = user?.userProfile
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

        @JvmStatic
        fun updateFieldName(
            activity: ZSSDKFieldsEditActivity,
            signatureFieldName: String?
        ) {
            // Only Name fields react; the call does nothing for other types.
            if (activity.viewModel.getRecipientFieldInfo()?.fieldTypeName == "Name") {
                // Outside self sign and owner pre-fill, the given name is shown as passed, and a
                // null name shows as empty text. In those two modes the text is rebuilt from the
                // stored user names and the name format.
                if (!activity.viewModel.isSelfSign() && !activity.viewModel.isOwnerPreFillByYou()) {
                    activity.binding.signSdkFieldsEditFieldName.setText(signatureFieldName.getStringOrDefault(""))
                } else {
                    activity.updateFieldNameView()
                }
            }
        }


        /**
         * Colour position 0, which selectFontColor maps to black.
         */
        @JvmStatic
        fun setPanelMode0(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(0)
        }

        /**
         * Colour position 3, which selectFontColor maps to the blue ink colour.
         */
        @JvmStatic
        fun setPanelMode3(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(3)
        }

        /**
         * Colour position 4, which selectFontColor maps to purple.
         */
        @JvmStatic
        fun setPanelMode4(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(4)
        }

        // Applies the picked font colour to the field name and shows the tick icon on the matching colour circle.
        @JvmStatic
        fun selectFontColor(signSdkFieldsEditActivity: ZSSDKFieldsEditActivity, position: Int?): Unit {
            // The colour choice and the tick choice below use the same position numbers, 0 to 7. A
            // position outside that range falls to maroon here but matches no tick branch, so the
            // ticks keep their previous state.
            val color = when (position.unboxIntOrZero()) {
                0 -> signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_black)
                1 -> signSdkFieldsEditActivity.getColor(AppResources.color.white)
                2 -> signSdkFieldsEditActivity.getColor(AppResources.color.zs_sdk_credential_green_ink_color)
                3 -> signSdkFieldsEditActivity.getColor(AppResources.color.zs_sdk_credential_blue_ink_color)
                4 -> signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_purple)
                5 -> signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_yellow)
                6 -> signSdkFieldsEditActivity.getColor(AppResources.color.zs_sdk_credential_red_ink_color)
                else -> {
                    signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_maroon)
                }
            }
            // Integer.toHexString of an opaque ARGB colour gives eight hex digits, and dropping
            // the first two removes the alpha byte. For example, 0xFF336699 becomes ff336699, then
            // 336699, and is stored as #336699.
            signSdkFieldsEditActivity.viewModel.setHexColorCode("#"+Integer.toHexString(color).substring(2))
            signSdkFieldsEditActivity.binding.signSdkFieldsEditFieldName.setTextColor(
                color
            )

            // Each branch shows the tick on exactly one of the eight circles and hides the rest,
            // so only the chosen colour appears ticked.
            when (position.unboxIntOrZero()) {
                0 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                }
                1 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                }
                2 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                }
                3 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                }
                4 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                }
                5 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                }
                6 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                }
                7 -> {
                    signSdkFieldsEditActivity.binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontWhiteColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontGreenColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontPurpleColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontYellowColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility =
                        View.GONE
                    signSdkFieldsEditActivity.binding.signSdkFontMaroonColor.sdkColorCircleTickIcon.visibility =
                        View.VISIBLE
                }
            }
        }

        /**
         * Colour position 6, which selectFontColor maps to the red ink colour.
         */
        @JvmStatic
        fun selectPrimaryFontOption(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(6)
        }

        /**
         * Colour position 2, the green ink colour in selectFontColor.
         */
        @JvmStatic
        fun selectSecondaryFontOption(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(2)
        }

        /**
         * Colour position 5, yellow in selectFontColor.
         */
        @JvmStatic
        fun selectTertiaryFontOption(activity: ZSSDKFieldsEditActivity) {
            activity.viewModel.setSelectedColorPosition(5)
        }


        /**
         * Font position 6, the index of the typeface setupFieldEditorViews gives the Carlito
         * button. The steps match the other font helpers.
         */
        internal fun selectCarlitoFont(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.carlitoFontStyle.isSelected = true
            activity.viewModel.fontStyleSpinnerText.setValue(activity.getString(R.string.zs_sdk_font_family_carlito_text))
            activity.viewModel.selectedFontStyleSpinnerPosition = 6
            activity.applyFontStyle(6)
        }

        /**
         * Font position 4, the index of the Heuristica button's typeface.
         */
        internal fun selectHeuristicaFont(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.heuristicaFontStyle.isSelected = true
            activity.viewModel.fontStyleSpinnerText.setValue(activity.getString(R.string.zs_sdk_font_family_heuristica_text))
            activity.viewModel.selectedFontStyleSpinnerPosition = 4
            activity.applyFontStyle(4)
        }

        /**
         * Font position 3, the index of the DejaVu Sans button's typeface.
         */
        internal fun selectDejaVuSansFont(binding: ActivityZsSdkFieldsEditBinding, activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            activity.resetFontStyles()
            binding.dejavuSansFontStyle.isSelected = true
            activity.viewModel.selectedFontStyleSpinnerPosition = 3
            activity.viewModel.fontStyleSpinnerText.setValue(activity.getString(R.string.zs_sdk_font_family_dejavu_sans_text))
            activity.applyFontStyle(3)
        }

        /**
         * Opens the format picker with the date-format tag for Date fields, and with the
         * custom-date-format tag for every other type, including a field with no type name.
         */
        @JvmStatic
        fun applyDateFormat(activity: ZSSDKFieldsEditActivity) {
            activity.hideKeyboard()
            val recipientFieldInfo = activity.viewModel.recipientFieldInfo
            activity.showSpinnerBottomSheet(if (recipientFieldInfo?.fieldTypeName == "Date") SpinnerTag.DATE_FORMAT.tagName else SpinnerTag.CUSTOM_DATE_FORMAT.tagName)
        }

        /**
         * Opens the date picker seeded with the stored field value read as millis, and with the
         * current text of the date-format LiveData as its pattern.
         */
        @JvmStatic
        fun showDatePicker(activity: ZSSDKFieldsEditActivity) {
            ZSSDKDatePickerBottomSheet.showDatePicker(
                activity.supportFragmentManager,
                activity.getString(R.string.zsign_sdk_field_widget_date),
                selectedDateInLong = activity.viewModel.recipientFieldInfo?.fieldValue.parseLongOrZero(),
                dateFormat = activity.viewModel.dateFormatSpinnerText.getValue().toString()
            )
        }

        /**
         * Appends a new radio option unless 25 already exist, in which case only a toast appears.
         * The new sub-field gets -1 for both coordinates, a 48 by 48 size, the field's page
         * number, a name built from the current fieldIdCount, and the next field id. The list is
         * copied and resubmitted so the adapter can compare the old list with the new one.
         */
        @JvmStatic
        fun addRadioButtonOption(activity: ZSSDKFieldsEditActivity) {
            val newlyUpdatedItemList = activity.radioButtonAdapter.currentList.toMutableList()

            if (activity.radioButtonAdapter.currentList.size == 25) {
                activity.showCustomToast(activity.getString(R.string.zsign_sdk_fields_edit_activity_radio_button_value_exceed_error), 0)
            } else {
                with(activity.binding) {
                    signSdkFieldsEditRadioGroupRecyclerView.visibility = View.VISIBLE
                    newlyUpdatedItemList.add(
                        activity.viewModel.recipientFieldInfo?.pageNumber?.let {
                            // The name is formatted from fieldIdCount before getNextFieldId is
                            // called for the last constructor argument, because the name is
                            // computed first.
                            val fieldName = activity.getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name).format(activity.viewModel.fieldIdCount.toString())
                            DomainSubField(
                                -1f,
                                -1f,
                                48f,
                                48f,
                                it,
                                fieldName,
                                null,
                                false,
                                false,
                                activity.viewModel.getNextFieldId()
                            )
                        }
                    )
                    // Marks the appended row's index before the list is submitted. A list of 3
                    // options grows to 4, and index 3 is marked.
                    activity.radioButtonAdapter.setNewlyAddedPosition(newlyUpdatedItemList.size - 1)
                    activity.radioButtonAdapter.submitList(newlyUpdatedItemList)
                    // Posted to the scroll view's queue so that the scroll runs after this click
                    // handler returns, using the add button's bottom edge as it stands at that
                    // time.
                    signSdkFieldsEditScrollview.post {
                        signSdkFieldsEditScrollview.smoothScrollTo(
                            0,
                            signSdkFieldsEditRadioGroupAddBtn.bottom
                        )
                    }
                }
            }
        }
    }

    /**
     * Colour position 1, which selectFontColor maps to white.
     */
    fun selectTextStyleSecond() {
        with(viewModel) {
            setSelectedColorPosition(1)

        }
    }

    /**
     * Validation position 0, the none row. The markers are cleared, the position and its display
     * name are stored, then the marker is shown.
     */
    fun selectTextAlignmentLeft() {
        resetValidationSelection()
        viewModel.setSelectedValidationSpinnerPosition(0)
        viewModel.validationSpinnerText.setValue(viewModel.getValidationTypeName(resources))
        showValidationOption(0)
    }

    /**
     * Validation position 2, the letters row, with the same steps.
     */
    fun selectTextAlignmentRight() {
        resetValidationSelection()
        viewModel.setSelectedValidationSpinnerPosition(2)
        viewModel.validationSpinnerText.setValue(viewModel.getValidationTypeName(resources))
        showValidationOption(2)
    }

    /**
     * Colour position 7, maroon in selectFontColor.
     */
    fun selectTextStyleSeventh() {
        viewModel.setSelectedColorPosition(7)
    }

    /**
     * Instance version of the font helpers for position 5. It keeps the same order: hide the
     * keyboard, clear all font buttons, mark Fira Sans, store the position and label, and redraw
     * the preview.
     */
    internal fun selectFiraSansFontFamily(binding: ActivityZsSdkFieldsEditBinding) {

        hideKeyboard()

        resetFontStyles()

        binding.firaSansFontStyle.isSelected = true

        viewModel.setSelectedFontStyleSpinnerPosition(5)
        viewModel.fontStyleSpinnerText.setValue(getString(R.string.zs_sdk_font_family_fira_sans_text))

        applyFontStyle(5) // Fira Sans is at index 5 in the font list

    }

    /**
     * Appends a checkbox row with the same geometry and naming as radio options. The limit check
     * returns before the recycler view is shown or the list is touched, so a full list stays
     * exactly as it was.
     */
    fun addCheckboxGroupButton() {
        val checkboxes = checkboxGroupAdapter.currentList.toMutableList()
        if (checkboxGroupAdapter.currentList.size == MAX_CHECKBOX_GROUP_BUTTON_COUNT) {
            val errorMsg = getString(R.string.zsign_sdk_fields_edit_activity_checkbox_group_button_value_exceed_error)
            showCustomToast(this@ZSSDKFieldsEditActivity, errorMsg, 0)
            return
        }
        binding.signSdkFieldsEditCheckboxGroupRecyclerView.visibility = View.VISIBLE
        val fieldInfo = viewModel.getRecipientFieldInfo()
        // Built only when the ViewModel has field info. The name uses fieldIdCount before
        // getNextFieldId supplies the id.
        val newCheckbox = fieldInfo?.let {
            DomainSubField(
                -1f,
                -1f,
                48f,
                48f,
                it.pageNumber,
                getString(R.string.zsign_sdk_document_editor_activity_checkbox_field_name).format(viewModel.getFieldIdCount().toString()),
                null,
                false,
                false,
                viewModel.getNextFieldId()
            )
        }
        checkboxes.add(newCheckbox)
        // The index marked as newly added is the appended row's: size - 1 after the add.
        checkboxGroupAdapter.setNewlyAddedPosition(checkboxes.size - 1)
        checkboxGroupAdapter.submitList(checkboxes)
        val button = binding.signSdkFieldsEditCheckboxGroupAddBtn
        // The scroll is posted for the same reason as in addRadioButtonOption: it runs after the
        // click handler and scrolls to the add button's bottom.
        binding.signSdkFieldsEditScrollview.post {
            binding.signSdkFieldsEditScrollview.smoothScrollTo(0, button.bottom)
        }
    }

    // Accepts whole numbers from 1 to 2048
    private fun isValidPageNumber(page: String): Boolean {
        // The four alternatives cover 1 to 999, 1000 to 1999, 2000 to 2039 and 2040 to 2048.
        // Leading zeros, signs and spaces fail, so "0", "05" and "2049" are rejected and "2048" is
        // accepted. saveFieldProperties uses this check on the maximum character count of text
        // fields.
        return page.matches("""^(?:[1-9]\d{0,2}|1\d{3}|20[0-3]\d|204[0-8])$""".toRegex())
    }

    /**
     * Validation position 1, the numbers row, with the same steps as the other validation
     * selectors.
     */
    fun selectTextStyleFirst() {
        with(viewModel) {
            resetValidationSelection()
            setSelectedValidationSpinnerPosition(1)
            validationSpinnerText.setValue(getValidationTypeName(resources))
            showValidationOption(1)
        }
    }

    /**
     * Validation position 4, the custom row. The scroll to the validation layout is scheduled 100
     * ms ahead and the option is shown right after, so the custom validation layout is already
     * visible when the scroll runs.
     */
    fun selectTextStyleFourth() {
        with(viewModel) {
            with(binding){
                resetValidationSelection()
                setSelectedValidationSpinnerPosition(4)
                validationSpinnerText.setValue(getValidationTypeName(resources))
                signSdkFieldsEditScrollview.postDelayed(
                    ScrollToViewRunnable(
                        signSdkFieldsEditScrollview,
                        signSdkFieldsEditTextValidationLayout,
                        1
                    ), 100
                )
                showValidationOption(4)
            }
        }
    }

    fun onDefaultValueCheckedChanged(binding: ActivityZsSdkFieldsEditBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // Text fields: clear the default value error once the toggle is off and the
        // default value is empty. Checkboxes: mirror the toggle and lock the checked state.

        val recipientFieldInfo = viewModel.getRecipientFieldInfo()

        val fieldType = recipientFieldInfo?.fieldTypeName

        val textfield = fieldType == "Textfield"

        if (textfield) {

            // True when the default value text is empty.
            val hasTextFieldDefaultValue = binding.zsSdkFieldsEditDefaultValue.text?.isEmpty().booleanOrFalse()

            // The error is cleared only when the box is empty and the toggle is off. A non-empty
            // default keeps any error on screen.
            if (hasTextFieldDefaultValue && !isChecked) {
                binding.zsSdkFieldsEditDefaultValueContainer.error = ""
                binding.zsSdkFieldsEditDefaultValueContainer.isErrorEnabled = false
            }
        } else if (fieldType == "Checkbox") {
            // Turning the toggle off both unchecks and re-enables the checked box, so it can be
            // set again by hand.
            binding.signSdkFieldsEditCheckedCheckbox.isChecked = isChecked
            binding.signSdkFieldsEditCheckedCheckbox.isEnabled = !isChecked
        }
    }

    /**
     * Shows the chosen condition's title, then switches the inputs: at least, at most and exact
     * use one count box, while range uses the minimum and maximum boxes. Empty boxes are seeded
     * with "1" before the group is validated. So switching to range with both boxes empty gives 1
     * to 1, which passes only with at least one option and at most one selected.
     */
    fun onCheckboxGroupConditionChanged(condition: CheckboxGroupConditionType) {
        binding.checkboxGroupValidationTET.setText(getString(condition.titleRes))
        when (condition.type) {
            CheckboxGroupConditionType.ATLEAST.type,
            CheckboxGroupConditionType.ATMOST.type,
            CheckboxGroupConditionType.EXACT.type -> {
                if (binding.checkboxGroupCountTet.text.isNullOrEmpty()) {
                    binding.checkboxGroupCountTet.setText("1")
                }
                binding.checkboxGroupCountTil.visibility = View.VISIBLE
                binding.checkboxGroupMinimumTil.visibility = View.GONE
                binding.checkboxGroupMaximumTil.visibility = View.GONE
            }

            CheckboxGroupConditionType.RANGE.type -> {
                if (binding.checkboxGroupMinimumTet.text.isNullOrEmpty()) {
                    binding.checkboxGroupMinimumTet.setText("1")
                }
                if (binding.checkboxGroupMaximumTet.text.isNullOrEmpty()) {
                    binding.checkboxGroupMaximumTet.setText("1")
                }
                binding.checkboxGroupCountTil.visibility = View.GONE
                binding.checkboxGroupMinimumTil.visibility = View.VISIBLE
                binding.checkboxGroupMaximumTil.visibility = View.VISIBLE
            }
        }
        validateCheckboxGroup()
    }

    /**
     * Removes a checkbox row only while more than one exists, so the group always keeps at least
     * one option. The removed sub-field goes into the ViewModel's deleted list, which
     * saveFieldProperties attaches to the field. An out-of-range position is logged, and the list
     * is resubmitted unchanged.
     */
    override fun onRemoveClicked(position: Int) {
        if (checkboxGroupAdapter?.currentList?.size!! > 1) {
            val newlyUpdatedItemList = checkboxGroupAdapter?.currentList?.toMutableList()
            var domainSubField: DomainSubField? = null
            try {
                domainSubField = newlyUpdatedItemList?.removeAt(position) as DomainSubField
                viewModel.deletedSubFieldList.add(domainSubField)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            if (newlyUpdatedItemList?.isNotEmpty() == true) {
                checkboxGroupAdapter.submitList(newlyUpdatedItemList)
            } else {
                checkboxGroupAdapter.submitList(newlyUpdatedItemList)
                binding.signSdkFieldsEditCheckboxGroupRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Appends an empty dropdown value with the next dropdown id unless 100 values already exist.
     * It marks the new value's index as newly added and scrolls to the dropdown section 100 ms
     * later.
     */
    fun addDropdownValue(){
        val newlyUpdatedItemList = dropdownAdapter?.currentList?.toMutableList()

        if (newlyUpdatedItemList?.size == 100) {
            showCustomToast(getString(R.string.zsign_sdk_fields_edit_activity_dropdown_value_exceed_error), 0)
        } else {
            val field = DomainDropDownValue(
                viewModel.getNextDropDownListId(),
                "",
                0,
                "",
                false
            )

            newlyUpdatedItemList?.add(field)
            dropdownAdapter.setNewlyAddedPosition((newlyUpdatedItemList?.size?:0)-1)
            // An empty list is submitted before the new one. The adapter ends up showing the last
            // list submitted.
            dropdownAdapter.submitList(emptyList())
            dropdownAdapter.submitList(newlyUpdatedItemList)
            with(binding) {
                signSdkFieldsEditScrollview.postDelayed(ScrollToViewRunnable(
                    signSdkFieldsEditScrollview,
                    signSdkFieldsEditDropDown,
                    1
                ), 100
                )
            }
        }
    }


    /**
     * Uses INVISIBLE so each row keeps its space in the layout. Every validation selector calls
     * this before showValidationOption, which turns on only one marker.
     */
    fun resetValidationSelection() {
        binding.noneValidation.validationSelected.visibility = View.INVISIBLE
        binding.numberValidation.validationSelected.visibility = View.INVISIBLE
        binding.lettersValidation.validationSelected.visibility = View.INVISIBLE
        binding.emailValidation.validationSelected.visibility = View.INVISIBLE
        binding.customValidation.validationSelected.visibility = View.INVISIBLE
    }

    /**
     * Removes a radio option with no minimum count. Once the list is empty the recycler view is
     * hidden, and saveFieldProperties then flags the whole field as deleted. An out-of-range
     * position is logged, and the list is resubmitted unchanged.
     */
    override fun onRemoveClicked2(position: Int) {
        val previousList = radioButtonAdapter.currentList.toMutableList()
        try {
            viewModel.getDeletedSubFieldList().add(previousList.removeAt(position))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        if (previousList.isNotEmpty()) {
            radioButtonAdapter.submitList(previousList)
        } else {
            radioButtonAdapter.submitList(previousList)
            binding.signSdkFieldsEditRadioGroupRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Enables or disables the whole field-name container. The setup code uses it to lock the name
     * in self sign and owner pre-fill modes.
     */
    fun setFieldNameContainerEnabled(isEnabled: Boolean) {
        binding.signSdkFieldsEditFieldNameContainer.isEnabled = isEnabled
    }

    // Returns the given format, or a default one when it is null or empty.

    fun getDateFormatOrDefault(format: String?): String {
        // For Date fields the default is the first entry of signSdkDateFormatOptions. Every other
        // type, including a missing type, takes index 1 of the custom date format options.
        if (format.isNullOrEmpty()) {
            return if (viewModel.getRecipientFieldInfo()?.fieldTypeName == "Date") resources.getStringArray(
                AppResources.array.signSdkDateFormatOptions
            ).toList()[0]
            else viewModel.getCustomDateFormatOptions(resources)[1]
        } else {
            return format
        }
    }

    /**
     * Called from onCreate on every creation, after the launch extras are in the ViewModel. It
     * sets control visibility per field type and mode, creates the adapter that type needs, and
     * fills the views through populateFieldViews. It then wires fonts, filters, click listeners
     * and observers. The adapters must exist before populateFieldViews runs, because it submits
     * lists to them.
     */
    fun setupFieldEditorViews() {
        // The validation section appears only for Textfield fields, and only when none of
        // isSelfSign, isPreFillByYou and isOwnerPreFillByYou is set.
        binding.signSdkFieldsEditTextValidationLayout.visibility =
            if (!viewModel.isSelfSign() && !viewModel.isPreFillByYou() && !viewModel.isOwnerPreFillByYou() && viewModel.getRecipientFieldInfo()?.fieldTypeName == "Textfield") View.VISIBLE else View.GONE
        // A missing type becomes an empty string, which matches no branch and leaves the layout's
        // own visibility in place.
        when (getStringOrDefault(viewModel.getRecipientFieldInfo()?.fieldTypeName, "")) {
            "Email", "Jobtitle", "Company" -> {
                // The name box is disabled in self sign mode and in owner pre-fill mode. Otherwise
                // it is left as the layout sets it.
                if (!viewModel.isSelfSign()) {
                    if (viewModel.isOwnerPreFillByYou()) setFieldNameContainerEnabled(
                        false
                    )
                }else{
                    setFieldNameContainerEnabled(false)
                }
                // Fixed width is offered only when neither self sign nor owner pre-fill applies.
                // The description is hidden in self sign alone.
                binding.signSdkFieldsEditFixedWidthCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Signature", "Initial", "Image", "Stamp" -> {
                // These field types take no text styling, so the colour, formatting, font, bold
                // and italic controls are hidden and the required box is shown.
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                // Every type in this branch except Image can be marked movable.
                binding.signSdkFieldsEditMovableCheckbox.visibility =
                    if (getStringOrDefault(
                            viewModel.getRecipientFieldInfo()?.fieldTypeName,
                            ""
                        ) != "Image"
                    ) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditResizableCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Checkbox" -> {
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE
                // The Checkbox read-only toggle is hidden only in owner pre-fill mode.
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility =
                    if (!viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                // Required box: shown for owner pre-fill from a template, hidden for owner
                // pre-fill otherwise, and shown in every other case.
                binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    if (viewModel.isFromTemplate() && viewModel.isOwnerPreFillByYou()) View.VISIBLE else if (viewModel.isOwnerPreFillByYou()) View.GONE else View.VISIBLE

                binding.signSdkFieldsEditCheckedCheckbox.visibility = View.VISIBLE

                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Textfield" -> {
                // The Textfield options that shape the field itself (read-only, default value,
                // fixed height and fixed width) are shown only outside self sign and owner
                // pre-fill.
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                // Required box: shown for owner pre-fill from a template, and otherwise only
                // outside self sign and owner pre-fill.
                binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    if (viewModel.isFromTemplate() && viewModel.isOwnerPreFillByYou()) View.VISIBLE else if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE

                binding.zsSdkFieldsEditDefaultValueContainer.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFixedHeightCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFixedWidthCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
                // Uses the same three-flag condition that saveFieldProperties uses before it
                // checks the maximum character count.
                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isPreFillByYou() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
            }

            "Radiogroup" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.GONE
                // The Radiogroup required box is hidden in owner pre-fill only.
                if (viewModel.isOwnerPreFillByYou()) binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    View.GONE else binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    View.VISIBLE

                binding.signSdkFieldsEditRadioGroup.visibility = View.VISIBLE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE

                binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE

                // The only place the radio adapter is created. It gets this activity as its
                // listener before it is attached.
                radioButtonAdapter = ZSSDKEditorRadioButtonListAdapter()
                radioButtonAdapter.setListener(this@ZSSDKFieldsEditActivity)
                binding.signSdkFieldsEditRadioGroupRecyclerView.adapter = radioButtonAdapter
            }

            "Name" -> {
                // Sets the data-binding flags and applies them at once with
                // executePendingBindings, so the bound views change now rather than on the next
                // frame.
                binding.setIsDateVisible(false)
                binding.setIsNameFormatVisible(true)
                binding.executePendingBindings()
                if (!viewModel.isSelfSign()) {
                    if (viewModel.isOwnerPreFillByYou()) setFieldNameContainerEnabled(
                        false
                    )
                }else{
                    setFieldNameContainerEnabled(false)
                }
                binding.signSdkFieldsEditFixedWidthCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Date", "CustomDate" -> {
                // Same immediate binding for date fields, showing the date controls and hiding the
                // name format.
                binding.setIsDateVisible(true)
                binding.setIsNameFormatVisible(false)
                binding.executePendingBindings()
                if (!viewModel.isSelfSign()) {
                    if (viewModel.isOwnerPreFillByYou()) setFieldNameContainerEnabled(
                        false
                    )
                }else{
                    setFieldNameContainerEnabled(false)
                }
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Dropdown" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility =
                    if (viewModel.isOwnerPreFillByYou()) View.GONE else View.VISIBLE
                binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    if (viewModel.isOwnerPreFillByYou()) View.GONE else View.VISIBLE
                binding.signSdkFieldsEditDropDown.visibility = View.VISIBLE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
                // The dropdown adapter gets this activity as both of its listeners. An
                // ItemTouchHelper on the recycler view lets rows be dragged, and onStartDrag hands
                // each drag to it.
                dropdownAdapter = ZSSDKEditorDropdownListAdapter(this)
                dropdownAdapter.setListeners(
                    this,
                    this
                )
                binding.signSdkFieldsEditRecyclerView.adapter = dropdownAdapter
                val callback = ZSSDKItemTouchHelperCallback(dropdownAdapter)
                itemTouchHelper = ItemTouchHelper(callback)
                itemTouchHelper?.attachToRecyclerView(binding.signSdkFieldsEditRecyclerView)
            }

            "Checkboxgroup" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.GONE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.GONE
                binding.signSdkFieldsEditCheckboxGroup.visibility = View.VISIBLE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE
                // Unknown condition types fall back to ATLEAST
                viewModel.getCheckboxGroupConditionType().value = CheckboxGroupConditionType.map[
                    getStringOrDefault(viewModel.getRecipientFieldInfo()?.conditionType, "")
                ] ?: CheckboxGroupConditionType.ATLEAST

                // Seeds the inputs from the stored bounds, defaulting to 1. At least and exact
                // show minValue, at most shows maxValue, and range shows both. A range field with
                // minValue 2 and maxValue 4 shows 2 and 4.
                when( viewModel.getRecipientFieldInfo()?.conditionType){
                    CheckboxGroupConditionType.ATLEAST.type,CheckboxGroupConditionType.EXACT.type -> binding.checkboxGroupCountTet.setText(
                        (viewModel.getRecipientFieldInfo()?.minValue ?: 1).toString()
                    )
                    CheckboxGroupConditionType.ATMOST.type -> binding.checkboxGroupCountTet.setText(
                        (viewModel.getRecipientFieldInfo()?.maxValue ?: 1).toString()
                    )
                    CheckboxGroupConditionType.RANGE.type ->{
                        binding.checkboxGroupMinimumTet.setText(
                            (viewModel.getRecipientFieldInfo()?.minValue ?: 1).toString()
                        )
                        binding.checkboxGroupMaximumTet.setText(
                            (viewModel.getRecipientFieldInfo()?.maxValue ?: 1).toString()
                        )
                    }
                }

                // The watchers are attached after the seeding above, so the initial setText calls
                // do not trigger them.
                binding.checkboxGroupValidationTET.setOnClickListener(FieldsEditClickListener(this,7))
                binding.checkboxGroupCountTet.addTextChangedListener(CheckboxGroupCountWatcher(binding,this))
                binding.checkboxGroupMinimumTet.addTextChangedListener(CheckboxGroupMinimumWatcher(binding,this))
                binding.checkboxGroupMaximumTet.addTextChangedListener(CheckboxGroupMaximumWatcher(binding,this))

                // The only place the checkbox-group adapter is created.
                checkboxGroupAdapter = ZSSDKEditorCheckboxGroupListAdapter()
                checkboxGroupAdapter.setListener(this@ZSSDKFieldsEditActivity)
                binding.signSdkFieldsEditCheckboxGroupRecyclerView.adapter = checkboxGroupAdapter
                // The signer-facing edit view is hidden for owner pre-fill outside a template.
                if(viewModel.isOwnerPreFillByYou() && !viewModel.isFromTemplate())
                {
                    binding.checkboxGroupSignerFieldEditView.visibility = View.GONE
                }
            }
            "Checkout" ->{
                // Checkout fields show the payment section and no description.
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE
                binding.paymentEditFieldsLayout.visibility = View.VISIBLE
            }
        }

        // Runs after the adapters above exist, because populateFieldViews and populateFieldEditor
        // submit the stored lists to them.
        populateFieldViews()

        // Each circle is tinted with the same colour resource that selectFontColor assigns to its
        // position.
        binding.signSdkFontRedColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.zs_sdk_credential_red_ink_color))
        binding.signSdkFontWhiteColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.white))
        binding.signSdkFontBlackColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_black))
        binding.signSdkFontBlueColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.zs_sdk_credential_blue_ink_color))
        binding.signSdkFontGreenColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.zs_sdk_credential_green_ink_color))
        binding.signSdkFontYellowColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_yellow))
        binding.signSdkFontPurpleColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_purple))
        binding.signSdkFontMaroonColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_maroon))

        // The name and the description each get a ZSSDKTextFilter bound to their container, plus a
        // 100-character limit.
        binding.signSdkFieldsEditFieldName.filters =
            arrayOf(
                ZSSDKTextFilter(
                    this,
                    binding.signSdkFieldsEditFieldNameContainer
                ), InputFilter.LengthFilter(100)
            )
        binding.signSdkFieldsEditFieldDescription.filters =
            arrayOf(
                ZSSDKTextFilter(
                    this,
                    binding.signSdkFieldsEditFieldDescriptionContainer
                ), InputFilter.LengthFilter(100)
            )

        // Each font button shows its own typeface. The entries index used here is the position
        // each font helper stores and passes to applyFontStyle.
        binding.robotoFontStyle.typeface = ZSSDKFontStyle.entries[0].getTypeface(this)
        binding.texgyrecursorFontStyle.typeface = ZSSDKFontStyle.entries[1].getTypeface(this)
        binding.liberationSerifFontStyle.typeface = ZSSDKFontStyle.entries[2].getTypeface(this)
        binding.dejavuSansFontStyle.typeface = ZSSDKFontStyle.entries[3].getTypeface(this)
        binding.heuristicaFontStyle.typeface = ZSSDKFontStyle.entries[4].getTypeface(this)
        binding.firaSansFontStyle.typeface = ZSSDKFontStyle.entries[5].getTypeface(this)
        binding.carlitoFontStyle.typeface = ZSSDKFontStyle.entries[6].getTypeface(this)

        // Applies pending binding changes before the listeners are wired.
        binding.executePendingBindings()

        // Wires each control to a listener object built from this activity, the binding where
        // needed, and an integer code.
        binding.toolBar.setNavigationOnClickListener(FieldsEditClickListener(this,21))
        binding.signSdkFieldsEditSaveBtn.setOnClickListener(FieldsEditClickListener(this,22))
        binding.signSdkFieldsEditDropDownAddBtn.setOnClickListener(FieldsEditClickListener(this,1))
        binding.signSdkFieldsEditDateFormatSpinner.setOnClickListener(FieldsEditClickListener(this,2))
        binding.signSdkFieldsEditNameFormatSpinner.setOnClickListener(FieldsEditClickListener(this,3))
        binding.signSdkFieldsEditReadOnlyCheckbox.setOnCheckedChangeListener(CreatorCheckedChangeListener(1,this,binding))
        binding.signSdkFieldsEditRadioGroupAddBtn.setOnClickListener(FieldsEditClickListener(this,4))
        binding.signSdkFieldsEditCheckboxGroupAddBtn.setOnClickListener(FieldsEditClickListener(this,5))
        binding.checkOutOrganizationEditText.setOnClickListener(FieldsEditClickListener(this,6))
        binding.checkOutPaymentEditText.setOnClickListener(FieldsEditClickListener2(binding,this,0))
        binding.openValidationLayoutBtn.setOnClickListener(FieldsEditClickListener2(this,binding,8))
        binding.editFieldsOpenOptionsAndFormattingLayoutBtn.setOnClickListener(FieldsEditClickListener2(this,binding,9))
        binding.changeToBold.setOnClickListener(FieldsEditClickListener2(this,binding,10))
        binding.changeToItalic.setOnClickListener(FieldsEditClickListener2(this,binding,11))
        binding.increaseFontSize.setOnClickListener(FieldsEditClickListener2(binding,this,12))
        binding.decreaseFontSize.setOnClickListener(FieldsEditClickListener2(binding,this,13))
        binding.robotoFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,1))
        binding.texgyrecursorFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,2))
        binding.liberationSerifFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,3))
        binding.dejavuSansFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,4))
        binding.heuristicaFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,5))
        binding.firaSansFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,6))
        binding.carlitoFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,7))
        binding.noneValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,10))
        binding.numberValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,11))
        binding.lettersValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,12))
        binding.emailValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,14))
        binding.customValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,15))

        // The repository LiveData is observed only for Name fields in self sign or owner pre-fill,
        // the cases where the name text is built from the user's profile.
        if (viewModel.getRecipientFieldInfo()?.fieldTypeName == "Name" && (viewModel.isSelfSign() || viewModel.isOwnerPreFillByYou())) {
            viewModel.getRepositoryLiveData().observe(this, FieldsEditCallback(this,3)::invoke)
        }
        // These observers use this activity as their lifecycle owner, so they are removed when it
        // is destroyed.
        viewModel.getDateFormatSpinnerText().observe(this, FieldsEditCallback(this,0)::invoke)
        viewModel.getNameFormatSpinnerText().observe(this, FieldsEditCallback(this,1)::invoke)
        viewModel.getCheckboxGroupConditionType().observe(this, FieldsEditCallback(this,2)::invoke)
        // Text watchers on the default value box and the regex box.
        binding.zsSdkFieldsEditDefaultValue.addTextChangedListener(DefaultValueContainerWatcher(binding))
        binding.signSdkFieldsEditRegex.addTextChangedListener(RegexContainerWatcher(binding))
        // Makes sure a Dropdown field opens with at least one row. The type test comes first, so
        // the dropdown adapter is read only when it exists.
        if (getStringOrDefault(
                viewModel.getRecipientFieldInfo()?.fieldTypeName,
                ""
            ) == "Dropdown" && dropdownAdapter.currentList.isEmpty()
        ) {
            addDropdownValue()
        }
    }

    /**
     * Redraws the preview in the font at the picked position.
     */
    override fun onItemSelected(position: Int) {
        applyFontStyle(position)
    }

    fun showSpinnerBottomSheet(tag: String) {
        // Looking the sheet up by its tag first stops a second tap from opening a second copy
        // while one is shown.
        if (supportFragmentManager.findFragmentByTag("editorSpinnerBottomSheet") == null) {
            // Pre-filled self-sign fields start from the stored value, everything else from now
            val dateMillis: Long = when {
                viewModel.isSelfSign -> {
                    if (viewModel.isPreFillByYou) {
                        viewModel.recipientFieldInfo?.fieldValue.parseLongOrZero()

                    } else {
                        System.currentTimeMillis()
                    }

                }
                else -> {
                    System.currentTimeMillis()
                }
            }
            val dateFormat = viewModel.dateFormatSpinnerText.value.toString().getStringOrDefault("")
            val spinnerBottomSheet = ZSSDKEditorSpinnerBottomSheet()

            // The sheet receives the tag, the start date in millis and the format through its
            // arguments bundle, which Android keeps when the fragment is recreated.
            val bundle = Bundle()
            bundle.putString("spinnerTag", tag)
            bundle.putLong("date_value", dateMillis)
            bundle.putString("date_format", dateFormat)

            spinnerBottomSheet.arguments = bundle
            spinnerBottomSheet.show(
                supportFragmentManager,
                "editorSpinnerBottomSheet"
            )
        }
    }

    /**
     * Toggles the default flag of the checkbox whose id equals the given number; the parameter is
     * compared with ids, not list indices. Each item is removed and put back at the same index, so
     * the order is kept.
     */
    override fun onAddClicked(adapterPosition: Int) {
        hideKeyboard()
        val sub1 = checkboxGroupAdapter.currentList
        var newRadioListItem = sub1.toMutableList()

        // Toggle the default value of the sub field whose id matches
        for (i in 0 until newRadioListItem.size) {
            val item = newRadioListItem.removeAt(i)
            val defaultValue =  item.defaultValue
            if (item.id == adapterPosition)
                item.defaultValue = !defaultValue
            newRadioListItem.add(i, item)
        }
            // The flag is changed on the same objects the adapter already holds, so comparing the
            // old and new lists finds no difference. notifyDataSetChanged forces the rows to
            // rebind, and validateCheckboxGroup then checks the selection count again.
            checkboxGroupAdapter.submitList(newRadioListItem)
        checkboxGroupAdapter.notifyDataSetChanged()

        validateCheckboxGroup()
    }

    /**
     * Checks the edits and writes them onto the ViewModel's field object. The first failing check
     * shows its error and returns with the activity still open; only a full pass sets the result
     * and finishes. Name and description are written before any check, so they stay on the field
     * object even when a later check fails.
     */
    fun saveFieldProperties() {
        hideKeyboard()
        val recipientFieldInfo = viewModel.recipientFieldInfo
        /*Copy the name (or value) and description inputs to the field.*/
        if (!viewModel.isSelfSign && !viewModel.isOwnerPreFillByYou) {
            recipientFieldInfo?.fieldName = binding.signSdkFieldsEditFieldName.text.toString().trim()
            recipientFieldInfo?.fieldDescription =
                binding.signSdkFieldsEditFieldDescription.text.toString().trim()
        } else if (viewModel.isOwnerPreFillByYou) {
            // In owner pre-fill, the text box holds the name for choice-type fields and the field
            // value for all others.
            when (recipientFieldInfo?.fieldTypeName) {
                "Dropdown", "Checkboxgroup", "Checkbox", "Radiogroup" -> recipientFieldInfo?.fieldName =
                    (binding.signSdkFieldsEditFieldName.text.toString().trim())
                else -> recipientFieldInfo?.fieldValue = (binding.signSdkFieldsEditFieldName.text.toString().trim())
            }
            recipientFieldInfo?.fieldDescription =
                (binding.signSdkFieldsEditFieldDescription.text.toString().trim())
        }
        try {
            val fieldName = binding.signSdkFieldsEditFieldName.text
            // Blank or spaces-only text fails: the error goes on the container, focus moves to it,
            // and no other check runs.
            if (TextUtils.isEmpty(fieldName?.trim())) {
                binding.signSdkFieldsEditFieldNameContainer.error =
                    getString(R.string.zsign_sdk_fields_edit_activity_name_error)
                binding.signSdkFieldsEditFieldNameContainer.isFocusableInTouchMode = true
                binding.signSdkFieldsEditFieldNameContainer.requestFocus()
                return
            } else {

                if (recipientFieldInfo?.fieldTypeName == "Checkboxgroup") {
                    // In owner pre-fill, a checkbox group needs at least one option marked as
                    // default.
                    if (viewModel.isOwnerPreFillByYou) {
                        if (!checkboxGroupAdapter.currentList.any { it.defaultValue } ){
                            showToast(this, getString(R.string.zsign_sdk_document_editor_activity_no_field_empty_message_with_field_name, binding.signSdkFieldsEditFieldName.text))
                            return
                        }
                    }
                    if (viewModel.checkboxGroupConditionType.value?.type == CheckboxGroupConditionType.RANGE.type) {
                        val min = binding.checkboxGroupMinimumTet.text
                        val max = binding.checkboxGroupMaximumTet.text
                        // The bound boxes must hold a number of at least 1. For range, both boxes
                        // are checked in turn and the first failure returns.
                        if (min.isNullOrEmpty() || min.toString().toInt() < 1) {
                            binding.checkboxGroupMinimumTil.error = getString(R.string.zsign_sdk_checkbox_group_validation_empty_error_text)
                            return
                        }
                        if (max.isNullOrEmpty() || max.toString().toInt() < 1) {
                            binding.checkboxGroupMaximumTil.error = getString(R.string.zsign_sdk_checkbox_group_validation_empty_error_text)
                            return
                        }
                    } else {
                        val count = binding.checkboxGroupCountTet.text
                        if (count.isNullOrEmpty() || count.toString().toInt() < 1) {
                            binding.checkboxGroupCountTil.error = getString(R.string.zsign_sdk_checkbox_group_validation_empty_error_text)
                            return
                        }
                    }
                    // The counts are then checked against the options and selections by
                    // validateCheckboxGroup.
                    if (!validateCheckboxGroup()) {
                        return
                    }
                }

                // Bold and italic come from the toggles' activated state, which updateBoldToggle
                // and updateItalicToggle keep equal to their checked state. The maximum length is
                // parsed only for text fields and is 0 for every other type.
                recipientFieldInfo?.textFieldProperty =
                    viewModel.createTextFieldProperty(
                        resources = resources,
                        fieldType = recipientFieldInfo?.fieldTypeName,
                        isBold = binding.changeToBold.isActivated,
                        isItalic = binding.changeToItalic.isActivated,
                        isReadOnly = binding.signSdkFieldsEditReadOnlyCheckbox.isChecked,
                        isFixedWidth = binding.signSdkFieldsEditFixedWidthCheckbox.isChecked,
                        isFixedHeight = binding.signSdkFieldsEditFixedHeightCheckbox.isChecked,
                        maxLength = if (recipientFieldInfo?.fieldTypeName == "Textfield") binding.zsSdkFieldsEditFieldMaxCharactersEditText.text.toString().toInt() else 0
                    )
                recipientFieldInfo?.isResizable = binding.signSdkFieldsEditResizableCheckbox.isChecked
                recipientFieldInfo?.isDraggable = binding.signSdkFieldsEditMovableCheckbox.isChecked
                recipientFieldInfo?.isMandatory = binding.signSdkFieldsEditRequiredCheckbox.isChecked
                recipientFieldInfo?.isReadOnly = binding.signSdkFieldsEditReadOnlyCheckbox.isChecked
                // The default value comes from the checked box for Checkbox ("true" or "false"),
                // from the ViewModel for Dropdown, and from the default value box for every other
                // type.
                recipientFieldInfo?.defaultValue =
                    when (recipientFieldInfo?.fieldTypeName) {
                        "Checkbox" -> {
                            binding.signSdkFieldsEditCheckedCheckbox.isChecked.toString()
                        }
                        "Dropdown" -> {
                            viewModel.dropdownDefaultValue.getStringOrEmpty()
                        }
                        else -> {
                            binding.zsSdkFieldsEditDefaultValue.text.toString().trim()
                        }
                    }
                when (recipientFieldInfo?.fieldTypeName) {
                    "Dropdown" -> {
                        // A read-only dropdown, or any dropdown in owner pre-fill, needs a chosen
                        // default value.
                        if (binding.signSdkFieldsEditReadOnlyCheckbox.isChecked || viewModel.isOwnerPreFillByYou) {
                            if (viewModel.dropdownDefaultValue.isEmpty()) {
                                val message =
                                    getString(R.string.zsign_sdk_fields_edit_activity_dropdown_default_value_error)
                                showToast(this, message)
                                return
                            }
                        }
                        val dropdownValues = dropdownAdapter.currentList.toMutableList()
                        if (dropdownValues.isNullOrEmpty()) {
                            val errorMessage = getString(
                                R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message_with_field_name,
                                binding.signSdkFieldsEditFieldName.text.toString().trim()
                            )
                            showErrorDialog(errorMessage)
                            return
                        } else {
                            // Only the first empty row is flagged. Values "A", "", "B", "" flag
                            // index 1 and clear the flag on the others; the newly added mark is
                            // cleared, and a full rebind shows the change.
                            if (dropdownValues.any { it.dropdownValue.isNullOrEmpty() }) {
                                val range = dropdownValues.indexOfFirst { it.dropdownValue.isNullOrEmpty() }
                                dropdownValues.forEachIndexed { index, value ->
                                    value.showError = index == range
                                }
                                dropdownAdapter.setNewlyAddedPosition(-1)
                                dropdownAdapter.submitList(dropdownValues)
                                dropdownAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                        // Deleted values are appended after the live ones, so the saved list
                        // carries both.
                        dropdownValues.addAll(viewModel.dropDownDeletedList.filterNotNull())
                        recipientFieldInfo?.dropdownValues = ArrayList(dropdownValues)
                    }
                    "Date", "CustomDate" -> {
                        // The chosen pattern is saved first. In self sign or owner pre-fill, the
                        // shown date text is parsed back with that pattern (or the default from
                        // getDateFormatOrDefault) and stored as millis. In other modes the shown
                        // text is stored as it is.
                        recipientFieldInfo?.dateFormat = viewModel.dateFormatSpinnerText.value
                        val date = if (viewModel.isSelfSign || viewModel.isOwnerPreFillByYou) {
                            val pattern = getDateFormatOrDefault(recipientFieldInfo?.dateFormat)
                            parseDate(binding.signSdkFieldsEditFieldName.text.toString(), pattern)
                                ?.time.toString()
                        } else {
                            binding.signSdkFieldsEditFieldName.text.toString()
                        }
                        recipientFieldInfo?.fieldValue = date
                    }
                    "Name" -> {
                        recipientFieldInfo?.fieldValue =
                            binding.signSdkFieldsEditFieldName.text.toString()
                        // The name format is looked up by the stored spinner position, which
                        // populateFieldEditor resets to 0 when the stored format is not among the
                        // options.
                        val nameFormatSpinnerList = resources.getNameFormatOptions()
                        recipientFieldInfo?.nameFormat = nameFormatSpinnerList[viewModel.selectedNameFormatSpinnerPosition]
                        if (viewModel.isSelfSign || viewModel.isOwnerPreFillByYou) {
                            // With the third name format, the entered name is taken as the last name.
                            if (recipientFieldInfo?.nameFormat == resources.getNameFormatOptions()[2]){
                                if (viewModel.userLastName.isEmpty() && !recipientFieldInfo?.fieldValue.isNullOrEmpty()){
                                    viewModel.userLastName = recipientFieldInfo?.fieldValue.getStringOrEmpty()
                                }
                            }
                        }
                    }
                    "Textfield" -> {
                        // A read-only text field without a default value is refused, with the
                        // error placed on the default value box.
                        val defaultValue = binding.zsSdkFieldsEditDefaultValue.text.toString().trim()
                        val validationName = viewModel.validationSpinnerText.value.getStringOrEmpty().trim()
                        val serverValidationType = getServerValidationType2(this, validationName)
                        if (binding.signSdkFieldsEditReadOnlyCheckbox.isChecked) {
                            if (TextUtils.isEmpty(defaultValue)) {
                                binding.zsSdkFieldsEditDefaultValueContainer.error =
                                    getString(R.string.zsign_sdk_fields_edit_activity_default_value_error)
                                binding.zsSdkFieldsEditDefaultValueContainer.isFocusableInTouchMode =
                                    true
                                binding.zsSdkFieldsEditDefaultValueContainer.requestFocus()
                                return
                            }
                        }
                        // Runs only outside self sign and both pre-fill modes, matching where the
                        // maximum characters box is shown. A value of "0", "2049" or an empty box
                        // is refused, while "500" clears the error and the save continues.
                        if (!viewModel.isSelfSign && !viewModel.isPreFillByYou && !viewModel.isOwnerPreFillByYou) {
                            val maxLength = binding.zsSdkFieldsEditFieldMaxCharactersEditText.text.toString().trim()
                            val isValid = isValidPageNumber(maxLength)
                            if(!isValid){
                                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.error = getString(R.string.zs_sdk_fields_edit_activity_text_field_max_characters_error_message)
                                return
                            }else{
                                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.error = null
                                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.isErrorEnabled = false
                            }

                            // The regex and error prompt are pushed into the ViewModel before
                            // isValueValid runs, so the default value is checked against what is
                            // typed now. At position 4 the custom prompt becomes the error text;
                            // otherwise the standard message for the validation name is used.
                            if (serverValidationType != "NONE") {
                                viewModel.regexText.setValue(binding.signSdkFieldsEditRegex.text.toString())
                                viewModel.customErrorMessage.setValue(binding.signSdkFieldsEditErrorPrompt.text.toString())
                                /*Checking the default value is valid or not*/
                                if (defaultValue.isNotEmpty()) {
                                    if (!viewModel.isValueValid(this@ZSSDKFieldsEditActivity, defaultValue)) {
                                        binding.zsSdkFieldsEditDefaultValueContainer.error =
                                            if (viewModel.selectedValidationSpinnerPosition == 4) {
                                                viewModel.customErrorMessage.value.getStringOrEmpty()
                                            } else {
                                                val validationName = viewModel.validationSpinnerText.value.getStringOrEmpty()
                                                getValidationErrorMessage(this, validationName, resources)
                                            }
                                        return
                                    }
                                }
                                recipientFieldInfo?.validation =
                                    viewModel.createValidation(serverValidationType)
                            } else {
                                // With no validation chosen, the field gets an explicit NONE
                                // validation instead of keeping its earlier one.
                                recipientFieldInfo?.validation =
                                    DomainValidation("NONE", null, null)
                            }
                        }
                    }
                    "Checkout" -> {
                        // The amount must parse and be at least 1. "0.5" is refused with a toast,
                        // and text that is not a number throws, which the catch below handles.
                        val amount = binding.amountEditText.text.toString().trim()
                        if (amount.isEmpty() || amount.toFloat().unboxFloat() < 1.0f) {
                            val message =
                                getString(R.string.zs_sdk_edit_fields_activity_valid_amount_message)
                            showToast(this@ZSSDKFieldsEditActivity, message)
                            return
                        }
                        val organization = binding.checkOutOrganizationEditText.text
                        val paymentPage = binding.checkOutPaymentEditText.text
                        // Both an organisation and a payment page must be chosen.
                        if (organization.isNullOrEmpty() || paymentPage.isNullOrEmpty()) {
                            val message =
                                getString(R.string.zs_sdk_edit_fields_activity_valid_payment_page_message)
                            showToast(this@ZSSDKFieldsEditActivity, message)
                            return
                        }
                        recipientFieldInfo?.amount = amount.toDouble()
                        recipientFieldInfo?.currencyCode =
                            binding.currencyCodeEditText.text.toString().trim()
                        val organizationPosition = viewModel.selectedCheckOutOrganizationSpinnerPosition
                        val formIndex = viewModel.selectedFormSpinnerPosition
                        // A position of -1 means nothing was chosen, and the field keeps its
                        // earlier organisation and form ids.
                        if (organizationPosition != -1) {
                            recipientFieldInfo?.orgId =
                                (viewModel.checkOutFormDetails[organizationPosition]
                                        as DomainCheckoutOrganizations).orgId
                            if (formIndex != -1) {
                                recipientFieldInfo?.paymentFormId =
                                    (viewModel.checkOutFormDetails[organizationPosition]
                                            as DomainCheckoutOrganizations).forms?.get(formIndex)?.formId
                            }
                        }
                    }
                    else -> {
                        recipientFieldInfo?.fieldValue =
                            binding.signSdkFieldsEditFieldName.text.toString()
                    }
                }
                // An empty radio list flags the field as deleted, but the save still continues.
                // Any option with an empty name stops the save with an error dialog.
                if (recipientFieldInfo?.fieldTypeName == "Radiogroup") {
                    val updateRadioList = radioButtonAdapter.currentList
                    if (updateRadioList.isNullOrEmpty()) {
                        recipientFieldInfo?.isDeleted = true
                    }
                    if (updateRadioList.any { it.subFieldName.isNullOrEmpty() }) {
                        val errorMessage = getString(
                            R.string.zsign_sdk_document_editor_activity_radio_values_empty_message_with_field_name,
                            binding.signSdkFieldsEditFieldName.text.toString().trim()
                        )
                        showErrorDialog(errorMessage)
                        return
                    }
                    recipientFieldInfo?.subFields = ArrayList(updateRadioList)
                    recipientFieldInfo?.deletedSubFieldList = viewModel.deletedSubFieldList
                } else if (recipientFieldInfo?.fieldTypeName == "Checkboxgroup") {
                    val updatedCheckboxList = checkboxGroupAdapter.currentList
                    // Grouping by name finds duplicates: names "A", "B", "A" give a group of two
                    // for "A", and the save stops.
                    val duplicateList = updatedCheckboxList.groupBy { it.subFieldName }
                    if (duplicateList.values.any { it.size > 1 }) {
                        val errorMessage = getString(R.string.zsign_sdk_checkbox_group_same_subfield_name_error_text)
                        showErrorDialog(errorMessage)
                        return
                    }
                    val conditionType = viewModel.checkboxGroupConditionType.value

                    // Exact stores the count as both minimum and maximum. At least stores only a
                    // minimum and at most only a maximum, so the other bound keeps its earlier
                    // value.
                    when (conditionType?.type) {
                        CheckboxGroupConditionType.ATLEAST.type -> {
                            recipientFieldInfo?.minValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                        }
                        CheckboxGroupConditionType.EXACT.type -> {
                            recipientFieldInfo?.minValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                            recipientFieldInfo?.maxValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                        }
                        CheckboxGroupConditionType.ATMOST.type -> {
                            recipientFieldInfo?.maxValue =
                                binding.checkboxGroupCountTet.text.toString().toInt()
                        }
                        CheckboxGroupConditionType.RANGE.type -> {
                            recipientFieldInfo?.minValue =
                                binding.checkboxGroupMinimumTet.text.toString().toInt()
                            recipientFieldInfo?.maxValue =
                                binding.checkboxGroupMaximumTet.text.toString().toInt()
                        }
                    }
                    recipientFieldInfo?.conditionType = viewModel.checkboxGroupConditionType.value?.type
                    // As with radio groups, an empty list flags the field as deleted, and an empty
                    // option name stops the save.
                    if (updatedCheckboxList.isNullOrEmpty()) {
                        recipientFieldInfo?.isDeleted = true
                    }
                    if (updatedCheckboxList.any { it.subFieldName.isNullOrEmpty() }){
                        val errorMessage = getString(R.string.zsign_sdk_document_editor_activity_checkbox_values_empty_message_with_field_name,
                            binding.signSdkFieldsEditFieldName.text.toString().trim())
                        showErrorDialog(errorMessage)
                        return
                    }else{
                        recipientFieldInfo?.subFields = ArrayList(updatedCheckboxList)
                        recipientFieldInfo?.deletedSubFieldList = viewModel.deletedSubFieldList
                    }
                }
            }
            // The radio X and Y values sent back are the coordinates of the first stored
            // sub-field, which populateFieldEditor copies for radio and checkbox groups.
            val result = Intent()
            result.putExtra("radioXValue", viewModel.radioXValue)
            result.putExtra("radioYValue", viewModel.radioYValue)
            /*This event registered after completing the field update*/
            registerEventMediator(EventsName.DocumentEditor.SAVE_FIELD_PROPERTIES)
            // The event is registered before the result is set and the activity finishes.
            setResult(ZSSDKConstants.FIELDS_EDIT_OPTION_RESULT_CODE, result)
            finish()
        } catch (e: Throwable) {
            // Any throwable ends the save with the activity still open. That includes a
            // NumberFormatException from the toInt() and toFloat() calls above. Only a
            // ZSSDKFailureException puts a message on the regex container; any other throwable
            // sets its error to null and shows an error dialog.
            val failure = e as? ZSSDKFailureException
            binding.signSdkFieldsEditRegexContainer.error = failure?.getErrorMessage()
            if (failure == null) {
                showErrorDialog(e.localizedMessage.getStringOrEmpty())
            }
        }
    }

    /**
     * Makes the tapped value the single default, or clears the default when it already was one.
     * Tapping "B" marks it and stores "B" as the default text; tapping "B" again unmarks it and
     * stores an empty default. The flags change on the objects the adapter holds, so a full rebind
     * follows the submit.
     */
    override fun onValueSelected(dropdownValue: DomainDropDownValue, position: Int) {
        this.hideKeyboard()
        viewModel.setSelectedDefaultValuePosition(position)
        val dropDowns = dropdownAdapter.currentList.toMutableList()
        // Toggle the selected value as default and clear the default flag on all others
        for ((index, _) in dropdownAdapter.currentList.withIndex()) {
            if (index == position) {
                viewModel.setDropdownDefaultValue(if(!dropdownValue.defaultValue) getStringOrDefault(dropdownValue.dropdownValue, "") else "")
                (dropDowns[index]).defaultValue = !dropdownValue.defaultValue
            } else {
                (dropDowns[index]).defaultValue = false
            }
        }
        dropdownAdapter?.submitList(dropDowns)
        dropdownAdapter.notifyDataSetChanged()
    }

    /**
     * Starts a drag on the given row through the helper created for Dropdown fields.
     */
    override fun onStartDrag(viewHolder: ZSSDKEditorDropdownListViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Writes the stored field value into the name box in the given pattern. In owner pre-fill, a
     * CustomDate value is formatted straight from the parsed millis, which DateFormat.format
     * accepts as a Number. Every other case formats the calendar, which holds the parsed value or,
     * with no stored value, the present time.
     */
    fun showFormattedDate(selectedDateFormat: String) {
        val dateFormat = SimpleDateFormat(selectedDateFormat, Locale.getDefault())
        val calendar = Calendar.getInstance()
        if (viewModel.getRecipientFieldInfo()?.fieldValue != null) {
            calendar.timeInMillis = parseDateToMillis(
                getStringOrDefault(
                    viewModel.getRecipientFieldInfo()?.fieldValue,
                    ""
                )
            )
        }

        binding.signSdkFieldsEditFieldName.setText(dateFormat.format(
            if (viewModel.isOwnerPreFillByYou()) {

                val domainField = viewModel.getRecipientFieldInfo()

                if (domainField?.fieldTypeName == "CustomDate") {
                    parseDateToMillis(
                        getStringOrDefault(
                            viewModel.getRecipientFieldInfo()?.fieldValue,
                            ""
                        )
                    )
                } else {
                    calendar.time
                }
            } else {
                calendar.time
            }
        ))
    }

    /**
     * Loads the stored field into the editor: description, font size, type-specific lists, default
     * value, font, date format and name format. Each is also written into the ViewModel, so later
     * callbacks and saving start from these values. populateFieldViews calls it as its last step.
     */
    fun populateFieldEditor() {
        if (viewModel.recipientFieldInfo?.fieldDescription?.isNotEmpty() == true)
            binding.signSdkFieldsEditFieldDescription.setText(viewModel.recipientFieldInfo?.fieldDescription)
        // Checkbox and radio fields keep the ViewModel's current size. Other fields convert the
        // stored size (8 when missing) with convertUnits, using the page width and the image point
        // width.
        if (viewModel.recipientFieldInfo?.fieldTypeName != "Checkbox" &&
            viewModel.recipientFieldInfo?.fieldTypeName != "Radiogroup"
        ) {
            viewModel.currentFontSize = convertUnits(
                resources,
                (viewModel.recipientFieldInfo?.textFieldProperty?.fontSize ?: 8f),
                viewModel.viewPagerWidth,
                viewModel.imagePointWidth
            )
        }
        updateFontSizeControls(viewModel.currentFontSize)
        when (viewModel.recipientFieldInfo?.fieldTypeName) {
            "Dropdown" -> {
                val domainDropDownValues: ArrayList<DomainDropDownValue> = arrayListOf()
                viewModel.recipientFieldInfo?.dropdownValues?.let { dropdownValues ->
                    if (!dropdownValues.isNullOrEmpty()) {
                        // A value is marked default when it equals the stored field value. Deleted
                        // values go to the ViewModel's deleted list instead of the adapter.
                        dropdownValues.forEachIndexed { index, dropdownValue ->
                                dropdownValues[index].defaultValue =
                                dropdownValue.dropdownValue == viewModel.recipientFieldInfo?.fieldValue
                        }
                        dropdownValues.forEach {
                            if (!it.isDeleted) {
                                domainDropDownValues.add(it)
                            } else {
                                viewModel.addDeletedDropDownValue(it)
                            }
                        }
                        dropdownAdapter.setNewlyAddedPosition(-1)
                        dropdownAdapter.submitList(domainDropDownValues)
                    }
                }

                viewModel.dropdownValueList = domainDropDownValues
                // When a default value text exists, the position of its last match is stored and
                // that row is marked. A default that is no longer in the list leaves the position
                // at -1 and marks nothing.
                if (!TextUtils.isEmpty(viewModel.dropdownDefaultValue)) {

                    var isPresent = false
                    var defValPos = -1
                    if (viewModel.dropdownValueList.isNullOrEmpty().not()) {
                        viewModel.dropdownValueList.forEachIndexed { index, dropdownValue ->
                            if (viewModel.dropdownDefaultValue == dropdownValue.dropdownValue) {
                                isPresent = true
                                defValPos = index
                            }
                        }
                    }
                    if (!isPresent)
                        defValPos = -1

                    viewModel.selectedDefaultValuePosition = defValPos
                    if (defValPos != -1)
                        viewModel.dropdownValueList[defValPos].defaultValue = true
                    dropdownAdapter.submitList(viewModel.dropdownValueList)
                    dropdownAdapter.notifyDataSetChanged()
                }
            }
            "Checkboxgroup" -> {
                val recipientFieldInfo = viewModel.recipientFieldInfo
                // Unknown or missing condition types fall back to at least, as in
                // setupFieldEditorViews.
                viewModel.checkboxGroupConditionType.setValue(
                    CheckboxGroupConditionType.map[recipientFieldInfo?.conditionType.getStringOrDefault("")]
                        ?: CheckboxGroupConditionType.ATLEAST
                )

                val recipientSubFields = recipientFieldInfo?.subFields
                if (!recipientSubFields.isNullOrEmpty()) {
                    // fieldIdCount is raised by the number of stored options, deleted ones
                    // included, so names built from it for new rows continue after them. A count
                    // of 1 with three stored options becomes 4.
                    val fieldIdCount = viewModel.fieldIdCount + recipientSubFields.size
                    viewModel.fieldIdCount = fieldIdCount

                    val subFields: ArrayList<DomainSubField> = arrayListOf()
                    recipientSubFields.forEach {
                        // An option whose name equals the stored field value is marked default.
                        // Deleted options are left out of the adapter.
                        if (it.subFieldName == viewModel.recipientFieldInfo?.fieldValue) {
                            it.defaultValue = true
                        }
                        if (!it.isDeleted) {
                            subFields.add(it)
                        }
                    }

                    if (subFields.isNullOrEmpty().not()) {
                        checkboxGroupAdapter.submitList(subFields)
                    } else {
                        binding.signSdkFieldsEditCheckboxGroup.visibility = View.GONE
                    }
                    // The coordinates come from the first stored option, even when that option is
                    // deleted.
                    viewModel.radioXValue = recipientSubFields[0].xValue
                    viewModel.radioYValue = recipientSubFields[0].yValue
                } else {
                    binding.signSdkFieldsEditCheckboxGroup.visibility = View.GONE
                }
            }
            "Checkout" -> {
                val recipientFieldInfo = viewModel.recipientFieldInfo
                // The stored organisation is found by id among the loaded checkout details. Its
                // index, and the index of the matching form, become the spinner positions that
                // saving reads.
                val domainCheckoutOrganizations = viewModel.checkOutFormDetails.filter { domainCheckoutOrganization -> domainCheckoutOrganization.orgId == recipientFieldInfo?.orgId }

                binding.amountEditText.setText((recipientFieldInfo?.amount).toString())
                binding.currencyCodeEditText.setText(recipientFieldInfo?.currencyCode)

                if (domainCheckoutOrganizations.isNullOrEmpty().not()) {
                    binding.checkOutOrganizationEditText.setText(domainCheckoutOrganizations[0].orgName)
                    viewModel.selectedCheckOutOrganizationSpinnerPosition = viewModel.checkOutFormDetails.indexOf(domainCheckoutOrganizations[0])
                    var checkOutDomainForms: ArrayList<DomainForms>? = null

                    domainCheckoutOrganizations[0].forms?.let { domainForms ->
                        checkOutDomainForms = arrayListOf()
                        domainForms.forEach { domainForm ->
                            if (domainForm.formId == recipientFieldInfo?.paymentFormId) {
                                checkOutDomainForms?.add(domainForm)
                            }
                        }
                    }

                    if (!checkOutDomainForms.isNullOrEmpty()) {
                        viewModel.selectedFormSpinnerPosition = domainCheckoutOrganizations[0].forms?.indexOf(checkOutDomainForms!![0]) ?: -1
                        viewModel.checkOutPaymentPageText.setValue(checkOutDomainForms?.get(0)?.formTitle)
                    }

                }
            }
            "Radiogroup" -> {
                val recipientSubFields = viewModel.recipientFieldInfo?.subFields
                // Handled the same way as checkbox groups: the id count grows, stored defaults are
                // marked, deleted options are dropped, and the first option's coordinates are
                // kept.
                if (!recipientSubFields.isNullOrEmpty()) {
                    val fieldIdCount = viewModel.fieldIdCount + recipientSubFields.size
                    viewModel.fieldIdCount = fieldIdCount

                    val subFields: ArrayList<DomainSubField> = arrayListOf()
                    recipientSubFields.forEach {
                        if (it.subFieldName == viewModel.recipientFieldInfo?.fieldValue) {
                            it.defaultValue = true
                        }
                        if (!it.isDeleted) {
                            subFields.add(it)
                        }
                    }
                    if (subFields.isNullOrEmpty().not()) {
                        radioButtonAdapter.submitList(subFields)
                    } else {
                        binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
                    }
                    viewModel.radioXValue = recipientSubFields[0].xValue
                    viewModel.radioYValue = recipientSubFields[0].yValue
                } else {
                    binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
                }

            }
        }

        // A stored non-empty default fills the default value box.
        viewModel.recipientFieldInfo?.defaultValue?.let { defValue ->
            if (defValue.isNotEmpty()) {
                binding.zsSdkFieldsEditDefaultValue.setText(defValue)
            }
        }

        val font = viewModel.recipientFieldInfo?.textFieldProperty?.font
        // A missing font defaults to Roboto. A font that is not among the options gives -1, which
        // applyFontStyle treats as 0, and no font button is marked.
        var fontStyle = font ?: "Roboto"
        viewModel.selectedFontStyleSpinnerPosition = resources.getStringArray(R.array.signSdkFontFamilyOptions).toList().indexOf(fontStyle)
        when (viewModel.selectedFontStyleSpinnerPosition) {
            0 -> {
                binding.robotoFontStyle.isSelected = true
                binding.robotoFontStyle.requestFocus(View.FOCUS_RIGHT)
            }
            1 -> {
                binding.texgyrecursorFontStyle.isSelected = true
                binding.texgyrecursorFontStyle.requestFocus()
            }
            2 -> {
                binding.liberationSerifFontStyle.isSelected = true
                binding.liberationSerifFontStyle.requestFocus()

            }
            3 -> {
                binding.dejavuSansFontStyle.isSelected = true
                binding.editFieldsFontTypesScrollView.smoothScrollTo(0, binding.editFieldsFontTypesScrollView.getLeft())
            }
            4 -> {
                binding.heuristicaFontStyle.isSelected = true
                binding.heuristicaFontStyle.requestFocus()
            }
            5 -> {
                binding.firaSansFontStyle.isSelected = true
                binding.firaSansFontStyle.requestFocus()
            }
            6 -> {
                binding.carlitoFontStyle.isSelected = true
                binding.carlitoFontStyle.requestFocus()
            }
        }
        applyFontStyle(viewModel.selectedFontStyleSpinnerPosition)
        // The label gets the stored font as it is, which is null when no font was stored.
        viewModel.fontStyleSpinnerText.setValue(font)

        // For a missing format, Date fields use the user's format and other types use index 1 of
        // the custom options. Each spinner position falls back to 0 when the format is not among
        // its options.
        var dateFormat = viewModel.recipientFieldInfo?.dateFormat
        if (dateFormat == null) {
            dateFormat = if (viewModel.recipientFieldInfo?.fieldTypeName == "Date") {
                viewModel.getUserDateFormat()
            } else {
                viewModel.getCustomDateFormatOptions(resources)[1]
            }
        }
        viewModel.selectedDateFormatSpinnerPosition = resources.getStringArray(R.array.signSdkDateFormatOptions).toList().indexOf(dateFormat)

        viewModel.selectedCustomDateFormatSpinnerPosition = viewModel.getCustomDateFormatOptions(resources).indexOf(dateFormat)

        if (viewModel.selectedDateFormatSpinnerPosition == -1)
            viewModel.selectedDateFormatSpinnerPosition = 0

        if (viewModel.selectedCustomDateFormatSpinnerPosition == -1)
            viewModel.selectedCustomDateFormatSpinnerPosition = 0

        // Both the current format and the spinner text go through getDateFormatOrDefault, so an
        // empty stored format is replaced as well.
        viewModel.currentDateFormat = getDateFormatOrDefault(dateFormat!!)
        viewModel.dateFormatSpinnerText.setValue(getDateFormatOrDefault(dateFormat))

        // The name format position is looked up in the options and falls back to 0 when absent.
        // The label is then set from that position.
        viewModel.recipientFieldInfo?.nameFormat?.let {
            viewModel.selectedNameFormatSpinnerPosition = resources.getNameFormatOptions().indexOf(it)
        }

        if (viewModel.selectedNameFormatSpinnerPosition == -1)
            viewModel.selectedNameFormatSpinnerPosition = 0
        viewModel.nameFormatSpinnerText.setValue(resources.getNameFormatOptions()[viewModel.selectedNameFormatSpinnerPosition])
    }

    /**
     * Builds the name text from the stored user names by name format: position 0 gives first and
     * last joined by a space, 1 the first name, 2 the last name, and any other position empty
     * text. The box is enabled only for position 2 with no stored last name. With first name "A"
     * and last name "B", position 0 shows "A B" and locks the box.
     */
    fun updateFieldNameView() {
        if (viewModel.selectedNameFormatSpinnerPosition == 2) {
            if (viewModel.userLastName.isEmpty()) {
                setFieldNameContainerEnabled(true)
            } else {
                setFieldNameContainerEnabled(false)
            }
        } else {
            setFieldNameContainerEnabled(false)
        }
        val fieldName = when (viewModel.selectedNameFormatSpinnerPosition) {
            0 -> viewModel.userFirstName + " " + viewModel.userLastName
            1 -> viewModel.userFirstName
            2 -> if (viewModel.userLastName.isEmpty()) "" else viewModel.userLastName
            else -> ""
        }
        // An empty value in the third format has to be typed in, so focus the field and open the keyboard
        if (fieldName.isEmpty() && viewModel.selectedNameFormatSpinnerPosition == 2) {
            binding.signSdkFieldsEditFieldName.apply {
                requestFocus()
                post {
                    showKeyboard()
                }
            }
        }
        binding.signSdkFieldsEditFieldName.setText(fieldName)
    }

    /**
     * Stores the opposite of its argument, so passing false activates bold. populateFieldViews
     * passes the negated stored flag, so a bold field ends with the toggle active. The preview is
     * redrawn because applyFontStyle reads the activated state.
     */
    fun updateBoldToggle(isBold: Boolean) {
        binding.changeToBold.isActivated = !isBold
        binding.changeToBold.isChecked = !isBold
        applyFontStyle(viewModel.selectedFontStyleSpinnerPosition)
    }

    /**
     * Same inverted rule for italic.
     */
    fun updateItalicToggle(isItalic: Boolean) {
        binding.changeToItalic.isActivated = !isItalic
        binding.changeToItalic.isChecked = !isItalic
        applyFontStyle(viewModel.selectedFontStyleSpinnerPosition)
    }

    fun updateFontSizeControls(fontSize: Float) {
        binding.signSdkFieldsEditFieldName.textSize = fontSize
        binding.currentFontSize.text = fontSize.roundToInt().toString()
        // The buttons are compared after rounding. With a maximum of 66, a size of 65.6 rounds to
        // 66 and disables the increase button, though the size itself stays 65.6.
        binding.increaseFontSize.isEnabled = fontSize.roundToInt() != viewModel.maxFontSize.roundToInt()
        binding.decreaseFontSize.isEnabled = fontSize.roundToInt() != viewModel.minFontSize.roundToInt()
    }

    /**
     * Loads text styling, colour, checkbox states, validation and the name or value text from the
     * stored field, then calls populateFieldEditor. setupFieldEditorViews calls it after the
     * adapters exist.
     */
    fun populateFieldViews() {
        viewModel.recipientFieldInfo?.textFieldProperty?.let { textFieldProperty ->
            updateBoldToggle(!textFieldProperty.isBold)
            updateItalicToggle(!textFieldProperty.isItalic)
            binding.signSdkFieldsEditFixedWidthCheckbox.isChecked =
                textFieldProperty.isFixedWidth
            binding.signSdkFieldsEditFixedHeightCheckbox.isChecked =
                textFieldProperty.isFixedHeight
            // The stored colour is given a # prefix, parsed, and matched against the eight circle
            // colours. No stored colour, or one that matches none of them, selects position 0,
            // black.
            if (textFieldProperty.fontColor.isNullOrEmpty()) {
                viewModel.setSelectedColorPosition(0)
            } else {
                viewModel.setSelectedColorPosition(when (Color.parseColor("#" + textFieldProperty.fontColor)) {
                        getColor( AppResources.color.sign_sdk_black) -> 0
                        getColor(AppResources.color.white)  -> 1
                        getColor( AppResources.color.zs_sdk_credential_green_ink_color) -> 2
                        getColor( AppResources.color.zs_sdk_credential_blue_ink_color) -> 3
                        getColor( AppResources.color.sign_sdk_purple) -> 4
                        getColor( AppResources.color.sign_sdk_yellow) -> 5
                        getColor( AppResources.color.zs_sdk_credential_red_ink_color) -> 6
                        getColor( AppResources.color.sign_sdk_maroon) -> 7
                        else -> 0
                    })
            }
        }
        binding.signSdkFieldsEditMovableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isDraggable.booleanOrFalse()
        binding.signSdkFieldsEditResizableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isResizable.booleanOrFalse()
        binding.signSdkFieldsEditRequiredCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isMandatory.booleanOrFalse()
        when {
            // Validation is loaded only for text fields outside all three modes, where its section
            // is shown. Stored types map to positions: CUSTOM 4, LETTERS 2, NUMBERS 1, MAIL 3, and
            // any other type or none 0.
            viewModel.recipientFieldInfo?.fieldTypeName == "Textfield" && !viewModel.isSelfSign() && !viewModel.isPreFillByYou() && !viewModel.isOwnerPreFillByYou() -> {
                viewModel.recipientFieldInfo?.validation.let { validationInfo ->
                    binding.signSdkFieldsEditTextValidationLayout.visibility = View.VISIBLE
                    viewModel.selectedValidationSpinnerPosition =
                        when (validationInfo?.validationType) {
                            "CUSTOM" -> 4
                            "LETTERS" -> 2
                            "NUMBERS" -> 1
                            "MAIL" -> 3
                            else -> 0
                        }
                    // The option is shown before the stored regex and error message are loaded,
                    // because showing position 4 writes the default prompt, which the stored
                    // message then replaces.
                    showValidationOption(viewModel.selectedValidationSpinnerPosition)
                    viewModel.validationSpinnerText.value =
                        viewModel.getValidationTypeName(resources)
                    viewModel.regexText.value = validationInfo?.validationRegex
                    viewModel.customErrorMessage.value = validationInfo?.validationErrorMessage
                    val maxNumberOfCharacters =
                        viewModel.recipientFieldInfo?.textFieldProperty?.maxFieldLength.unboxIntOrZero()
                    // Lengths outside 1..2048 fall back to the default label
                    binding.zsSdkFieldsEditFieldMaxCharactersEditText.setText(
                        if (maxNumberOfCharacters in 1..2048) {
                            maxNumberOfCharacters.toString()
                        } else {
                            getString(AppResources.string.zs_sdk_fields_edit_activity_text_field_max_characters_text)
                        }
                    )
                }
            }
        }
        when {
            // Outside self sign and owner pre-fill, the box shows the field name, falling back to
            // the label. A checkbox's checked state follows a stored default of "true".
            !viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou() -> {
                if (viewModel.recipientFieldInfo?.fieldTypeName == "Checkbox") {
                    binding.signSdkFieldsEditCheckedCheckbox.isChecked =
                        viewModel.recipientFieldInfo?.defaultValue == "true"
                }
                binding.signSdkFieldsEditFieldName.setText(getStringOrDefault(viewModel.recipientFieldInfo?.fieldName,
                    getStringOrDefault(viewModel.recipientFieldInfo?.fieldLabel, "")))
            }
            else -> {
                when (viewModel.recipientFieldInfo?.fieldTypeName) {
                    "Checkbox" -> {
                        binding.signSdkFieldsEditCheckedCheckbox.isChecked =
                            viewModel.recipientFieldInfo?.defaultValue == "true"
                        binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
                    }
                    "Date", "CustomDate" -> {
                        // With no stored format, dates use the dd/MM/yyyy pattern.
                        val dateFormat = if (viewModel.recipientFieldInfo?.dateFormat.isNullOrEmpty()) "dd/MM/yyyy" else viewModel.recipientFieldInfo?.dateFormat
                        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                        val cal = Calendar.getInstance()
                        // An owner pre-fill CustomDate becomes tap-only: it cannot take focus or
                        // typed input, a tap goes to a listener with code 9, and a calendar icon
                        // sits at its end.
                        if (viewModel.isOwnerPreFillByYou() && viewModel.recipientFieldInfo?.fieldTypeName == "CustomDate") {
                            binding.signSdkFieldsEditFieldName.setText(
                                simpleDateFormat.format(getStringOrDefault(viewModel.recipientFieldInfo?.fieldValue,
                                    "").parseDateToMillis()
                                )
                            )
                            setFieldNameContainerEnabled(true)
                            binding.signSdkFieldsEditFieldName.apply {
                                isFocusableInTouchMode = false
                                inputType = InputType.TYPE_NULL
                                setOnClickListener(FieldsEditClickListener(this@ZSSDKFieldsEditActivity, 9))
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    AppResources.drawable.ic_zs_sdk_calender,
                                    0
                                )
                            }
                        } else {
                            // Other date cases read the stored value as millis and show it in the
                            // pattern.
                            cal.timeInMillis =
                                viewModel.recipientFieldInfo?.fieldValue.parseLongOrZero()
                            binding.signSdkFieldsEditFieldName.setText(simpleDateFormat.format(cal.time))
                        }
                    }
                    "Dropdown" -> {
                        binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
                    }
                    "Radiogroup", "Checkboxgroup" -> {
                        binding.signSdkFieldsEditFieldName.setText(getStringOrDefault(viewModel.recipientFieldInfo?.fieldName,
                            getStringOrDefault(viewModel.recipientFieldInfo?.fieldLabel,
                                "")))
                    }
                    else -> {
                        // The remaining types in these modes show the field value, with the hint
                        // changed to the value hint.
                        binding.signSdkFieldsEditFieldNameContainer.hint =
                            getString( AppResources.string.zs_sdk_fields_edit_activity_value_hint)
                        binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldValue)
                    }
                }
            }
        }
        populateFieldEditor()
    }

    /**
     * The picked date is stored as millis text and shown in the spinner's current format, in both
     * the name box and the format spinner. The format passed in is stored as current but is not
     * used for this display.
     */
    override fun onDateSelected(timeInMillis: Long, dateFormat: String) {
        viewModel.currentDateFormat = dateFormat
        viewModel.recipientFieldInfo?.fieldValue = timeInMillis.toString()
        binding.signSdkFieldsEditFieldName.setText(timeInMillis.formatDate(viewModel.dateFormatSpinnerText.value.getStringOrDefault("")))
        binding.signSdkFieldsEditDateFormatSpinner.setText(timeInMillis.formatDate(viewModel.dateFormatSpinnerText.value.getStringOrDefault("")))
    }

    /**
     * Shows an error dialog with the standard title and OK text through the support fragment
     * manager.
     */
    fun showErrorDialog(description: String) {
        val title = getString(R.string.zsign_sdk_error)
        val ok = getString(R.string.zsign_sdk_ok)
        ZSSDKAlertDialogHelper.showErrorDialog(title, description, ok, fragmentManager = supportFragmentManager)
    }


    /**
     * Clears the selected state on all seven font buttons, so the caller can mark exactly one.
     */
    fun resetFontStyles(){
        binding.robotoFontStyle.isSelected = false
        binding.dejavuSansFontStyle.isSelected = false
        binding.carlitoFontStyle.isSelected = false
        binding.firaSansFontStyle.isSelected = false
        binding.texgyrecursorFontStyle.isSelected = false
        binding.liberationSerifFontStyle.isSelected = false
        binding.heuristicaFontStyle.isSelected = false
    }

    /**
     * A position of -1, which results from a font not found in the options, is treated as 0. The
     * typeface also follows the activated state of the bold and italic toggles.
     */
    fun applyFontStyle(position: Int){
        val newPosition = if(position == -1) 0 else position
        val fontStyle = ZSSDKFontStyle.entries[newPosition].getTypeface(this, binding.changeToBold.isActivated, binding.changeToItalic.isActivated)
        binding.signSdkFieldsEditFieldName.typeface = fontStyle
    }


    /**
     * Turns on one marker without hiding the others, so callers reset first. Only position 4 shows
     * the custom validation layout, and choosing it resets the custom error message to the default
     * prompt.
     */
    fun showValidationOption(position: Int){
        when(position){
            0 -> binding.noneValidation.validationSelected.visibility = View.VISIBLE
            1 -> binding.numberValidation.validationSelected.visibility = View.VISIBLE
            2 -> binding.lettersValidation.validationSelected.visibility = View.VISIBLE
            3 -> binding.emailValidation.validationSelected.visibility = View.VISIBLE
            4 -> binding.customValidation.validationSelected.visibility = View.VISIBLE
        }
        binding.signSdkFieldsEditCustomValidationLayout.visibility = if(position == 4) View.VISIBLE else View.GONE
        if (position == 4) {
            viewModel.customErrorMessage.value = getString(R.string.zsign_sdk_fields_edit_activity_error_prompt_default_value)
        }
    }

    /**
     * Checks the group's count inputs against the number of options and selections. Blank or
     * non-numeric inputs parse to -1, so with a blank count the option-count checks pass. It
     * returns false, with an error or toast, on the first failed rule, and also returns false when
     * no condition is set.
     */
    fun validateCheckboxGroup() : Boolean{
        val checkboxGroupListSize = checkboxGroupAdapter.currentList.size
        val count = binding.checkboxGroupCountTet.text?.trim().toString().toIntOrNull() ?: -1
        val minValue = binding.checkboxGroupMinimumTet.text?.trim().toString().toIntOrNull() ?: -1
        val maxValue = binding.checkboxGroupMaximumTet.text?.trim().toString().toIntOrNull() ?: -1
        when(viewModel.checkboxGroupConditionType.value?.type){
            CheckboxGroupConditionType.ATLEAST.type -> {
                // At least: requiring more than there are options fails, such as a count of 3 with
                // 2 options.
                if(checkboxGroupListSize < count){
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
            }
            // At most: the count may not exceed the number of options, and no more than the count
            // may be selected. With a count of 2 and three options selected, a toast shows.
            CheckboxGroupConditionType.ATMOST.type -> {
                if(checkboxGroupListSize < count){
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
                val selectedCount = checkboxGroupAdapter.currentList.count{it.defaultValue}
                if(selectedCount > count){
                    val message = getString(R.string.zsign_sdk_checkbox_group_validation_maximum_select_error_text, count.toString())
                    showCustomToast(this,message,0)
                    return false
                }
            }
            // Exact uses the same two checks as at most, with its own message.
            CheckboxGroupConditionType.EXACT.type -> {
                if(checkboxGroupListSize < count){
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
                val selectedCount = checkboxGroupAdapter.currentList.count{it.defaultValue}
                if(selectedCount > count){
                    val message = getString(R.string.zsign_sdk_checkbox_group_validation_exact_select_error_text, count.toString())
                    showCustomToast(this,message,0)
                    return false
                }
            }
            CheckboxGroupConditionType.RANGE.type -> {
                // Range: a maximum below the minimum fails on the minimum box, such as 3 to 2. The
                // option list must hold at least the maximum, and selections may not exceed it.
                // With a maximum of 4 and three options, the count error shows.
                if(maxValue < minValue){
                    binding.checkboxGroupMinimumTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, maxValue.toString()))
                    return false
                }
                if(checkboxGroupListSize >= maxValue){
                    val selectedCount = checkboxGroupAdapter.currentList.count{it.defaultValue}
                    if(selectedCount > maxValue){
                        val message = getString(R.string.zsign_sdk_checkbox_group_validation_range_select_error_text).format(minValue.toString(), maxValue.toString())
                        showCustomToast(this,message,0)
                        return false
                    }
                }else{
                    binding.checkboxGroupCountTil.error = (getString(R.string.zsign_sdk_checkbox_group_validation_count_error_text, checkboxGroupListSize.toString()))
                    return false
                }
            }
            else -> return false
        }
        return true
    }


    /**
     * Swaps the two rows in a copy of the adapter's list and keeps the default position on the
     * moved value. A default at 2 moved to 3 becomes 3; a default at 3, when the row at 2 moves to
     * 3, becomes 2.
     */
    override fun onPositionChanged(positionFrom: Int, positionTo: Int) {
        viewModel.dropdownValueList = dropdownAdapter.currentList
        if (viewModel.dropdownValueList.isNotEmpty()) {
            val list = viewModel.dropdownValueList.toMutableList()
            Collections.swap(list, positionFrom, positionTo)
            when (viewModel.selectedDefaultValuePosition) {
                positionFrom -> viewModel.selectedDefaultValuePosition = positionTo
                positionTo -> viewModel.selectedDefaultValuePosition = positionFrom
            }
            dropdownAdapter.submitList(list)
        }
    }


    /**
     * Renames the checkbox at the given index and keeps its place in the list. An out-of-range
     * index is logged, and the list is resubmitted unchanged.
     */
    override fun onTextChanged(position: Int, fieldValue: String) {
        val subFieldList = checkboxGroupAdapter.currentList.toMutableList()
        try {
            val subField = subFieldList.removeAt(position)
            subField.subFieldName = fieldValue
            subFieldList.add(position, subField)
        }catch (anex: IndexOutOfBoundsException){
            anex.printStackTrace()
        }
        checkboxGroupAdapter.submitList(subFieldList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so fragments reattached while the activity is
        // recreated are reported too.
        supportFragmentManager.addFragmentOnAttachListener(EditorFragmentAttachListener(this, 1))
        super.onCreate(savedInstanceState)
        
        val layoutId = R.layout.activity_zs_sdk_fields_edit
        binding = DataBindingUtil.setContentView(this, layoutId)
        applySystemBarInsets(binding.root, window)

        // The ViewModel is bound into the layout, and this activity becomes the lifecycle owner,
        // so LiveData-backed bindings update the views.
        viewModel = ViewModelProvider(this)[ZSSDKFieldsEditViewModel::class]
        binding.setFieldEditViewModel(viewModel)
        binding.lifecycleOwner = this

        // Runs on every creation, before setupFieldEditorViews, so populateFieldEditor always
        // finds the dropdown default reloaded from the stored field.
        viewModel.dropdownDefaultValue = viewModel.recipientFieldInfo?.defaultValue.getStringOrDefault("")

        // The extras are read only on first creation; after recreation the ViewModel still holds
        // them. The maximum font size defaults to 66.
        if (savedInstanceState == null) {
            viewModel.fieldIdCount = intent.getIntExtra("fieldIdCount", 0)
            viewModel.isSelfSign = intent.getBooleanExtra("self_sign", false)
            viewModel.isFromTemplate = intent.getBooleanExtra("is_from_template", false)
            viewModel.isPreFillByYou = intent.getBooleanExtra("isPreFillByYou", false)
            viewModel.isOwnerPreFillByYou = intent.getBooleanExtra("isOwnerPreFillByYou", false)
            viewModel.maxFontSize = intent.getIntExtra("maxFontSize", 66).toFloat()
            viewModel.viewPagerWidth = intent.getIntExtra("viewPagerWidth", 0)
            viewModel.viewPagerHeight = intent.getIntExtra("viewPagerHeight", 0)
            viewModel.imagePointWidth = intent.getIntExtra("imagePointWidth", 0)
            viewModel.imagePointHeight = intent.getIntExtra("imagePointHeight", 0)
        }

        // Runs after the mode flags are in place, because its visibility choices read them.
        setupFieldEditorViews()

        // Each colour circle gets a listener with its own code.
        binding.signSdkFontBlackColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 0))
        binding.signSdkFontWhiteColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 8))
        binding.signSdkFontGreenColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 13))
        binding.signSdkFontBlueColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 16))
        binding.signSdkFontPurpleColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 17))
        binding.signSdkFontYellowColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 18))
        binding.signSdkFontRedColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 19))
        binding.signSdkFontMaroonColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 20))

        // Every new colour position updates the preview colour, the stored hex code and the ticks
        // through selectFontColor.
        viewModel.selectedColorPositionLiveData.observe(this) { selectedColorPos ->
            selectFontColor(this, selectedColorPos)
        }
    }


    /**
     * Renames the radio option at the given index and keeps its place. An out-of-range index is
     * logged, and the list is resubmitted unchanged.
     */
    override fun onValueChanged(currentListPos: Int, fieldValue: String) {
        val radioButtonFieldList = radioButtonAdapter.currentList.toMutableList()
        try {
            val subField = radioButtonFieldList.removeAt(currentListPos).apply {
                subFieldName = fieldValue
            }
            radioButtonFieldList.add(currentListPos, subField)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        radioButtonAdapter.submitList(radioButtonFieldList)
    }

    /**
     * Single choice for radio options: the option whose id equals the given number toggles, and
     * every other option is cleared, so at most one default remains. A full rebind follows because
     * the flags change on the adapter's own objects.
     */
    override fun onSelectionChanged(position: Int) {
        hideKeyboard()
        val radioButtonFieldList = radioButtonAdapter.currentList.toMutableList()
        val radioButtonFieldListSize = radioButtonFieldList.size
        for (i in 0 until radioButtonFieldListSize){
            radioButtonFieldList.removeAt(i).apply {
                val isDefaultSelected = defaultValue
                defaultValue = if (id == position) !isDefaultSelected else false
                radioButtonFieldList.add(i,this)
            }
        }
        radioButtonAdapter.submitList(radioButtonFieldList)
        radioButtonAdapter.notifyDataSetChanged()
    }

    /**
     * Marks the value deleted, drops it from a copy of the list, and records it in the ViewModel's
     * deleted list, which saving appends to the field. The default is cleared when its position
     * equals the value's index in the list still shown, such as when the default at index 1 is
     * removed.
     */
    override fun onValueRemoved(dropDownValue: DomainDropDownValue) {
        val dropdownValueList = dropdownAdapter.currentList.toMutableList()
        dropDownValue.isDeleted = true
        dropdownValueList.remove(dropDownValue)
        dropdownAdapter.setNewlyAddedPosition(-1)
        val selectedDefaultValuePosition = viewModel.selectedDefaultValuePosition
        if (selectedDefaultValuePosition == dropdownAdapter.currentList.indexOf(dropDownValue)) {
            viewModel.selectedDefaultValuePosition = -1
            viewModel.dropdownDefaultValue = ""
        }
        dropdownAdapter.submitList(null)
        dropdownAdapter.submitList(dropdownValueList)
        dropdownAdapter.notifyDataSetChanged()
        viewModel.addDeletedDropDownValue(dropDownValue)
    }

    /**
     * Replaces the text of the value at the given index, clears its deleted flag, and resubmits
     * the list with the row in place.
     */
    override fun onDropdownValueChanged(currentListPos: Int, value: String) {
        val dropdownValueList = dropdownAdapter.currentList.toMutableList()
        dropdownValueList.removeAt(currentListPos)?.apply {
            isDeleted = false
            dropdownValue = value
            dropdownValueList.add(currentListPos, this)
        }
        dropdownAdapter.submitList(dropdownValueList)
    }

    /**
     * Shows the marker for the given validation position without clearing the others.
     */
    override fun onItemDismissed(position: Int) {
        showValidationOption(position)
    }

    /**
     * Picking an organisation shows its name and currency. A single payment form is selected
     * automatically at position 0; with several forms, the form choice is left as it was.
     */
    override fun onItemChanged(currentSpinnerItemPos: Int) {
        val removeItem = viewModel.checkOutFormDetails[currentSpinnerItemPos]
        binding.checkOutOrganizationEditText.setText(removeItem.orgName)
        binding.currencyCodeEditText.setText(removeItem.currencyCode)
        val formsList = removeItem.forms
        if (formsList!=null && formsList.size == 1){
            viewModel.checkOutPaymentPageText.setValue(formsList[0].formTitle)
            viewModel.selectedFormSpinnerPosition = 0
        }
    }
}

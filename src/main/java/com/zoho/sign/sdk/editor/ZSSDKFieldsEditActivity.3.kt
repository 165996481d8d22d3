package com.zoho.sign.sdk.editor

import android.view.View
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.unboxIntOrZero

/**
 * Hosts the field editing screen and takes callbacks from the dropdown, radio button, checkbox
 * group, spinner, drag and date picker components as their listener.
 */
class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener,
    OnDragStartListener, RadioButtonListAdapterListener
    , SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener {

    // Read from the companion's selectFontColor, so that call must come only after this is
    // assigned, or it throws UninitializedPropertyAccessException.
    private lateinit var binding: ActivityZsSdkFieldsEditBinding
    // Also read from selectFontColor, which needs this assigned before any colour is picked.
    private lateinit var viewModel: ZSSDKFieldsEditViewModel


    companion object {

        // Applies the picked font colour to the field name and shows the tick icon on the matching colour circle.
        @JvmStatic
        fun selectFontColor(signSdkFieldsEditActivity: ZSSDKFieldsEditActivity, position: Int?): Unit {
            // Index order is black, white, green, blue, purple, yellow, red, then maroon. The tick
            // switch below uses the same order, so a change here must be mirrored there.
            val color = when (position.unboxIntOrZero()) {
                0 -> signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_black)
                1 -> signSdkFieldsEditActivity.getColor(AppResources.color.white)
                2 -> signSdkFieldsEditActivity.getColor(AppResources.color.zs_sdk_credential_green_ink_color)
                3 -> signSdkFieldsEditActivity.getColor(AppResources.color.zs_sdk_credential_blue_ink_color)
                4 -> signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_purple)
                5 -> signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_yellow)
                6 -> signSdkFieldsEditActivity.getColor(AppResources.color.zs_sdk_credential_red_ink_color)
                else -> {
                    // Every index outside 0 to 6 falls here, including 7, which the tick switch
                    // pairs with the maroon circle.
                    signSdkFieldsEditActivity.getColor(AppResources.color.sign_sdk_maroon)
                }
            }
            // getColor returns an ARGB int, and substring(2) drops the two alpha digits to keep
            // RGB only. For 0xFF1A2B3C, toHexString gives "ff1a2b3c" and the result is "#1a2b3c",
            // in lower case. toHexString writes no leading zeros, so this relies on the alpha
            // being at least 0x10, which gives eight digits. Lower alpha values would cut into the
            // red digits.
            signSdkFieldsEditActivity.viewModel.setHexColorCode("#"+Integer.toHexString(color).substring(2))
            // The field name gets the full ARGB value, alpha included, while the view model keeps
            // only the RGB hex string.
            signSdkFieldsEditActivity.binding.signSdkFieldsEditFieldName.setTextColor(
                color
            )

            // Each branch shows exactly one tick and sets the other seven to GONE, so the previous
            // selection is cleared without tracking which circle was ticked before. A new colour
            // circle needs a line in every branch as well as a branch of its own.
            when (position.unboxIntOrZero()) {
                // Index 0 ticks the black circle, matching the black colour chosen above.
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
                // Index 7 ticks the maroon circle, which matches the colour picked by the else
                // branch above.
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

    }




}

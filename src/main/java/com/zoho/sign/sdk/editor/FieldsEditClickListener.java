/*
 * Routes clicks on the field-properties screen to ZSSDKFieldsEditActivity, with one listener class
 * serving many buttons. The integer passed at construction picks the action, and the clicked View
 * is never read. Selectors 0 to 21 each map to one action, and any other value, 22 included, saves
 * the field properties. The actions cover panel modes, dropdown, radio and checkbox-group options,
 * date format and picker, text style and alignment, font choices, spinner bottom sheets and back
 * navigation.
 */
package com.zoho.sign.sdk.editor;

import android.view.View;

import com.zoho.sign.sdk.extension.SpinnerTag;
import com.zoho.sign.sdk.extension.SignSDKExtensionKt;

public final class FieldsEditClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance. A listener created with an unexpected number falls through to the
     * save action rather than failing.
     */
    public final int selector;
    public final ZSSDKFieldsEditActivity target;

    public FieldsEditClickListener(ZSSDKFieldsEditActivity zSSDKFieldsEditActivity, int i) {
        this.selector = i;
        this.target = zSSDKFieldsEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZSSDKFieldsEditActivity zSSDKFieldsEditActivity = this.target;
        switch (this.selector) {
            // Selectors 0, 16 and 17 switch the activity's panel through setPanelMode0,
            // setPanelMode3 and setPanelMode4 respectively.
            case 0:
                ZSSDKFieldsEditActivity.setPanelMode0(zSSDKFieldsEditActivity);
                return;
            case 1:
                ZSSDKFieldsEditActivity.Companion companion = ZSSDKFieldsEditActivity.Companion;
                zSSDKFieldsEditActivity.addDropdownValue();
                return;
            case 2:
                ZSSDKFieldsEditActivity.applyDateFormat(zSSDKFieldsEditActivity);
                return;
            // Hides the keyboard before opening the bottom sheet keyed by the NAME_FORMAT tag
            // name. Selector 6 follows the same order for the organisations sheet, while selector
            // 7 opens the checkbox-group validation sheet without hiding the keyboard.
            case 3:
                ZSSDKFieldsEditActivity.Companion companion2 = ZSSDKFieldsEditActivity.Companion;
                SignSDKExtensionKt.hideKeyboardOf(zSSDKFieldsEditActivity);
                SpinnerTag spinnerTag = SpinnerTag.NAME_FORMAT;
                zSSDKFieldsEditActivity.showSpinnerBottomSheet(spinnerTag.getTagName());
                return;
            case 4:
                ZSSDKFieldsEditActivity.addRadioButtonOption(zSSDKFieldsEditActivity);
                return;
            case 5:
                zSSDKFieldsEditActivity.addCheckboxGroupButton();
                return;
            case 6:
                ZSSDKFieldsEditActivity.Companion companion3 = ZSSDKFieldsEditActivity.Companion;
                SignSDKExtensionKt.hideKeyboardOf(zSSDKFieldsEditActivity);
                zSSDKFieldsEditActivity.showSpinnerBottomSheet(SpinnerTag.CHECKOUT_ORGANIZATIONS.getTagName());
                return;
            case 7:
                ZSSDKFieldsEditActivity.Companion companion4 = ZSSDKFieldsEditActivity.Companion;
                zSSDKFieldsEditActivity.getClass();
                SpinnerTag spinnerTag2 = SpinnerTag.CHECKBOX_GROUP_VALIDATION;
                zSSDKFieldsEditActivity.showSpinnerBottomSheet(spinnerTag2.getTagName());
                return;
            case 8:
                zSSDKFieldsEditActivity.selectTextStyleSecond();
                return;
            case 9:
                ZSSDKFieldsEditActivity.showDatePicker(zSSDKFieldsEditActivity);
                return;
            case 10:
                zSSDKFieldsEditActivity.selectTextAlignmentLeft();
                return;
            case 11:
                zSSDKFieldsEditActivity.selectTextStyleFirst();
                return;
            case 12:
                zSSDKFieldsEditActivity.selectTextAlignmentRight();
                return;
            case 13:
                ZSSDKFieldsEditActivity.selectSecondaryFontOption(zSSDKFieldsEditActivity);
                return;
            case 14:
                ZSSDKFieldsEditActivity.showFontFamilyPanel(zSSDKFieldsEditActivity);
                return;
            case 15:
                zSSDKFieldsEditActivity.selectTextStyleFourth();
                return;
            case 16:
                ZSSDKFieldsEditActivity.setPanelMode3(zSSDKFieldsEditActivity);
                return;
            case 17:
                ZSSDKFieldsEditActivity.setPanelMode4(zSSDKFieldsEditActivity);
                return;
            case 18:
                ZSSDKFieldsEditActivity.selectTertiaryFontOption(zSSDKFieldsEditActivity);
                return;
            case 19:
                ZSSDKFieldsEditActivity.selectPrimaryFontOption(zSSDKFieldsEditActivity);
                return;
            case 20:
                zSSDKFieldsEditActivity.selectTextStyleSeventh();
                return;
            // Back goes through the OnBackPressedDispatcher rather than finishing the activity
            // directly. Any enabled OnBackPressedCallback handles it first, and the default back
            // behaviour runs only if none is enabled.
            case 21:
                ZSSDKFieldsEditActivity.Companion companion5 = ZSSDKFieldsEditActivity.Companion;
                zSSDKFieldsEditActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Selector 22, or any number outside 0 to 21, commits the edited properties through
            // saveFieldProperties.
            default:
                ZSSDKFieldsEditActivity.Companion companion6 = ZSSDKFieldsEditActivity.Companion;
                zSSDKFieldsEditActivity.saveFieldProperties();
                return;
        }
    }
}

/*
 * Dispatches clicks on the font picker screen to `ZSSDKFontPickerFragment`. The actions are
 * choosing one of three font styles, one of four ink colours, rendering and submitting the text,
 * or going back.
 */
package com.zoho.sign.sdk.profile.fragments;

import android.view.View;

import com.zoho.sign.sdk.AppResources;

public final class FontPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ZSSDKFontPickerFragment fragment;

    public FontPickerClickListener(ZSSDKFontPickerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZSSDKFontPickerFragment fragment = this.fragment;
        // Kinds 7, 0 and any unlisted value select styles 0, 2 and 1, so style numbers do not
        // follow kind order. Kind 1 renders and submits, and kind 2 goes back. Kinds 3 to 6 set
        // red, blue, green and black ink.
        switch (this.kind) {
            case 0: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                fragment.selectFontStyle(2);
                return;
            }
            case 1:
                ZSSDKFontPickerFragment.renderAndSubmitText(fragment);
                return;
            case 2: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                // `requireActivity` throws if the fragment is detached. Dispatching the back press
                // lets registered back callbacks handle it.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                fragment.setInkColor(AppResources.color.zs_sdk_credential_red_ink_color);
                return;
            }
            case 4: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                fragment.setInkColor(AppResources.color.zs_sdk_credential_blue_ink_color);
                return;
            }
            case 5: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                fragment.setInkColor(AppResources.color.zs_sdk_credential_green_ink_color);
                return;
            }
            case 6: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                fragment.setInkColor(AppResources.color.sign_sdk_black);
                return;
            }
            case 7: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                fragment.selectFontStyle(0);
                return;
            }
            // Any kind not matched above, for example 8, selects style 1.
            default: {
                ZSSDKFontPickerFragment.Companion companion = ZSSDKFontPickerFragment.Companion;
                fragment.selectFontStyle(1);
                return;
            }
        }
    }
}

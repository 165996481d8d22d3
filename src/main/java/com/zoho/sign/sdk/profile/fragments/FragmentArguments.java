/*
 * Static helpers that read enum-typed launch arguments from an `Intent` or `Bundle`, using the
 * class-checked `Serializable` getters.
 */
package com.zoho.sign.sdk.profile.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.sign.sdk.profile.enums.CredentialFor;

import java.io.Serializable;

public abstract class FragmentArguments {
    /**
     * Returns null when the extra is absent or not a `CredentialFor`. The key must match the one
     * used when the `Intent` was built.
     */
    public static Serializable getCredentialFor(Intent intent) {
        return intent.getSerializableExtra("arg_credential_for", CredentialFor.class);
    }

    /**
     * Returns null when "arg_crop_for" is missing or holds something other than a `CropFor`.
     */
    public static Serializable getCropFor(Bundle bundle) {
        return bundle.getSerializable("arg_crop_for", ZSSDKCredentialCropFragment.CropFor.class);
    }

    /**
     * Returns null when "arg_font_picker_for" is missing or holds something other than a
     * `FontPickerFor`.
     */
    public static Serializable getFontPickerFor(Bundle bundle) {
        return bundle.getSerializable("arg_font_picker_for", ZSSDKFontPickerFragment.FontPickerFor.class);
    }
}

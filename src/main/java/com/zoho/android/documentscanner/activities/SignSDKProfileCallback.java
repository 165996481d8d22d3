/*
 * Kotlin one-argument callback that feeds updates to the profile screen by kind: 0 fills in the
 * user profile, 1 sets the save button from a Boolean, and 2, 3 and any higher kind refresh the
 * signature, initial and stamp images. The value must match the kind's type or the cast fails.
 */
package com.zoho.android.documentscanner.activities;

import android.graphics.Bitmap;

import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile;

import kotlin.jvm.functions.Function1;

public final class SignSDKProfileCallback implements Function1 {
    public final int kind;
    public final SignSDKProfileActivity target;
    public SignSDKProfileCallback(SignSDKProfileActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final Object invoke(Object value){switch(kind){ case 0:return SignSDKProfileActivity.populateProfile(target, (DomainUserProfile) value);case 1:return SignSDKProfileActivity.updateSaveButton(target, (Boolean) value);case 2:return SignSDKProfileActivity.updateSignatureView(target, (Bitmap) value);case 3:return SignSDKProfileActivity.updateInitialView(target, (Bitmap) value);default:return SignSDKProfileActivity.updateStampView(target, (Bitmap) value); }}
}

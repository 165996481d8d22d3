/*
 * Function1 adapter for the upload-owner-signed-document bottom sheet. Selector 0 passes an
 * IntentSender to launchScannerIntent, and any other selector passes a NetworkState to
 * onNetworkStateChanged. The handler's result is returned.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.content.IntentSender;

import com.zoho.sign.sdk.network.NetworkState;

import kotlin.jvm.functions.Function1;

public final class UploadOwnerSignedDocumentCallback implements Function1 {
    public final int selector;
    public final ZSSDKUploadOwnerSignedDocumentBottomSheet target;

    public UploadOwnerSignedDocumentCallback(ZSSDKUploadOwnerSignedDocumentBottomSheet zSSDKUploadOwnerSignedDocumentBottomSheet, int i) {
        this.selector = i;
        this.target = zSSDKUploadOwnerSignedDocumentBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        ZSSDKUploadOwnerSignedDocumentBottomSheet zSSDKUploadOwnerSignedDocumentBottomSheet = this.target;
        // The numbering is the reverse of PrintAndSignCallback, where selector 0 takes the
        // NetworkState. Selector values therefore cannot be copied between the two classes.
        switch (i) {
            case 0:
                return ZSSDKUploadOwnerSignedDocumentBottomSheet.launchScannerIntent(zSSDKUploadOwnerSignedDocumentBottomSheet, (IntentSender) obj);
            default:
                return ZSSDKUploadOwnerSignedDocumentBottomSheet.onNetworkStateChanged(zSSDKUploadOwnerSignedDocumentBottomSheet, (NetworkState) obj);
        }
    }
}

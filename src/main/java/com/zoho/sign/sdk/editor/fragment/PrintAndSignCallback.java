/*
 * Function1 adapter for the print-and-physically-sign bottom sheet. Selector 0 forwards a
 * NetworkState to handleUploadState, and any other selector forwards an IntentSender to
 * launchScannerIntent. The handler's return value is passed back unchanged as the function result.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.content.IntentSender;

import com.zoho.sign.sdk.network.NetworkState;

import kotlin.jvm.functions.Function1;

public final class PrintAndSignCallback implements Function1 {
    public final int selector;
    public final ZSSDKPrintAndPhysicallySignBottomSheetFragment target;

    public PrintAndSignCallback(ZSSDKPrintAndPhysicallySignBottomSheetFragment zSSDKPrintAndPhysicallySignBottomSheetFragment, int i) {
        this.selector = i;
        this.target = zSSDKPrintAndPhysicallySignBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        ZSSDKPrintAndPhysicallySignBottomSheetFragment zSSDKPrintAndPhysicallySignBottomSheetFragment = this.target;
        // The argument must match the branch's cast. For example, a NetworkState given to an
        // instance built with selector 1 throws ClassCastException at the IntentSender cast.
        switch (i) {
            case 0:
                return ZSSDKPrintAndPhysicallySignBottomSheetFragment.handleUploadState(zSSDKPrintAndPhysicallySignBottomSheetFragment, (NetworkState) obj);
            default:
                return ZSSDKPrintAndPhysicallySignBottomSheetFragment.launchScannerIntent(zSSDKPrintAndPhysicallySignBottomSheetFragment, (IntentSender) obj);
        }
    }
}

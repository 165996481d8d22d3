/*
 * Runs deferred work on a bottom sheet: mode 0 calls ZSSDKCountryCodeBottomSheet.showCountryList,
 * and other modes call populateOfflineCode on a ZSSDKRecipientVerificationTypeBottomSheet.
 */
package com.zoho.sign.sdk.creator.fragment;

import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment;

public final class BottomSheetRunnable implements Runnable {
    /** 0=showCountryList, otherwise populateOfflineCode */
    public final int mode;
    public final ZSSDKBaseBottomSheetDialogFragment fragment;

    public BottomSheetRunnable(ZSSDKBaseBottomSheetDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment is cast per branch, so mode must match the sheet class passed in.
        switch (this.mode) {
            case 0:
                ZSSDKCountryCodeBottomSheet.showCountryList(
                    (ZSSDKCountryCodeBottomSheet) this.fragment);
                break;
            default:
                ((ZSSDKRecipientVerificationTypeBottomSheet) this.fragment).populateOfflineCode();
                break;
        }
    }
}

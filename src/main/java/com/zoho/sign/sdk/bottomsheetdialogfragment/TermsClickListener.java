/*
 * A click listener for the terms sheet: action 0 only dismisses it, and any other action calls
 * dismissAndNotifyListener.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import android.view.View;

public final class TermsClickListener implements View.OnClickListener {
    public final ZSSDKTermsAndConditionsBottomSheet sheet;

    public TermsClickListener(ZSSDKTermsAndConditionsBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        ZSSDKTermsAndConditionsBottomSheet sheet = this.sheet;
        // The two close paths differ in whether dismissAndNotifyListener runs, so a button bound
        // to 0 closes the sheet without calling it.
        switch (action) {
            case 0:
                 ZSSDKTermsAndConditionsBottomSheet.Companion companion = ZSSDKTermsAndConditionsBottomSheet.Companion;
                sheet.dismiss();
                return;
            default:
                 sheet.dismissAndNotifyListener();
        }
    }

    public final int action;
}

/*
 * A click listener for the send mail sheet: action 0 validates and sends, and any other action
 * closes the sheet with dismiss.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import android.view.View;

public final class SendMailClickListener implements View.OnClickListener {
    public final ZSSDKSendMailBottomSheet sheet;

    public SendMailClickListener(ZSSDKSendMailBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        ZSSDKSendMailBottomSheet sheet = this.sheet;
        // Only 0 sends, so a negative or unused number closes the sheet instead of sending.
        switch (action) {
            case 0:
                 sheet.validateAndSendMail();
                return;
            default:
                 ZSSDKSendMailBottomSheet.Companion companion = ZSSDKSendMailBottomSheet.Companion;
                sheet.dismiss();
        }
    }

    public final int action;
}

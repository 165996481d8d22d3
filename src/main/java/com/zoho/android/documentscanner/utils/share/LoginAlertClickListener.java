/*
 * Handles a click on the login alert by closing the dialog, then starting login from the bottom
 * sheet's activity and handing the dialog and sheet to the completion callback.
 */
package com.zoho.android.documentscanner.utils.share;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper;

public final class LoginAlertClickListener implements DialogInterface.OnClickListener {

    public final NewShareBottomSheet sheet;

    public LoginAlertClickListener(NewShareBottomSheet newShareBottomSheet) {
        this.sheet = newShareBottomSheet;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissed first, so the alert closes even when the sheet has no activity and login is
        // skipped; the button index i does not change this.
        dialogInterface.dismiss();
        FragmentActivity activity = this.sheet.getActivity();
        if (activity == null) {
            return;
        }
        ZLoginHelper.login(activity, new NewShareBottomSheet$showLoginAlert$1$1$1(dialogInterface, this.sheet));
    }
}

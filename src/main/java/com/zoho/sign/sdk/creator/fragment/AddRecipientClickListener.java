/*
 * Handles the add-recipient sheet's buttons: mode 0 dismisses the fragment, and any other mode
 * runs ZSSDKAddRecipientFragment.validateAndSave on it.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;

public final class AddRecipientClickListener implements View.OnClickListener {
    public final int mode;
    public final ZSSDKAddRecipientFragment fragment;

    public AddRecipientClickListener(ZSSDKAddRecipientFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; only mode decides the action.
        switch (mode) {
            case 0:
                this.fragment.dismiss();
                break;
            default:
                ZSSDKAddRecipientFragment.validateAndSave(this.fragment);
                break;
        }
    }
}

/*
 * Handles the witness-recipient sheet's buttons: mode 0 dismisses the fragment, and any other mode
 * calls submitRecipient.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;

public final class AddWitnessClickListener implements View.OnClickListener {
    public final int mode;
    public final ZSSDKAddWitnessRecipientFragment fragment;

    public AddWitnessClickListener(ZSSDKAddWitnessRecipientFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not used; only mode decides.
        switch (mode) {
            case 0:
                this.fragment.dismiss();
                break;
            default:
                this.fragment.submitRecipient();
                break;
        }
    }
}

/*
 * Click listener for the witness-details bottom sheet filled in by a signer. Selector 0 dismisses
 * the sheet, and any other selector runs validateAndSubmit on it.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.view.View;

public final class WitnessDetailsClickListener implements View.OnClickListener {
    public final int selector;
    public final ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment target;

    public WitnessDetailsClickListener(ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment zSSDKWitnessDetailsEntryBySignerBottomSheetFragment, int i) {
        this.selector = i;
        this.target = zSSDKWitnessDetailsEntryBySignerBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment zSSDKWitnessDetailsEntryBySignerBottomSheetFragment = this.target;
        switch (this.selector) {
            case 0:
                ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.Companion companion = ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.Companion;
                zSSDKWitnessDetailsEntryBySignerBottomSheetFragment.dismiss();
                return;
            // Every selector except 0 reaches validateAndSubmit. A listener built with 1, or with
            // any other nonzero number, submits rather than closes.
            default:
                zSSDKWitnessDetailsEntryBySignerBottomSheetFragment.validateAndSubmit();
                return;
        }
    }
}

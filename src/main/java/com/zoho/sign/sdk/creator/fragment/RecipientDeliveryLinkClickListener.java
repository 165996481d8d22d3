/*
 * Routes clicks from the delivery-link bottom sheet to one of its three static handlers, so one
 * listener class can serve several views. Each instance holds the sheet and an index, and onClick
 * picks the handler from that index.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;

public final class RecipientDeliveryLinkClickListener implements View.OnClickListener {
    // Selects which click handler of the sheet this shared listener runs.
    public final int actionIndex;
    public final ZSSDKRecipientDeliveryLinkViaBottomSheet parent;

    public RecipientDeliveryLinkClickListener(ZSSDKRecipientDeliveryLinkViaBottomSheet parent, int actionIndex) {
        this.actionIndex = actionIndex;
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 0 or 1 falls to the third handler, so both 2 and, for example, 7
        // run onThirdOptionClick.
        switch (this.actionIndex) {
            case 0:
                ZSSDKRecipientDeliveryLinkViaBottomSheet.onFirstOptionClick(this.parent);
                return;
            case 1:
                ZSSDKRecipientDeliveryLinkViaBottomSheet.onSecondOptionClick(this.parent);
                return;
            default:
                ZSSDKRecipientDeliveryLinkViaBottomSheet.onThirdOptionClick(this.parent);
                return;
        }
    }
}

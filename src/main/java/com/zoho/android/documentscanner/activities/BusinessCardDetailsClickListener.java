/*
 * Routes clicks on the business-card details screen to one activity action chosen by the variant
 * fixed at construction, so one listener class serves many views. Several variants map to the same
 * call (1 and 2, 3 and 4, 5 and 6), and any value outside 0–8 falls to the email-options default.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;

public final class BusinessCardDetailsClickListener implements View.OnClickListener {
    public final int variant;
    public final BusinessCardDetailsActivity activity;

    public BusinessCardDetailsClickListener(BusinessCardDetailsActivity businessCardDetailsActivity, int i) {
        this.variant = i;
        this.activity = businessCardDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BusinessCardDetailsActivity businessCardDetailsActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Upload and the call and email options are static methods that take the activity,
                // while the previews are instance calls; both kinds act on the activity held in
                // the field.
                BusinessCardDetailsActivity.startCrmUpload(businessCardDetailsActivity);
                return;
            case 1:
                businessCardDetailsActivity.hideCardImagePreview();
                return;
            case 2:
                businessCardDetailsActivity.hideCardImagePreview();
                return;
            case 3:
                businessCardDetailsActivity.showProfileImagePreview();
                return;
            case 4:
                businessCardDetailsActivity.showProfileImagePreview();
                return;
            case 5:
                businessCardDetailsActivity.hideProfileImagePreview();
                return;
            case 6:
                businessCardDetailsActivity.hideProfileImagePreview();
                return;
            case 7:
                // Going through the dispatcher rather than finishing directly lets any registered
                // back callbacks handle the press first.
                businessCardDetailsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 8:
                BusinessCardDetailsActivity.showCallOptions(businessCardDetailsActivity);
                return;
            default:
                BusinessCardDetailsActivity.showEmailOptions(businessCardDetailsActivity);
                return;
        }
    }
}

/*
 * Handles the image promotion banner's buttons by variant: 0 opens the subscription screen, 1
 * opens feedback, and any other value backs out. Each of the first two tracks its analytics event
 * before starting the next screen.
 */
package com.zoho.android.documentscanner.activities;

import android.content.Intent;
import android.view.View;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity;
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity;
import com.zoho.android.documentscanner.utils.Analytics;
import com.zoho.android.documentscanner.utils.DocScannerConstants;

public final class ImageBannerClickListener implements View.OnClickListener {
    public final int variant;
    public final ImageBannerActivity activity;

    public ImageBannerClickListener(ImageBannerActivity imageBannerActivity, int i) {
        this.variant = i;
        this.activity = imageBannerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageBannerActivity imageBannerActivity = this.activity;
        switch (this.variant) {
            case 0:
                Analytics.trackEvent(ZAEvents.IMAGE_PROMOTION_PURCHASE.INSTANCE.getImageBannerActionPurchaseView());
                Intent intent = new Intent(imageBannerActivity, InAppSubscriptionsActivity.class);
                // REORDER_TO_FRONT brings an existing subscription activity forward instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // These extras pass the plan to show, the purchase action and the fact that the
                // launch came from the banner.
                intent.putExtra("planToShow", 1);
                intent.putExtra("purchaseAction", "action_premium_upgrade");
                intent.putExtra("isFromBanner", true);
                // The outcome comes back to the banner activity's onActivityResult under
                // REQUEST_CODE_IS_PURCHASED.
                imageBannerActivity.startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED);
                return;
            case 1:
                Analytics.trackEvent(ZAEvents.IMAGE_PROMOTION_PURCHASE.INSTANCE.getImageBannerActionFeedback());
                // The high rating score is stored before the feedback screen starts.
                imageBannerActivity.putHighRatingScore();
                imageBannerActivity.startActivity(new Intent(imageBannerActivity, ZFeedbackActivity.class));
                return;
            default:
                imageBannerActivity.onBackPressed();
                return;
        }
    }
}

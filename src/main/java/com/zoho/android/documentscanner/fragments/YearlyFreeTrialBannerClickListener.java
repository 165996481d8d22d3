/*
 * Click handler for YearlyFreeTrialBanner: code 0 opens the subscription screen with 1 and
 * "action_premium_upgrade", and any other code marks the host activity's result as cancelled and
 * then presses back.
 */
package com.zoho.android.documentscanner.fragments;

import android.app.Activity;
import android.view.View;

public final class YearlyFreeTrialBannerClickListener implements View.OnClickListener {
    public final int action;
    public final YearlyFreeTrialBanner banner;

    public YearlyFreeTrialBannerClickListener(YearlyFreeTrialBanner yearlyFreeTrialBanner, int i) {
        this.action = i;
        this.banner = yearlyFreeTrialBanner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.banner.openSubscriptionActivity(1, "action_premium_upgrade");
                break;
            default:
                // The result is set before the back press, so it is in place if the back press
                // finishes the activity.
                this.banner.requireActivity().setResult(Activity.RESULT_CANCELED);
                this.banner.requireActivity().onBackPressed();
                break;
        }
    }
}

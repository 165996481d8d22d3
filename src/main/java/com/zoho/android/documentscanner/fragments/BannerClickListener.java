/*
 * Click handler for two buttons on OneTimeFreeTrialBanner, chosen by $r8$classId. Id 0 leaves the
 * banner with a cancelled result, and any other id opens the subscription screen with source code
 * 1 and the action tag "action_premium_upgrade".
 */
package com.zoho.android.documentscanner.fragments;

import android.app.Activity;
import android.view.View;

public final /* synthetic */ class BannerClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ OneTimeFreeTrialBanner f$0;

    public /* synthetic */ BannerClickListener(OneTimeFreeTrialBanner oneTimeFreeTrialBanner, int i) {
        this.$r8$classId = i;
        this.f$0 = oneTimeFreeTrialBanner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OneTimeFreeTrialBanner oneTimeFreeTrialBanner = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = OneTimeFreeTrialBanner.$stable;
                // The result is set before onBackPressed, so if the back press finishes the
                // activity, its caller receives RESULT_CANCELED rather than the default.
                oneTimeFreeTrialBanner.requireActivity().setResult(Activity.RESULT_CANCELED);
                oneTimeFreeTrialBanner.requireActivity().onBackPressed();
                return;
            default:
                int i2 = OneTimeFreeTrialBanner.$stable;
                oneTimeFreeTrialBanner.openSubscriptionActivity(1, "action_premium_upgrade");
                return;
        }
    }
}

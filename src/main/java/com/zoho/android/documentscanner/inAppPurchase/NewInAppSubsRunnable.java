/*
 * Runnable that passes the held NewInAppSubsFragment to one of five static helpers chosen by type:
 * showing pricing, refreshing the pricing or purchase views, handling a billing update, or
 * finishing a restore.
 */
package com.zoho.android.documentscanner.inAppPurchase;

public final class NewInAppSubsRunnable implements Runnable {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final NewInAppSubsFragment fragment;

    public NewInAppSubsRunnable(NewInAppSubsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Values 0 to 3 each select one helper. Any other value, including negatives, runs
        // onRestoreFinished.
        switch(this.type) {
            case 0:
                NewInAppSubsFragment$checkAndShowPricing$1.showPricing(this.fragment);
                break;
            case 1:
                NewInAppSubsFragment.refreshPricingViews(this.fragment);
                break;
            case 2:
                NewInAppSubsFragment.refreshPurchaseViews(this.fragment);
                break;
            case 3:
                NewInAppSubsFragment$mBillingListener$1.onBillingUpdate(this.fragment);
                break;
            default:
                NewInAppSubsFragment$onOptionsItemSelected$2.onRestoreFinished(this.fragment);
        }
    }
}

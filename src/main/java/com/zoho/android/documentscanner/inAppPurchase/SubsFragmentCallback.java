/*
 * Lazy provider that builds a subscription manager or a billing repository for a fragment held as
 * a BaseFragment, choosing the static factory by type.
 */
package com.zoho.android.documentscanner.inAppPurchase;

import com.zoho.android.documentscanner.fragments.BaseFragment;

import kotlin.jvm.functions.Function0;

public final class SubsFragmentCallback implements Function0 {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final BaseFragment fragment;

    public SubsFragmentCallback(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment is downcast per case. Types 0 and 1 need a NewInAppSubsFragment, and any
        // other value needs a SubscriptionInfoFragment. A mismatched pairing throws
        // ClassCastException.
        switch(this.type) {
            case 0:
                return NewInAppSubsFragment.createSubscriptionManager((NewInAppSubsFragment)this.fragment);
            case 1:
                return NewInAppSubsFragment.createBillingRepository((NewInAppSubsFragment)this.fragment);
            default:
                return SubscriptionInfoFragment.createSubscriptionManager((SubscriptionInfoFragment)this.fragment);
        }
    }
}

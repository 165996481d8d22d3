/*
 * Lifecycle observer that forwards each emitted list to SubscriptionInfoFragment, either as
 * changed purchases or as changed SKU details, depending on type.
 */
package com.zoho.android.documentscanner.inAppPurchase;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SubscriptionInfoObserver implements Observer {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final SubscriptionInfoFragment fragment;

    public SubscriptionInfoObserver(SubscriptionInfoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p1) {
        // Every emitted value must be a List, although null passes the cast. Type 0 routes it to
        // onPurchasesChanged, and any other type routes it to onSkuDetailsChanged.
        List list = (List)p1;
        switch(this.type) {
            case 0:
                SubscriptionInfoFragment.onPurchasesChanged(this.fragment, list);
                break;
            default:
                SubscriptionInfoFragment.onSkuDetailsChanged(this.fragment, list);
        }
    }
}

/*
 * Supplies one of three values for a BaseActivity, chosen by the variant given at construction.
 * Variant 0 yields a BitmapUtils, 1 yields a NetworkConnectionManager bound to the activity's
 * lifecycle scope, and any other value yields a Boolean. Each invoke builds a fresh result, so any
 * caching is up to the caller.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.helpers.NetworkConnectionManager;
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager;
import com.zoho.android.documentscanner.utils.BitmapUtils;

import kotlin.jvm.functions.Function0;

public final class BaseActivityLazyProvider implements Function0 {
    public final int variant;
    public final BaseActivity activity;

    public BaseActivityLazyProvider(BaseActivity baseActivity, int i) {
        this.variant = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.variant) {
            case 0:
                return new BitmapUtils(baseActivity);
            case 1:
                return new NetworkConnectionManager(baseActivity, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(baseActivity));
            default:
                // True when the subscription manager's current plans include this product id
                // string; the plan list is read at the moment invoke runs, not at construction.
                return Boolean.valueOf(SubscriptionManager.Companion.getInstance(baseActivity).getCurrentUserPlans().contains("com.zoho.android.documentscanner.standard.ot"));
        }
    }
}

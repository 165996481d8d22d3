/*
 * One-argument callback that routes a received value to one of three static handlers on
 * NewInAppSubsFragment. It passes the held fragment along and returns the handler's result.
 */
package com.zoho.android.documentscanner.inAppPurchase;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NewInAppSubsCallback implements Function1 {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final NewInAppSubsFragment fragment;

    public NewInAppSubsCallback(NewInAppSubsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        // Type 0 expects a List for the product list. Type 1 expects a HashMap of prices, and any
        // other value a HashMap of purchases. An argument of the wrong class throws
        // ClassCastException at the cast.
        switch(this.type) {
            case 0:
                result = NewInAppSubsFragment.onProductListReceived(this.fragment, (List)p1);
                break;
            case 1:
                result = NewInAppSubsFragment.onPricesReceived(this.fragment, (HashMap)p1);
                break;
            default:
                result = NewInAppSubsFragment.onPurchasesReceived(this.fragment, (HashMap)p1);
        }

        return result;
    }
}

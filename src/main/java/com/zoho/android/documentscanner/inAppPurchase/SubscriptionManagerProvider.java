/*
 * Lazy provider that builds one of three dependencies for the held SubscriptionManager when
 * invoked: a billing repository, local preferences, or a purchase migrator.
 */
package com.zoho.android.documentscanner.inAppPurchase;

import kotlin.jvm.functions.Function0;

public final class SubscriptionManagerProvider implements Function0 {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final SubscriptionManager manager;

    public SubscriptionManagerProvider(SubscriptionManager subscriptionManager, int type) {
        this.type = type;
        this.manager = subscriptionManager;
    }

    @Override
    public final Object invoke() {
        // Values 0 and 1 select the first two factories; any other value builds the purchase
        // migrator.
        switch(this.type) {
            case 0:
                return SubscriptionManager.createBillingRepository(this.manager);
            case 1:
                return SubscriptionManager.createLocalPrefs(this.manager);
            default:
                return SubscriptionManager.createPurchaseMigrator(this.manager);
        }
    }
}

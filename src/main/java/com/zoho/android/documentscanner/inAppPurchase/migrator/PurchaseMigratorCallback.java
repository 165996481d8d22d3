/*
 * One-argument callback that passes a received HashMap, together with the held PurchaseMigrator,
 * to either the purchase-status or the subscription-status handler and returns its result.
 */
package com.zoho.android.documentscanner.inAppPurchase.migrator;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class PurchaseMigratorCallback implements Function1 {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final PurchaseMigrator migrator;

    public PurchaseMigratorCallback(PurchaseMigrator purchaseMigrator, int type) {
        this.type = type;
        this.migrator = purchaseMigrator;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast runs before the switch, so a non-HashMap argument fails for both types. Type 0
        // picks purchase status, and anything else picks subscription status.
        HashMap map = (HashMap)p1;
        Object result;
        switch(this.type) {
            case 0:
                result = PurchaseMigrator.onPurchaseStatusReceived(this.migrator, map);
                break;
            default:
                result = PurchaseMigrator.onSubscriptionStatusReceived(this.migrator, map);
        }

        return result;
    }
}

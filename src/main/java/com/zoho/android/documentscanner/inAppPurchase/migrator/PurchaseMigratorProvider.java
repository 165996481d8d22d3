/*
 * Lazy provider that builds either a billing repository or local preferences for the held
 * PurchaseMigrator when invoked, by calling that class's static factory methods.
 */
package com.zoho.android.documentscanner.inAppPurchase.migrator;

import kotlin.jvm.functions.Function0;

public final class PurchaseMigratorProvider implements Function0 {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final PurchaseMigrator migrator;

    public PurchaseMigratorProvider(PurchaseMigrator purchaseMigrator, int type) {
        this.type = type;
        this.migrator = purchaseMigrator;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Only 0 builds the billing repository; every other value builds local preferences.
        switch(this.type) {
            case 0:
                result = PurchaseMigrator.createBillingRepository(this.migrator);
                break;
            default:
                result = PurchaseMigrator.createLocalPrefs(this.migrator);
        }

        return result;
    }
}

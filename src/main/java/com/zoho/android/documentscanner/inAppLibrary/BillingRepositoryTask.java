/*
 * Deferred no-argument task that passes the held BillingRepository to one of two BillingRepository
 * factory methods, chosen by type, and returns that method's result.
 */
package com.zoho.android.documentscanner.inAppLibrary;

import kotlin.jvm.functions.Function0;

public final class BillingRepositoryTask implements Function0 {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final BillingRepository repository;

    public BillingRepositoryTask(BillingRepository repository, int type) {
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks createLocalDb; every other value, including negatives, falls through to
        // createBillingClient.
        switch (this.type) {
            case 0:
                return BillingRepository.createLocalDb(this.repository);
            default:
                return BillingRepository.createBillingClient(this.repository);
        }
    }
}

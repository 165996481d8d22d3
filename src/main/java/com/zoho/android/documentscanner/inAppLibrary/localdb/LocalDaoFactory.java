/*
 * Creates a DAO bound to the held LocalBillingDb_Impl, either a PurchaseDao_Impl or an
 * AugmentedSkuDetailsDao_Impl, depending on type.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb;

import kotlin.jvm.functions.Function0;

public final class LocalDaoFactory implements Function0 {
    // Selects which DAO is created.
    public final int type;

    public final LocalBillingDb_Impl database;

    public LocalDaoFactory(LocalBillingDb_Impl database, int type) {
        this.type = type;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new DAO instance. Type 0 gives the purchase DAO, and any other value
        // gives the SKU details DAO.
        switch(this.type) {
            case 0:
                {
                    return new PurchaseDao_Impl(this.database);
                }
            default:
                {
                    return new AugmentedSkuDetailsDao_Impl(this.database);
                }
        }
    }
}

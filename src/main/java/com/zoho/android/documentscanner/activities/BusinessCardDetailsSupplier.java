/*
 * Kotlin supplier for the business card details screen: kinds 0 and 1 both show the card image
 * preview and return Unit, while any other kind builds a new SyncExecutor bound to the activity.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.sync.SyncExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BusinessCardDetailsSupplier implements Function0 {
    public final int kind;
    public final BusinessCardDetailsActivity target;
    public BusinessCardDetailsSupplier(BusinessCardDetailsActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final Object invoke(){switch(kind){ case 0:target.showCardImagePreview(); return Unit.INSTANCE;case 1:target.showCardImagePreview(); return Unit.INSTANCE;default:return new SyncExecutor(target); }}
}

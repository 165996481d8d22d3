/*
 * Kotlin supplier for the extraction screen: kind 0 runs the activity's own handleBack, 1 creates
 * a SyncExecutor for it, and any other kind goes straight to the back-pressed dispatcher without
 * handleBack.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.sync.SyncExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BusinessCardExtractionSupplier implements Function0 {
    public final int kind;
    public final BusinessCardExtractionActivity target;
    public BusinessCardExtractionSupplier(BusinessCardExtractionActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final Object invoke(){switch(kind){ case 0:target.handleBack(); return Unit.INSTANCE;case 1:return new SyncExecutor(target);default:target.getOnBackPressedDispatcher().onBackPressed(); return Unit.INSTANCE; }}
}

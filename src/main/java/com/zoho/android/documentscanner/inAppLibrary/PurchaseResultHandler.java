/*
 * Captures a listener, a force-refresh flag and a BillingRepository so that a later result can be
 * handed, together with them, to BillingRepository.handleBillingResult.
 */
package com.zoho.android.documentscanner.inAppLibrary;

import q5.f_2;
import q5.m;

public final class PurchaseResultHandler {
    public final boolean forceRefresh;
    public final m listener;

    public final BillingRepository repository;

    public PurchaseResultHandler(
            m listener,
            boolean forceRefresh,
            BillingRepository repository
            ) {
        this.listener = listener;
        this.forceRefresh = forceRefresh;
        this.repository = repository;
    }

    /**
     * Adds no logic of its own; the three captured values are passed on unchanged alongside the
     * result.
     */
    public final void onResult(f_2 result) {
        BillingRepository.handleBillingResult(this.listener, this.forceRefresh, this.repository, result);
    }
}

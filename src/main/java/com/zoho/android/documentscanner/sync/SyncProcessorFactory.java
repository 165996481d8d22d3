/*
 * A Kotlin no-argument supplier that builds a new SyncProcessor for the given SyncHandler each
 * time it is invoked, using the application-wide context taken from DocScanApplication.
 */
package com.zoho.android.documentscanner.sync;

import android.content.Context;

import com.zoho.android.documentscanner.DocScanApplication;

import kotlin.jvm.functions.Function0;

public final class SyncProcessorFactory implements Function0<SyncProcessor> {
    public final SyncHandler syncHandler;

    public SyncProcessorFactory(SyncHandler syncHandler) {
        this.syncHandler = syncHandler;
    }

    @Override
    public SyncProcessor invoke() {
        Context context = DocScanApplication.Companion.getContext();
        return new SyncProcessor(context, syncHandler);
    }
}

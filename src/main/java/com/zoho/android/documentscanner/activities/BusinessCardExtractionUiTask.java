/*
 * Carries a timestamp into extraction callbacks: kind 0 posts an ExtractionTimeRunnable with that
 * time to the UI thread and returns Unit, while any other kind returns what isSessionActive
 * reports for that time.
 */
package com.zoho.android.documentscanner.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tasks.ExtractionTimeRunnable;

public final class BusinessCardExtractionUiTask implements Function0 {
    public final int kind;
    public final BusinessCardExtractionActivity target;
    public final long time;
    public BusinessCardExtractionUiTask(BusinessCardExtractionActivity target, long time, int kind){this.kind=kind;this.target=target;this.time=time;}
    @Override public final Object invoke(){switch(kind){ case 0:target.runOnUiThread(new ExtractionTimeRunnable(time, target)); return Unit.INSTANCE;default:return BusinessCardExtractionActivity.isSessionActive(time, target); }}
}

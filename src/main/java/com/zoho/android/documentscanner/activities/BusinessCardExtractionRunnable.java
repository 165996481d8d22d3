/*
 * Runs one step of the business card extraction UI: kind 0 shows the failure state, 1 the
 * verifying status, 2 the recognizing status, and any other kind starts recognition.
 */
package com.zoho.android.documentscanner.activities;

public final class BusinessCardExtractionRunnable implements Runnable {
    public final int kind;
    public final BusinessCardExtractionActivity target;
    public BusinessCardExtractionRunnable(BusinessCardExtractionActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final void run(){switch(kind){ case 0:target.showExtractionFailed();break;case 1:BusinessCardExtractionActivity.showVerifyingStatus(target);break;case 2:BusinessCardExtractionActivity.showRecognizingStatus(target);break;default:BusinessCardExtractionActivity.startRecognition(target);break;}}
}

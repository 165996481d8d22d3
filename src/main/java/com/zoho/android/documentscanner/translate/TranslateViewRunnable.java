/*
 * A Runnable that shows or hides a TranslateActivity's reading page, with kind picking one of six
 * static helpers held in the activity and its nested classes.
 */
package com.zoho.android.documentscanner.translate;

public final class TranslateViewRunnable implements Runnable {
    public final int kind;
    public final TranslateActivity activity;

    public TranslateViewRunnable(TranslateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                TranslateActivity.hideReadingPage(activity);
                break;
            case 1:
                TranslateActivity$initViews$3.hideReadingPage(activity);
                break;
            // Kinds 2 and 3 show and hide through the play-pause helper class; kind 4 and every
            // unlisted kind show and hide through the restart helper.
            case 2:
                TranslateActivity$initViews$3$onSpeechPlayNPause$1.showReadingPage(activity);
                break;
            case 3:
                TranslateActivity$initViews$3$onSpeechPlayNPause$1.hideReadingPage(activity);
                break;
            case 4:
                TranslateActivity$initViews$3$onSpeechRestart$1.showReadingPage(activity);
                break;
            default:
                TranslateActivity$initViews$3$onSpeechRestart$1.hideReadingPage(activity);
                break;
        }
    }
}

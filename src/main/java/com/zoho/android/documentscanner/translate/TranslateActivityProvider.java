/*
 * A Kotlin no-argument supplier for TranslateActivity. Each kind from 0 to 4 builds one object
 * (sync executor, clipboard manager, OCR page adapter, text-speech object, OCR share sheet) by
 * calling the matching static factory with the activity.
 */
package com.zoho.android.documentscanner.translate;

import kotlin.jvm.functions.Function0;

public final class TranslateActivityProvider implements Function0 {
    public final int kind;
    public final TranslateActivity activity;

    public TranslateActivityProvider(TranslateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return TranslateActivity.createSyncExecutor(activity);
            case 1:
                return TranslateActivity.createClipboardManager(activity);
            case 2:
                return TranslateActivity.createTranslateOcrPageAdapter(activity);
            case 3:
                return TranslateActivity.textSpeechOf(activity);
            case 4:
                return TranslateActivity.createOcrShareSheet(activity);
            // Any kind outside 0 to 4, including negatives, falls through to the progress bar.
            default:
                return TranslateActivity.createProgressBar(activity);
        }
    }
}

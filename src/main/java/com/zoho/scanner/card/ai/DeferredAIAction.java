/*
 * Wraps a listener and a kind as a deferred no-argument callback: invoking it with kind 0 reports
 * an empty response body to the listener, and any other kind reports that the image was not found.
 */
package com.zoho.scanner.card.ai;

import kotlin.jvm.functions.Function0;

public final class DeferredAIAction implements Function0 {

    public final AIRecognitionListener listener;
    public final int kind;

    public DeferredAIAction(AIRecognitionListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AIRecognitionManager$recognizeBusinessCard$2.reportEmptyBody(listener);
            default:
                return AIRecognitionManager.access$notifyImageNotFound(listener);
        }
    }
}

/*
 * Holds a listener, a payload and a kind so one of three listener reports can run later through
 * Function0.invoke, with the payload cast to the type its kind expects.
 */
package com.zoho.scanner.card.ai;

import com.zoho.scanner.card.ai.model.AIResponse;

import kotlin.jvm.functions.Function0;

/** Deferred listener callback; kind 0 reports a response, 1 a message, any other an exception. */
public final class DeferredAIResult implements Function0 {

    public final AIRecognitionListener listener;
    public final Object payload;
    public final int kind;

    public DeferredAIResult(AIRecognitionListener listener, Object payload, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AIRecognitionManager$recognizeBusinessCard$2
                        .reportSuccess(listener, (AIResponse) payload);
            case 1:
                return AIRecognitionManager$recognizeBusinessCard$2
                        .reportFailureMessage(listener, (String) payload);
            default:
                // The payload's type is only checked here, so a payload that does not match its
                // kind throws a ClassCastException at invoke time rather than at construction.
                return AIRecognitionManager$recognizeBusinessCard$2
                        .reportException(listener, (Exception) payload);
        }
    }
}

package com.zoho.scanner.listeners;

import com.zoho.scanner.zocr.RecognitionResult;

/**
 * Receives the outcome of one recognition request, on the main thread.
 */
public interface RecognitionCallBack {
    void onRecognitionCompleted(RecognitionResult recognitionResult);
}

package com.zoho.scanner.zocr;

import com.zoho.scanner.listeners.RecognitionCallBack;

/**
 * Sends recognition requests to the recognizer module named by the request's action.
 */
public interface RecognitionManager {
    void recognizeBusinessCard(RecognitionIntent recognitionIntent, RecognitionCallBack callBack);
}

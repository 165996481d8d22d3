package com.zoho.scanner.zocr;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zoho.scanner.listeners.RecognitionCallBack;

/**
 * Holds the callback and the request being recognized. A request goes to the recognizer module
 * whose receiver class is the request's action; the module reads it from {@link #getPendingIntent()}
 * and reports through {@link #getCallBack()}. Without that module installed the request fails.
 */
public class RecognitionManagerImpl implements RecognitionManager {
    private static RecognitionManagerImpl instance;
    private RecognitionCallBack callBack;
    private RecognitionIntent pendingIntent;

    public static synchronized RecognitionManagerImpl getInstance() {
        if (instance == null) {
            instance = new RecognitionManagerImpl();
        }
        return instance;
    }

    public RecognitionCallBack getCallBack() {
        return callBack;
    }

    public RecognitionIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public void recognizeBusinessCard(RecognitionIntent recognitionIntent, RecognitionCallBack callBack) {
        this.callBack = callBack;
        this.pendingIntent = recognitionIntent;
        String receiver = recognitionIntent.getAction();
        Context context = recognitionIntent.getContext();
        try {
            Class.forName(receiver);
            context.sendBroadcast(new Intent().setClassName(context, receiver));
        } catch (ClassNotFoundException | NullPointerException e) {
            RecognitionResult result = new RecognitionResult(
                    new RecognitionError(404, "Recognizer module not installed: " + receiver), false);
            result.setImageID(recognitionIntent.getImageID());
            new Handler(Looper.getMainLooper()).post(() -> callBack.onRecognitionCompleted(result));
        }
    }
}

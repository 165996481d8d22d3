package com.zoho.scanner.zocr;

import android.content.Context;
import android.content.Intent;

import com.zoho.scanner.listeners.RecognizerInitListener;

/**
 * Entry point of the recognition SDK. The recognizers are modules installed on demand; each is
 * started by the name of its receiver class, which is only present once its module is installed.
 */
public class ZohoScanEngine {
    /** Key of the business-card engine; null when none was given. */
    public static String bcrApiKey;

    private static ZohoScanEngine instance;

    private final Context context;
    private final String ocrKey;
    private RecognizerInitListener initListener;
    private ZDocScanLogEngineListener logListener;

    public interface ZDocScanModuleEngineListener {
        void onModuleEngineStarted();
    }

    public interface ZDocScanLogEngineListener {
        void sendLogDetails(String logDitails);
    }

    private ZohoScanEngine(Context context, String ocrKey) {
        this.context = context.getApplicationContext();
        this.ocrKey = ocrKey;
    }

    public static synchronized ZohoScanEngine createInstance(Context context, String bcrKey, String ocrKey) {
        bcrApiKey = bcrKey;
        instance = new ZohoScanEngine(context, ocrKey);
        return instance;
    }

    public static ZohoScanEngine getInstance() {
        return instance;
    }

    public String getOcrKey() {
        return ocrKey;
    }

    public RecognizerInitListener getInitListener() {
        return initListener;
    }

    public RecognitionManager getRecognitionManager(Context context) {
        return RecognitionManagerImpl.getInstance();
    }

    /** Starts the module whose receiver is [receiverClassName]; the listener hears whether it could. */
    public void startModuleEngine(Context context, String receiverClassName, RecognizerInitListener listener) {
        initListener = listener;
        if (sendToModule(context, receiverClassName)) {
            listener.onInitSuccess(receiverClassName);
        } else {
            listener.onInitError("Module not installed: " + receiverClassName, 404);
        }
    }

    public void startModuleEngine(Context context, String receiverClassName, ZDocScanModuleEngineListener listener) {
        if (sendToModule(context, receiverClassName)) {
            listener.onModuleEngineStarted();
        }
    }

    /** The SDK's log lines are passed to [listener] from now on. */
    public void startLogEngine(Context context, ZDocScanLogEngineListener listener) {
        logListener = listener;
    }

    /** Passes one SDK log line to the log listener, if one was started. */
    public static void log(String details) {
        ZohoScanEngine engine = instance;
        if (engine != null && engine.logListener != null) {
            engine.logListener.sendLogDetails(details);
        }
    }

    private boolean sendToModule(Context context, String receiverClassName) {
        try {
            Class.forName(receiverClassName);
        } catch (ClassNotFoundException e) {
            return false;
        }
        context.sendBroadcast(new Intent().setClassName(context, receiverClassName));
        return true;
    }
}

package com.zoho.scanner.listeners;

/**
 * Told whether a recognition engine or module started.
 */
public interface RecognizerInitListener {
    void onInitSuccess(String successMessage);

    void onInitError(String errorMessage, int errorCode);
}

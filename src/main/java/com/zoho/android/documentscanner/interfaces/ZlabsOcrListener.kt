package com.zoho.android.documentscanner.interfaces

/**
 * Listener for the outcome of an OCR run.
 */
public interface ZlabsOcrListener {
    /**
     * This function is called when the OCR completed successfully.
     */
    fun onOcrComplete()

    /**
     * This function is called when the OCR failed.
     */
    fun onOcrError(error: Throwable?)
}

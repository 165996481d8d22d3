package com.zoho.scanner.zocr;

/**
 * Why a recognition failed: an error code and its message.
 */
public class RecognitionError {
    private final int errorCode;
    private final String error;

    public RecognitionError(int errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }
}

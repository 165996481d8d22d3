package com.zoho.scanner.zocr;

/**
 * The outcome of a recognition: on success the recognised object (a contact, a barcode), otherwise
 * a {@link RecognitionError}.
 */
public class RecognitionResult {
    private final Object result;
    private boolean success;
    private Long imageID;

    public RecognitionResult(Object result, boolean success) {
        this.result = result;
        this.success = success;
    }

    public Object getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Long getImageID() {
        return imageID;
    }

    public void setImageID(Long imageID) {
        this.imageID = imageID;
    }
}

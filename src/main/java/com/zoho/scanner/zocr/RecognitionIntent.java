/*
 * Bundles one recognition request. The image, its id and the context are fixed at construction.
 * The module action, languages and the local and AI flags are set afterwards and default to null
 * and false. The image is held as a plain Object, and nothing here checks its type.
 */
package com.zoho.scanner.zocr;

import android.content.Context;

/**
 * One recognition request: the image (a Bitmap or a file path), its id, and the recognizer
 * module ({@link #getAction()}) and languages to use.
 */
public class RecognitionIntent {
    private final Object objectToRecognize;
    /**
     * Boxed from the long constructor argument, so getImageID never returns null.
     */
    private final Long imageID;
    private final Context context;
    private String action;
    private int[] languages;
    private boolean local;
    private boolean useAI;

    public RecognitionIntent(Object objectToRecognize, long imageID, Context context) {
        this.objectToRecognize = objectToRecognize;
        this.imageID = imageID;
        this.context = context;
    }

    public Object getObjectToRecognize() {
        return objectToRecognize;
    }

    public Long getImageID() {
        return imageID;
    }

    public Context getContext() {
        return context;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int[] getLanguages() {
        return languages;
    }

    /**
     * Keeps the given array without copying, so later writes to that array change this request.
     */
    public void setLanguages(int[] languages) {
        this.languages = languages;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean canUseAI() {
        return useAI;
    }

    public void setCanUseAI(boolean useAI) {
        this.useAI = useAI;
    }
}

/*
 * Queried by the custom scroll views; true stops them intercepting touches.
 */
package com.zoho.sheet.android.ocr.custom;

public interface InterceptTouchListener {
    boolean shouldIntercept();
}

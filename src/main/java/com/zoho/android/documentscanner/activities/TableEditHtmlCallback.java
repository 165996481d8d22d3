package com.zoho.android.documentscanner.activities;

import android.webkit.ValueCallback;

/**
 * Every kind behaves the same here, because onReceiveValue never reads kind.
 */
public final class TableEditHtmlCallback implements ValueCallback<String> {
    public final int kind;
    public TableEditHtmlCallback(int kind){this.kind=kind;}
    // The result of the evaluated script is not used.
    @Override public final void onReceiveValue(String value){}
}

package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Web page screen with a toolbar, a web view and a layout named for snackbar placement, all fixed
 * at construction.
 */
public final class WebViewLayoutBinding implements Event2 {
    private final LinearLayout rootView;
    public final Toolbar privacyWebviewToolbar;
    public final LinearLayout snackbarPosition;
    public final WebView termsWebview;

    /**
     * The root comes first, then the children in alphabetical order of field name.
     */
    public WebViewLayoutBinding(LinearLayout rootView, Toolbar privacyWebviewToolbar, LinearLayout snackbarPosition, WebView termsWebview) {
        this.rootView = rootView;
        this.privacyWebviewToolbar = privacyWebviewToolbar;
        this.snackbarPosition = snackbarPosition;
        this.termsWebview = termsWebview;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

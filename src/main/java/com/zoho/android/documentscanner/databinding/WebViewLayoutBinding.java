/*
 * Inflates web_view_layout and binds a Toolbar, a LinearLayout and a WebView under its
 * LinearLayout root into final fields. bind checks privacyWebviewToolbar, snackbarPosition and
 * termsWebview in that order, throws naming the first one absent, and casts the found views.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public final class WebViewLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar privacyWebviewToolbar;
    public final LinearLayout snackbarPosition;
    public final WebView termsWebview;

    /**
     * Public and unchecked, so views passed here are stored as given without null or class checks.
     */
    public WebViewLayoutBinding(LinearLayout rootView, Toolbar privacyWebviewToolbar, LinearLayout snackbarPosition, WebView termsWebview) {
        this.rootView = rootView;
        this.privacyWebviewToolbar = privacyWebviewToolbar;
        this.snackbarPosition = snackbarPosition;
        this.termsWebview = termsWebview;
    }

    /**
     * Returns the root typed as LinearLayout, the same object getRoot returns.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static WebViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters, and attachment is done by addView below.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.web_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WebViewLayoutBinding bind(View rootView) {
        // This is checked first, so a layout lacking every id reports privacyWebviewToolbar and
        // the WebView is never searched for.
        View privacyWebviewToolbarView = rootView.findViewById(R.id.privacyWebviewToolbar);
        if (privacyWebviewToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: privacyWebviewToolbar");
        }
        View snackbarPositionView = rootView.findViewById(R.id.snackbarPosition);
        if (snackbarPositionView == null) {
            throw new NullPointerException("Missing required view with ID: snackbarPosition");
        }
        View termsWebviewView = rootView.findViewById(R.id.termsWebview);
        if (termsWebviewView == null) {
            throw new NullPointerException("Missing required view with ID: termsWebview");
        }
        // The casts throw ClassCastException if the root is not a LinearLayout or a child has
        // another class, for example termsWebview not being a WebView.
        return new WebViewLayoutBinding((LinearLayout) rootView, (Toolbar) privacyWebviewToolbarView, (LinearLayout) snackbarPositionView, (WebView) termsWebviewView);
    }
}

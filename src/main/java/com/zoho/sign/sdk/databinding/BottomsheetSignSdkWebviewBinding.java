/*
 * Inflates the web-view bottom sheet layout and holds direct references to its root constraint
 * layout, toolbar guideline, scroll-observable web view, action button, circular loader and title
 * text. Callers get an instance through inflate, which looks up each child in a fixed order and
 * stops at the first one that is absent, so every public field of a binding it returns is
 * non-null. The root view is stored twice: once as the private root returned by getRoot and
 * getRootView, and once as the public parentLayout.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.views.ScrollObservableWebView;

import androidx.viewbinding.ViewBindings;

public final class BottomsheetSignSdkWebviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout parentLayout;

    public final Guideline toolbarGuideLine;

    public final ScrollObservableWebView webView;

    public final MaterialButton webViewButton;

    public final CircularProgressIndicator webViewLoader;

    public final TextView webViewTitle;

    /**
     * Stores the views exactly as given, with no checks; inflate is the path that guarantees none
     * of them is null.
     */
    public BottomsheetSignSdkWebviewBinding(ConstraintLayout rootView, ConstraintLayout parentLayout, Guideline toolbarGuideLine, ScrollObservableWebView webView, MaterialButton webViewButton, CircularProgressIndicator webViewLoader, TextView webViewTitle) {
        super();
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.toolbarGuideLine = toolbarGuideLine;
        this.webView = webView;
        this.webViewButton = webViewButton;
        this.webViewLoader = webViewLoader;
        this.webViewTitle = webViewTitle;
    }

    public static BottomsheetSignSdkWebviewBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Passing false keeps the new view detached: root only supplies layout parameters, and the
        // caller must add the view to a parent itself.
        View view = inflater.inflate(AppResources.layout.bottomsheet_sign_sdk_webview, root, false);
        // The layout's top element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id always holds the ID currently being looked up, so when a lookup fails the message
        // below names that exact view. For example, a missing web_view leaves id at web_view and
        // skips every later check.
        int id = AppResources.ViewIds.toolbar_guide_line;
        Guideline guideLine = (Guideline)ViewBindings.findChildViewById(view, id);
        if(guideLine != null) {
            id = AppResources.ViewIds.web_view;
            ScrollObservableWebView webView = (ScrollObservableWebView)ViewBindings.findChildViewById(view, id);
            if(webView != null) {
                id = AppResources.ViewIds.web_view_button;
                MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(view, id);
                if(button != null) {
                    id = AppResources.ViewIds.web_view_loader;
                    CircularProgressIndicator indicator = (CircularProgressIndicator)ViewBindings.findChildViewById(view, id);
                    if(indicator != null) {
                        id = AppResources.ViewIds.web_view_title;
                        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                        if(textView != null) {
                            return new BottomsheetSignSdkWebviewBinding(constraintLayout, constraintLayout, guideLine, webView, button, indicator, textView);
                        }
                    }
                }
            }
        }

        // Reached only when one lookup returned null. The message carries the resource name of
        // that ID, for example one ending in id/web_view_loader, so the missing child can be
        // identified.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

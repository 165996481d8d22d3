/*
 * Binds an already inflated speech controller view: its LinearLayout root, a page indicator, a
 * reading-page container, play/pause, restart and language images, rate and stop texts, and a
 * progress bar. Unlike the inflate-based bindings, this class offers only bind, so the caller
 * inflates the layout elsewhere and passes its root. bind walks the ids through a nested chain of
 * null checks and reports the first one it cannot find by its full resource name.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class TextSpeechControllerBinding implements ViewBinding {
    public final LinearLayout readingPage;
    private final LinearLayout rootView;
    public final AppCompatCheckedTextView pageIndication;
    public final CustomTextView speechStop;
    public final AppCompatImageView speechPlayNPause;
    public final CustomTextView speechRate;
    public final AppCompatImageView speechRestart;
    /**
     * Same object as rootView, because bind passes the cast root for both fields.
     */
    public final LinearLayout speechControllerLayout;
    public final AppCompatImageView speechSelectLanguage;
    public final ContentLoadingProgressBar readingPbr;

    /**
     * Public and unchecked. The parameter order (root, page indicator, reading page, controller
     * layout, then the controls) differs from the field order, so positional calls must follow
     * this signature.
     */
    public TextSpeechControllerBinding(LinearLayout rootView, AppCompatCheckedTextView pageIndication, LinearLayout readingPage, LinearLayout speechControllerLayout, AppCompatImageView speechPlayNPause, CustomTextView speechRate, AppCompatImageView speechRestart, AppCompatImageView speechSelectLanguage, CustomTextView speechStop, ContentLoadingProgressBar readingPbr) {
        this.rootView = rootView;
        this.pageIndication = pageIndication;
        this.readingPage = readingPage;
        this.speechControllerLayout = speechControllerLayout;
        this.speechPlayNPause = speechPlayNPause;
        this.speechRate = speechRate;
        this.speechRestart = speechRestart;
        this.speechSelectLanguage = speechSelectLanguage;
        this.speechStop = speechStop;
        this.readingPbr = readingPbr;
    }

    public static TextSpeechControllerBinding bind(View view) {
        // i tracks the id currently being searched. It is reassigned before each later lookup, so
        // the throw at the end reports whichever search just returned null.
        int i = R.id.page_indication;
        // ViewBindings.findChildViewById searches the children of view rather than view itself.
        // Casting before the null check is harmless, since a null reference casts to any type; a
        // non-null view of the wrong class throws ClassCastException.
        AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, R.id.page_indication);
        if (appCompatCheckedTextView != null) {
            i = R.id.reading_page;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.reading_page);
            if (linearLayout != null) {
                // The root cast sits inside the chain after two lookups, so a root that is not a
                // LinearLayout fails only once page_indication and reading_page have both been
                // found.
                LinearLayout linearLayout2 = (LinearLayout) view;
                i = R.id.speech_play_n_pause;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.speech_play_n_pause);
                if (appCompatImageView != null) {
                    i = R.id.speech_rate;
                    CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.speech_rate);
                    if (customTextView != null) {
                        i = R.id.speech_restart;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.speech_restart);
                        if (appCompatImageView2 != null) {
                            i = R.id.speech_select_language;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.speech_select_language);
                            if (appCompatImageView3 != null) {
                                i = R.id.speech_stop;
                                CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.speech_stop);
                                if (customTextView2 != null) {
                                    i = R.id.reading_pbr;
                                    ContentLoadingProgressBar readingPbr = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.reading_pbr);
                                    if (readingPbr != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        // linearLayout2 fills both rootView and
                                        // speechControllerLayout.
                                        return new TextSpeechControllerBinding(linearLayout2, appCompatCheckedTextView, linearLayout, linearLayout2, appCompatImageView, customTextView, appCompatImageView2, appCompatImageView3, customTextView2, readingPbr);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the qualified package:id/entry form, so a missing speech_rate
        // produces the prefix followed by that full name rather than the bare entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Typed counterpart of getRoot for callers that need the LinearLayout.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

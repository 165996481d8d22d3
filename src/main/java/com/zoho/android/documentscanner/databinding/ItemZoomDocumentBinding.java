package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * A zoomable document page. The root is a PhotoView, and zoomDocumentImage is a separate reference
 * of the same type.
 */
public final class ItemZoomDocumentBinding implements Event2 {
    private final PhotoView rootView;
    public final PhotoView zoomDocumentImage;

    public ItemZoomDocumentBinding(PhotoView rootView, PhotoView zoomDocumentImage) {
        this.rootView = rootView;
        this.zoomDocumentImage = zoomDocumentImage;
    }

    public final PhotoView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

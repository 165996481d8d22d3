package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One signed page shown in a zoomable PhotoView, which is also the type of the root.
 */
public final class ItemSignedDocBinding implements Event2 {
    private PhotoView rootView;
    public PhotoView signedPage;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

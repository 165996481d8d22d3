package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds both a single PhotoView and a ViewPager2. Both references are final and set once, and the
 * FrameLayout root is returned by getRoot and getRootLayout.
 */
public final class FragmentDocumentZoomBinding implements Event2 {
    private final FrameLayout rootView;
    public final PhotoView zoomDocumentImage;
    public final ViewPager2 zoomDocumentViewPager;

    public FragmentDocumentZoomBinding(FrameLayout rootView, PhotoView zoomDocumentImage, ViewPager2 zoomDocumentViewPager) {
        this.rootView = rootView;
        this.zoomDocumentImage = zoomDocumentImage;
        this.zoomDocumentViewPager = zoomDocumentViewPager;
    }

    public final FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}

package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The fields are not final, and no constructor assigns them.
 */
public final class FragmentImageViewerBinding implements Event2 {
    private FrameLayout rootView;
    public PhotoView scaleImgView;

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}

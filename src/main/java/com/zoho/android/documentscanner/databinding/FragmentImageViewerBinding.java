/*
 * Binds the fragment_image_viewer layout's single PhotoView and its FrameLayout root. inflate
 * creates the tree and passes it to bind. bind checks for scaleImgView, throws if it is absent,
 * and otherwise casts both views for the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentImageViewerBinding implements ViewBinding {
    /**
     * Not final, and there is no typed getRootLayout here; getRoot is the only accessor for the
     * root.
     */
    private FrameLayout rootView;
    public PhotoView scaleImgView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so a binding exists only after bind has found scaleImgView.
     */
    private FragmentImageViewerBinding(FrameLayout rootView, PhotoView scaleImgView) {
        this.rootView = rootView;
        this.scaleImgView = scaleImgView;
    }

    public static FragmentImageViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    public static FragmentImageViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentImageViewerBinding bind(View rootView) {
        // The only required id; with it absent, bind throws before any cast is made.
        View scaleImgViewView = rootView.findViewById(R.id.scaleImgView);
        if (scaleImgViewView == null) {
            throw new NullPointerException("Missing required view with ID: scaleImgView");
        }
        // The root must be a FrameLayout, and the match must be the PhotoView library class or a
        // subclass.
        return new FragmentImageViewerBinding((FrameLayout) rootView, (PhotoView) scaleImgViewView);
    }
}

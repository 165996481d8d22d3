/*
 * Binds the fragment_document_zoom layout, whose FrameLayout root holds a PhotoView and a
 * ViewPager2, to typed fields. inflate creates the tree and passes it to bind. bind checks
 * zoomDocumentImage and then zoomDocumentViewPager, throws on the first one absent, and casts both
 * for the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentDocumentZoomBinding implements ViewBinding {
    /**
     * A FrameLayout; bind casts the root it receives to this type, so any other root fails with
     * ClassCastException.
     */
    private final FrameLayout rootView;
    public final PhotoView zoomDocumentImage;
    public final ViewPager2 zoomDocumentViewPager;

    /**
     * Public, so both views can be supplied without bind's presence checks.
     */
    public FragmentDocumentZoomBinding(FrameLayout rootView, PhotoView zoomDocumentImage, ViewPager2 zoomDocumentViewPager) {
        this.rootView = rootView;
        this.zoomDocumentImage = zoomDocumentImage;
        this.zoomDocumentViewPager = zoomDocumentViewPager;
    }

    /**
     * Same object as getRoot, typed as FrameLayout.
     */
    public final FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentDocumentZoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDocumentZoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true; the inflate is unattached so that
        // bind gets the layout root and not parent.
        View root = inflater.inflate(R.layout.fragment_document_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentDocumentZoomBinding bind(View rootView) {
        // Both views are required: even if only one is shown at a time, bind throws when either id
        // is absent.
        View zoomDocumentImageView = rootView.findViewById(R.id.zoomDocumentImage);
        if (zoomDocumentImageView == null) {
            throw new NullPointerException("Missing required view with ID: zoomDocumentImage");
        }
        View zoomDocumentViewPagerView = rootView.findViewById(R.id.zoomDocumentViewPager);
        if (zoomDocumentViewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: zoomDocumentViewPager");
        }
        // The PhotoView cast needs the library's PhotoView class under the zoomDocumentImage id,
        // and the ViewPager2 cast needs ViewPager2 under the other.
        return new FragmentDocumentZoomBinding((FrameLayout) rootView, (PhotoView) zoomDocumentImageView, (ViewPager2) zoomDocumentViewPagerView);
    }
}

/*
 * Binds the zip_share_bottom_sheet layout, whose root is a CircularRevealCoordinatorLayout from
 * the Material Components library, to ten children: a RecyclerView, four CustomTextView labels,
 * two FrameLayout separators and three LinearLayout containers. inflate builds the tree from the
 * resource and hands the root to bind. bind finds each child by id in a fixed order, stops with
 * NullPointerException at the first one absent, then casts all of them and calls the constructor.
 * Fields are final, so a binding always points at the views it was built with.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ZipShareBottomSheetBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as a View and getRootView as its concrete type, both the same
     * object.
     */
    @NonNull
    private final CircularRevealCoordinatorLayout rootView;

    /**
     * The binding only holds this list; it shows nothing until the caller sets a layout manager
     * and an adapter on it.
     */
    @NonNull
    public final RecyclerView cloudZipShareList;

    @NonNull
    public final CustomTextView emailImage;

    @NonNull
    public final CustomTextView saveToGallery;

    @NonNull
    public final FrameLayout separator;

    @NonNull
    public final FrameLayout separator1;

    @NonNull
    public final CustomTextView shareAsCaption;

    @NonNull
    public final CustomTextView shareViaOtherIcon;

    @NonNull
    public final LinearLayout zipEmailImage;

    @NonNull
    public final LinearLayout zipSaveToGallery;

    @NonNull
    public final LinearLayout zipShareViaOtherIcon;

    /**
     * Several parameters share a type, four CustomTextView, three LinearLayout and two
     * FrameLayout, so a swapped pair in bind's final call would compile and put views in the wrong
     * fields; the argument order there must match this list.
     */
    public ZipShareBottomSheetBinding(@NonNull CircularRevealCoordinatorLayout rootView,
                                       @NonNull RecyclerView cloudZipShareList, @NonNull CustomTextView emailImage,
                                       @NonNull CustomTextView saveToGallery, @NonNull FrameLayout separator,
                                       @NonNull FrameLayout separator1, @NonNull CustomTextView shareAsCaption,
                                       @NonNull CustomTextView shareViaOtherIcon, @NonNull LinearLayout zipEmailImage,
                                       @NonNull LinearLayout zipSaveToGallery,
                                       @NonNull LinearLayout zipShareViaOtherIcon) {
        this.rootView = rootView;
        this.cloudZipShareList = cloudZipShareList;
        this.emailImage = emailImage;
        this.saveToGallery = saveToGallery;
        this.separator = separator;
        this.separator1 = separator1;
        this.shareAsCaption = shareAsCaption;
        this.shareViaOtherIcon = shareViaOtherIcon;
        this.zipEmailImage = zipEmailImage;
        this.zipSaveToGallery = zipSaveToGallery;
        this.zipShareViaOtherIcon = zipShareViaOtherIcon;
    }

    @NonNull
    public final CircularRevealCoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ZipShareBottomSheetBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unused, because the inflater has no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static ZipShareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false; parent only supplies layout params, the add is done by hand when asked
        // for, and a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.zip_share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ZipShareBottomSheetBinding bind(View rootView) {
        View cloudZipShareListView = rootView.findViewById(R.id.cloudZipShareList);
        if (cloudZipShareListView == null) {
            throw new NullPointerException("Missing required view with ID: cloudZipShareList");
        }
        // The id email_image fills emailImage, while zipEmailImage has its own camel-case id; the
        // two are distinct views of different types, a CustomTextView and a LinearLayout.
        View emailImageView = rootView.findViewById(R.id.email_image);
        if (emailImageView == null) {
            throw new NullPointerException("Missing required view with ID: email_image");
        }
        View saveToGalleryView = rootView.findViewById(R.id.saveToGallery);
        if (saveToGalleryView == null) {
            throw new NullPointerException("Missing required view with ID: saveToGallery");
        }
        View separatorView = rootView.findViewById(R.id.separator);
        if (separatorView == null) {
            throw new NullPointerException("Missing required view with ID: separator");
        }
        View separator1View = rootView.findViewById(R.id.separator1);
        if (separator1View == null) {
            throw new NullPointerException("Missing required view with ID: separator1");
        }
        // The ids share_as_caption and share_via_other_icon use underscores while their fields use
        // camel case, so search the layout by the underscore spelling.
        View shareAsCaptionView = rootView.findViewById(R.id.share_as_caption);
        if (shareAsCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: share_as_caption");
        }
        View shareViaOtherIconView = rootView.findViewById(R.id.share_via_other_icon);
        if (shareViaOtherIconView == null) {
            throw new NullPointerException("Missing required view with ID: share_via_other_icon");
        }
        View zipEmailImageView = rootView.findViewById(R.id.zipEmailImage);
        if (zipEmailImageView == null) {
            throw new NullPointerException("Missing required view with ID: zipEmailImage");
        }
        View zipSaveToGalleryView = rootView.findViewById(R.id.zipSaveToGallery);
        if (zipSaveToGalleryView == null) {
            throw new NullPointerException("Missing required view with ID: zipSaveToGallery");
        }
        View zipShareViaOtherIconView = rootView.findViewById(R.id.zipShareViaOtherIcon);
        if (zipShareViaOtherIconView == null) {
            throw new NullPointerException("Missing required view with ID: zipShareViaOtherIcon");
        }
        // The casts run only after all ten lookups succeed; the root must be a
        // CircularRevealCoordinatorLayout, and any child with a matching id but another type
        // throws ClassCastException here.
        return new ZipShareBottomSheetBinding((CircularRevealCoordinatorLayout) rootView, (RecyclerView) cloudZipShareListView, (CustomTextView) emailImageView, (CustomTextView) saveToGalleryView, (FrameLayout) separatorView, (FrameLayout) separator1View, (CustomTextView) shareAsCaptionView, (CustomTextView) shareViaOtherIconView, (LinearLayout) zipEmailImageView, (LinearLayout) zipSaveToGalleryView, (LinearLayout) zipShareViaOtherIconView);
    }
}

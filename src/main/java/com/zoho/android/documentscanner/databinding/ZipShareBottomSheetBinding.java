package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the zip share bottom sheet, rooted at a CircularRevealCoordinatorLayout. getRootView
 * returns that exact type, while getRoot returns the same object as View.
 */
public final class ZipShareBottomSheetBinding implements a_2 {
    @NonNull
    private final CircularRevealCoordinatorLayout rootView;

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
     * Arguments are positional and repeat types: CustomTextView appears four times, FrameLayout
     * twice and LinearLayout three times. Reordering within a type compiles but binds the wrong
     * view, for example separator and separator1.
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

}

package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.android.documentscanner.widgets.CustomEditText;

/**
 * Holds direct references to the views of one inflated layout. All fields are final and set once
 * in the constructor.
 */
public final class FragmentPageEditBinding implements Event2 {
    private final FrameLayout rootView;
    public final LinearLayout actionAddNewDoc;
    public final LinearLayout actionESign;
    public final LinearLayout actionEdit;
    public final LinearLayout actionOcr;
    public final LinearLayout actionShareDoc;
    public final ImageView closeBtn;
    public final ImageView documentMenu;
    public final TextView documentName;
    public final CustomEditText documentNameEditText;
    public final ViewPager2 documentPager;
    public final ImageView eSignIcon;
    public final LottieAnimationView loader;
    /**
     * main is a FrameLayout separate from rootView, and nothing here requires them to be the same
     * object.
     */
    public final FrameLayout main;
    public final LinearLayout previewPageMainBottomOptions;
    public final LinearLayout topBarSection;
    public final TextView type;
    public final LinearLayout typeLayout;

    /**
     * Arguments are stored in order, unchecked. The five action LinearLayouts, the three
     * ImageViews and the two TextViews each share a type, so a swap compiles silently.
     */
    public FragmentPageEditBinding(FrameLayout rootView, LinearLayout actionAddNewDoc, LinearLayout actionESign,
            LinearLayout actionEdit, LinearLayout actionOcr, LinearLayout actionShareDoc, ImageView closeBtn,
            ImageView documentMenu, TextView documentName, CustomEditText documentNameEditText,
            ViewPager2 documentPager, ImageView eSignIcon, LottieAnimationView loader, FrameLayout main,
            LinearLayout previewPageMainBottomOptions, LinearLayout topBarSection, TextView type,
            LinearLayout typeLayout) {
        this.rootView = rootView;
        this.actionAddNewDoc = actionAddNewDoc;
        this.actionESign = actionESign;
        this.actionEdit = actionEdit;
        this.actionOcr = actionOcr;
        this.actionShareDoc = actionShareDoc;
        this.closeBtn = closeBtn;
        this.documentMenu = documentMenu;
        this.documentName = documentName;
        this.documentNameEditText = documentNameEditText;
        this.documentPager = documentPager;
        this.eSignIcon = eSignIcon;
        this.loader = loader;
        this.main = main;
        this.previewPageMainBottomOptions = previewPageMainBottomOptions;
        this.topBarSection = topBarSection;
        this.type = type;
        this.typeLayout = typeLayout;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout.
     */
    public final FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

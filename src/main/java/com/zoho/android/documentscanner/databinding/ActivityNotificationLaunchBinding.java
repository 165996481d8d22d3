package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityNotificationLaunchBinding implements ViewBinding {
    public final AppCompatImageButton closeBtn;
    public final ConstraintLayout constraintLayout;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final CustomTextView messageTv;
    private final ConstraintLayout rootView;
    public final ScrollView scrollView2;
    public final CustomTextView titleTv;

    /**
     * guideline/guideline2 and messageTv/titleTv are same-typed pairs. Swapping either pair
     * compiles, but the message and title fields then point at each other's views.
     */
    public ActivityNotificationLaunchBinding(ConstraintLayout rootView, AppCompatImageButton closeBtn, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, CustomTextView messageTv, ScrollView scrollView2, CustomTextView titleTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.constraintLayout = constraintLayout;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.messageTv = messageTv;
        this.scrollView2 = scrollView2;
        this.titleTv = titleTv;
    }

    /**
     * Returns the same rootView as getRoot(), typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the activity_notification_launch layout: a ConstraintLayout root with an
 * AppCompatImageButton, a nested ConstraintLayout, two Guidelines, a ScrollView and two
 * CustomTextViews. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind checks seven ids in order and casts each view found into the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityNotificationLaunchBinding implements ViewBinding {
    public final AppCompatImageButton closeBtn;
    public final ConstraintLayout constraintLayout;
    /**
     * Guidelines draw nothing. Their positions only affect the views the layout constrains to
     * them.
     */
    public final Guideline guideline;
    public final Guideline guideline2;
    public final CustomTextView messageTv;
    private final ConstraintLayout rootView;
    public final ScrollView scrollView2;
    public final CustomTextView titleTv;

    /**
     * messageTv and titleTv are both CustomTextView, and guideline and guideline2 are both
     * Guideline. Swapping either pair compiles but misbinds, so direct callers must keep bind's
     * order.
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

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityNotificationLaunchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both modes. A true attachToParent with a null
     * parent throws NullPointerException at addView.
     */
    public static ActivityNotificationLaunchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityNotificationLaunchBinding bind(View rootView) {
        // The close_btn id uses underscores while the field is closeBtn. The error text quotes the
        // id.
        View closeBtnView = rootView.findViewById(R.id.close_btn);
        if (closeBtnView == null) {
            throw new NullPointerException("Missing required view with ID: close_btn");
        }
        View constraintLayoutView = rootView.findViewById(R.id.constraintLayout);
        if (constraintLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: constraintLayout");
        }
        View guidelineView = rootView.findViewById(R.id.guideline);
        if (guidelineView == null) {
            throw new NullPointerException("Missing required view with ID: guideline");
        }
        View guideline2View = rootView.findViewById(R.id.guideline2);
        if (guideline2View == null) {
            throw new NullPointerException("Missing required view with ID: guideline2");
        }
        View messageTvView = rootView.findViewById(R.id.messageTv);
        if (messageTvView == null) {
            throw new NullPointerException("Missing required view with ID: messageTv");
        }
        View scrollView2View = rootView.findViewById(R.id.scrollView2);
        if (scrollView2View == null) {
            throw new NullPointerException("Missing required view with ID: scrollView2");
        }
        View titleTvView = rootView.findViewById(R.id.titleTv);
        if (titleTvView == null) {
            throw new NullPointerException("Missing required view with ID: titleTv");
        }
        // The first cast requires a ConstraintLayout root. A class mismatch on any child throws
        // ClassCastException after all seven null checks pass.
        return new ActivityNotificationLaunchBinding((ConstraintLayout) rootView, (AppCompatImageButton) closeBtnView, (ConstraintLayout) constraintLayoutView, (Guideline) guidelineView, (Guideline) guideline2View, (CustomTextView) messageTvView, (ScrollView) scrollView2View, (CustomTextView) titleTvView);
    }
}

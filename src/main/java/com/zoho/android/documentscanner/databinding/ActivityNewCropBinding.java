/*
 * Binds the activity_new_crop layout: a LinearLayout root with two ImageViews, a FrameLayout and a
 * CustomTextView. inflate creates the tree and passes its root to bind. bind checks four ids and
 * builds the binding, reusing the root as the main field.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityNewCropBinding implements ViewBinding {
    public final ImageView closeBtn;
    public final FrameLayout cropContainer;
    public final ImageView cropDoneBtn;
    public final CustomTextView editTitle;
    /**
     * main is the same object as rootView; bind fills it from the root instead of looking it up by
     * id.
     */
    public final LinearLayout main;
    private final LinearLayout rootView;

    /**
     * closeBtn and cropDoneBtn are both ImageView, so swapping their arguments compiles but
     * crosses their bindings. bind passes them in the declared order.
     */
    public ActivityNewCropBinding(LinearLayout rootView, ImageView closeBtn, FrameLayout cropContainer, ImageView cropDoneBtn, CustomTextView editTitle, LinearLayout main) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.cropContainer = cropContainer;
        this.cropDoneBtn = cropDoneBtn;
        this.editTitle = editTitle;
        this.main = main;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityNewCropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root whether or not it is attached. attachToParent true
     * with a null parent throws NullPointerException.
     */
    public static ActivityNewCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityNewCropBinding bind(View rootView) {
        // The ids close_btn and crop_done_btn use underscores while the fields are camelCase. The
        // exception text quotes the id.
        View closeBtnView = rootView.findViewById(R.id.close_btn);
        if (closeBtnView == null) {
            throw new NullPointerException("Missing required view with ID: close_btn");
        }
        View cropContainerView = rootView.findViewById(R.id.cropContainer);
        if (cropContainerView == null) {
            throw new NullPointerException("Missing required view with ID: cropContainer");
        }
        View cropDoneBtnView = rootView.findViewById(R.id.crop_done_btn);
        if (cropDoneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: crop_done_btn");
        }
        View editTitleView = rootView.findViewById(R.id.editTitle);
        if (editTitleView == null) {
            throw new NullPointerException("Missing required view with ID: editTitle");
        }
        // rootView appears twice, as the root and as main, both cast to LinearLayout.
        // getRootLayout and main therefore return the same instance, and any other root class
        // throws ClassCastException.
        return new ActivityNewCropBinding((LinearLayout) rootView, (ImageView) closeBtnView, (FrameLayout) cropContainerView, (ImageView) cropDoneBtnView, (CustomTextView) editTitleView, (LinearLayout) rootView);
    }
}

/*
 * Binds the activity_image_filter_setting layout: a ConstraintLayout root holding a CardView, a
 * LinearLayout, a RecyclerView, a Toolbar and a PhotoView. The constructor is private, so the
 * static inflate and bind methods are the only ways to get an instance. inflate builds the tree
 * and bind checks all five ids before constructing. Only getRoot exposes the root, and it returns
 * it as View.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityImageFilterSettingBinding implements ViewBinding {
    /**
     * These fields are not declared final, so code holding the binding can reassign them after
     * bind. Each starts as the view bind found for its id.
     */
    public CardView cardPreview;
    public LinearLayout constLayout;
    public RecyclerView imageFilterSelect;
    public Toolbar imageSettingToolbar;
    public PhotoView imgFilterPreview;
    private ConstraintLayout rootView;

    /**
     * Returns the ConstraintLayout root widened to View. There is no ConstraintLayout-typed
     * accessor here, so callers that need one must cast.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller. bind passes only views that passed its null checks and
     * casts.
     */
    private ActivityImageFilterSettingBinding(ConstraintLayout rootView, CardView cardPreview, LinearLayout constLayout, RecyclerView imageFilterSelect, Toolbar imageSettingToolbar, PhotoView imgFilterPreview) {
        this.rootView = rootView;
        this.cardPreview = cardPreview;
        this.constLayout = constLayout;
        this.imageFilterSelect = imageFilterSelect;
        this.imageSettingToolbar = imageSettingToolbar;
        this.imgFilterPreview = imgFilterPreview;
    }

    public static ActivityImageFilterSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root whether or not it is added to parent. attachToParent
     * true with a null parent throws NullPointerException.
     */
    public static ActivityImageFilterSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_filter_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityImageFilterSettingBinding bind(View rootView) {
        View cardPreviewView = rootView.findViewById(R.id.cardPreview);
        if (cardPreviewView == null) {
            throw new NullPointerException("Missing required view with ID: cardPreview");
        }
        View constLayoutView = rootView.findViewById(R.id.constLayout);
        if (constLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: constLayout");
        }
        // These three ids use underscores (image_filter_select, image_setting_toolbar,
        // img_filter_preview) while the fields are camelCase. Error messages quote the id, not the
        // field.
        View imageFilterSelectView = rootView.findViewById(R.id.image_filter_select);
        if (imageFilterSelectView == null) {
            throw new NullPointerException("Missing required view with ID: image_filter_select");
        }
        View imageSettingToolbarView = rootView.findViewById(R.id.image_setting_toolbar);
        if (imageSettingToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: image_setting_toolbar");
        }
        View imgFilterPreviewView = rootView.findViewById(R.id.img_filter_preview);
        if (imgFilterPreviewView == null) {
            throw new NullPointerException("Missing required view with ID: img_filter_preview");
        }
        // The first cast requires a ConstraintLayout root, and the last requires
        // img_filter_preview to inflate as PhotoView. A mismatch in either throws
        // ClassCastException after every lookup has succeeded.
        return new ActivityImageFilterSettingBinding((ConstraintLayout) rootView, (CardView) cardPreviewView, (LinearLayout) constLayoutView, (RecyclerView) imageFilterSelectView, (Toolbar) imageSettingToolbarView, (PhotoView) imgFilterPreviewView);
    }
}

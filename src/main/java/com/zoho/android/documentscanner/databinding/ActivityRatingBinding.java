/*
 * Wraps the inflated rating layout in a ViewBinding so callers can reach its views without
 * repeated lookups. The inflate overloads build the view tree from the layout resource and hand it
 * to bind. bind resolves the one required child and creates the instance through the private
 * constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityRatingBinding implements ViewBinding {

    private RelativeLayout rootView;

    public Button sendFeedbackBtn, rateUsBtn, sendFeedbackBtn1, rateUsBtn1, dontAskBtn;

    public CustomTextView rateTitle, description;

    public ImageView icon;

    /**
     * bind sets this to the very same object as rootView, not to a separate child, so both
     * references describe one RelativeLayout.
     */
    public RelativeLayout ratingContainer;

    public LinearLayout smileyContainer, happyOptions, sadOptions, maskLayout;

    public AppCompatImageView happyBtn, sadBtn;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, either directly or through an inflate overload.
     */
    private ActivityRatingBinding(RelativeLayout rootView, ImageView icon, RelativeLayout ratingContainer) {
        this.rootView = rootView;
        this.icon = icon;
        this.ratingContainer = ratingContainer;
    }

    public static ActivityRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rating, parent, false);
        // A caller passing true must also pass a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityRatingBinding bind(View rootView) {
        // findViewById searches the root and its descendants, and icon is the only id checked
        // here. The ImageView cast below throws ClassCastException if that id holds another widget
        // type.
        View iconView = rootView.findViewById(R.id.icon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: icon");
        }
        return new ActivityRatingBinding((RelativeLayout) rootView, (ImageView) iconView, (RelativeLayout) rootView);
    }
}

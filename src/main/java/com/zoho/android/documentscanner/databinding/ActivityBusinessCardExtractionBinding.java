/*
 * Binds the business card extraction layout: a card image, a reveal overlay view and a status
 * LinearLayout with its text, all under a LinearLayout root. inflate creates the tree and calls
 * bind, which checks four ids in order and then constructs the instance with typed casts.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityBusinessCardExtractionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView cardImage;

    /**
     * A plain View with no cast, so any widget type under revealOverlay is accepted.
     */
    public final View revealOverlay;

    public final LinearLayout statusLayout;

    public final CustomTextView statusText;

    /**
     * Public and runs no checks. Only bind verifies that each of the four views exists.
     */
    public ActivityBusinessCardExtractionBinding(LinearLayout rootView, ImageView cardImage,
            View revealOverlay, LinearLayout statusLayout, CustomTextView statusText) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.revealOverlay = revealOverlay;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityBusinessCardExtractionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, only sets the root's layout params during inflation. The addView below
     * attaches the root only when attachToParent is true.
     */
    public static ActivityBusinessCardExtractionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_card_extraction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityBusinessCardExtractionBinding bind(View rootView) {
        View cardImageView = rootView.findViewById(R.id.cardImage);
        if (cardImageView == null) {
            throw new NullPointerException("Missing required view with ID: cardImage");
        }
        View revealOverlayView = rootView.findViewById(R.id.revealOverlay);
        if (revealOverlayView == null) {
            throw new NullPointerException("Missing required view with ID: revealOverlay");
        }
        View statusLayoutView = rootView.findViewById(R.id.statusLayout);
        if (statusLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: statusLayout");
        }
        View statusTextView = rootView.findViewById(R.id.statusText);
        if (statusTextView == null) {
            throw new NullPointerException("Missing required view with ID: statusText");
        }
        // Casts run only after all four lookups succeed. statusText must be a CustomTextView or a
        // subclass of it, otherwise ClassCastException is thrown.
        return new ActivityBusinessCardExtractionBinding((LinearLayout) rootView, (ImageView) cardImageView, revealOverlayView, (LinearLayout) statusLayoutView, (CustomTextView) statusTextView);
    }
}

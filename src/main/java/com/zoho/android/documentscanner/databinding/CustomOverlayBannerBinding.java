/*
 * Binds custom_overlay_banner, a CardView root with two TextViews, a Button and an ImageView. The
 * constructor is private, so instances come only from inflate or bind. bind checks four ids in
 * order, throwing NullPointerException at the first missing one, then casts and stores them in
 * non-final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * getRoot returns the CardView as a plain View, and there is no typed getter.
 */
public final class CustomOverlayBannerBinding implements ViewBinding {
    @NonNull
    private CardView rootView;

    /**
     * bannerTitle, bannerButton, bannerMessage and bannerClose use framework widget types.
     * AppCompat subclasses such as AppCompatTextView also pass the casts in bind, because they
     * extend these classes.
     */
    @NonNull
    public TextView bannerTitle;

    @NonNull
    public Button bannerButton;

    @NonNull
    public TextView bannerMessage;

    @NonNull
    public ImageView bannerClose;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Private; bind is the only caller and passes views it has already found and cast.
     */
    private CustomOverlayBannerBinding(CardView rootView, TextView bannerTitle, Button bannerButton, TextView bannerMessage, ImageView bannerClose) {
        this.rootView = rootView;
        this.bannerTitle = bannerTitle;
        this.bannerButton = bannerButton;
        this.bannerMessage = bannerMessage;
        this.bannerClose = bannerClose;
    }

    public static CustomOverlayBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     */
    public static CustomOverlayBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the banner's CardView root for bind, while
        // parent can still supply its LayoutParams.
        View root = inflater.inflate(R.layout.custom_overlay_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static CustomOverlayBannerBinding bind(View rootView) {
        // Each check throws before the next lookup, so the exception names the first absent id.
        View bannerTitleView = rootView.findViewById(R.id.bannerTitle);
        if (bannerTitleView == null) {
            throw new NullPointerException("Missing required view with ID: bannerTitle");
        }
        View bannerButtonView = rootView.findViewById(R.id.bannerButton);
        if (bannerButtonView == null) {
            throw new NullPointerException("Missing required view with ID: bannerButton");
        }
        View bannerMessageView = rootView.findViewById(R.id.bannerMessage);
        if (bannerMessageView == null) {
            throw new NullPointerException("Missing required view with ID: bannerMessage");
        }
        View bannerCloseView = rootView.findViewById(R.id.bannerClose);
        if (bannerCloseView == null) {
            throw new NullPointerException("Missing required view with ID: bannerClose");
        }
        // Throws ClassCastException if the root is not a CardView or any child is not of its
        // field's type.
        return new CustomOverlayBannerBinding((CardView) rootView, (TextView) bannerTitleView, (Button) bannerButtonView, (TextView) bannerMessageView, (ImageView) bannerCloseView);
    }
}

/*
 * Inflates list_item_contact and binds its CardView root with two CustomTextViews
 * (contactCompanyNameTV, contactNameTV), a RelativeLayout (contactSelectOverlay) and a
 * CircleImageView (profileImageIV). The inflate overloads funnel into bind, which checks the four
 * ids in alphabetical order and throws a NullPointerException naming the first one missing.
 * Otherwise bind casts each view and calls the public constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemContactBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CustomTextView contactCompanyNameTV;

    @NonNull
    public final CustomTextView contactNameTV;

    @NonNull
    public final RelativeLayout contactSelectOverlay;

    /**
     * Typed as CircleImageView from the circleimageview library, so the layout must use that class
     * under this id.
     */
    @NonNull
    public final CircleImageView profileImageIV;

    /**
     * The two CustomTextView parameters come first and share a type. Swapping them compiles and
     * would put contactCompanyNameTV and contactNameTV on each other's views.
     */
    public ListItemContactBinding(@NonNull CardView rootView,
            @NonNull CustomTextView contactCompanyNameTV,
            @NonNull CustomTextView contactNameTV,
            @NonNull RelativeLayout contactSelectOverlay,
            @NonNull CircleImageView profileImageIV) {
        this.rootView = rootView;
        this.contactCompanyNameTV = contactCompanyNameTV;
        this.contactNameTV = contactNameTV;
        this.contactSelectOverlay = contactSelectOverlay;
        this.profileImageIV = profileImageIV;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static ListItemContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent set layout params only. Attaching happens in the
        // explicit addView before bind.
        View root = inflater.inflate(R.layout.list_item_contact, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ListItemContactBinding bind(View rootView) {
        // With contactCompanyNameTV and contactNameTV both missing, the message names
        // contactCompanyNameTV, which is checked first.
        View contactCompanyNameTVView = rootView.findViewById(R.id.contactCompanyNameTV);
        if (contactCompanyNameTVView == null) {
            throw new NullPointerException("Missing required view with ID: contactCompanyNameTV");
        }
        View contactNameTVView = rootView.findViewById(R.id.contactNameTV);
        if (contactNameTVView == null) {
            throw new NullPointerException("Missing required view with ID: contactNameTV");
        }
        View contactSelectOverlayView = rootView.findViewById(R.id.contactSelectOverlay);
        if (contactSelectOverlayView == null) {
            throw new NullPointerException("Missing required view with ID: contactSelectOverlay");
        }
        View profileImageIVView = rootView.findViewById(R.id.profileImageIV);
        if (profileImageIVView == null) {
            throw new NullPointerException("Missing required view with ID: profileImageIV");
        }
        // Every child is cast here, so a view of another type under one of these ids throws
        // ClassCastException now rather than when the field is used.
        return new ListItemContactBinding((CardView) rootView, (CustomTextView) contactCompanyNameTVView, (CustomTextView) contactNameTVView, (RelativeLayout) contactSelectOverlayView, (CircleImageView) profileImageIVView);
    }
}

/*
 * Wraps the fragment_iap layout's text view, guideline and inner container in fields. inflate
 * builds the tree and passes it to bind. bind checks featureDetails, guideline20 and parent in
 * that order and throws on the first missing id. It then casts the matches and calls the private
 * constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class FragmentIAPBinding implements ViewBinding {
    public TextView featureDetails;
    public Guideline guideline20;
    /**
     * A LinearLayoutCompat found under the id parent; it is an inner view of this layout,
     * unrelated to the ViewGroup parameter of inflate.
     */
    public LinearLayoutCompat parent;
    private ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after all three ids were found; the fields are
     * not final and can still be reassigned by holders of the binding.
     */
    private FragmentIAPBinding(ConstraintLayout rootView, TextView featureDetails, Guideline guideline20, LinearLayoutCompat parent) {
        this.rootView = rootView;
        this.featureDetails = featureDetails;
        this.guideline20 = guideline20;
        this.parent = parent;
    }

    public static FragmentIAPBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent argument here is the container to inflate into and must be non-null when
     * attachToParent is true; it is not the parent field.
     */
    public static FragmentIAPBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentIAPBinding bind(View rootView) {
        View featureDetailsView = rootView.findViewById(R.id.featureDetails);
        if (featureDetailsView == null) {
            throw new NullPointerException("Missing required view with ID: featureDetails");
        }
        View guideline20View = rootView.findViewById(R.id.guideline20);
        if (guideline20View == null) {
            throw new NullPointerException("Missing required view with ID: guideline20");
        }
        // Looks up the view whose id is parent inside this layout; with it absent, the exception
        // names parent.
        View parentView = rootView.findViewById(R.id.parent);
        if (parentView == null) {
            throw new NullPointerException("Missing required view with ID: parent");
        }
        // The root must be a ConstraintLayout and each match must fit its cast, or
        // ClassCastException is thrown after the lookups passed.
        return new FragmentIAPBinding((ConstraintLayout) rootView, (TextView) featureDetailsView, (Guideline) guideline20View, (LinearLayoutCompat) parentView);
    }
}

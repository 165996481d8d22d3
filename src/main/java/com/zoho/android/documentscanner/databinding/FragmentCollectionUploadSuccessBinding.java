/*
 * Binds the fragment_collection_upload_success layout's four guidelines, its Lottie animation view
 * and its success text to typed fields. inflate creates the tree and passes it to bind. bind
 * checks the six ids in order, throws on the first absent one, then casts the matches for the
 * constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentCollectionUploadSuccessBinding implements ViewBinding {
    /**
     * The four guideline fields are required like any widget: bind throws if any of guideline16
     * through guideline19 is absent.
     */
    public final Guideline guideline16;
    public final Guideline guideline17;
    public final Guideline guideline18;
    public final Guideline guideline19;
    /**
     * Typed as the Lottie library's LottieAnimationView; which animation it plays and when it
     * starts are not set here.
     */
    public final LottieAnimationView lottieAnimationView;
    private final ConstraintLayout rootView;
    public final CustomTextView uploadSuccessTxt;

    public FragmentCollectionUploadSuccessBinding(ConstraintLayout rootView, Guideline guideline16, Guideline guideline17, Guideline guideline18, Guideline guideline19, LottieAnimationView lottieAnimationView, CustomTextView uploadSuccessTxt) {
        this.rootView = rootView;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.guideline19 = guideline19;
        this.lottieAnimationView = lottieAnimationView;
        this.uploadSuccessTxt = uploadSuccessTxt;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentCollectionUploadSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCollectionUploadSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true; the inflate is unattached so that
        // bind always receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_collection_upload_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentCollectionUploadSuccessBinding bind(View rootView) {
        // The checks run guideline16, 17, 18, 19, then the animation and the text; the exception
        // names the first id missing in that order.
        View guideline16View = rootView.findViewById(R.id.guideline16);
        if (guideline16View == null) {
            throw new NullPointerException("Missing required view with ID: guideline16");
        }
        View guideline17View = rootView.findViewById(R.id.guideline17);
        if (guideline17View == null) {
            throw new NullPointerException("Missing required view with ID: guideline17");
        }
        View guideline18View = rootView.findViewById(R.id.guideline18);
        if (guideline18View == null) {
            throw new NullPointerException("Missing required view with ID: guideline18");
        }
        View guideline19View = rootView.findViewById(R.id.guideline19);
        if (guideline19View == null) {
            throw new NullPointerException("Missing required view with ID: guideline19");
        }
        // A null here means no view with the lottieAnimationView id exists under the root;
        // presence alone is checked before the cast.
        View lottieAnimationViewView = rootView.findViewById(R.id.lottieAnimationView);
        if (lottieAnimationViewView == null) {
            throw new NullPointerException("Missing required view with ID: lottieAnimationView");
        }
        View uploadSuccessTxtView = rootView.findViewById(R.id.uploadSuccessTxt);
        if (uploadSuccessTxtView == null) {
            throw new NullPointerException("Missing required view with ID: uploadSuccessTxt");
        }
        // The root must be a ConstraintLayout and each match must fit its cast, or
        // ClassCastException is thrown after all six lookups passed.
        return new FragmentCollectionUploadSuccessBinding((ConstraintLayout) rootView, (Guideline) guideline16View, (Guideline) guideline17View, (Guideline) guideline18View, (Guideline) guideline19View, (LottieAnimationView) lottieAnimationViewView, (CustomTextView) uploadSuccessTxtView);
    }
}

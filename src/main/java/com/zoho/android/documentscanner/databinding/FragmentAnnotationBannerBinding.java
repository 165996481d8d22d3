/*
 * Inflates the fragment_annotation_banner layout and returns a binding holding its
 * ConstraintLayout root, a LottieAnimationView, three CustomTextViews and three Guidelines. The
 * single inflate method always uses a null parent and finds each child with
 * ViewBindings.findChildViewById inside a labelled block. On the first missing id it breaks out
 * and throws with that id's resource name. Fields are final and set once.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentAnnotationBannerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final LottieAnimationView animationView;

    public final CustomTextView bannerContent;

    public final CustomTextView bannerTitle;

    public final CustomTextView doneBtn;

    public final Guideline guideline11;

    public final Guideline guideline14;

    public final Guideline guideline15;

    /**
     * Assigns without checks; inflate is what guarantees each view exists.
     */
    public FragmentAnnotationBannerBinding(ConstraintLayout rootView,
            LottieAnimationView animationView, CustomTextView bannerContent,
            CustomTextView bannerTitle, CustomTextView doneBtn,
            Guideline guideline11, Guideline guideline14,
            Guideline guideline15) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.bannerContent = bannerContent;
        this.bannerTitle = bannerTitle;
        this.doneBtn = doneBtn;
        this.guideline11 = guideline11;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
    }

    /**
     * No parent can be given. The tree is inflated detached and with no parent layout params, and
     * the caller must add getRoot to a container.
     */
    public static FragmentAnnotationBannerBinding inflate(LayoutInflater inflater) {
        // With a null root and attach false, the inflater returns the layout's own root view,
        // which the later cast expects to be a ConstraintLayout.
        View rootView = inflater.inflate(R.layout.fragment_annotation_banner, null, false);
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The field animationView comes from the id animation_view. The error path uses
            // getResourceName, so the message reports that id's full resource name.
            id = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.bannerContent;
            CustomTextView bannerContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerContent == null) {
                break missingId;
            }

            id = R.id.bannerTitle;
            CustomTextView bannerTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            CustomTextView doneBtn = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            // The Guidelines are required too. Removing one from the layout makes inflate throw,
            // even though a Guideline only positions other views.
            id = R.id.guideline11;
            Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline15;
            Guideline guideline15 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline15 == null) {
                break missingId;
            }

            // The root is cast last, after all seven lookups succeed. A different root type throws
            // ClassCastException rather than the missing-view message.
            return new FragmentAnnotationBannerBinding((ConstraintLayout) rootView, animationView,
                    bannerContent, bannerTitle, doneBtn, guideline11, guideline14, guideline15);
        }
        // Reached only via break, with id still holding the failed lookup. For example, id is
        // guideline14 if the first four views and guideline11 were found but guideline14 was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

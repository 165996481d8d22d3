/*
 * Inflates tags_dialog and binds a close image, a RelativeLayout and a LinearLayout found under
 * its ConstraintLayout root, plus the root a second time under another field name. A binding can
 * only be built through bind, reached directly or via inflate.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TagsDialogBinding implements ViewBinding {
    public AppCompatImageView closeTag;


    private ConstraintLayout rootView;

    public RelativeLayout relativeLayout;

    public LinearLayout smartContainer;

    /**
     * Not looked up. bind passes the root here, so this field and getRoot refer to one
     * ConstraintLayout.
     */
    public ConstraintLayout tagContainerLayout;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller and always passes the root as both the first and the
     * last argument.
     */
    private TagsDialogBinding(ConstraintLayout rootView, AppCompatImageView closeTag, RelativeLayout relativeLayout, LinearLayout smartContainer, ConstraintLayout tagContainerLayout) {
        this.rootView = rootView;
        this.closeTag = closeTag;
        this.relativeLayout = relativeLayout;
        this.smartContainer = smartContainer;
        this.tagContainerLayout = tagContainerLayout;
    }

    public static TagsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation passes attachToRoot false, so the parent only shapes layout parameters.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tags_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TagsDialogBinding bind(View rootView) {
        // The three lookups run in the order closeTag, relativeLayout, smartContainer. A missing
        // closeTag ends bind before the other two are searched.
        View closeTagView = rootView.findViewById(R.id.closeTag);
        if (closeTagView == null) {
            throw new NullPointerException("Missing required view with ID: closeTag");
        }
        View relativeLayoutView = rootView.findViewById(R.id.relativeLayout);
        if (relativeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: relativeLayout");
        }
        View smartContainerView = rootView.findViewById(R.id.smartContainer);
        if (smartContainerView == null) {
            throw new NullPointerException("Missing required view with ID: smartContainer");
        }
        // Both casts of the root require a ConstraintLayout, and a root of any other class throws
        // ClassCastException before the constructor runs.
        return new TagsDialogBinding((ConstraintLayout) rootView, (AppCompatImageView) closeTagView, (RelativeLayout) relativeLayoutView, (LinearLayout) smartContainerView, (ConstraintLayout) rootView);
    }
}

/*
 * Binds a ConstraintLayout holding four preview images, a count label and a text container.
 * inflate builds the tree and calls bind, which checks six child ids in order and throws
 * NullPointerException naming the first absent one. The root goes to the private constructor
 * twice, so coverImageParent and the private root start as the same object. The fields are public
 * and writable, while getRoot keeps returning the private root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FolderCoverImageLayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  /**
   * No id lookup backs this field; bind gives it rootView itself, so reassigning it later leaves
   * getRoot unchanged.
   */
  public ConstraintLayout coverImageParent;

  /**
   * previewImage1 to previewImage4 are four separate ids looked up in numeric order. A layout
   * missing both previewImage2 and previewImage4 fails on previewImage2.
   */
  public AppCompatImageView previewImage1;

  public AppCompatImageView previewImage2;

  public AppCompatImageView previewImage3;

  public AppCompatImageView previewImage4;

  public CustomTextView docCountText;

  public RelativeLayout previewImageTextContainer;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private. The four AppCompatImageView parameters share one type, so only bind's argument
     * order keeps previewImage1 to previewImage4 in their own fields.
     */
    private FolderCoverImageLayoutBinding(ConstraintLayout rootView, ConstraintLayout coverImageParent, AppCompatImageView previewImage1, AppCompatImageView previewImage2, AppCompatImageView previewImage3, AppCompatImageView previewImage4, CustomTextView docCountText, RelativeLayout previewImageTextContainer) {
        this.rootView = rootView;
        this.coverImageParent = coverImageParent;
        this.previewImage1 = previewImage1;
        this.previewImage2 = previewImage2;
        this.previewImage3 = previewImage3;
        this.previewImage4 = previewImage4;
        this.docCountText = docCountText;
        this.previewImageTextContainer = previewImageTextContainer;
    }

    /**
     * Delegates with a null parent and false, so the layout is not attached.
     */
    public static FolderCoverImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderCoverImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the ConstraintLayout that bind casts twice.
        View root = inflater.inflate(R.layout.folder_cover_image_layout, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FolderCoverImageLayoutBinding bind(View rootView) {
        // A null rootView throws NullPointerException here, before any id check.
        View previewImage1View = rootView.findViewById(R.id.previewImage1);
        if (previewImage1View == null) {
            throw new NullPointerException("Missing required view with ID: previewImage1");
        }
        View previewImage2View = rootView.findViewById(R.id.previewImage2);
        if (previewImage2View == null) {
            throw new NullPointerException("Missing required view with ID: previewImage2");
        }
        View previewImage3View = rootView.findViewById(R.id.previewImage3);
        if (previewImage3View == null) {
            throw new NullPointerException("Missing required view with ID: previewImage3");
        }
        View previewImage4View = rootView.findViewById(R.id.previewImage4);
        if (previewImage4View == null) {
            throw new NullPointerException("Missing required view with ID: previewImage4");
        }
        // Any view under docCountText that is not a CustomTextView fails the cast later.
        View docCountTextView = rootView.findViewById(R.id.docCountText);
        if (docCountTextView == null) {
            throw new NullPointerException("Missing required view with ID: docCountText");
        }
        // Last lookup; reaching the constructor call means all six ids resolved.
        View previewImageTextContainerView = rootView.findViewById(R.id.previewImageTextContainer);
        if (previewImageTextContainerView == null) {
            throw new NullPointerException("Missing required view with ID: previewImageTextContainer");
        }
        // rootView must be a ConstraintLayout, and previewImageTextContainer must be a
        // RelativeLayout, or ClassCastException follows.
        return new FolderCoverImageLayoutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, (AppCompatImageView) previewImage1View, (AppCompatImageView) previewImage2View, (AppCompatImageView) previewImage3View, (AppCompatImageView) previewImage4View, (CustomTextView) docCountTextView, (RelativeLayout) previewImageTextContainerView);
    }
}

/*
 * Wraps an attachment row: a ConstraintLayout root with two AppCompatImageViews. bind resolves
 * attachedImage and then deleteAttachmentBtn, and throws NullPointerException at the first missing
 * id. It passes the cast views to a private constructor. The fields stay writable afterwards.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FeedbackAttachmentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; reassigning the public fields leaves it unchanged.
   */
  private ConstraintLayout rootView;

  public AppCompatImageView attachedImage;

  public AppCompatImageView deleteAttachmentBtn;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Both child parameters are AppCompatImageView, so a swap compiles; bind's argument order
     * keeps attachedImage and deleteAttachmentBtn apart.
     */
    private FeedbackAttachmentItemBinding(ConstraintLayout rootView, AppCompatImageView attachedImage, AppCompatImageView deleteAttachmentBtn) {
        this.rootView = rootView;
        this.attachedImage = attachedImage;
        this.deleteAttachmentBtn = deleteAttachmentBtn;
    }

    /**
     * Same as passing a null parent and false.
     */
    public static FeedbackAttachmentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedbackAttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the row root that bind casts.
        View root = inflater.inflate(R.layout.feedback_attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FeedbackAttachmentItemBinding bind(View rootView) {
        // A null rootView throws NullPointerException here, before the first id check.
        View attachedImageView = rootView.findViewById(R.id.attachedImage);
        if (attachedImageView == null) {
            throw new NullPointerException("Missing required view with ID: attachedImage");
        }
        View deleteAttachmentBtnView = rootView.findViewById(R.id.deleteAttachmentBtn);
        if (deleteAttachmentBtnView == null) {
            throw new NullPointerException("Missing required view with ID: deleteAttachmentBtn");
        }
        // A plain ImageView under either id fails the AppCompatImageView cast.
        return new FeedbackAttachmentItemBinding((ConstraintLayout) rootView, (AppCompatImageView) attachedImageView, (AppCompatImageView) deleteAttachmentBtnView);
    }
}

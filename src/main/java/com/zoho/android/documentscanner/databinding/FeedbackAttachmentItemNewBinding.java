/*
 * Binds an attachment row layout with an image card, two CustomTextViews and a delete icon.
 * inflate builds the tree and passes it to bind, which checks five ids in a fixed order and throws
 * NullPointerException naming the first missing one. It casts each view into a final field through
 * a public constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FeedbackAttachmentItemNewBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout; getRootView and getRoot both return it.
   */
  private final ConstraintLayout rootView;

  public final CustomTextView attachmentFileName;

  public final CustomTextView attachmentFileSize;

  public final AppCompatImageView attachmentImage;

  public final CardView attachmentImageCard;

  public final AppCompatImageView deleteAttachmentBtn;

  /**
   * Public and unchecked. attachmentFileName and attachmentFileSize are both CustomTextView, and
   * attachmentImage and deleteAttachmentBtn are both AppCompatImageView, so swapped arguments
   * compile without warning.
   */
  public FeedbackAttachmentItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView attachmentFileName, @NonNull CustomTextView attachmentFileSize,
      @NonNull AppCompatImageView attachmentImage, @NonNull CardView attachmentImageCard,
      @NonNull AppCompatImageView deleteAttachmentBtn) {
    this.rootView = rootView;
    this.attachmentFileName = attachmentFileName;
    this.attachmentFileSize = attachmentFileSize;
    this.attachmentImage = attachmentImage;
    this.attachmentImageCard = attachmentImageCard;
    this.deleteAttachmentBtn = deleteAttachmentBtn;
  }

  /**
   * Same object as getRoot, without the cast from View.
   */
  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Delegates with a null parent and false: no parent layout params, no attachment.
     */
    public static FeedbackAttachmentItemNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedbackAttachmentItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root, not parent, comes back for bind to cast.
        View root = inflater.inflate(R.layout.feedback_attachment_item_new, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FeedbackAttachmentItemNewBinding bind(View rootView) {
        // Checks run name, size, image, card, then delete icon. With the image and the delete icon
        // both absent, the message names attachmentImage.
        View attachmentFileNameView = rootView.findViewById(R.id.attachmentFileName);
        if (attachmentFileNameView == null) {
            throw new NullPointerException("Missing required view with ID: attachmentFileName");
        }
        View attachmentFileSizeView = rootView.findViewById(R.id.attachmentFileSize);
        if (attachmentFileSizeView == null) {
            throw new NullPointerException("Missing required view with ID: attachmentFileSize");
        }
        View attachmentImageView = rootView.findViewById(R.id.attachmentImage);
        if (attachmentImageView == null) {
            throw new NullPointerException("Missing required view with ID: attachmentImage");
        }
        // attachmentImageCard must be an androidx CardView for the final cast to succeed.
        View attachmentImageCardView = rootView.findViewById(R.id.attachmentImageCard);
        if (attachmentImageCardView == null) {
            throw new NullPointerException("Missing required view with ID: attachmentImageCard");
        }
        // deleteAttachmentBtn uses the same id as in FeedbackAttachmentItemBinding. Each binding
        // searches only its own root, so the two do not clash.
        View deleteAttachmentBtnView = rootView.findViewById(R.id.deleteAttachmentBtn);
        if (deleteAttachmentBtnView == null) {
            throw new NullPointerException("Missing required view with ID: deleteAttachmentBtn");
        }
        // Casts run only after all five lookups pass, so a wrong view type shows up as
        // ClassCastException rather than NullPointerException.
        return new FeedbackAttachmentItemNewBinding((ConstraintLayout) rootView, (CustomTextView) attachmentFileNameView, (CustomTextView) attachmentFileSizeView, (AppCompatImageView) attachmentImageView, (CardView) attachmentImageCardView, (AppCompatImageView) deleteAttachmentBtnView);
    }
}

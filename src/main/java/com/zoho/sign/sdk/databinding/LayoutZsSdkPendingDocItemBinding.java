/*
 * Exposes the views of layout_zs_sdk_pending_doc_item: a ConstraintLayout root, an inner
 * nysCardParentContainer, the nysCardView card, the nysDocumentImage and the nysRequestName text.
 * The inflate overloads inflate detached, attach only on request and end in bind. bind looks up
 * the four child views by id once and keeps them in final public fields.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkPendingDocItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nysCardParentContainer;

  @NonNull
  public final MaterialCardView nysCardView;

  @NonNull
  public final ShapeableImageView nysDocumentImage;

  @NonNull
  public final MaterialTextView nysRequestName;

  public LayoutZsSdkPendingDocItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nysCardParentContainer, @NonNull MaterialCardView nysCardView,
      @NonNull ShapeableImageView nysDocumentImage, @NonNull MaterialTextView nysRequestName) {
    this.rootView = rootView;
    this.nysCardParentContainer = nysCardParentContainer;
    this.nysCardView = nysCardView;
    this.nysDocumentImage = nysDocumentImage;
    this.nysRequestName = nysRequestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkPendingDocItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkPendingDocItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below is the sole attaching step. If
    // attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_zs_sdk_pending_doc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkPendingDocItemBinding bind(@NonNull View rootView) {
    // The cast requires the root to be a ConstraintLayout. All four lookups search the root's
    // subtree, and their results are handed to the constructor in declaration order.
    return new LayoutZsSdkPendingDocItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.nys_card_parent_container), rootView.findViewById(R.id.nys_card_view), rootView.findViewById(R.id.nys_document_image), rootView.findViewById(R.id.nys_request_name));
  }
}

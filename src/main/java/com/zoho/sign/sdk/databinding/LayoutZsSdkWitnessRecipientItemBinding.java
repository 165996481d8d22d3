/*
 * Holds references to the views of the witness recipient item layout, built either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind,
 * which looks each child up by id and passes the results straight to the constructor without
 * checking them.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkWitnessRecipientItemBinding implements ViewBinding {
  /**
   * Root view, also returned by getRootLayout and getRoot.
   */
  private final ConstraintLayout rootView;
  public final ShapeableImageView pointerArrow;
  public final LinearLayout witnessActionParent;
  public final MaterialTextView witnessActionType;
  public final ConstraintLayout witnessContainer;
  public final ShapeableImageView witnessDrag;
  public final MaterialTextView witnessMail;
  public final MaterialTextView witnessName;
  public final ShapeableImageView witnessNameActionImage;
  public final LinearLayout witnessPlaceHolderContainer;
  public final MaterialTextView witnessPlaceHolderText;
  public final ConstraintLayout witnessSignerParent;

  public LayoutZsSdkWitnessRecipientItemBinding(ConstraintLayout rootView, ShapeableImageView pointerArrow,
      LinearLayout witnessActionParent, MaterialTextView witnessActionType, ConstraintLayout witnessContainer,
      ShapeableImageView witnessDrag, MaterialTextView witnessMail, MaterialTextView witnessName,
      ShapeableImageView witnessNameActionImage, LinearLayout witnessPlaceHolderContainer,
      MaterialTextView witnessPlaceHolderText, ConstraintLayout witnessSignerParent) {
    this.rootView = rootView;
    this.pointerArrow = pointerArrow;
    this.witnessActionParent = witnessActionParent;
    this.witnessActionType = witnessActionType;
    this.witnessContainer = witnessContainer;
    this.witnessDrag = witnessDrag;
    this.witnessMail = witnessMail;
    this.witnessName = witnessName;
    this.witnessNameActionImage = witnessNameActionImage;
    this.witnessPlaceHolderContainer = witnessPlaceHolderContainer;
    this.witnessPlaceHolderText = witnessPlaceHolderText;
    this.witnessSignerParent = witnessSignerParent;
  }

  /**
   * Same instance as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root keeps no parent layout
   * parameters.
   */
  @NonNull
  public static LayoutZsSdkWitnessRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, then adds the root itself when attachToParent is true.
   * parent must be non-null in that case, because addView is called on it.
   */
  @NonNull
  public static LayoutZsSdkWitnessRecipientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zs_sdk_witness_recipient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns null for an id not found under rootView, and nothing here checks it, so
   * any field other than rootView can be null. The root cast requires a ConstraintLayout.
   */
  @NonNull
  public static LayoutZsSdkWitnessRecipientItemBinding bind(@NonNull View rootView) {
    return new LayoutZsSdkWitnessRecipientItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.pointerArrow), rootView.findViewById(R.id.witnessActionParent), rootView.findViewById(R.id.witnessActionType), rootView.findViewById(R.id.witness_container), rootView.findViewById(R.id.witness_drag), rootView.findViewById(R.id.witnessMail), rootView.findViewById(R.id.witnessName), rootView.findViewById(R.id.witnessNameActionImage), rootView.findViewById(R.id.witness_place_holder_container), rootView.findViewById(R.id.witness_place_holder_text), rootView.findViewById(R.id.witnessSignerParent));
  }
}

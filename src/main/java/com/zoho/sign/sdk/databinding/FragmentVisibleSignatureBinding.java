/*
 * Binds the visible-signature screen: a ConstraintLayout root with a toolbar, its divider and a
 * guideline, plus a signature card and an initial card, each with containers and an image. It also
 * holds two reason inputs, predefined and plain, and a save button. Both inflate overloads end in
 * bind, which looks each child up by ID and hands the views to the constructor in parameter order.
 * getRoot and getRootView return the same object.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentVisibleSignatureBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The two cards mirror each other: each has an outer container, an inner image container and
     * an image.
     */
    public final MaterialCardView initialCard;

    public final LinearLayout initialContainer;

    public final ShapeableImageView initialImage;

    public final LinearLayout initialImageContainer;

    /**
     * Each reason has two fields: the edit text that holds the value and the input layout around
     * it that shows hints and errors.
     */
    public final TextInputEditText predefinedReasonEditTxt;

    public final TextInputLayout predefinedReasonTxtInputLayout;

    public final TextInputEditText reasonEditTxt;

    public final TextInputLayout reasonTxtInputLayout;

    public final MaterialButton saveBtn;

    public final MaterialCardView signatureCard;

    public final LinearLayout signatureContainer;

    public final ShapeableImageView signatureImage;

    public final LinearLayout signatureImageContainer;

    public final MaterialToolbar toolBar;

    public final MaterialDivider toolbarDivider;

    /**
     * Bound to the camel-case ID toolbarGuideLine, while most other IDs here use snake case.
     * Renaming either the ID or the lookup alone leaves this field null.
     */
    public final Guideline toolbarGuideLine;

    public FragmentVisibleSignatureBinding(ConstraintLayout rootView, MaterialCardView initialCard, LinearLayout initialContainer, ShapeableImageView initialImage, LinearLayout initialImageContainer, TextInputEditText predefinedReasonEditTxt, TextInputLayout predefinedReasonTxtInputLayout, TextInputEditText reasonEditTxt, TextInputLayout reasonTxtInputLayout, MaterialButton saveBtn, MaterialCardView signatureCard, LinearLayout signatureContainer, ShapeableImageView signatureImage, LinearLayout signatureImageContainer, MaterialToolbar toolBar, MaterialDivider toolbarDivider, Guideline toolbarGuideLine) {
        super();
        this.rootView = rootView;
        this.initialCard = initialCard;
        this.initialContainer = initialContainer;
        this.initialImage = initialImage;
        this.initialImageContainer = initialImageContainer;
        this.predefinedReasonEditTxt = predefinedReasonEditTxt;
        this.predefinedReasonTxtInputLayout = predefinedReasonTxtInputLayout;
        this.reasonEditTxt = reasonEditTxt;
        this.reasonTxtInputLayout = reasonTxtInputLayout;
        this.saveBtn = saveBtn;
        this.signatureCard = signatureCard;
        this.signatureContainer = signatureContainer;
        this.signatureImage = signatureImage;
        this.signatureImageContainer = signatureImageContainer;
        this.toolBar = toolBar;
        this.toolbarDivider = toolbarDivider;
        this.toolbarGuideLine = toolbarGuideLine;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FragmentVisibleSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisibleSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind always gets the layout root. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_visible_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisibleSignatureBinding bind(@NonNull View rootView) {
    // Sixteen lookups in constructor order. Types are inferred from the parameters, so a view of
    // the wrong type throws ClassCastException. Two arguments of the same type, such as the two
    // cards, could be swapped without a compile error, and a missing ID leaves its field null.
    return new FragmentVisibleSignatureBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.initial_card), rootView.findViewById(R.id.initial_container), rootView.findViewById(R.id.initial_image), rootView.findViewById(R.id.initial_image_container), rootView.findViewById(R.id.predefined_reason_edit_txt), rootView.findViewById(R.id.predefined_reason_txt_input_layout), rootView.findViewById(R.id.reason_edit_txt), rootView.findViewById(R.id.reason_txt_input_layout), rootView.findViewById(R.id.save_btn), rootView.findViewById(R.id.signature_card), rootView.findViewById(R.id.signature_container), rootView.findViewById(R.id.signature_image), rootView.findViewById(R.id.signature_image_container), rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.toolbar_divider), rootView.findViewById(R.id.toolbarGuideLine));
  }
}

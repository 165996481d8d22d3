package com.zoho.sign.sdk.databinding;

import V3.a_2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the verify-email layout. rootView is private and reachable only through
 * getRoot().
 */
public final class FragmentZsSdkVerifyEmailBinding implements a_2 {
    private final ConstraintLayout rootView;

    public final MaterialButton alreadyVerifiedTextBtn;

    /**
     * bottomGuideLine and bottomGuideline are separate fields whose names differ only in the case
     * of one letter, as are topGuideLine and topGuideline. Renaming either one collides with its
     * twin.
     */
    public final Guideline bottomGuideLine;

    public final Guideline bottomGuideline;

    public final Guideline centerSeparatorGuideline;

    public final Guideline endGuideline;

    public final CircularProgressIndicator progressBar;

    public final Guideline startGuideline;

    public final Guideline topGuideLine;

    public final Guideline topGuideline;

    public final MaterialCardView verifyEmailCardView;

    public final ShapeableImageView verifyEmailImage;

    public final MaterialButton verifyEmailLogout;

    public final MaterialTextView verifyEmailNote;

    public final MaterialCardView verifyEmailParentCard;

    public final MaterialTextView verifyEmailTitle;

    public final MaterialButton verifyMailButton;

    public final MaterialTextView verifyMailSignSupportNote;

    /**
     * No null checks are made; every argument is stored exactly as passed, so an absent view stays
     * null in its field.
     */
    public FragmentZsSdkVerifyEmailBinding(ConstraintLayout rootView,
        MaterialButton alreadyVerifiedTextBtn, Guideline bottomGuideLine,
        Guideline bottomGuideline, Guideline centerSeparatorGuideline,
        Guideline endGuideline, CircularProgressIndicator progressBar,
        Guideline startGuideline, Guideline topGuideLine,
        Guideline topGuideline, MaterialCardView verifyEmailCardView,
        ShapeableImageView verifyEmailImage, MaterialButton verifyEmailLogout,
        MaterialTextView verifyEmailNote, MaterialCardView verifyEmailParentCard,
        MaterialTextView verifyEmailTitle, MaterialButton verifyMailButton,
        MaterialTextView verifyMailSignSupportNote) {
      this.rootView = rootView;
      this.alreadyVerifiedTextBtn = alreadyVerifiedTextBtn;
      this.bottomGuideLine = bottomGuideLine;
      this.bottomGuideline = bottomGuideline;
      this.centerSeparatorGuideline = centerSeparatorGuideline;
      this.endGuideline = endGuideline;
      this.progressBar = progressBar;
      this.startGuideline = startGuideline;
      this.topGuideLine = topGuideLine;
      this.topGuideline = topGuideline;
      this.verifyEmailCardView = verifyEmailCardView;
      this.verifyEmailImage = verifyEmailImage;
      this.verifyEmailLogout = verifyEmailLogout;
      this.verifyEmailNote = verifyEmailNote;
      this.verifyEmailParentCard = verifyEmailParentCard;
      this.verifyEmailTitle = verifyEmailTitle;
      this.verifyMailButton = verifyMailButton;
      this.verifyMailSignSupportNote = verifyMailSignSupportNote;
    }

    @Override
    public final ConstraintLayout getRoot() {
      // The return type is narrowed to ConstraintLayout, so callers can use layout-specific
      // methods without a cast.
      return rootView;
    }
}

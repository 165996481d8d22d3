/*
 * Wraps the fragment_zs_sdk_verify_email layout in an object that holds one final field per view
 * id. inflate creates the view tree and then calls bind. bind looks up each id once on the root
 * and passes the results to the constructor in a fixed order. The root must be a ConstraintLayout,
 * and getRoot returns that same view. The fields are never reassigned, so a binding stays tied to
 * the tree it was built from.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentZsSdkVerifyEmailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is typed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton alreadyVerifiedTextBtn;

    /**
     * bottomGuideLine and bottomGuideline are separate views, found through the different ids
     * bottom_guide_line and bottom_guideline; the same holds for topGuideLine and topGuideline.
     */
    public final Guideline bottomGuideLine;

    public final Guideline bottomGuideline;

    public final Guideline centerSeparatorGuideline;

    public final Guideline endGuideline;

    /**
     * Shown or hidden by callers; this class only holds the reference.
     */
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
     * Stores the references exactly as given, without null checks. A field is null when bind's
     * findViewById finds no view for its id.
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

    /**
     * Returns the same ConstraintLayout that bind received, with no copy.
     */
    @Override
    public final ConstraintLayout getRoot() {
      return rootView;
    }

  /**
   * Delegates with a null parent and no attachment, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static FragmentZsSdkVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build matching layout parameters even though the view is
   * not attached during inflation.
   */
  @NonNull
  public static FragmentZsSdkVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.fragment_zs_sdk_verify_email, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups run against the finished tree either
    // way.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the cast throws ClassCastException; it is assumed to be
   * the root of this layout.
   */
  @NonNull
  public static FragmentZsSdkVerifyEmailBinding bind(@NonNull View rootView) {
    // Each findViewById searches from rootView down and returns null for an id it cannot find. The
    // argument order must match the constructor's parameter order, since the fields are matched by
    // position.
    return new FragmentZsSdkVerifyEmailBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.already_verified_text_btn), rootView.findViewById(R.id.bottom_guide_line), rootView.findViewById(R.id.bottom_guideline), rootView.findViewById(R.id.center_separator_guideline), rootView.findViewById(R.id.end_guideline), rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.start_guideline), rootView.findViewById(R.id.top_guide_line), rootView.findViewById(R.id.top_guideline), rootView.findViewById(R.id.verify_email_card_view), rootView.findViewById(R.id.verify_email_image), rootView.findViewById(R.id.verify_email_logout), rootView.findViewById(R.id.verify_email_note), rootView.findViewById(R.id.verify_email_parent_card), rootView.findViewById(R.id.verify_email_title), rootView.findViewById(R.id.verify_mail_button), rootView.findViewById(R.id.verify_mail_sign_support_note));
  }
}

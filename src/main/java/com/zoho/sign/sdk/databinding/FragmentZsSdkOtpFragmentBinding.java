/*
 * Abstract data-binding base for the OTP screen. It keeps final references to 22 views and one
 * bound value, incorrectPassword, which is stored in mIncorrectPassword. A generated subclass
 * supplies setIncorrectPassword and the binding pass, and the static inflate and bind methods go
 * through DataBindingUtil, which creates the subclass registered for this layout. The layout
 * observes no fields, so LOCAL_FIELD_COUNT and the count passed to the super constructor are both
 * 0.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.core.widget.NestedScrollView;

public abstract class FragmentZsSdkOtpFragmentBinding extends ViewDataBinding {

    /**
     * Assigned in the static block below; it is zero because nothing in this layout is observed.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Protected so that the subclass setter can write it; it stays false until
     * setIncorrectPassword is called and is read back by isIncorrectPassword.
     */
    protected boolean mIncorrectPassword;
    public final MaterialTextView enterAuthCodeNoteTextView;
    public final LinearLayout enterPasswordLayout;
    public final ShapeableImageView errorImage;
    public final MaterialTextView errorMessage;
    public final LinearLayout errorView;
    public final TextInputEditText fifthPasswordCode;
    public final TextInputEditText firstPasswordCode;
    public final TextInputEditText fourthPasswordCode;
    public final MaterialTextView incorrectPasswordErrorText;
    public final ShapeableImageView lockImg;
    public final ConstraintLayout parentContainer;
    public final ConstraintLayout passwordLayout;
    public final MaterialButton resendCodeButton;
    public final TextInputEditText secondPasswordCode;
    public final TextInputEditText sixthPasswordCode;
    public final TextInputEditText thirdPasswordCode;
    public final MaterialToolbar toolBar;
    public final MaterialDivider toolbarDivider;
    public final LinearLayout verificationContainer;
    public final MaterialButton verifyCodeButton;
    public final NestedScrollView verificationScrollView;
    public final MaterialCardView cardView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Arguments are positional and in name order, so the six code inputs arrive as fifth, first,
     * fourth, second, sixth, third; a subclass that passes two same-typed views in the wrong place
     * still compiles.
     */
    public FragmentZsSdkOtpFragmentBinding(DataBindingComponent _bindingComponent, View _root
        , MaterialTextView enterAuthCodeNoteTextView
        , LinearLayout enterPasswordLayout
        , ShapeableImageView errorImage
        , MaterialTextView errorMessage
        , LinearLayout errorView
        , TextInputEditText fifthPasswordCode
        , TextInputEditText firstPasswordCode
        , TextInputEditText fourthPasswordCode
        , MaterialTextView incorrectPasswordErrorText
        , ShapeableImageView lockImg
        , ConstraintLayout parentContainer
        , ConstraintLayout passwordLayout
        , MaterialButton resendCodeButton
        , TextInputEditText secondPasswordCode
        , TextInputEditText sixthPasswordCode
        , TextInputEditText thirdPasswordCode
        , MaterialToolbar toolBar
        , MaterialDivider toolbarDivider
        , LinearLayout verificationContainer
        , MaterialButton verifyCodeButton
        , NestedScrollView verificationScrollView
        , MaterialCardView cardView
    ) {
        // Zero observable local fields, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.enterAuthCodeNoteTextView = enterAuthCodeNoteTextView;
        this.enterPasswordLayout = enterPasswordLayout;
        this.errorImage = errorImage;
        this.errorMessage = errorMessage;
        this.errorView = errorView;
        this.fifthPasswordCode = fifthPasswordCode;
        this.firstPasswordCode = firstPasswordCode;
        this.fourthPasswordCode = fourthPasswordCode;
        this.incorrectPasswordErrorText = incorrectPasswordErrorText;
        this.lockImg = lockImg;
        this.parentContainer = parentContainer;
        this.passwordLayout = passwordLayout;
        this.resendCodeButton = resendCodeButton;
        this.secondPasswordCode = secondPasswordCode;
        this.sixthPasswordCode = sixthPasswordCode;
        this.thirdPasswordCode = thirdPasswordCode;
        this.toolBar = toolBar;
        this.toolbarDivider = toolbarDivider;
        this.verificationContainer = verificationContainer;
        this.verifyCodeButton = verifyCodeButton;
        this.verificationScrollView = verificationScrollView;
        this.cardView = cardView;
    }

    /**
     * Takes no value, so through this method the flag can only be turned on, never cleared.
     */
    public abstract void setIncorrectPassword();

    /**
     * Returns the stored flag without triggering a binding pass.
     */
    public final boolean isIncorrectPassword() {
        return mIncorrectPassword;
    }

  /**
   * root may be null only when attachToRoot is false; the returned binding covers the inflated
   * layout itself.
   */
  @NonNull
  public static FragmentZsSdkOtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_otp_fragment, root, attachToRoot);
  }

  @NonNull
  public static FragmentZsSdkOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_otp_fragment, null, false);
  }

  /**
   * Binds an existing view inflated from this layout instead of inflating a new one.
   */
  public static FragmentZsSdkOtpFragmentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

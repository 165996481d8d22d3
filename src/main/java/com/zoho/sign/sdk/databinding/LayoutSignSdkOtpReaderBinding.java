/*
 * Gives typed access to a code-entry layout made of a title, a note, an input field in its
 * TextInputLayout, an empty-state text and positive and negative buttons. Both inflate paths end
 * in bind. bind looks up the seven children by id and passes them, with the root, to the
 * constructor in its declared order.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSignSdkOtpReaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText otpReaderETxt;

  public final MaterialTextView otpReaderEmptyTextView;

  public final MaterialButton otpReaderNegativeBtn;

  public final MaterialTextView otpReaderNote;

  public final MaterialButton otpReaderPositiveBtn;

  public final MaterialTextView otpReaderTitle;

  public final TextInputLayout otpReaderTxtLayout;

  /**
   * Parameter order equals assignment order; bind relies on it, so reordering parameters means
   * reordering bind's arguments too.
   */
  public LayoutSignSdkOtpReaderBinding(ConstraintLayout rootView,
      TextInputEditText otpReaderETxt, MaterialTextView otpReaderEmptyTextView,
      MaterialButton otpReaderNegativeBtn, MaterialTextView otpReaderNote,
      MaterialButton otpReaderPositiveBtn, MaterialTextView otpReaderTitle,
      TextInputLayout otpReaderTxtLayout) {
    this.rootView = rootView;
    this.otpReaderETxt = otpReaderETxt;
    this.otpReaderEmptyTextView = otpReaderEmptyTextView;
    this.otpReaderNegativeBtn = otpReaderNegativeBtn;
    this.otpReaderNote = otpReaderNote;
    this.otpReaderPositiveBtn = otpReaderPositiveBtn;
    this.otpReaderTitle = otpReaderTitle;
    this.otpReaderTxtLayout = otpReaderTxtLayout;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSdkOtpReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSdkOtpReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request; a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sign_sdk_otp_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSdkOtpReaderBinding bind(@NonNull View rootView) {
    // Three MaterialTextViews and two MaterialButtons sit among these arguments, so a misordered
    // id, such as swapping the positive and negative buttons, still compiles but wires the wrong
    // view. Any id absent from the layout leaves its field null.
    return new LayoutSignSdkOtpReaderBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.otp_reader_etxt), rootView.findViewById(R.id.otp_reader_empty_text_view), rootView.findViewById(R.id.otp_reader_negative_btn), rootView.findViewById(R.id.otp_reader_note), rootView.findViewById(R.id.otp_reader_positive_btn), rootView.findViewById(R.id.otp_reader_title), rootView.findViewById(R.id.otp_reader_txt_layout));
  }
}

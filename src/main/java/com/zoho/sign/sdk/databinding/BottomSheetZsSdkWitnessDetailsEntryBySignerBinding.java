/*
 * Binds the bottom_sheet_zs_sdk_witness_details_entry_by_signer layout, whose root is a
 * ConstraintLayout rather than the CoordinatorLayout used by the other bindings in this document.
 * Besides a toolbar, divider, guideline, scroll view, description text and button, it holds two
 * sets of witness views. Each set has a title text plus country code, email, message, name and
 * phone number inputs, each with a TextInputLayout. The witness1 and witness2 sets match field for
 * field, except that only witness2 has a container LinearLayout. inflate ends in bind, which looks
 * up all twenty-nine views by id and passes them with the root to the constructor.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkWitnessDetailsEntryBySignerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind. A root of another class fails there with
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Button from R.id.confirmBtn. Ids in this layout mix camelCase (confirmBtn, toolBar,
   * toolbarGuideLine, witness2Container) with snake_case, so a field name does not always predict
   * its id's spelling.
   */
  @androidx.annotation.NonNull
  public final MaterialButton confirmBtn;

  @androidx.annotation.NonNull
  public final MaterialTextView description;

  /**
   * NestedScrollView from R.id.scroller_view.
   */
  @androidx.annotation.NonNull
  public final NestedScrollView scrollerView;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolBar;

  @androidx.annotation.NonNull
  public final MaterialDivider toolbarDivider;

  /**
   * ConstraintLayout Guideline from R.id.toolbarGuideLine. A guideline is an invisible anchor that
   * other views in a ConstraintLayout constrain to.
   */
  @androidx.annotation.NonNull
  public final Guideline toolbarGuideLine;

  /**
   * TextInputEditText from R.id.witness1_country_code. Its id lacks the edit_tv suffix used by the
   * message and phone number inputs.
   */
  @androidx.annotation.NonNull
  public final TextInputEditText witness1CountryCode;

  @androidx.annotation.NonNull
  public final TextInputLayout witness1CountryCodeTxtLayout;

  /**
   * MaterialAutoCompleteTextView from R.id.witness1_email_auto_tv. The email and name inputs use
   * this type, while the country code, message and phone number inputs use TextInputEditText.
   */
  @androidx.annotation.NonNull
  public final MaterialAutoCompleteTextView witness1EmailAutoTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness1EmailTxtLayout;

  @androidx.annotation.NonNull
  public final TextInputEditText witness1MessageEditTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness1MessageTxtLayout;

  @androidx.annotation.NonNull
  public final MaterialAutoCompleteTextView witness1NameAutoTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness1NameTxtLayout;

  @androidx.annotation.NonNull
  public final TextInputEditText witness1PhoneNumberEditTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness1PhoneNumberTxtLayout;

  /**
   * Text view from R.id.witness1_title. witness2Title mirrors it from R.id.witness2_title.
   */
  @androidx.annotation.NonNull
  public final MaterialTextView witness1Title;

  /**
   * LinearLayout from R.id.witness2Container. The witness1 set has no counterpart field.
   */
  @androidx.annotation.NonNull
  public final LinearLayout witness2Container;

  @androidx.annotation.NonNull
  public final TextInputEditText witness2CountryCode;

  @androidx.annotation.NonNull
  public final TextInputLayout witness2CountryCodeTxtLayout;

  @androidx.annotation.NonNull
  public final MaterialAutoCompleteTextView witness2EmailAutoTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness2EmailTxtLayout;

  @androidx.annotation.NonNull
  public final TextInputEditText witness2MessageEditTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness2MessageTxtLayout;

  @androidx.annotation.NonNull
  public final MaterialAutoCompleteTextView witness2NameAutoTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness2NameTxtLayout;

  @androidx.annotation.NonNull
  public final TextInputEditText witness2PhoneNumberEditTV;

  @androidx.annotation.NonNull
  public final TextInputLayout witness2PhoneNumberTxtLayout;

  @androidx.annotation.NonNull
  public final MaterialTextView witness2Title;

  /**
   * Takes the root and then twenty-nine views in field order. Each witness set has five
   * TextInputLayout parameters, so many nearby parameters share a type, and argument order in bind
   * is all that keeps each view on its own field.
   */
  public BottomSheetZsSdkWitnessDetailsEntryBySignerBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull MaterialButton confirmBtn,
      @androidx.annotation.NonNull MaterialTextView description,
      @androidx.annotation.NonNull NestedScrollView scrollerView,
      @androidx.annotation.NonNull MaterialToolbar toolBar,
      @androidx.annotation.NonNull MaterialDivider toolbarDivider,
      @androidx.annotation.NonNull Guideline toolbarGuideLine,
      @androidx.annotation.NonNull TextInputEditText witness1CountryCode,
      @androidx.annotation.NonNull TextInputLayout witness1CountryCodeTxtLayout,
      @androidx.annotation.NonNull MaterialAutoCompleteTextView witness1EmailAutoTV,
      @androidx.annotation.NonNull TextInputLayout witness1EmailTxtLayout,
      @androidx.annotation.NonNull TextInputEditText witness1MessageEditTV,
      @androidx.annotation.NonNull TextInputLayout witness1MessageTxtLayout,
      @androidx.annotation.NonNull MaterialAutoCompleteTextView witness1NameAutoTV,
      @androidx.annotation.NonNull TextInputLayout witness1NameTxtLayout,
      @androidx.annotation.NonNull TextInputEditText witness1PhoneNumberEditTV,
      @androidx.annotation.NonNull TextInputLayout witness1PhoneNumberTxtLayout,
      @androidx.annotation.NonNull MaterialTextView witness1Title,
      @androidx.annotation.NonNull LinearLayout witness2Container,
      @androidx.annotation.NonNull TextInputEditText witness2CountryCode,
      @androidx.annotation.NonNull TextInputLayout witness2CountryCodeTxtLayout,
      @androidx.annotation.NonNull MaterialAutoCompleteTextView witness2EmailAutoTV,
      @androidx.annotation.NonNull TextInputLayout witness2EmailTxtLayout,
      @androidx.annotation.NonNull TextInputEditText witness2MessageEditTV,
      @androidx.annotation.NonNull TextInputLayout witness2MessageTxtLayout,
      @androidx.annotation.NonNull MaterialAutoCompleteTextView witness2NameAutoTV,
      @androidx.annotation.NonNull TextInputLayout witness2NameTxtLayout,
      @androidx.annotation.NonNull TextInputEditText witness2PhoneNumberEditTV,
      @androidx.annotation.NonNull TextInputLayout witness2PhoneNumberTxtLayout,
      @androidx.annotation.NonNull MaterialTextView witness2Title) {
    // Plain stores. No text, listeners or visibility are set here.
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.description = description;
    this.scrollerView = scrollerView;
    this.toolBar = toolBar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarGuideLine = toolbarGuideLine;
    this.witness1CountryCode = witness1CountryCode;
    this.witness1CountryCodeTxtLayout = witness1CountryCodeTxtLayout;
    this.witness1EmailAutoTV = witness1EmailAutoTV;
    this.witness1EmailTxtLayout = witness1EmailTxtLayout;
    this.witness1MessageEditTV = witness1MessageEditTV;
    this.witness1MessageTxtLayout = witness1MessageTxtLayout;
    this.witness1NameAutoTV = witness1NameAutoTV;
    this.witness1NameTxtLayout = witness1NameTxtLayout;
    this.witness1PhoneNumberEditTV = witness1PhoneNumberEditTV;
    this.witness1PhoneNumberTxtLayout = witness1PhoneNumberTxtLayout;
    this.witness1Title = witness1Title;
    this.witness2Container = witness2Container;
    this.witness2CountryCode = witness2CountryCode;
    this.witness2CountryCodeTxtLayout = witness2CountryCodeTxtLayout;
    this.witness2EmailAutoTV = witness2EmailAutoTV;
    this.witness2EmailTxtLayout = witness2EmailTxtLayout;
    this.witness2MessageEditTV = witness2MessageEditTV;
    this.witness2MessageTxtLayout = witness2MessageTxtLayout;
    this.witness2NameAutoTV = witness2NameAutoTV;
    this.witness2NameTxtLayout = witness2NameTxtLayout;
    this.witness2PhoneNumberEditTV = witness2PhoneNumberEditTV;
    this.witness2PhoneNumberTxtLayout = witness2PhoneNumberTxtLayout;
    this.witness2Title = witness2Title;
  }

  /**
   * Returns the root as a ConstraintLayout, the same object getRoot returns.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Same object as getRootView, widened to View for ViewBinding.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZsSdkWitnessDetailsEntryBySignerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkWitnessDetailsEntryBySignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root. Parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_witness_details_entry_by_signer, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkWitnessDetailsEntryBySignerBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order. Each witness1 id has a witness2 twin at the same
    // position in its group, with witness2Container placed just before the witness2 group.
    return new BottomSheetZsSdkWitnessDetailsEntryBySignerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.confirmBtn), rootView.findViewById(R.id.description), rootView.findViewById(R.id.scroller_view), rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.toolbar_divider), rootView.findViewById(R.id.toolbarGuideLine), rootView.findViewById(R.id.witness1_country_code), rootView.findViewById(R.id.witness1_country_code_txt_layout), rootView.findViewById(R.id.witness1_email_auto_tv), rootView.findViewById(R.id.witness1_email_txt_layout), rootView.findViewById(R.id.witness1_message_edit_tv), rootView.findViewById(R.id.witness1_message_txt_layout), rootView.findViewById(R.id.witness1_name_auto_tv), rootView.findViewById(R.id.witness1_name_txt_layout), rootView.findViewById(R.id.witness1_phone_number_edit_tv), rootView.findViewById(R.id.witness1_phone_number_txt_layout), rootView.findViewById(R.id.witness1_title), rootView.findViewById(R.id.witness2Container), rootView.findViewById(R.id.witness2_country_code), rootView.findViewById(R.id.witness2_country_code_txt_layout), rootView.findViewById(R.id.witness2_email_auto_tv), rootView.findViewById(R.id.witness2_email_txt_layout), rootView.findViewById(R.id.witness2_message_edit_tv), rootView.findViewById(R.id.witness2_message_txt_layout), rootView.findViewById(R.id.witness2_name_auto_tv), rootView.findViewById(R.id.witness2_name_txt_layout), rootView.findViewById(R.id.witness2_phone_number_edit_tv), rootView.findViewById(R.id.witness2_phone_number_txt_layout), rootView.findViewById(R.id.witness2_title));
  }
}

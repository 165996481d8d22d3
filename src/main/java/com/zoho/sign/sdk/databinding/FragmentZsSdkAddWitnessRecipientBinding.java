/*
 * Gives typed access to the views of the witness variant of the add-recipient screen. It follows
 * the same inflate-then-bind path as the add-recipient binding: inflate builds the tree from
 * fragment_zs_sdk_add_witness_recipient, bind resolves each child by id once, and the constructor
 * stores the results in final fields. Many ids are shared with that layout, such as
 * add_recipient_scroller_view and recipient_email_auto_tv. This one has no action or host fields
 * and adds a phone-number container, a toolbar guideline and a witness note.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Like the add-recipient binding, it implements only ViewBinding, so it holds no binding variables
 * and never updates views by itself.
 */
public final class FragmentZsSdkAddWitnessRecipientBinding implements ViewBinding {
  /**
   * Private root, returned by both getRoot and getRootLayout as the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView addRecipientScrollerView;

  @NonNull
  public final TextInputEditText authenticationEditTV;

  @NonNull
  public final TextInputLayout authenticationTxtLayout;

  @NonNull
  public final TextInputEditText deliveryLinkViaEditTV;

  @NonNull
  public final TextInputLayout deliveryModeTxtLayout;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final MaterialTextView otherActionsTitle;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final TextInputEditText privateNoteEditTV;

  @NonNull
  public final TextInputLayout privateNoteTxtLayout;

  @NonNull
  public final TextInputEditText recipientCountryCode;

  @NonNull
  public final TextInputLayout recipientCountryCodeTxtLayout;

  @NonNull
  public final MaterialAutoCompleteTextView recipientEmailAutoTV;

  @NonNull
  public final TextInputLayout recipientEmailTxtLayout;

  @NonNull
  public final TextInputEditText recipientLanguageAutoTV;

  @NonNull
  public final TextInputLayout recipientLanguageTxtLayout;

  @NonNull
  public final MaterialAutoCompleteTextView recipientNameAutoTV;

  @NonNull
  public final TextInputLayout recipientNameTxtLayout;

  /**
   * A LinearLayout found by the camelCase id recipientPhoneNumberContainer, unlike the snake_case
   * ids of the phone fields next to it.
   */
  @NonNull
  public final LinearLayout recipientPhoneNumberContainer;

  @NonNull
  public final TextInputEditText recipientPhoneNumberEditTV;

  @NonNull
  public final TextInputLayout recipientPhoneNumberTxtLayout;

  @NonNull
  public final TextInputEditText recipientRoleEditTV;

  @NonNull
  public final TextInputLayout recipientRoleTxtLayout;

  @NonNull
  public final TextInputEditText sendInOrderEditTV;

  @NonNull
  public final TextInputLayout sendInOrderTxtLayout;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final MaterialDivider toolbarDivider;

  /**
   * Guideline is an invisible positioning helper. The useful operations on this field are moving
   * it, for example with setGuidelineBegin or setGuidelinePercent, which shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline toolbarGuideLine;

  @NonNull
  public final MaterialTextView witnessRecipientNote;

  /**
   * Parameters are positional and in alphabetical order of field name, matching the argument list
   * in bind. Many share a type, so a swap compiles but wires the wrong view.
   */
  public FragmentZsSdkAddWitnessRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView addRecipientScrollerView,
      @NonNull TextInputEditText authenticationEditTV,
      @NonNull TextInputLayout authenticationTxtLayout,
      @NonNull TextInputEditText deliveryLinkViaEditTV,
      @NonNull TextInputLayout deliveryModeTxtLayout, @NonNull MaterialButton doneBtn,
      @NonNull MaterialTextView otherActionsTitle, @NonNull MaterialCardView parentCard,
      @NonNull TextInputEditText privateNoteEditTV,
      @NonNull TextInputLayout privateNoteTxtLayout,
      @NonNull TextInputEditText recipientCountryCode,
      @NonNull TextInputLayout recipientCountryCodeTxtLayout,
      @NonNull MaterialAutoCompleteTextView recipientEmailAutoTV,
      @NonNull TextInputLayout recipientEmailTxtLayout,
      @NonNull TextInputEditText recipientLanguageAutoTV,
      @NonNull TextInputLayout recipientLanguageTxtLayout,
      @NonNull MaterialAutoCompleteTextView recipientNameAutoTV,
      @NonNull TextInputLayout recipientNameTxtLayout,
      @NonNull LinearLayout recipientPhoneNumberContainer,
      @NonNull TextInputEditText recipientPhoneNumberEditTV,
      @NonNull TextInputLayout recipientPhoneNumberTxtLayout,
      @NonNull TextInputEditText recipientRoleEditTV,
      @NonNull TextInputLayout recipientRoleTxtLayout,
      @NonNull TextInputEditText sendInOrderEditTV,
      @NonNull TextInputLayout sendInOrderTxtLayout, @NonNull MaterialToolbar toolBar,
      @NonNull MaterialDivider toolbarDivider, @NonNull Guideline toolbarGuideLine,
      @NonNull MaterialTextView witnessRecipientNote) {
    this.rootView = rootView;
    this.addRecipientScrollerView = addRecipientScrollerView;
    this.authenticationEditTV = authenticationEditTV;
    this.authenticationTxtLayout = authenticationTxtLayout;
    this.deliveryLinkViaEditTV = deliveryLinkViaEditTV;
    this.deliveryModeTxtLayout = deliveryModeTxtLayout;
    this.doneBtn = doneBtn;
    this.otherActionsTitle = otherActionsTitle;
    this.parentCard = parentCard;
    this.privateNoteEditTV = privateNoteEditTV;
    this.privateNoteTxtLayout = privateNoteTxtLayout;
    this.recipientCountryCode = recipientCountryCode;
    this.recipientCountryCodeTxtLayout = recipientCountryCodeTxtLayout;
    this.recipientEmailAutoTV = recipientEmailAutoTV;
    this.recipientEmailTxtLayout = recipientEmailTxtLayout;
    this.recipientLanguageAutoTV = recipientLanguageAutoTV;
    this.recipientLanguageTxtLayout = recipientLanguageTxtLayout;
    this.recipientNameAutoTV = recipientNameAutoTV;
    this.recipientNameTxtLayout = recipientNameTxtLayout;
    this.recipientPhoneNumberContainer = recipientPhoneNumberContainer;
    this.recipientPhoneNumberEditTV = recipientPhoneNumberEditTV;
    this.recipientPhoneNumberTxtLayout = recipientPhoneNumberTxtLayout;
    this.recipientRoleEditTV = recipientRoleEditTV;
    this.recipientRoleTxtLayout = recipientRoleTxtLayout;
    this.sendInOrderEditTV = sendInOrderEditTV;
    this.sendInOrderTxtLayout = sendInOrderTxtLayout;
    this.toolBar = toolBar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarGuideLine = toolbarGuideLine;
    this.witnessRecipientNote = witnessRecipientNote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Typed accessor for the same root, so callers avoid a cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentZsSdkAddWitnessRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZsSdkAddWitnessRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToRoot false, LayoutInflater returns
    // the layout's own root, which is what bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_zs_sdk_add_witness_recipient, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. The
    // one-argument inflate passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the returned object refers to the views now held by the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentZsSdkAddWitnessRecipientBinding bind(@NonNull View rootView) {
    // The lookups are listed in constructor order. Ids mix snake_case with camelCase (doneBtn,
    // toolBar, recipientPhoneNumberContainer, toolbarGuideLine), and each must match the layout's
    // declaration exactly.
    return new FragmentZsSdkAddWitnessRecipientBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.add_recipient_scroller_view), rootView.findViewById(R.id.authentication_edit_tv), rootView.findViewById(R.id.authentication_txt_layout), rootView.findViewById(R.id.delivery_link_via_edit_tv), rootView.findViewById(R.id.delivery_mode_txt_layout), rootView.findViewById(R.id.doneBtn), rootView.findViewById(R.id.other_actions_title), rootView.findViewById(R.id.parent_card), rootView.findViewById(R.id.private_note_edit_tv), rootView.findViewById(R.id.private_note_txt_layout), rootView.findViewById(R.id.recipient_country_code), rootView.findViewById(R.id.recipient_country_code_txt_layout), rootView.findViewById(R.id.recipient_email_auto_tv), rootView.findViewById(R.id.recipient_email_txt_layout), rootView.findViewById(R.id.recipient_language_auto_tv), rootView.findViewById(R.id.recipient_language_txt_layout), rootView.findViewById(R.id.recipient_name_auto_tv), rootView.findViewById(R.id.recipient_name_txt_layout), rootView.findViewById(R.id.recipientPhoneNumberContainer), rootView.findViewById(R.id.recipient_phone_number_edit_tv), rootView.findViewById(R.id.recipient_phone_number_txt_layout), rootView.findViewById(R.id.recipient_role_edit_tv), rootView.findViewById(R.id.recipient_role_txt_layout), rootView.findViewById(R.id.send_in_order_edit_tv), rootView.findViewById(R.id.send_in_order_txt_layout), rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.toolbar_divider), rootView.findViewById(R.id.toolbarGuideLine), rootView.findViewById(R.id.witness_recipient_note));
  }
}

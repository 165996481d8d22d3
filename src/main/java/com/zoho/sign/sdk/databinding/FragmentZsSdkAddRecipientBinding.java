/*
 * Holds typed references to the views of the add-recipient fragment layout, so callers reach them
 * without their own findViewById calls. A caller gets an instance in one of two ways: inflate
 * builds the view tree from the layout resource and then hands its root to bind, or bind is called
 * directly on a root that is already inflated. bind looks up each child by id once and passes the
 * results, in a fixed order, to the constructor, which only stores them. The fields are final, so
 * a view swapped into the hierarchy later is not picked up.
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
 * Implements ViewBinding, so generic code can work with it through getRoot alone without knowing
 * the concrete fields.
 */
public final class FragmentZsSdkAddRecipientBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned by both getRoot and
   * getRootLayout, which hand back the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in alphabetical order of name. The constructor parameters and the lookups
   * in bind use the same order, and keeping all three in step is what makes the positional wiring
   * correct.
   */
  @NonNull
  public final TextInputEditText actionEditTV;

  @NonNull
  public final TextInputLayout actionTxtLayout;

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
  public final MaterialTextView hostDetailsTitle;

  /**
   * The host and recipient email entries, and recipientNameAutoTV, are
   * MaterialAutoCompleteTextView rather than TextInputEditText. Code that reads or fills them must
   * use that type's API, such as setting an adapter for suggestions.
   */
  @NonNull
  public final MaterialAutoCompleteTextView hostEmailAutoTV;

  @NonNull
  public final TextInputLayout hostEmailTxtLayout;

  @NonNull
  public final TextInputEditText hostNameEditTV;

  @NonNull
  public final TextInputLayout hostNameTxtLayout;

  @NonNull
  public final MaterialTextView manageRecipientNote;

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

  /**
   * recipientLanguageAutoTV is typed TextInputEditText, so it offers no auto-complete API despite
   * its name.
   */
  @NonNull
  public final TextInputEditText recipientLanguageAutoTV;

  @NonNull
  public final TextInputLayout recipientLanguageTxtLayout;

  @NonNull
  public final MaterialAutoCompleteTextView recipientNameAutoTV;

  @NonNull
  public final TextInputLayout recipientNameTxtLayout;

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
   * Takes every view by position. Many parameters share a type (TextInputLayout,
   * TextInputEditText), so swapping two of them still compiles but wires fields to the wrong
   * views. Any change here must be mirrored in the argument list in bind.
   */
  public FragmentZsSdkAddRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText actionEditTV, @NonNull TextInputLayout actionTxtLayout,
      @NonNull NestedScrollView addRecipientScrollerView,
      @NonNull TextInputEditText authenticationEditTV,
      @NonNull TextInputLayout authenticationTxtLayout,
      @NonNull TextInputEditText deliveryLinkViaEditTV,
      @NonNull TextInputLayout deliveryModeTxtLayout, @NonNull MaterialButton doneBtn,
      @NonNull MaterialTextView hostDetailsTitle,
      @NonNull MaterialAutoCompleteTextView hostEmailAutoTV,
      @NonNull TextInputLayout hostEmailTxtLayout, @NonNull TextInputEditText hostNameEditTV,
      @NonNull TextInputLayout hostNameTxtLayout, @NonNull MaterialTextView manageRecipientNote,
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
      @NonNull TextInputEditText recipientPhoneNumberEditTV,
      @NonNull TextInputLayout recipientPhoneNumberTxtLayout,
      @NonNull TextInputEditText recipientRoleEditTV,
      @NonNull TextInputLayout recipientRoleTxtLayout,
      @NonNull TextInputEditText sendInOrderEditTV,
      @NonNull TextInputLayout sendInOrderTxtLayout, @NonNull MaterialToolbar toolBar,
      @NonNull MaterialDivider toolbarDivider) {
    // Plain assignments only: the constructor does no lookups and adds no listeners.
    this.rootView = rootView;
    this.actionEditTV = actionEditTV;
    this.actionTxtLayout = actionTxtLayout;
    this.addRecipientScrollerView = addRecipientScrollerView;
    this.authenticationEditTV = authenticationEditTV;
    this.authenticationTxtLayout = authenticationTxtLayout;
    this.deliveryLinkViaEditTV = deliveryLinkViaEditTV;
    this.deliveryModeTxtLayout = deliveryModeTxtLayout;
    this.doneBtn = doneBtn;
    this.hostDetailsTitle = hostDetailsTitle;
    this.hostEmailAutoTV = hostEmailAutoTV;
    this.hostEmailTxtLayout = hostEmailTxtLayout;
    this.hostNameEditTV = hostNameEditTV;
    this.hostNameTxtLayout = hostNameTxtLayout;
    this.manageRecipientNote = manageRecipientNote;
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
    this.recipientPhoneNumberEditTV = recipientPhoneNumberEditTV;
    this.recipientPhoneNumberTxtLayout = recipientPhoneNumberTxtLayout;
    this.recipientRoleEditTV = recipientRoleEditTV;
    this.recipientRoleTxtLayout = recipientRoleTxtLayout;
    this.sendInOrderEditTV = sendInOrderEditTV;
    this.sendInOrderTxtLayout = sendInOrderTxtLayout;
    this.toolBar = toolBar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers avoid a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Use this form when no parent is available. It inflates with a null parent and does not attach,
   * so layout_ attributes on the layout's root element have no parent to resolve against. The
   * caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentZsSdkAddRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZsSdkAddRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters for the
    // root. Attaching is done explicitly below, so bind receives the layout's own root rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_zs_sdk_add_recipient, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The one-argument overload passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZsSdkAddRecipientBinding bind(@NonNull View rootView) {
    // The lookups follow the constructor's parameter order. Most ids are snake_case, but doneBtn
    // and toolBar are camelCase, so each id must be copied exactly as the layout declares it.
    return new FragmentZsSdkAddRecipientBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.action_edit_tv), rootView.findViewById(R.id.action_txt_layout), rootView.findViewById(R.id.add_recipient_scroller_view), rootView.findViewById(R.id.authentication_edit_tv), rootView.findViewById(R.id.authentication_txt_layout), rootView.findViewById(R.id.delivery_link_via_edit_tv), rootView.findViewById(R.id.delivery_mode_txt_layout), rootView.findViewById(R.id.doneBtn), rootView.findViewById(R.id.host_details_title), rootView.findViewById(R.id.host_email_auto_tv), rootView.findViewById(R.id.host_email_txt_layout), rootView.findViewById(R.id.host_name_edit_tv), rootView.findViewById(R.id.host_name_txt_layout), rootView.findViewById(R.id.manage_recipient_note), rootView.findViewById(R.id.other_actions_title), rootView.findViewById(R.id.parent_card), rootView.findViewById(R.id.private_note_edit_tv), rootView.findViewById(R.id.private_note_txt_layout), rootView.findViewById(R.id.recipient_country_code), rootView.findViewById(R.id.recipient_country_code_txt_layout), rootView.findViewById(R.id.recipient_email_auto_tv), rootView.findViewById(R.id.recipient_email_txt_layout), rootView.findViewById(R.id.recipient_language_auto_tv), rootView.findViewById(R.id.recipient_language_txt_layout), rootView.findViewById(R.id.recipient_name_auto_tv), rootView.findViewById(R.id.recipient_name_txt_layout), rootView.findViewById(R.id.recipient_phone_number_edit_tv), rootView.findViewById(R.id.recipient_phone_number_txt_layout), rootView.findViewById(R.id.recipient_role_edit_tv), rootView.findViewById(R.id.recipient_role_txt_layout), rootView.findViewById(R.id.send_in_order_edit_tv), rootView.findViewById(R.id.send_in_order_txt_layout), rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.toolbar_divider));
  }
}

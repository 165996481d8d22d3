/*
 * Abstract data-binding class for the add-recipient bottom sheet layout. It exposes a final
 * reference to each identified view of that layout, plus two nested bindings for the toolbar and
 * the country-code empty view. It also keeps three bindable variables (next button, title name,
 * enable button) in protected fields that only a subclass writes. The static inflate and bind
 * factories name the layout resource and hand the work to the data-binding runtime, which creates
 * the concrete binding and fills every field through the protected constructor.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;

/**
 * Callers read the public view fields directly instead of calling findViewById. The getters return
 * the last values given to the abstract setters, whose implementation also marks the binding dirty
 * and schedules a rebind.
 */
public abstract class BottomSheetSignSdkAddRecipientLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView actionTitleTxt;

  @NonNull
  public final ConstraintLayout addRecipientLayout;

  @NonNull
  public final NestedScrollView addRecipientScrollerView;

  /**
   * The flipper is the root view of the inflated layout; the concrete binding reads it from slot 0
   * of the mapped views.
   */
  @NonNull
  public final ViewFlipper addRecipientViewFlipper;

  @NonNull
  public final ConstraintLayout authenticationLayout;

  @NonNull
  public final TextInputEditText authenticationOfflineCodeETxt;

  @NonNull
  public final TextInputLayout authenticationOfflineCodeTextLayout;

  @NonNull
  public final TextView authenticationOfflineHint;

  @NonNull
  public final LinearLayout authenticationOfflineItemLayout;

  @NonNull
  public final ConstraintLayout authenticationOfflineLayout;

  @NonNull
  public final MaterialRadioButton authenticationOfflineRadioBtn;

  @NonNull
  public final TextInputEditText authenticationSmsCountryCodeETxt;

  @NonNull
  public final TextInputLayout authenticationSmsCountryCodeTxtLayout;

  @NonNull
  public final ConstraintLayout authenticationSmsLayout;

  @NonNull
  public final TextInputEditText authenticationSmsPhoneNumberETxt;

  @NonNull
  public final TextInputLayout authenticationSmsPhoneNumberTxtLayout;

  @NonNull
  public final SwitchMaterial authenticationTitleSwitch;

  @NonNull
  public final LinearLayout basicDetailsLayout;

  @NonNull
  public final ImageView copyImg;

  /**
   * This is a nested binding, not a view: its own views are reached through its fields. The
   * concrete binding invalidates it, rebinds it and passes the lifecycle owner to it together with
   * this binding.
   */
  @NonNull
  public final LayoutSignSdkCountryCodeEmptyViewBinding countryCodeEmptyView;

  @NonNull
  public final RecyclerView countryCodeList;

  @NonNull
  public final ConstraintLayout countryCodeView;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final MaterialRadioButton deliveryModeEmail;

  @NonNull
  public final MaterialRadioButton deliveryModeEmailSms;

  @NonNull
  public final TextView deliveryTitleTxt;

  @NonNull
  public final AutoCompleteTextView emailETxt;

  @NonNull
  public final MaterialRadioButton emailRadioBtn;

  @NonNull
  public final TextInputLayout emailTxtLayout;

  @NonNull
  public final AutoCompleteTextView hostEmailETxt;

  @NonNull
  public final TextInputLayout hostEmailTxtLayout;

  @NonNull
  public final LinearLayout hostLayout;

  /**
   * A ConstraintLayout Group acts only through the views it references, so a visibility change on
   * it applies to all of them at once.
   */
  @NonNull
  public final Group hostLayoutGroup;

  @NonNull
  public final TextInputEditText hostNameETxt;

  @NonNull
  public final TextInputLayout hostNameTxtLayout;

  @NonNull
  public final TextView hostTitleTxt;

  @NonNull
  public final AutoCompleteTextView languageSpinner;

  @NonNull
  public final TextInputLayout languageTxtLayout;

  @NonNull
  public final TextInputEditText nameETxt;

  @NonNull
  public final TextInputLayout nameTxtLayout;

  @NonNull
  public final TextInputEditText privateMsgETxt;

  @NonNull
  public final TextInputLayout privateMsgTxtLayout;

  @NonNull
  public final TextInputEditText roleETxt;

  @NonNull
  public final TextInputLayout roleTxtLayout;

  @NonNull
  public final AppCompatEditText searchETxt;

  @NonNull
  public final TextInputEditText signingOrderETxt;

  @NonNull
  public final TextInputLayout signingOrderTxtLayout;

  @NonNull
  public final MaterialRadioButton smsRadioBtn;

  /**
   * Nested toolbar binding. The three bindable variables of this class are forwarded into it
   * during binding rather than applied to any view here.
   */
  @NonNull
  public final SignSdkToolbarLayoutBinding titleLayout;

  /**
   * This value is boxed and nullable. It is forwarded unchanged to the toolbar binding's
   * setShowActionButton, so a null here reaches that binding as null.
   */
  @Bindable
  protected Boolean mNextButton;

  /**
   * Passed on as the toolbar's bottom-sheet title whenever it changes; null is passed through as
   * is.
   */
  @Bindable
  protected String mTitleName;

  /**
   * The value is inverted before use: the toolbar receives !enableButton as its disable flag. A
   * null value unboxes to false, so null leaves the positive button disabled.
   */
  @Bindable
  protected Boolean mEnableButton;

  /**
   * _localFieldCount is the number of observable local fields the runtime tracks; the concrete
   * binding passes 2, one per nested binding. The view arguments arrive already resolved from the
   * mapped layout, so this constructor only stores them.
   */
  protected BottomSheetSignSdkAddRecipientLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionList, TextView actionTitleTxt,
      ConstraintLayout addRecipientLayout, NestedScrollView addRecipientScrollerView,
      ViewFlipper addRecipientViewFlipper, ConstraintLayout authenticationLayout,
      TextInputEditText authenticationOfflineCodeETxt,
      TextInputLayout authenticationOfflineCodeTextLayout, TextView authenticationOfflineHint,
      LinearLayout authenticationOfflineItemLayout, ConstraintLayout authenticationOfflineLayout,
      MaterialRadioButton authenticationOfflineRadioBtn,
      TextInputEditText authenticationSmsCountryCodeETxt,
      TextInputLayout authenticationSmsCountryCodeTxtLayout,
      ConstraintLayout authenticationSmsLayout, TextInputEditText authenticationSmsPhoneNumberETxt,
      TextInputLayout authenticationSmsPhoneNumberTxtLayout,
      SwitchMaterial authenticationTitleSwitch, LinearLayout basicDetailsLayout, ImageView copyImg,
      LayoutSignSdkCountryCodeEmptyViewBinding countryCodeEmptyView, RecyclerView countryCodeList,
      ConstraintLayout countryCodeView, LinearLayout deliveryContainer,
      MaterialRadioButton deliveryModeEmail, MaterialRadioButton deliveryModeEmailSms,
      TextView deliveryTitleTxt, AutoCompleteTextView emailETxt,
      MaterialRadioButton emailRadioBtn, TextInputLayout emailTxtLayout,
      AutoCompleteTextView hostEmailETxt, TextInputLayout hostEmailTxtLayout,
      LinearLayout hostLayout, Group hostLayoutGroup, TextInputEditText hostNameETxt,
      TextInputLayout hostNameTxtLayout, TextView hostTitleTxt, AutoCompleteTextView languageSpinner,
      TextInputLayout languageTxtLayout, TextInputEditText nameETxt, TextInputLayout nameTxtLayout,
      TextInputEditText privateMsgETxt, TextInputLayout privateMsgTxtLayout,
      TextInputEditText roleETxt, TextInputLayout roleTxtLayout,
      AppCompatEditText searchETxt, TextInputEditText signingOrderETxt,
      TextInputLayout signingOrderTxtLayout, MaterialRadioButton smsRadioBtn,
      SignSdkToolbarLayoutBinding titleLayout) {
    // This must run first, because the base class records the root and sizes its local-field
    // tracking from _localFieldCount before any field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.actionTitleTxt = actionTitleTxt;
    this.addRecipientLayout = addRecipientLayout;
    this.addRecipientScrollerView = addRecipientScrollerView;
    this.addRecipientViewFlipper = addRecipientViewFlipper;
    this.authenticationLayout = authenticationLayout;
    this.authenticationOfflineCodeETxt = authenticationOfflineCodeETxt;
    this.authenticationOfflineCodeTextLayout = authenticationOfflineCodeTextLayout;
    this.authenticationOfflineHint = authenticationOfflineHint;
    this.authenticationOfflineItemLayout = authenticationOfflineItemLayout;
    this.authenticationOfflineLayout = authenticationOfflineLayout;
    this.authenticationOfflineRadioBtn = authenticationOfflineRadioBtn;
    this.authenticationSmsCountryCodeETxt = authenticationSmsCountryCodeETxt;
    this.authenticationSmsCountryCodeTxtLayout = authenticationSmsCountryCodeTxtLayout;
    this.authenticationSmsLayout = authenticationSmsLayout;
    this.authenticationSmsPhoneNumberETxt = authenticationSmsPhoneNumberETxt;
    this.authenticationSmsPhoneNumberTxtLayout = authenticationSmsPhoneNumberTxtLayout;
    this.authenticationTitleSwitch = authenticationTitleSwitch;
    this.basicDetailsLayout = basicDetailsLayout;
    this.copyImg = copyImg;
    this.countryCodeEmptyView = countryCodeEmptyView;
    this.countryCodeList = countryCodeList;
    this.countryCodeView = countryCodeView;
    this.deliveryContainer = deliveryContainer;
    this.deliveryModeEmail = deliveryModeEmail;
    this.deliveryModeEmailSms = deliveryModeEmailSms;
    this.deliveryTitleTxt = deliveryTitleTxt;
    this.emailETxt = emailETxt;
    this.emailRadioBtn = emailRadioBtn;
    this.emailTxtLayout = emailTxtLayout;
    this.hostEmailETxt = hostEmailETxt;
    this.hostEmailTxtLayout = hostEmailTxtLayout;
    this.hostLayout = hostLayout;
    this.hostLayoutGroup = hostLayoutGroup;
    this.hostNameETxt = hostNameETxt;
    this.hostNameTxtLayout = hostNameTxtLayout;
    this.hostTitleTxt = hostTitleTxt;
    this.languageSpinner = languageSpinner;
    this.languageTxtLayout = languageTxtLayout;
    this.nameETxt = nameETxt;
    this.nameTxtLayout = nameTxtLayout;
    this.privateMsgETxt = privateMsgETxt;
    this.privateMsgTxtLayout = privateMsgTxtLayout;
    this.roleETxt = roleETxt;
    this.roleTxtLayout = roleTxtLayout;
    this.searchETxt = searchETxt;
    this.signingOrderETxt = signingOrderETxt;
    this.signingOrderTxtLayout = signingOrderTxtLayout;
    this.smsRadioBtn = smsRadioBtn;
    this.titleLayout = titleLayout;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies observers of the property
   * and requests a rebind. The views update on the next binding pass, not during this call.
   */
  public abstract void setNextButton(@Nullable Boolean NextButton);

  @Nullable
  public Boolean getNextButton() {
    // Returns the stored variable, not state read back from the toolbar views, so changes made
    // directly on those views do not show here.
    return mNextButton;
  }

  public abstract void setTitleName(@Nullable String TitleName);

  @Nullable
  public String getTitleName() {
    return mTitleName;
  }

  public abstract void setEnableButton(@Nullable Boolean EnableButton);

  @Nullable
  public Boolean getEnableButton() {
    return mEnableButton;
  }

  /**
   * Uses the app-wide default DataBindingComponent. attachToRoot follows LayoutInflater rules:
   * with false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static BottomSheetSignSdkAddRecipientLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSignSdkAddRecipientLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Resolves bottom_sheet_sign_sdk_add_recipient_layout and lets the runtime build and return
    // the binding for it. The component argument is handed on to that binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_sign_sdk_add_recipient_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSignSdkAddRecipientLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout_ attributes are not resolved against a
    // container. The caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSignSdkAddRecipientLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_sign_sdk_add_recipient_layout, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one. The view must be the root of
   * this same layout for the runtime to produce a binding of this type.
   */
  public static BottomSheetSignSdkAddRecipientLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSignSdkAddRecipientLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed in selects this binding class in the runtime's
    // mapping.
    return (BottomSheetSignSdkAddRecipientLayoutBinding)bind(component, view, R.layout.bottom_sheet_sign_sdk_add_recipient_layout);
  }
}

/*
 * Data-binding class for the activity_sign_sdk_creator layout: every view with an id becomes a
 * public final field, and a bindable SignSDKAdditionalDetailsViewModel is held for the layout's
 * expressions. The constructor receives views already resolved from the inflated root, and a
 * concrete subclass supplies setAdditionalDetailsViewModel. The static inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal, while the bind overloads wrap a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component, and the overloads that take one are deprecated.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAdditionalDetailsViewModel;

/**
 * Abstract because the variable setter and the binding logic live in a subclass; callers only use
 * the static factories.
 */
public abstract class ActivitySignSdkCreatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFolderImg;

  @NonNull
  public final MaterialButton addMeBtn;

  @NonNull
  public final MaterialButton addRecipientBtn;

  @NonNull
  public final ImageView addTypeImg;

  @NonNull
  public final TextView automaticReminderNote;

  @NonNull
  public final SwitchMaterial automaticReminderSwitch;

  @NonNull
  public final MaterialRadioButton customDateRadioBtn;

  @NonNull
  public final TextInputEditText descriptionETxt;

  @NonNull
  public final TextInputLayout descriptionInputLayout;

  /**
   * A ConstraintLayout Group that shows or hides the views it references together, so the
   * document-type row can be toggled as one unit.
   */
  @NonNull
  public final Group docTypeGroup;

  @NonNull
  public final TextInputLayout docTypeInputLayout;

  /**
   * An edit text used as the document-type picker, with docTypeInputLayout as its outer layout.
   */
  @NonNull
  public final TextInputEditText docTypeTxtSpinner;

  @NonNull
  public final TextInputLayout expireDaysInputLayout;

  @NonNull
  public final TextInputEditText expireDaysTxt;

  /**
   * Lets the folder row be shown or hidden as one unit, like docTypeGroup.
   */
  @NonNull
  public final Group folderGroup;

  @NonNull
  public final TextInputLayout folderInputLayout;

  @NonNull
  public final TextInputEditText folderTxtSpinner;

  @NonNull
  public final MaterialRadioButton foreverRadioBtn;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputLayout reminderPeriodInputLayout;

  @NonNull
  public final TextInputEditText reminderPeriodTxt;

  @NonNull
  public final TextView selectedDateTxt;

  @NonNull
  public final SwitchMaterial sendInOrderSwitch;

  /**
   * A Group for the add-recipient buttons, so addMeBtn and addRecipientBtn can be hidden together.
   */
  @NonNull
  public final Group signSdkAddRecipientBtnGroup;

  @NonNull
  public final ConstraintLayout signSdkAddRecipientView;

  @NonNull
  public final NestedScrollView signSdkAdditionalDetailsScrollerView;

  @NonNull
  public final ConstraintLayout signSdkAdditionalDetailsView;

  @NonNull
  public final ImageView signSdkBackBtnImg;

  @NonNull
  public final TextView signSdkDocCountTxt;

  @NonNull
  public final ConstraintLayout signSdkDocDetailsContainer;

  @NonNull
  public final TextView signSdkDocSizeTxt;

  /**
   * These guidelines are layout anchors with no content; they are exposed because they carry ids.
   */
  @NonNull
  public final Guideline signSdkMarginBottomGuideline;

  @NonNull
  public final Guideline signSdkMarginToolbarGuideline;

  @NonNull
  public final LinearLayout signSdkPromptUploadContainer;

  @NonNull
  public final ImageView signSdkPromptUploadImg;

  @NonNull
  public final TextView signSdkPromptUploadTxt;

  /**
   * Typed as plain View because the divider needs no widget behaviour.
   */
  @NonNull
  public final View signSdkRecipientDivider;

  @NonNull
  public final TextView signSdkRecipientEmptyView;

  @NonNull
  public final TextView signSdkRecipientLabelTxt;

  @NonNull
  public final RecyclerView signSdkRecipientList;

  @NonNull
  public final ConstraintLayout signSdkRootLayout;

  @NonNull
  public final NestedScrollView signSdkScrollerView;

  @NonNull
  public final TextView signSdkUploadDocTitleTxt;

  @NonNull
  public final ConstraintLayout signSdkUploadDocumentView;

  @NonNull
  public final RecyclerView signSdkUploadedDocGridView;

  @NonNull
  public final TextInputLayout signSdkUploadedDocNameContainer;

  @NonNull
  public final TextInputEditText signSdkUploadedDocNameETxt;

  /**
   * The ViewFlipper shows one child at a time, so the activity's steps are switched here and not
   * by separate layouts.
   */
  @NonNull
  public final ViewFlipper signSdkViewFlipper;

  @NonNull
  public final TextInputLayout uploadRecipientNoteContainer;

  @NonNull
  public final TextInputEditText uploadRecipientNoteEditText;

  @NonNull
  public final TextView validTillLabelTxt;

  /**
   * Groups the expiry views, such as the forever and custom-date radio buttons, the selected date
   * and the expire-days field, so they can be hidden together.
   */
  @NonNull
  public final Group validTillSectionGroup;

  @Bindable
  protected SignSDKAdditionalDetailsViewModel mAdditionalDetailsViewModel;

  /**
   * Each argument is a view found in the inflated layout and is stored as is; _localFieldCount is
   * handed to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ActivitySignSdkCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addFolderImg, MaterialButton addMeBtn, MaterialButton addRecipientBtn,
      ImageView addTypeImg, TextView automaticReminderNote,
      SwitchMaterial automaticReminderSwitch, MaterialRadioButton customDateRadioBtn,
      TextInputEditText descriptionETxt, TextInputLayout descriptionInputLayout,
      Group docTypeGroup, TextInputLayout docTypeInputLayout,
      TextInputEditText docTypeTxtSpinner, TextInputLayout expireDaysInputLayout,
      TextInputEditText expireDaysTxt, Group folderGroup, TextInputLayout folderInputLayout,
      TextInputEditText folderTxtSpinner, MaterialRadioButton foreverRadioBtn, MaterialButton nextBtn,
      TextInputLayout reminderPeriodInputLayout, TextInputEditText reminderPeriodTxt,
      TextView selectedDateTxt, SwitchMaterial sendInOrderSwitch, Group signSdkAddRecipientBtnGroup,
      ConstraintLayout signSdkAddRecipientView, NestedScrollView signSdkAdditionalDetailsScrollerView,
      ConstraintLayout signSdkAdditionalDetailsView, ImageView signSdkBackBtnImg,
      TextView signSdkDocCountTxt, ConstraintLayout signSdkDocDetailsContainer,
      TextView signSdkDocSizeTxt, Guideline signSdkMarginBottomGuideline,
      Guideline signSdkMarginToolbarGuideline, LinearLayout signSdkPromptUploadContainer,
      ImageView signSdkPromptUploadImg, TextView signSdkPromptUploadTxt, View signSdkRecipientDivider,
      TextView signSdkRecipientEmptyView, TextView signSdkRecipientLabelTxt,
      RecyclerView signSdkRecipientList, ConstraintLayout signSdkRootLayout,
      NestedScrollView signSdkScrollerView, TextView signSdkUploadDocTitleTxt,
      ConstraintLayout signSdkUploadDocumentView, RecyclerView signSdkUploadedDocGridView,
      TextInputLayout signSdkUploadedDocNameContainer, TextInputEditText signSdkUploadedDocNameETxt,
      ViewFlipper signSdkViewFlipper, TextInputLayout uploadRecipientNoteContainer,
      TextInputEditText uploadRecipientNoteEditText, TextView validTillLabelTxt,
      Group validTillSectionGroup) {
    // The base constructor must run first; after it, every field is assigned exactly once and
    // never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFolderImg = addFolderImg;
    this.addMeBtn = addMeBtn;
    this.addRecipientBtn = addRecipientBtn;
    this.addTypeImg = addTypeImg;
    this.automaticReminderNote = automaticReminderNote;
    this.automaticReminderSwitch = automaticReminderSwitch;
    this.customDateRadioBtn = customDateRadioBtn;
    this.descriptionETxt = descriptionETxt;
    this.descriptionInputLayout = descriptionInputLayout;
    this.docTypeGroup = docTypeGroup;
    this.docTypeInputLayout = docTypeInputLayout;
    this.docTypeTxtSpinner = docTypeTxtSpinner;
    this.expireDaysInputLayout = expireDaysInputLayout;
    this.expireDaysTxt = expireDaysTxt;
    this.folderGroup = folderGroup;
    this.folderInputLayout = folderInputLayout;
    this.folderTxtSpinner = folderTxtSpinner;
    this.foreverRadioBtn = foreverRadioBtn;
    this.nextBtn = nextBtn;
    this.reminderPeriodInputLayout = reminderPeriodInputLayout;
    this.reminderPeriodTxt = reminderPeriodTxt;
    this.selectedDateTxt = selectedDateTxt;
    this.sendInOrderSwitch = sendInOrderSwitch;
    this.signSdkAddRecipientBtnGroup = signSdkAddRecipientBtnGroup;
    this.signSdkAddRecipientView = signSdkAddRecipientView;
    this.signSdkAdditionalDetailsScrollerView = signSdkAdditionalDetailsScrollerView;
    this.signSdkAdditionalDetailsView = signSdkAdditionalDetailsView;
    this.signSdkBackBtnImg = signSdkBackBtnImg;
    this.signSdkDocCountTxt = signSdkDocCountTxt;
    this.signSdkDocDetailsContainer = signSdkDocDetailsContainer;
    this.signSdkDocSizeTxt = signSdkDocSizeTxt;
    this.signSdkMarginBottomGuideline = signSdkMarginBottomGuideline;
    this.signSdkMarginToolbarGuideline = signSdkMarginToolbarGuideline;
    this.signSdkPromptUploadContainer = signSdkPromptUploadContainer;
    this.signSdkPromptUploadImg = signSdkPromptUploadImg;
    this.signSdkPromptUploadTxt = signSdkPromptUploadTxt;
    this.signSdkRecipientDivider = signSdkRecipientDivider;
    this.signSdkRecipientEmptyView = signSdkRecipientEmptyView;
    this.signSdkRecipientLabelTxt = signSdkRecipientLabelTxt;
    this.signSdkRecipientList = signSdkRecipientList;
    this.signSdkRootLayout = signSdkRootLayout;
    this.signSdkScrollerView = signSdkScrollerView;
    this.signSdkUploadDocTitleTxt = signSdkUploadDocTitleTxt;
    this.signSdkUploadDocumentView = signSdkUploadDocumentView;
    this.signSdkUploadedDocGridView = signSdkUploadedDocGridView;
    this.signSdkUploadedDocNameContainer = signSdkUploadedDocNameContainer;
    this.signSdkUploadedDocNameETxt = signSdkUploadedDocNameETxt;
    this.signSdkViewFlipper = signSdkViewFlipper;
    this.uploadRecipientNoteContainer = uploadRecipientNoteContainer;
    this.uploadRecipientNoteEditText = uploadRecipientNoteEditText;
    this.validTillLabelTxt = validTillLabelTxt;
    this.validTillSectionGroup = validTillSectionGroup;
  }

  /**
   * Implemented by the concrete subclass; passing null clears the variable used by the layout's
   * expressions.
   */
  public abstract void setAdditionalDetailsViewModel(
      @Nullable SignSDKAdditionalDetailsViewModel additionalDetailsViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public SignSDKAdditionalDetailsViewModel getAdditionalDetailsViewModel() {
    return mAdditionalDetailsViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySignSdkCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignSdkCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload inflates the same layout and returns this binding
    // type.
    return ViewDataBinding.<ActivitySignSdkCreatorBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_creator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignSdkCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with the default component, inflating with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignSdkCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivitySignSdkCreatorBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_creator, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_sign_sdk_creator layout.
   */
  public static ActivitySignSdkCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignSdkCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is tied to this layout id, and its result is cast to this binding type.
    return (ActivitySignSdkCreatorBinding)bind(component, view, R.layout.activity_sign_sdk_creator);
  }
}

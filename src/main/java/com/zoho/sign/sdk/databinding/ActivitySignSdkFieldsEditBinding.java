/*
 * Gives typed access to the views and layout variables of the layout
 * R.layout.activity_sign_sdk_fields_edit. The static inflate and bind factories pass that layout
 * id to ViewDataBinding, which returns a concrete subclass. That subclass supplies the resolved
 * views to the constructor and implements the abstract setters. Each view reference is final and
 * assigned once in the constructor. The five layout variables (two view models and three Boolean
 * flags) live in protected fields. Their getters return those fields as stored, so each reads null
 * until the subclass's setter has stored a value there.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel;
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel;

/**
 * Abstract, so callers cannot construct it directly; an instance comes from one of the inflate
 * overloads or from bind, each of which ends in a ViewDataBinding call keyed by
 * R.layout.activity_sign_sdk_fields_edit.
 */
public abstract class ActivitySignSdkFieldsEditBinding extends ViewDataBinding {
  /**
   * One of three Guideline references (with startSpacerGuideLine and toolbarGuideLine); a
   * Guideline only positions constrained siblings in a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline endSpacerGuideLine;

  @NonNull
  public final LinearLayout fieldEditColorLayout;

  /**
   * A ConstraintLayout Flow helper that arranges the views it references as a group; it holds no
   * content of its own.
   */
  @NonNull
  public final Flow signSdkFieldsCheckboxFlow;

  @NonNull
  public final ImageView signSdkFieldsEditBackBtn;

  @NonNull
  public final MaterialButton signSdkFieldsEditBoldBtn;

  @NonNull
  public final MaterialCheckBox signSdkFieldsEditCheckedCheckbox;

  @NonNull
  public final TextView signSdkFieldsEditCustomErrorNote;

  @NonNull
  public final LinearLayout signSdkFieldsEditCustomValidationLayout;

  /**
   * Each TextInputEditText field in this class has a TextInputLayout field declared right after
   * it, ending in "Container". The inner edit text carries the value, and the outer layout carries
   * hint and error decoration.
   */
  @NonNull
  public final TextInputEditText signSdkFieldsEditDateFormatSpinner;

  @NonNull
  public final TextInputLayout signSdkFieldsEditDateFormatSpinnerContainer;

  @NonNull
  public final TextInputEditText signSdkFieldsEditDefaultValue;

  @NonNull
  public final TextInputLayout signSdkFieldsEditDefaultValueContainer;

  @NonNull
  public final TextInputEditText signSdkFieldsEditDefaultValueSpinner;

  @NonNull
  public final TextInputLayout signSdkFieldsEditDefaultValueSpinnerContainer;

  @NonNull
  public final ConstraintLayout signSdkFieldsEditDropDown;

  @NonNull
  public final MaterialButton signSdkFieldsEditDropDownAddBtn;

  @NonNull
  public final TextInputEditText signSdkFieldsEditErrorPrompt;

  @NonNull
  public final TextInputLayout signSdkFieldsEditErrorPromptContainer;

  @NonNull
  public final TextInputEditText signSdkFieldsEditFieldDescription;

  @NonNull
  public final TextInputLayout signSdkFieldsEditFieldDescriptionContainer;

  @NonNull
  public final ConstraintLayout signSdkFieldsEditFieldFormatFontLayout;

  @NonNull
  public final TextInputEditText signSdkFieldsEditFieldName;

  @NonNull
  public final TextInputLayout signSdkFieldsEditFieldNameContainer;

  @NonNull
  public final ConstraintLayout signSdkFieldsEditFieldNameLayout;

  @NonNull
  public final MaterialCheckBox signSdkFieldsEditFixedHeightCheckbox;

  @NonNull
  public final MaterialCheckBox signSdkFieldsEditFixedWidthCheckbox;

  @NonNull
  public final ConstraintLayout signSdkFieldsEditFontColorContainer;

  @NonNull
  public final TextView signSdkFieldsEditFontColorTitle;

  @NonNull
  public final MaterialButton signSdkFieldsEditFontSizeDecreaseBtn;

  @NonNull
  public final MaterialButton signSdkFieldsEditFontSizeIncreaseBtn;

  @NonNull
  public final TextInputEditText signSdkFieldsEditFontStyleSpinner;

  @NonNull
  public final TextInputLayout signSdkFieldsEditFontStyleSpinnerContainer;

  @NonNull
  public final Flow signSdkFieldsEditFormatFlow;

  @NonNull
  public final TextView signSdkFieldsEditFormattingTitle;

  /**
   * A Barrier takes its position from the views it references, so it moves when those views change
   * size or visibility.
   */
  @NonNull
  public final Barrier signSdkFieldsEditFormattingTitleBarrier;

  @NonNull
  public final MaterialButton signSdkFieldsEditItalicBtn;

  @NonNull
  public final MaterialCheckBox signSdkFieldsEditMovableCheckbox;

  @NonNull
  public final TextInputEditText signSdkFieldsEditNameFormatSpinner;

  @NonNull
  public final TextInputLayout signSdkFieldsEditNameFormatSpinnerContainer;

  @NonNull
  public final LinearLayout signSdkFieldsEditNameLayout;

  @NonNull
  public final NestedScrollView signSdkFieldsEditNestedScrollView;

  @NonNull
  public final TextView signSdkFieldsEditOptionsTitle;

  @NonNull
  public final ConstraintLayout signSdkFieldsEditRadioGroup;

  @NonNull
  public final MaterialButton signSdkFieldsEditRadioGroupAddBtn;

  @NonNull
  public final TextView signSdkFieldsEditRadioGroupOptionsTitle;

  /**
   * One of two RecyclerView references (with signSdkFieldsEditRecyclerView); neither has an
   * adapter or layout manager set here, so the owning screen must supply both before items appear.
   */
  @NonNull
  public final RecyclerView signSdkFieldsEditRadioGroupRecyclerView;

  @NonNull
  public final MaterialCheckBox signSdkFieldsEditReadOnlyCheckbox;

  @NonNull
  public final RecyclerView signSdkFieldsEditRecyclerView;

  @NonNull
  public final TextInputEditText signSdkFieldsEditRegex;

  @NonNull
  public final TextInputLayout signSdkFieldsEditRegexContainer;

  @NonNull
  public final MaterialCheckBox signSdkFieldsEditRequiredCheckbox;

  @NonNull
  public final MaterialCheckBox signSdkFieldsEditResizableCheckbox;

  @NonNull
  public final ImageView signSdkFieldsEditSaveBtn;

  /**
   * One of two NestedScrollView references (with signSdkFieldsEditNestedScrollView), both kept as
   * separate final fields.
   */
  @NonNull
  public final NestedScrollView signSdkFieldsEditScrollview;

  @NonNull
  public final ConstraintLayout signSdkFieldsEditTextFormattingLayout;

  @NonNull
  public final ConstraintLayout signSdkFieldsEditTextValidationLayout;

  @NonNull
  public final TextView signSdkFieldsEditTitle;

  @NonNull
  public final TextInputEditText signSdkFieldsEditValidationSpinner;

  @NonNull
  public final TextInputLayout signSdkFieldsEditValidationSpinnerContainer;

  @NonNull
  public final ImageView signSdkFontAddColor;

  /**
   * Four fields (black, blue, recent, red) are bindings of an included layout rather than plain
   * views; their views are reached through the nested binding's own fields or its getRoot().
   */
  @NonNull
  public final LayoutSignSdkDrawingPadColorCircleBinding signSdkFontBlackColor;

  @NonNull
  public final LayoutSignSdkDrawingPadColorCircleBinding signSdkFontBlueColor;

  @NonNull
  public final LayoutSignSdkDrawingPadColorCircleBinding signSdkFontRecentColor;

  @NonNull
  public final LayoutSignSdkDrawingPadColorCircleBinding signSdkFontRedColor;

  @NonNull
  public final Guideline startSpacerGuideLine;

  @NonNull
  public final Guideline toolbarGuideLine;

  /**
   * Layout variable that holds the field-edit view model; it is null until setFieldEditViewModel
   * stores a value, and getFieldEditViewModel returns it unchanged.
   */
  @Bindable
  protected SignSDKFieldsEditViewModel mFieldEditViewModel;

  /**
   * Layout variable that holds the dropdown spinner view model; it is read back through
   * getDropdownViewModel.
   */
  @Bindable
  protected SignSDKDropdownSpinnerViewModel mDropdownViewModel;

  /**
   * Boxed Boolean rather than boolean, so it has three states; null (the value before any set) is
   * distinct from false. The layout expressions decide how null is treated.
   */
  @Bindable
  protected Boolean mIsStyleVisible;

  /**
   * Same three-state Boolean as mIsStyleVisible, paired with setIsDateVisible and
   * getIsDateVisible.
   */
  @Bindable
  protected Boolean mIsDateVisible;

  /**
   * Same three-state Boolean, paired with setIsNameFormatVisible and getIsNameFormatVisible.
   */
  @Bindable
  protected Boolean mIsNameFormatVisible;

  protected ActivitySignSdkFieldsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endSpacerGuideLine, LinearLayout fieldEditColorLayout,
      Flow signSdkFieldsCheckboxFlow, ImageView signSdkFieldsEditBackBtn,
      MaterialButton signSdkFieldsEditBoldBtn,
      MaterialCheckBox signSdkFieldsEditCheckedCheckbox, TextView signSdkFieldsEditCustomErrorNote,
      LinearLayout signSdkFieldsEditCustomValidationLayout,
      TextInputEditText signSdkFieldsEditDateFormatSpinner,
      TextInputLayout signSdkFieldsEditDateFormatSpinnerContainer,
      TextInputEditText signSdkFieldsEditDefaultValue,
      TextInputLayout signSdkFieldsEditDefaultValueContainer,
      TextInputEditText signSdkFieldsEditDefaultValueSpinner,
      TextInputLayout signSdkFieldsEditDefaultValueSpinnerContainer,
      ConstraintLayout signSdkFieldsEditDropDown, MaterialButton signSdkFieldsEditDropDownAddBtn,
      TextInputEditText signSdkFieldsEditErrorPrompt,
      TextInputLayout signSdkFieldsEditErrorPromptContainer,
      TextInputEditText signSdkFieldsEditFieldDescription,
      TextInputLayout signSdkFieldsEditFieldDescriptionContainer,
      ConstraintLayout signSdkFieldsEditFieldFormatFontLayout,
      TextInputEditText signSdkFieldsEditFieldName,
      TextInputLayout signSdkFieldsEditFieldNameContainer,
      ConstraintLayout signSdkFieldsEditFieldNameLayout,
      MaterialCheckBox signSdkFieldsEditFixedHeightCheckbox,
      MaterialCheckBox signSdkFieldsEditFixedWidthCheckbox,
      ConstraintLayout signSdkFieldsEditFontColorContainer, TextView signSdkFieldsEditFontColorTitle,
      MaterialButton signSdkFieldsEditFontSizeDecreaseBtn,
      MaterialButton signSdkFieldsEditFontSizeIncreaseBtn,
      TextInputEditText signSdkFieldsEditFontStyleSpinner,
      TextInputLayout signSdkFieldsEditFontStyleSpinnerContainer, Flow signSdkFieldsEditFormatFlow,
      TextView signSdkFieldsEditFormattingTitle, Barrier signSdkFieldsEditFormattingTitleBarrier,
      MaterialButton signSdkFieldsEditItalicBtn,
      MaterialCheckBox signSdkFieldsEditMovableCheckbox,
      TextInputEditText signSdkFieldsEditNameFormatSpinner,
      TextInputLayout signSdkFieldsEditNameFormatSpinnerContainer, LinearLayout signSdkFieldsEditNameLayout,
      NestedScrollView signSdkFieldsEditNestedScrollView, TextView signSdkFieldsEditOptionsTitle,
      ConstraintLayout signSdkFieldsEditRadioGroup,
      MaterialButton signSdkFieldsEditRadioGroupAddBtn,
      TextView signSdkFieldsEditRadioGroupOptionsTitle,
      RecyclerView signSdkFieldsEditRadioGroupRecyclerView,
      MaterialCheckBox signSdkFieldsEditReadOnlyCheckbox, RecyclerView signSdkFieldsEditRecyclerView,
      TextInputEditText signSdkFieldsEditRegex,
      TextInputLayout signSdkFieldsEditRegexContainer,
      MaterialCheckBox signSdkFieldsEditRequiredCheckbox,
      MaterialCheckBox signSdkFieldsEditResizableCheckbox, ImageView signSdkFieldsEditSaveBtn,
      NestedScrollView signSdkFieldsEditScrollview,
      ConstraintLayout signSdkFieldsEditTextFormattingLayout,
      ConstraintLayout signSdkFieldsEditTextValidationLayout, TextView signSdkFieldsEditTitle,
      TextInputEditText signSdkFieldsEditValidationSpinner,
      TextInputLayout signSdkFieldsEditValidationSpinnerContainer, ImageView signSdkFontAddColor,
      LayoutSignSdkDrawingPadColorCircleBinding signSdkFontBlackColor,
      LayoutSignSdkDrawingPadColorCircleBinding signSdkFontBlueColor,
      LayoutSignSdkDrawingPadColorCircleBinding signSdkFontRecentColor,
      LayoutSignSdkDrawingPadColorCircleBinding signSdkFontRedColor, Guideline startSpacerGuideLine,
      Guideline toolbarGuideLine) {
    // The superclass must be initialised first. It records the binding component, the root view
    // and _localFieldCount, which sizes the superclass's bookkeeping for observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments copy the references one to one; no view is looked up, created or modified here.
    this.endSpacerGuideLine = endSpacerGuideLine;
    this.fieldEditColorLayout = fieldEditColorLayout;
    this.signSdkFieldsCheckboxFlow = signSdkFieldsCheckboxFlow;
    this.signSdkFieldsEditBackBtn = signSdkFieldsEditBackBtn;
    this.signSdkFieldsEditBoldBtn = signSdkFieldsEditBoldBtn;
    this.signSdkFieldsEditCheckedCheckbox = signSdkFieldsEditCheckedCheckbox;
    this.signSdkFieldsEditCustomErrorNote = signSdkFieldsEditCustomErrorNote;
    this.signSdkFieldsEditCustomValidationLayout = signSdkFieldsEditCustomValidationLayout;
    this.signSdkFieldsEditDateFormatSpinner = signSdkFieldsEditDateFormatSpinner;
    this.signSdkFieldsEditDateFormatSpinnerContainer = signSdkFieldsEditDateFormatSpinnerContainer;
    this.signSdkFieldsEditDefaultValue = signSdkFieldsEditDefaultValue;
    this.signSdkFieldsEditDefaultValueContainer = signSdkFieldsEditDefaultValueContainer;
    this.signSdkFieldsEditDefaultValueSpinner = signSdkFieldsEditDefaultValueSpinner;
    this.signSdkFieldsEditDefaultValueSpinnerContainer = signSdkFieldsEditDefaultValueSpinnerContainer;
    this.signSdkFieldsEditDropDown = signSdkFieldsEditDropDown;
    this.signSdkFieldsEditDropDownAddBtn = signSdkFieldsEditDropDownAddBtn;
    this.signSdkFieldsEditErrorPrompt = signSdkFieldsEditErrorPrompt;
    this.signSdkFieldsEditErrorPromptContainer = signSdkFieldsEditErrorPromptContainer;
    this.signSdkFieldsEditFieldDescription = signSdkFieldsEditFieldDescription;
    this.signSdkFieldsEditFieldDescriptionContainer = signSdkFieldsEditFieldDescriptionContainer;
    this.signSdkFieldsEditFieldFormatFontLayout = signSdkFieldsEditFieldFormatFontLayout;
    this.signSdkFieldsEditFieldName = signSdkFieldsEditFieldName;
    this.signSdkFieldsEditFieldNameContainer = signSdkFieldsEditFieldNameContainer;
    this.signSdkFieldsEditFieldNameLayout = signSdkFieldsEditFieldNameLayout;
    this.signSdkFieldsEditFixedHeightCheckbox = signSdkFieldsEditFixedHeightCheckbox;
    this.signSdkFieldsEditFixedWidthCheckbox = signSdkFieldsEditFixedWidthCheckbox;
    this.signSdkFieldsEditFontColorContainer = signSdkFieldsEditFontColorContainer;
    this.signSdkFieldsEditFontColorTitle = signSdkFieldsEditFontColorTitle;
    this.signSdkFieldsEditFontSizeDecreaseBtn = signSdkFieldsEditFontSizeDecreaseBtn;
    this.signSdkFieldsEditFontSizeIncreaseBtn = signSdkFieldsEditFontSizeIncreaseBtn;
    this.signSdkFieldsEditFontStyleSpinner = signSdkFieldsEditFontStyleSpinner;
    this.signSdkFieldsEditFontStyleSpinnerContainer = signSdkFieldsEditFontStyleSpinnerContainer;
    this.signSdkFieldsEditFormatFlow = signSdkFieldsEditFormatFlow;
    this.signSdkFieldsEditFormattingTitle = signSdkFieldsEditFormattingTitle;
    this.signSdkFieldsEditFormattingTitleBarrier = signSdkFieldsEditFormattingTitleBarrier;
    this.signSdkFieldsEditItalicBtn = signSdkFieldsEditItalicBtn;
    this.signSdkFieldsEditMovableCheckbox = signSdkFieldsEditMovableCheckbox;
    this.signSdkFieldsEditNameFormatSpinner = signSdkFieldsEditNameFormatSpinner;
    this.signSdkFieldsEditNameFormatSpinnerContainer = signSdkFieldsEditNameFormatSpinnerContainer;
    this.signSdkFieldsEditNameLayout = signSdkFieldsEditNameLayout;
    this.signSdkFieldsEditNestedScrollView = signSdkFieldsEditNestedScrollView;
    this.signSdkFieldsEditOptionsTitle = signSdkFieldsEditOptionsTitle;
    this.signSdkFieldsEditRadioGroup = signSdkFieldsEditRadioGroup;
    this.signSdkFieldsEditRadioGroupAddBtn = signSdkFieldsEditRadioGroupAddBtn;
    this.signSdkFieldsEditRadioGroupOptionsTitle = signSdkFieldsEditRadioGroupOptionsTitle;
    this.signSdkFieldsEditRadioGroupRecyclerView = signSdkFieldsEditRadioGroupRecyclerView;
    this.signSdkFieldsEditReadOnlyCheckbox = signSdkFieldsEditReadOnlyCheckbox;
    this.signSdkFieldsEditRecyclerView = signSdkFieldsEditRecyclerView;
    this.signSdkFieldsEditRegex = signSdkFieldsEditRegex;
    this.signSdkFieldsEditRegexContainer = signSdkFieldsEditRegexContainer;
    this.signSdkFieldsEditRequiredCheckbox = signSdkFieldsEditRequiredCheckbox;
    this.signSdkFieldsEditResizableCheckbox = signSdkFieldsEditResizableCheckbox;
    this.signSdkFieldsEditSaveBtn = signSdkFieldsEditSaveBtn;
    this.signSdkFieldsEditScrollview = signSdkFieldsEditScrollview;
    this.signSdkFieldsEditTextFormattingLayout = signSdkFieldsEditTextFormattingLayout;
    this.signSdkFieldsEditTextValidationLayout = signSdkFieldsEditTextValidationLayout;
    this.signSdkFieldsEditTitle = signSdkFieldsEditTitle;
    this.signSdkFieldsEditValidationSpinner = signSdkFieldsEditValidationSpinner;
    this.signSdkFieldsEditValidationSpinnerContainer = signSdkFieldsEditValidationSpinnerContainer;
    this.signSdkFontAddColor = signSdkFontAddColor;
    // The four colour-circle fields receive whole child binding objects, so their own views were
    // already bound before this constructor runs.
    this.signSdkFontBlackColor = signSdkFontBlackColor;
    this.signSdkFontBlueColor = signSdkFontBlueColor;
    this.signSdkFontRecentColor = signSdkFontRecentColor;
    this.signSdkFontRedColor = signSdkFontRedColor;
    this.startSpacerGuideLine = startSpacerGuideLine;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  /**
   * Abstract: the concrete subclass decides how the new view model reaches the layout.
   * getFieldEditViewModel only reads mFieldEditViewModel, so it reflects whatever that
   * implementation stored there.
   */
  public abstract void setFieldEditViewModel(@Nullable SignSDKFieldsEditViewModel fieldEditViewModel);

  @Nullable
  public SignSDKFieldsEditViewModel getFieldEditViewModel() {
    // Returns the field directly with no defaulting, so callers must handle null before a view
    // model is set.
    return mFieldEditViewModel;
  }

  /**
   * Abstract setter for the dropdown view model; the matching getter reads mDropdownViewModel,
   * which the implementation is responsible for updating.
   */
  public abstract void setDropdownViewModel(@Nullable SignSDKDropdownSpinnerViewModel dropdownViewModel);

  @Nullable
  public SignSDKDropdownSpinnerViewModel getDropdownViewModel() {
    // Null until a dropdown view model has been stored.
    return mDropdownViewModel;
  }

  /**
   * Accepts null as well as true and false; passing null returns the variable to its initial,
   * unset state.
   */
  public abstract void setIsStyleVisible(@Nullable Boolean isStyleVisible);

  @Nullable
  public Boolean getIsStyleVisible() {
    // Returns the boxed value, so unboxing it directly into a boolean throws NullPointerException
    // while it is still null.
    return mIsStyleVisible;
  }

  /**
   * Abstract setter for the date visibility flag; like the other flags it takes a nullable
   * Boolean.
   */
  public abstract void setIsDateVisible(@Nullable Boolean isDateVisible);

  @Nullable
  public Boolean getIsDateVisible() {
    // May return null; compare with Boolean.TRUE.equals(...) rather than unboxing.
    return mIsDateVisible;
  }

  /**
   * Abstract setter for the name-format visibility flag.
   */
  public abstract void setIsNameFormatVisible(@Nullable Boolean isNameFormatVisible);

  @Nullable
  public Boolean getIsNameFormatVisible() {
    // May return null for the same reason as the other two flag getters.
    return mIsNameFormatVisible;
  }

  /**
   * Convenience overload that supplies DataBindingUtil.getDefaultComponent() as the binding
   * component. That value is whatever was registered through DataBindingUtil.setDefaultComponent,
   * or null if nothing was.
   */
  @NonNull
  public static ActivitySignSdkFieldsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path that takes a parent ends in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignSdkFieldsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id. When attachToRoot is true, the new view is added to
    // root. When it is false but root is non-null, root only supplies layout parameters for the
    // inflated root view.
    return ViewDataBinding.<ActivitySignSdkFieldsEditBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_fields_edit, root, attachToRoot, component);
  }

  /**
   * Overload for when there is no parent, such as an activity content view; it also falls back to
   * the default component.
   */
  @NonNull
  public static ActivitySignSdkFieldsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument inflate, which passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignSdkFieldsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater cannot resolve the root element's
    // layout_ attributes, so those parameters are dropped until the view is added to a container.
    return ViewDataBinding.<ActivitySignSdkFieldsEditBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_fields_edit, null, false, component);
  }

  public static ActivitySignSdkFieldsEditBinding bind(@NonNull View view) {
    // Supplies the default component, mirroring the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignSdkFieldsEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass lookup is keyed by the layout id, and its result is cast to this type; the
    // concrete instance it returns is a subclass matching that layout.
    return (ActivitySignSdkFieldsEditBinding)bind(component, view, R.layout.activity_sign_sdk_fields_edit);
  }
}

/*
 * Keeps a typed, final reference to each view of a field-editing screen and declares four bindable
 * variables: a ZSSDKFieldsEditViewModel and three Boolean flags whose names mention date, name
 * format and style. Their setters have no body here and are left to a concrete subclass.
 * Construction runs one way. The caller passes the data binding component, the root view and every
 * view object already resolved; the constructor hands the first two to ViewDataBinding and then
 * copies each view into its field. Code that drives the screen reads the public fields directly to
 * get input, attach listeners or change visibility, and pushes state in through the four setters.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel;

/**
 * The class is abstract because the four setters have no body, so an instance can only come from a
 * subclass that implements them. getRoot and executePendingBindings come from the ViewDataBinding
 * base class rather than from anything declared here.
 */
public abstract class ActivityZsSdkFieldsEditBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.textfield.TextInputLayout amountEditFieldLayout;
  /**
   * Material pairs a TextInputLayout with a TextInputEditText. The hint and setError belong on the
   * layout, while getText is read from the edit text. So showing an error for the amount and
   * reading its value use two different fields.
   */
  public final com.google.android.material.textfield.TextInputEditText amountEditText;
  /**
   * This is the first of seven MaterialButton fields whose names end in FontStyle. The others are
   * dejavuSansFontStyle, firaSansFontStyle, heuristicaFontStyle, liberationSerifFontStyle,
   * robotoFontStyle and texgyrecursorFontStyle. Because of the alphabetical order they are
   * scattered, so search for the suffix to find them all.
   */
  public final com.google.android.material.button.MaterialButton carlitoFontStyle;
  /**
   * The type alone does not make changeToBold or changeToItalic a toggle. A MaterialButton only
   * holds a checked state once it is made checkable by attribute or by setCheckable.
   */
  public final com.google.android.material.button.MaterialButton changeToBold;
  public final com.google.android.material.button.MaterialButton changeToItalic;
  /**
   * The checkout edit texts declared here pair with checkoutOrganizationEditFieldLayout and
   * checkoutPaymentEditFieldLayout further down. Note the spelling difference: checkOut with a
   * capital O here, checkout in lowercase there. Java names are case-sensitive, so references must
   * match exactly.
   */
  public final com.google.android.material.textfield.TextInputEditText checkOutOrganizationEditText;
  public final com.google.android.material.textfield.TextInputEditText checkOutPaymentEditText;
  /**
   * Fields ending in Tet hold a TextInputEditText and fields ending in Til hold a TextInputLayout.
   * They pair by stem: Count, Maximum and Minimum.
   */
  public final com.google.android.material.textfield.TextInputEditText checkboxGroupCountTet;
  public final com.google.android.material.textfield.TextInputLayout checkboxGroupCountTil;
  public final com.google.android.material.textfield.TextInputEditText checkboxGroupMaximumTet;
  public final com.google.android.material.textfield.TextInputLayout checkboxGroupMaximumTil;
  public final com.google.android.material.textfield.TextInputEditText checkboxGroupMinimumTet;
  public final com.google.android.material.textfield.TextInputLayout checkboxGroupMinimumTil;
  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references.
   * Setting visibility on this one field therefore shows or hides that whole set at once, instead
   * of each view in turn. Which views it references is set in the layout, not here.
   */
  public final androidx.constraintlayout.widget.Group checkboxGroupRangeGroup;
  /**
   * This is a ConstraintLayout container, so its children are placed by constraints. Hiding it
   * with GONE removes all its children from layout together.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout checkboxGroupSignerFieldEditView;
  /**
   * These use an uppercase TET and TIL, unlike the lowercase Tet and Til of the Count, Maximum and
   * Minimum fields above. Type the exact case when referring to them.
   */
  public final com.google.android.material.textfield.TextInputEditText checkboxGroupValidationTET;
  public final com.google.android.material.textfield.TextInputLayout checkboxGroupValidationTIL;
  public final com.google.android.material.textview.MaterialTextView checkboxGroupValidationTitle;
  public final com.google.android.material.textfield.TextInputLayout checkoutOrganizationEditFieldLayout;
  public final com.google.android.material.textfield.TextInputLayout checkoutPaymentEditFieldLayout;
  public final com.google.android.material.textfield.TextInputLayout currencyCodeEditFieldLayout;
  public final com.google.android.material.textfield.TextInputEditText currencyCodeEditText;
  /**
   * currentFontSize is a MaterialButton, and MaterialButton extends TextView, so a size value can
   * be shown on it with setText between the decrease and increase buttons.
   */
  public final com.google.android.material.button.MaterialButton currentFontSize;
  /**
   * This is a nested binding for an included layout, not a view. Its own views are reached through
   * it, and its top view comes from customValidation.getRoot(). Five fields share the
   * LayoutEditFieldsValidationItemBinding type: customValidation, emailValidation,
   * lettersValidation, noneValidation and numberValidation. Editing that one layout changes all
   * five.
   */
  public final LayoutEditFieldsValidationItemBinding customValidation;
  public final com.google.android.material.button.MaterialButton decreaseFontSize;
  public final com.google.android.material.button.MaterialButton dejavuSansFontStyle;
  public final com.google.android.material.textview.MaterialTextView editFieldsDateFormatTitle;
  public final com.google.android.material.textview.MaterialTextView editFieldsFieldValidationTitle;
  /**
   * An Android HorizontalScrollView accepts only one direct child. A row of items inside it
   * scrolls sideways when it is wider than the screen, rather than wrapping.
   */
  public final android.widget.HorizontalScrollView editFieldsFontColorScrollView;
  public final android.widget.LinearLayout editFieldsFontFormatContainer;
  public final android.widget.LinearLayout editFieldsFontTypeParent;
  /**
   * The font type scroll view follows the same single-child rule as the font color scroll view.
   */
  public final android.widget.HorizontalScrollView editFieldsFontTypesScrollView;
  public final com.google.android.material.textview.MaterialTextView editFieldsNameFormatTitle;
  /**
   * This is a ShapeableImageView, not a Button. It has no text, and clicks on it are handled
   * through setOnClickListener on this field. openValidationLayoutBtn has the same type.
   */
  public final com.google.android.material.imageview.ShapeableImageView editFieldsOpenOptionsAndFormattingLayoutBtn;
  public final com.google.android.material.textview.MaterialTextView editFieldsOptionsAndFormattingTitle;
  public final android.widget.LinearLayout editFieldsOptionsAndFormattingTitleParent;
  public final com.google.android.material.textview.MaterialTextView editFieldsPaymentTitle;
  /**
   * A MaterialDivider only draws a line. Keeping a reference allows its visibility or color to be
   * changed in code.
   */
  public final com.google.android.material.divider.MaterialDivider editFieldsToolBarDivider;
  public final android.widget.LinearLayout editFieldsValidationTypesContainer;
  public final LayoutEditFieldsValidationItemBinding emailValidation;
  /**
   * This is one of three Guideline fields, together with startSpacerGuideLine and
   * toolbarGuideLine. A Guideline is never drawn and only anchors constraints, so moving it
   * through its layout params shifts every view constrained to it.
   */
  public final androidx.constraintlayout.widget.Guideline endSpacerGuideLine;
  public final android.widget.LinearLayout fieldEditColorLayout;
  public final com.google.android.material.button.MaterialButton firaSansFontStyle;
  public final com.google.android.material.button.MaterialButton heuristicaFontStyle;
  public final com.google.android.material.button.MaterialButton increaseFontSize;
  public final LayoutEditFieldsValidationItemBinding lettersValidation;
  public final com.google.android.material.button.MaterialButton liberationSerifFontStyle;
  public final LayoutEditFieldsValidationItemBinding noneValidation;
  public final LayoutEditFieldsValidationItemBinding numberValidation;
  public final com.google.android.material.imageview.ShapeableImageView openValidationLayoutBtn;
  /**
   * This ConstraintLayout holds the amount, currency code and checkout inputs declared above it.
   * Hiding it hides them together, provided they are its children in the layout.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout paymentEditFieldsLayout;
  public final com.google.android.material.button.MaterialButton robotoFontStyle;
  /**
   * A FlexboxLayout wraps its children onto a new line when a row fills, unlike a LinearLayout,
   * which keeps them on one line.
   */
  public final com.google.android.flexbox.FlexboxLayout signSdkFieldsCheckboxFlexlayout;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditCheckboxGroup;
  public final android.widget.LinearLayout signSdkFieldsEditCheckboxGroupAddBtn;
  public final com.google.android.material.textview.MaterialTextView signSdkFieldsEditCheckboxGroupOptionsTitle;
  /**
   * This is one of three RecyclerView fields, along with the radio group list and
   * signSdkFieldsEditRecyclerView. A RecyclerView shows no rows until it has an adapter and a
   * layout manager, and this class sets neither.
   */
  public final androidx.recyclerview.widget.RecyclerView signSdkFieldsEditCheckboxGroupRecyclerView;
  /**
   * This is one of seven MaterialCheckBox fields: checked, fixed height, fixed width, movable,
   * read only, required and resizable. Each field's state is read through isChecked on that field.
   */
  public final com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditCheckedCheckbox;
  /**
   * This is a plain android.widget.TextView, unlike the MaterialTextView fields elsewhere.
   * Material text appearance therefore does not apply to it automatically.
   */
  public final android.widget.TextView signSdkFieldsEditCustomErrorNote;
  public final android.widget.LinearLayout signSdkFieldsEditCustomValidationLayout;
  /**
   * Despite the Spinner in its name, the type is TextInputEditText. Spinner methods such as
   * setAdapter or getSelectedItem are not available, and the chosen value is held as text.
   */
  public final com.google.android.material.textfield.TextInputEditText signSdkFieldsEditDateFormatSpinner;
  public final com.google.android.material.textfield.TextInputLayout signSdkFieldsEditDateFormatSpinnerContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditDropDown;
  public final android.widget.LinearLayout signSdkFieldsEditDropDownAddBtn;
  public final com.google.android.material.textfield.TextInputEditText signSdkFieldsEditErrorPrompt;
  public final com.google.android.material.textfield.TextInputLayout signSdkFieldsEditErrorPromptContainer;
  public final com.google.android.material.textfield.TextInputEditText signSdkFieldsEditFieldDescription;
  public final com.google.android.material.textfield.TextInputLayout signSdkFieldsEditFieldDescriptionContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditFieldFormatFontLayout;
  public final com.google.android.material.textfield.TextInputEditText signSdkFieldsEditFieldName;
  public final com.google.android.material.textfield.TextInputLayout signSdkFieldsEditFieldNameContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditFieldNameLayout;
  public final com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditFixedHeightCheckbox;
  public final com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditFixedWidthCheckbox;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditFontColorContainer;
  public final com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditMovableCheckbox;
  /**
   * Like the date format field, this name format "spinner" is a TextInputEditText. Its value is
   * read and written as text.
   */
  public final com.google.android.material.textfield.TextInputEditText signSdkFieldsEditNameFormatSpinner;
  public final com.google.android.material.textfield.TextInputLayout signSdkFieldsEditNameFormatSpinnerContainer;
  public final android.widget.LinearLayout signSdkFieldsEditNameLayout;
  /**
   * This is one of two NestedScrollView fields, the other being signSdkFieldsEditScrollview. Each
   * accepts one direct child and scrolls vertically.
   */
  public final androidx.core.widget.NestedScrollView signSdkFieldsEditNestedScrollView;
  public final com.google.android.material.textview.MaterialTextView signSdkFieldsEditOptionsTitle;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditRadioGroup;
  public final android.widget.LinearLayout signSdkFieldsEditRadioGroupAddBtn;
  public final com.google.android.material.textview.MaterialTextView signSdkFieldsEditRadioGroupOptionsTitle;
  public final androidx.recyclerview.widget.RecyclerView signSdkFieldsEditRadioGroupRecyclerView;
  public final com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditReadOnlyCheckbox;
  public final androidx.recyclerview.widget.RecyclerView signSdkFieldsEditRecyclerView;
  public final com.google.android.material.textfield.TextInputEditText signSdkFieldsEditRegex;
  public final com.google.android.material.textfield.TextInputLayout signSdkFieldsEditRegexContainer;
  public final com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditRequiredCheckbox;
  public final com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditResizableCheckbox;
  /**
   * The save button is the only MaterialButton here whose name does not refer to fonts or font
   * size.
   */
  public final com.google.android.material.button.MaterialButton signSdkFieldsEditSaveBtn;
  public final androidx.core.widget.NestedScrollView signSdkFieldsEditScrollview;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditTextFormattingLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditTextValidationLayout;
  /**
   * This is the first of eight LayoutZsSdkColorCircleBinding fields, named for black, blue, green,
   * maroon, purple, red, white and yellow. Each is a separate binding of the same included layout,
   * so every circle's views are reached through its own field.
   */
  public final LayoutZsSdkColorCircleBinding signSdkFontBlackColor;
  public final LayoutZsSdkColorCircleBinding signSdkFontBlueColor;
  public final LayoutZsSdkColorCircleBinding signSdkFontGreenColor;
  public final LayoutZsSdkColorCircleBinding signSdkFontMaroonColor;
  public final LayoutZsSdkColorCircleBinding signSdkFontPurpleColor;
  public final LayoutZsSdkColorCircleBinding signSdkFontRedColor;
  public final LayoutZsSdkColorCircleBinding signSdkFontWhiteColor;
  public final LayoutZsSdkColorCircleBinding signSdkFontYellowColor;
  public final androidx.constraintlayout.widget.Guideline startSpacerGuideLine;
  public final com.google.android.material.button.MaterialButton texgyrecursorFontStyle;
  /**
   * This is a MaterialToolbar. Navigation and menu handling are attached to this field, since this
   * class sets none.
   */
  public final com.google.android.material.appbar.MaterialToolbar toolBar;
  public final androidx.constraintlayout.widget.Guideline toolbarGuideLine;
  /**
   * These last fields use a zsSdk prefix rather than signSdk. Searching only for the signSdk
   * prefix misses the default value and max characters inputs.
   */
  public final com.google.android.material.textfield.TextInputEditText zsSdkFieldsEditDefaultValue;
  public final com.google.android.material.textfield.TextInputLayout zsSdkFieldsEditDefaultValueContainer;
  public final com.google.android.material.textfield.TextInputEditText zsSdkFieldsEditFieldMaxCharactersEditText;
  public final com.google.android.material.textfield.TextInputLayout zsSdkFieldsEditFieldMaxCharactersTextInputLayout;
  /**
   * These four fields are protected and not final, and the constructor assigns none of them. Each
   * stays null until its setter runs in the concrete subclass.
   */
  protected ZSSDKFieldsEditViewModel mFieldEditViewModel;
  /**
   * A boxed Boolean has three states: true, false and null. Unboxing a null Boolean to boolean
   * throws NullPointerException, so any reader of these flags must allow for null.
   */
  protected java.lang.Boolean mIsDateVisible;
  protected java.lang.Boolean mIsNameFormatVisible;
  protected java.lang.Boolean mIsStyleVisible;
  /**
   * The first two parameters go to ViewDataBinding and the rest are views, one per public final
   * field, in declaration order.
   */
  public ActivityZsSdkFieldsEditBinding(androidx.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, com.google.android.material.textfield.TextInputLayout amountEditFieldLayout,
      com.google.android.material.textfield.TextInputEditText amountEditText,
      com.google.android.material.button.MaterialButton carlitoFontStyle,
      com.google.android.material.button.MaterialButton changeToBold,
      com.google.android.material.button.MaterialButton changeToItalic,
      com.google.android.material.textfield.TextInputEditText checkOutOrganizationEditText,
      com.google.android.material.textfield.TextInputEditText checkOutPaymentEditText,
      com.google.android.material.textfield.TextInputEditText checkboxGroupCountTet,
      com.google.android.material.textfield.TextInputLayout checkboxGroupCountTil,
      com.google.android.material.textfield.TextInputEditText checkboxGroupMaximumTet,
      com.google.android.material.textfield.TextInputLayout checkboxGroupMaximumTil,
      com.google.android.material.textfield.TextInputEditText checkboxGroupMinimumTet,
      com.google.android.material.textfield.TextInputLayout checkboxGroupMinimumTil,
      androidx.constraintlayout.widget.Group checkboxGroupRangeGroup,
      androidx.constraintlayout.widget.ConstraintLayout checkboxGroupSignerFieldEditView,
      com.google.android.material.textfield.TextInputEditText checkboxGroupValidationTET,
      com.google.android.material.textfield.TextInputLayout checkboxGroupValidationTIL,
      com.google.android.material.textview.MaterialTextView checkboxGroupValidationTitle,
      com.google.android.material.textfield.TextInputLayout checkoutOrganizationEditFieldLayout,
      com.google.android.material.textfield.TextInputLayout checkoutPaymentEditFieldLayout,
      com.google.android.material.textfield.TextInputLayout currencyCodeEditFieldLayout,
      com.google.android.material.textfield.TextInputEditText currencyCodeEditText,
      com.google.android.material.button.MaterialButton currentFontSize,
      LayoutEditFieldsValidationItemBinding customValidation,
      com.google.android.material.button.MaterialButton decreaseFontSize,
      com.google.android.material.button.MaterialButton dejavuSansFontStyle,
      com.google.android.material.textview.MaterialTextView editFieldsDateFormatTitle,
      com.google.android.material.textview.MaterialTextView editFieldsFieldValidationTitle,
      android.widget.HorizontalScrollView editFieldsFontColorScrollView,
      android.widget.LinearLayout editFieldsFontFormatContainer,
      android.widget.LinearLayout editFieldsFontTypeParent,
      android.widget.HorizontalScrollView editFieldsFontTypesScrollView,
      com.google.android.material.textview.MaterialTextView editFieldsNameFormatTitle,
      com.google.android.material.imageview.ShapeableImageView editFieldsOpenOptionsAndFormattingLayoutBtn,
      com.google.android.material.textview.MaterialTextView editFieldsOptionsAndFormattingTitle,
      android.widget.LinearLayout editFieldsOptionsAndFormattingTitleParent,
      com.google.android.material.textview.MaterialTextView editFieldsPaymentTitle,
      com.google.android.material.divider.MaterialDivider editFieldsToolBarDivider,
      android.widget.LinearLayout editFieldsValidationTypesContainer,
      LayoutEditFieldsValidationItemBinding emailValidation,
      androidx.constraintlayout.widget.Guideline endSpacerGuideLine,
      android.widget.LinearLayout fieldEditColorLayout,
      com.google.android.material.button.MaterialButton firaSansFontStyle,
      com.google.android.material.button.MaterialButton heuristicaFontStyle,
      com.google.android.material.button.MaterialButton increaseFontSize,
      LayoutEditFieldsValidationItemBinding lettersValidation,
      com.google.android.material.button.MaterialButton liberationSerifFontStyle,
      LayoutEditFieldsValidationItemBinding noneValidation,
      LayoutEditFieldsValidationItemBinding numberValidation,
      com.google.android.material.imageview.ShapeableImageView openValidationLayoutBtn,
      androidx.constraintlayout.widget.ConstraintLayout paymentEditFieldsLayout,
      com.google.android.material.button.MaterialButton robotoFontStyle,
      com.google.android.flexbox.FlexboxLayout signSdkFieldsCheckboxFlexlayout,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditCheckboxGroup,
      android.widget.LinearLayout signSdkFieldsEditCheckboxGroupAddBtn,
      com.google.android.material.textview.MaterialTextView signSdkFieldsEditCheckboxGroupOptionsTitle,
      androidx.recyclerview.widget.RecyclerView signSdkFieldsEditCheckboxGroupRecyclerView,
      com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditCheckedCheckbox,
      android.widget.TextView signSdkFieldsEditCustomErrorNote,
      android.widget.LinearLayout signSdkFieldsEditCustomValidationLayout,
      com.google.android.material.textfield.TextInputEditText signSdkFieldsEditDateFormatSpinner,
      com.google.android.material.textfield.TextInputLayout signSdkFieldsEditDateFormatSpinnerContainer,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditDropDown,
      android.widget.LinearLayout signSdkFieldsEditDropDownAddBtn,
      com.google.android.material.textfield.TextInputEditText signSdkFieldsEditErrorPrompt,
      com.google.android.material.textfield.TextInputLayout signSdkFieldsEditErrorPromptContainer,
      com.google.android.material.textfield.TextInputEditText signSdkFieldsEditFieldDescription,
      com.google.android.material.textfield.TextInputLayout signSdkFieldsEditFieldDescriptionContainer,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditFieldFormatFontLayout,
      com.google.android.material.textfield.TextInputEditText signSdkFieldsEditFieldName,
      com.google.android.material.textfield.TextInputLayout signSdkFieldsEditFieldNameContainer,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditFieldNameLayout,
      com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditFixedHeightCheckbox,
      com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditFixedWidthCheckbox,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditFontColorContainer,
      com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditMovableCheckbox,
      com.google.android.material.textfield.TextInputEditText signSdkFieldsEditNameFormatSpinner,
      com.google.android.material.textfield.TextInputLayout signSdkFieldsEditNameFormatSpinnerContainer,
      android.widget.LinearLayout signSdkFieldsEditNameLayout,
      androidx.core.widget.NestedScrollView signSdkFieldsEditNestedScrollView,
      com.google.android.material.textview.MaterialTextView signSdkFieldsEditOptionsTitle,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditRadioGroup,
      android.widget.LinearLayout signSdkFieldsEditRadioGroupAddBtn,
      com.google.android.material.textview.MaterialTextView signSdkFieldsEditRadioGroupOptionsTitle,
      androidx.recyclerview.widget.RecyclerView signSdkFieldsEditRadioGroupRecyclerView,
      com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditReadOnlyCheckbox,
      androidx.recyclerview.widget.RecyclerView signSdkFieldsEditRecyclerView,
      com.google.android.material.textfield.TextInputEditText signSdkFieldsEditRegex,
      com.google.android.material.textfield.TextInputLayout signSdkFieldsEditRegexContainer,
      com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditRequiredCheckbox,
      com.google.android.material.checkbox.MaterialCheckBox signSdkFieldsEditResizableCheckbox,
      com.google.android.material.button.MaterialButton signSdkFieldsEditSaveBtn,
      androidx.core.widget.NestedScrollView signSdkFieldsEditScrollview,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditTextFormattingLayout,
      androidx.constraintlayout.widget.ConstraintLayout signSdkFieldsEditTextValidationLayout,
      LayoutZsSdkColorCircleBinding signSdkFontBlackColor,
      LayoutZsSdkColorCircleBinding signSdkFontBlueColor,
      LayoutZsSdkColorCircleBinding signSdkFontGreenColor,
      LayoutZsSdkColorCircleBinding signSdkFontMaroonColor,
      LayoutZsSdkColorCircleBinding signSdkFontPurpleColor,
      LayoutZsSdkColorCircleBinding signSdkFontRedColor,
      LayoutZsSdkColorCircleBinding signSdkFontWhiteColor,
      LayoutZsSdkColorCircleBinding signSdkFontYellowColor,
      androidx.constraintlayout.widget.Guideline startSpacerGuideLine,
      com.google.android.material.button.MaterialButton texgyrecursorFontStyle,
      com.google.android.material.appbar.MaterialToolbar toolBar,
      androidx.constraintlayout.widget.Guideline toolbarGuideLine,
      com.google.android.material.textfield.TextInputEditText zsSdkFieldsEditDefaultValue,
      com.google.android.material.textfield.TextInputLayout zsSdkFieldsEditDefaultValueContainer,
      com.google.android.material.textfield.TextInputEditText zsSdkFieldsEditFieldMaxCharactersEditText,
      com.google.android.material.textfield.TextInputLayout zsSdkFieldsEditFieldMaxCharactersTextInputLayout) {
    // Java requires the super call to come first. ViewDataBinding takes the binding component, the
    // root view and a count of local observable fields. That count sizes the base class's observer
    // slots, so it must cover every index the subclass registers.
    super(_bindingComponent, _root, 17);
    // Each argument is stored unchanged in the field of the same name, with no null check. Since
    // each parameter shares its field's name, the this. prefix is what targets the field; without
    // it the line would assign the parameter to itself.
    this.amountEditFieldLayout = amountEditFieldLayout;
    this.amountEditText = amountEditText;
    this.carlitoFontStyle = carlitoFontStyle;
    this.changeToBold = changeToBold;
    this.changeToItalic = changeToItalic;
    this.checkOutOrganizationEditText = checkOutOrganizationEditText;
    this.checkOutPaymentEditText = checkOutPaymentEditText;
    this.checkboxGroupCountTet = checkboxGroupCountTet;
    this.checkboxGroupCountTil = checkboxGroupCountTil;
    this.checkboxGroupMaximumTet = checkboxGroupMaximumTet;
    this.checkboxGroupMaximumTil = checkboxGroupMaximumTil;
    this.checkboxGroupMinimumTet = checkboxGroupMinimumTet;
    this.checkboxGroupMinimumTil = checkboxGroupMinimumTil;
    this.checkboxGroupRangeGroup = checkboxGroupRangeGroup;
    this.checkboxGroupSignerFieldEditView = checkboxGroupSignerFieldEditView;
    this.checkboxGroupValidationTET = checkboxGroupValidationTET;
    this.checkboxGroupValidationTIL = checkboxGroupValidationTIL;
    this.checkboxGroupValidationTitle = checkboxGroupValidationTitle;
    this.checkoutOrganizationEditFieldLayout = checkoutOrganizationEditFieldLayout;
    this.checkoutPaymentEditFieldLayout = checkoutPaymentEditFieldLayout;
    this.currencyCodeEditFieldLayout = currencyCodeEditFieldLayout;
    this.currencyCodeEditText = currencyCodeEditText;
    this.currentFontSize = currentFontSize;
    // The included-layout bindings are stored as binding objects, just as the views are. Their
    // inner views were resolved before this constructor was called.
    this.customValidation = customValidation;
    this.decreaseFontSize = decreaseFontSize;
    this.dejavuSansFontStyle = dejavuSansFontStyle;
    this.editFieldsDateFormatTitle = editFieldsDateFormatTitle;
    this.editFieldsFieldValidationTitle = editFieldsFieldValidationTitle;
    this.editFieldsFontColorScrollView = editFieldsFontColorScrollView;
    this.editFieldsFontFormatContainer = editFieldsFontFormatContainer;
    this.editFieldsFontTypeParent = editFieldsFontTypeParent;
    this.editFieldsFontTypesScrollView = editFieldsFontTypesScrollView;
    this.editFieldsNameFormatTitle = editFieldsNameFormatTitle;
    this.editFieldsOpenOptionsAndFormattingLayoutBtn = editFieldsOpenOptionsAndFormattingLayoutBtn;
    this.editFieldsOptionsAndFormattingTitle = editFieldsOptionsAndFormattingTitle;
    this.editFieldsOptionsAndFormattingTitleParent = editFieldsOptionsAndFormattingTitleParent;
    this.editFieldsPaymentTitle = editFieldsPaymentTitle;
    this.editFieldsToolBarDivider = editFieldsToolBarDivider;
    this.editFieldsValidationTypesContainer = editFieldsValidationTypesContainer;
    this.emailValidation = emailValidation;
    this.endSpacerGuideLine = endSpacerGuideLine;
    this.fieldEditColorLayout = fieldEditColorLayout;
    this.firaSansFontStyle = firaSansFontStyle;
    this.heuristicaFontStyle = heuristicaFontStyle;
    this.increaseFontSize = increaseFontSize;
    this.lettersValidation = lettersValidation;
    this.liberationSerifFontStyle = liberationSerifFontStyle;
    this.noneValidation = noneValidation;
    this.numberValidation = numberValidation;
    this.openValidationLayoutBtn = openValidationLayoutBtn;
    this.paymentEditFieldsLayout = paymentEditFieldsLayout;
    this.robotoFontStyle = robotoFontStyle;
    this.signSdkFieldsCheckboxFlexlayout = signSdkFieldsCheckboxFlexlayout;
    this.signSdkFieldsEditCheckboxGroup = signSdkFieldsEditCheckboxGroup;
    this.signSdkFieldsEditCheckboxGroupAddBtn = signSdkFieldsEditCheckboxGroupAddBtn;
    this.signSdkFieldsEditCheckboxGroupOptionsTitle = signSdkFieldsEditCheckboxGroupOptionsTitle;
    this.signSdkFieldsEditCheckboxGroupRecyclerView = signSdkFieldsEditCheckboxGroupRecyclerView;
    this.signSdkFieldsEditCheckedCheckbox = signSdkFieldsEditCheckedCheckbox;
    this.signSdkFieldsEditCustomErrorNote = signSdkFieldsEditCustomErrorNote;
    this.signSdkFieldsEditCustomValidationLayout = signSdkFieldsEditCustomValidationLayout;
    this.signSdkFieldsEditDateFormatSpinner = signSdkFieldsEditDateFormatSpinner;
    this.signSdkFieldsEditDateFormatSpinnerContainer = signSdkFieldsEditDateFormatSpinnerContainer;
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
    // The eight color circle bindings are assigned in the same alphabetical color order as they
    // are declared.
    this.signSdkFontBlackColor = signSdkFontBlackColor;
    this.signSdkFontBlueColor = signSdkFontBlueColor;
    this.signSdkFontGreenColor = signSdkFontGreenColor;
    this.signSdkFontMaroonColor = signSdkFontMaroonColor;
    this.signSdkFontPurpleColor = signSdkFontPurpleColor;
    this.signSdkFontRedColor = signSdkFontRedColor;
    this.signSdkFontWhiteColor = signSdkFontWhiteColor;
    this.signSdkFontYellowColor = signSdkFontYellowColor;
    this.startSpacerGuideLine = startSpacerGuideLine;
    this.texgyrecursorFontStyle = texgyrecursorFontStyle;
    this.toolBar = toolBar;
    this.toolbarGuideLine = toolbarGuideLine;
    this.zsSdkFieldsEditDefaultValue = zsSdkFieldsEditDefaultValue;
    this.zsSdkFieldsEditDefaultValueContainer = zsSdkFieldsEditDefaultValueContainer;
    this.zsSdkFieldsEditFieldMaxCharactersEditText = zsSdkFieldsEditFieldMaxCharactersEditText;
    // Every public final field must be assigned before the constructor ends, or Java rejects the
    // class. Dropping one of these assignment lines therefore fails to compile instead of leaving
    // a field null.
    this.zsSdkFieldsEditFieldMaxCharactersTextInputLayout = zsSdkFieldsEditFieldMaxCharactersTextInputLayout;
  }

  /**
   * No body here. The concrete subclass decides how the model is stored and when views are
   * refreshed from it, and until then mFieldEditViewModel stays null.
   */
  public abstract void setFieldEditViewModel(ZSSDKFieldsEditViewModel fieldEditViewModel);

  /**
   * This is abstract like the other setters, and the value may be null because the parameter is a
   * boxed Boolean.
   */
  public abstract void setIsDateVisible(java.lang.Boolean isDateVisible);

  /**
   * The subclass stores the value in mIsNameFormatVisible. What a null value means is decided
   * there, not in this class.
   */
  public abstract void setIsNameFormatVisible(java.lang.Boolean isNameFormatVisible);

  /**
   * This is the last of the four setters. Until it is called, mIsStyleVisible keeps its initial
   * null.
   */
  public abstract void setIsStyleVisible(java.lang.Boolean isStyleVisible);
}

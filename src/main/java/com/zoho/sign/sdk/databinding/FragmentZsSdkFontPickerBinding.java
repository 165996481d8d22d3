/*
 * Declares the data-binding class for the font picker screen, exposing its views and four
 * color-circle sub-bindings but no binding variables. Instances come from the static inflate and
 * bind methods, which delegate to DataBindingUtil; the data-binding library chooses the concrete
 * subclass and fills these fields through the constructor. Unlike the drawing-pad binding, it has
 * no setter or getter, so any screen state lives with whoever holds this binding.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentZsSdkFontPickerBinding extends ViewDataBinding {
  /**
   * Assigned once, to 0, in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextInputEditText credentialEditText;

  @NonNull
  public final MaterialCardView editTextContainer;

  /**
   * Each font preview image has its own ConstraintLayout parent field, giving three
   * image-and-parent pairs: fancySignatureFont, prettyPenRegularFont and sweetlyBrokenFont.
   */
  @NonNull
  public final ShapeableImageView fancySignatureFont;

  @NonNull
  public final ConstraintLayout fancySignatureFontParent;

  @NonNull
  public final LinearLayout fieldEditColorLayout;

  /**
   * FlexboxLayout comes from the flexbox library, which wraps its children onto new lines as space
   * runs out.
   */
  @NonNull
  public final FlexboxLayout fontContainerParent;

  @NonNull
  public final LinearLayout fontStylePickerContainer;

  @NonNull
  public final ShapeableImageView prettyPenRegularFont;

  @NonNull
  public final ConstraintLayout prettyPenRegularFontParent;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * The four color circles are bindings of an included layout, not views; reach their views
   * through these objects.
   */
  @NonNull
  public final LayoutZsSdkColorCircleBinding signSdkFontBlackColor;

  @NonNull
  public final LayoutZsSdkColorCircleBinding signSdkFontBlueColor;

  @NonNull
  public final LayoutZsSdkColorCircleBinding signSdkFontGreenColor;

  @NonNull
  public final LayoutZsSdkColorCircleBinding signSdkFontRedColor;

  @NonNull
  public final ShapeableImageView sweetlyBrokenFont;

  @NonNull
  public final ConstraintLayout sweetlyBrokenFontParent;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final MaterialDivider toolbarDivider;

  @NonNull
  public final ShapeableImageView undoBtn;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters are positional and follow the declaration order of the fields. The four
   * color-circle bindings share a type, so swapping two of them compiles but mixes up which circle
   * is which.
   */
  public FragmentZsSdkFontPickerBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputEditText credentialEditText,
      MaterialCardView editTextContainer, ShapeableImageView fancySignatureFont,
      ConstraintLayout fancySignatureFontParent, LinearLayout fieldEditColorLayout,
      FlexboxLayout fontContainerParent, LinearLayout fontStylePickerContainer,
      ShapeableImageView prettyPenRegularFont, ConstraintLayout prettyPenRegularFontParent,
      MaterialButton saveBtn, LayoutZsSdkColorCircleBinding signSdkFontBlackColor,
      LayoutZsSdkColorCircleBinding signSdkFontBlueColor,
      LayoutZsSdkColorCircleBinding signSdkFontGreenColor,
      LayoutZsSdkColorCircleBinding signSdkFontRedColor, ShapeableImageView sweetlyBrokenFont,
      ConstraintLayout sweetlyBrokenFontParent, MaterialToolbar toolBar,
      MaterialDivider toolbarDivider, ShapeableImageView undoBtn) {
    // The count of 4 tells the base class how many observable local fields to track, the same
    // number as the included color-circle bindings.
    super(_bindingComponent, _root, 4);
    this.credentialEditText = credentialEditText;
    this.editTextContainer = editTextContainer;
    this.fancySignatureFont = fancySignatureFont;
    this.fancySignatureFontParent = fancySignatureFontParent;
    this.fieldEditColorLayout = fieldEditColorLayout;
    this.fontContainerParent = fontContainerParent;
    this.fontStylePickerContainer = fontStylePickerContainer;
    this.prettyPenRegularFont = prettyPenRegularFont;
    this.prettyPenRegularFontParent = prettyPenRegularFontParent;
    this.saveBtn = saveBtn;
    this.signSdkFontBlackColor = signSdkFontBlackColor;
    this.signSdkFontBlueColor = signSdkFontBlueColor;
    this.signSdkFontGreenColor = signSdkFontGreenColor;
    this.signSdkFontRedColor = signSdkFontRedColor;
    this.sweetlyBrokenFont = sweetlyBrokenFont;
    this.sweetlyBrokenFontParent = sweetlyBrokenFontParent;
    this.toolBar = toolBar;
    this.toolbarDivider = toolbarDivider;
    this.undoBtn = undoBtn;
  }

  @NonNull
  public static FragmentZsSdkFontPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_font_picker, root, attachToRoot);
  }

  @NonNull
  public static FragmentZsSdkFontPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_zs_sdk_font_picker, null, false);
  }

  /**
   * Looks up or creates the binding for a view already inflated from this layout.
   */
  public static FragmentZsSdkFontPickerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

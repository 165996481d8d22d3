package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.views.CleanupDrawingView;

/**
 * Holds direct references to the views of the cleanup screen, so callers reach each one without a
 * lookup. Every field is final and set once, in the constructor.
 */
public final class ActivityCleanupBinding implements Event2 {
  /**
   * rootView stays private and is exposed only through the two getters below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomControlsContainer;

  @NonNull
  public final SeekBar brushSizeSeekBar;

  @NonNull
  public final TextView brushSizeValue;

  @NonNull
  public final Button cancelPickerBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout colorPickerContainer;

  @NonNull
  public final View colorPreview;

  @NonNull
  public final Button confirmColorBtn;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final CleanupDrawingView drawingView;

  @NonNull
  public final Button eyedropperBtn;

  @NonNull
  public final LinearLayout eyedropperConfirmContainer;

  @NonNull
  public final RadioGroup fillModeRadioGroup;

  @NonNull
  public final RadioButton selectedColorRadio;

  @NonNull
  public final RadioButton surroundingColorRadio;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topToolbar;

  @NonNull
  public final ImageView undoBtn;

  public ActivityCleanupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomControlsContainer, @NonNull SeekBar brushSizeSeekBar,
      @NonNull TextView brushSizeValue, @NonNull Button cancelPickerBtn,
      @NonNull ImageView closeBtn, @NonNull LinearLayout colorPickerContainer,
      @NonNull View colorPreview, @NonNull Button confirmColorBtn, @NonNull ImageView doneBtn,
      @NonNull CleanupDrawingView drawingView, @NonNull Button eyedropperBtn,
      @NonNull LinearLayout eyedropperConfirmContainer, @NonNull RadioGroup fillModeRadioGroup,
      @NonNull RadioButton selectedColorRadio, @NonNull RadioButton surroundingColorRadio,
      @NonNull TextView titleText, @NonNull RelativeLayout topToolbar, @NonNull ImageView undoBtn) {
    this.rootView = rootView;
    this.bottomControlsContainer = bottomControlsContainer;
    this.brushSizeSeekBar = brushSizeSeekBar;
    this.brushSizeValue = brushSizeValue;
    this.cancelPickerBtn = cancelPickerBtn;
    this.closeBtn = closeBtn;
    this.colorPickerContainer = colorPickerContainer;
    this.colorPreview = colorPreview;
    this.confirmColorBtn = confirmColorBtn;
    this.doneBtn = doneBtn;
    this.drawingView = drawingView;
    this.eyedropperBtn = eyedropperBtn;
    this.eyedropperConfirmContainer = eyedropperConfirmContainer;
    this.fillModeRadioGroup = fillModeRadioGroup;
    this.selectedColorRadio = selectedColorRadio;
    this.surroundingColorRadio = surroundingColorRadio;
    this.titleText = titleText;
    this.topToolbar = topToolbar;
    this.undoBtn = undoBtn;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

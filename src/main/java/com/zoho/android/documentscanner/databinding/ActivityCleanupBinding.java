/*
 * Keeps direct, typed references to the widgets of the activity_cleanup layout, so a screen can
 * use them without repeated lookups. An instance comes from inflate, which builds the view tree
 * and hands its root to bind, or from bind called on a tree that already exists. bind finds each
 * required child by id in a fixed order and stops at the first one that is absent. It casts each
 * child to its declared widget type and passes them all to the constructor, which only stores
 * them. The root is private and is reached through getRootLayout or getRoot, which both return the
 * same ConstraintLayout.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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
 * Implements ViewBinding, whose only required method is getRoot. Every other member is a final
 * field holding one widget from the layout.
 */
public final class ActivityCleanupBinding implements ViewBinding {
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

  /**
   * Kept as a plain View. It is the only child that bind passes without a cast, so a widget of any
   * class may carry the color_preview id.
   */
  @NonNull
  public final View colorPreview;

  @NonNull
  public final Button confirmColorBtn;

  @NonNull
  public final ImageView doneBtn;

  /**
   * bind casts the view with id drawingView to CleanupDrawingView. The layout must therefore
   * declare that class or a subclass there, or ClassCastException is thrown.
   */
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
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use its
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

    /**
     * Shortcut for a root with no parent: it passes null and false, so the tree is built detached
     * and gets no layout params from a parent.
     */
    public static ActivityCleanupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCleanupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false. The inflater then uses parent only to
        // build layout params for the root, and it returns the root itself rather than parent.
        // Attaching, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.activity_cleanup, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The one-argument inflate never reaches this branch with true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached, so if a lookup in bind throws, the root is
        // already a child of parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCleanupBinding bind(View rootView) {
        // Lookups run in the same order as the fields, and each failure throws before any later id
        // is checked. Reordering these blocks therefore changes which id a broken layout reports.
        // findViewById matches the root itself as well as every descendant.
        View bottomControlsContainerView = rootView.findViewById(R.id.bottomControlsContainer);
        if (bottomControlsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: bottomControlsContainer");
        }
        View brushSizeSeekBarView = rootView.findViewById(R.id.brushSizeSeekBar);
        if (brushSizeSeekBarView == null) {
            throw new NullPointerException("Missing required view with ID: brushSizeSeekBar");
        }
        View brushSizeValueView = rootView.findViewById(R.id.brushSizeValue);
        if (brushSizeValueView == null) {
            throw new NullPointerException("Missing required view with ID: brushSizeValue");
        }
        View cancelPickerBtnView = rootView.findViewById(R.id.cancel_picker_btn);
        if (cancelPickerBtnView == null) {
            throw new NullPointerException("Missing required view with ID: cancel_picker_btn");
        }
        View closeBtnView = rootView.findViewById(R.id.close_btn);
        if (closeBtnView == null) {
            throw new NullPointerException("Missing required view with ID: close_btn");
        }
        View colorPickerContainerView = rootView.findViewById(R.id.colorPickerContainer);
        if (colorPickerContainerView == null) {
            throw new NullPointerException("Missing required view with ID: colorPickerContainer");
        }
        View colorPreviewView = rootView.findViewById(R.id.color_preview);
        if (colorPreviewView == null) {
            throw new NullPointerException("Missing required view with ID: color_preview");
        }
        View confirmColorBtnView = rootView.findViewById(R.id.confirm_color_btn);
        if (confirmColorBtnView == null) {
            throw new NullPointerException("Missing required view with ID: confirm_color_btn");
        }
        View doneBtnView = rootView.findViewById(R.id.done_btn);
        if (doneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: doneBtn");
        }
        View drawingViewView = rootView.findViewById(R.id.drawingView);
        if (drawingViewView == null) {
            throw new NullPointerException("Missing required view with ID: drawingView");
        }
        View eyedropperBtnView = rootView.findViewById(R.id.eyedropper_btn);
        if (eyedropperBtnView == null) {
            throw new NullPointerException("Missing required view with ID: eyedropper_btn");
        }
        View eyedropperConfirmContainerView = rootView.findViewById(R.id.eyedropperConfirmContainer);
        if (eyedropperConfirmContainerView == null) {
            throw new NullPointerException("Missing required view with ID: eyedropperConfirmContainer");
        }
        View fillModeRadioGroupView = rootView.findViewById(R.id.fillModeRadioGroup);
        if (fillModeRadioGroupView == null) {
            throw new NullPointerException("Missing required view with ID: fillModeRadioGroup");
        }
        View selectedColorRadioView = rootView.findViewById(R.id.selectedColorRadio);
        if (selectedColorRadioView == null) {
            throw new NullPointerException("Missing required view with ID: selectedColorRadio");
        }
        View surroundingColorRadioView = rootView.findViewById(R.id.surroundingColorRadio);
        if (surroundingColorRadioView == null) {
            throw new NullPointerException("Missing required view with ID: surroundingColorRadio");
        }
        View titleTextView = rootView.findViewById(R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: titleText");
        }
        View topToolbarView = rootView.findViewById(R.id.topToolbar);
        if (topToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: topToolbar");
        }
        View undoBtnView = rootView.findViewById(R.id.undo_btn);
        if (undoBtnView == null) {
            throw new NullPointerException("Missing required view with ID: undo_btn");
        }
        // Each cast must match the class the layout declares for that id; a mismatch throws
        // ClassCastException here, after every lookup has passed. rootView is also cast to
        // ConstraintLayout, so binding a tree whose root is another type fails too.
        return new ActivityCleanupBinding((ConstraintLayout) rootView, (LinearLayout) bottomControlsContainerView, (SeekBar) brushSizeSeekBarView, (TextView) brushSizeValueView, (Button) cancelPickerBtnView, (ImageView) closeBtnView, (LinearLayout) colorPickerContainerView, colorPreviewView, (Button) confirmColorBtnView, (ImageView) doneBtnView, (CleanupDrawingView) drawingViewView, (Button) eyedropperBtnView, (LinearLayout) eyedropperConfirmContainerView, (RadioGroup) fillModeRadioGroupView, (RadioButton) selectedColorRadioView, (RadioButton) surroundingColorRadioView, (TextView) titleTextView, (RelativeLayout) topToolbarView, (ImageView) undoBtnView);
    }
}

/*
 * Gives typed access to the bottom_sheet_adjust layout: a seek bar, a text showing its value, and
 * brightness and contrast options under a LinearLayout root. inflate builds the view tree and
 * passes its root to bind. bind finds each child by id in a fixed order, throws with the bare id
 * of the first one missing, and passes the results to a private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class BottomSheetAdjustBinding implements ViewBinding {
  /**
   * The fields are not final, so holders of the binding can replace them. bind is the only place
   * they are checked for null.
   */
  private LinearLayout rootView;

  /**
   * The SeekBar and adjustValueText are separate views, and nothing in this class connects their
   * values. Any syncing between them happens outside the binding.
   */
  public SeekBar adjustSeekBar;

  public TextView adjustValueText;

  public LinearLayout brightnessOption;

  public LinearLayout contrastOption;

  @Override
  public View getRoot() {
    return this.rootView;
  }

    /**
     * Private, so instances come only from bind or the inflate methods that call it.
     */
    private BottomSheetAdjustBinding(LinearLayout rootView, SeekBar adjustSeekBar, TextView adjustValueText, LinearLayout brightnessOption, LinearLayout contrastOption) {
        this.rootView = rootView;
        this.adjustSeekBar = adjustSeekBar;
        this.adjustValueText = adjustValueText;
        this.brightnessOption = brightnessOption;
        this.contrastOption = contrastOption;
    }

    public static BottomSheetAdjustBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.bottom_sheet_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BottomSheetAdjustBinding bind(View rootView) {
        // Lookup order decides what is reported when several views are missing. For example, with
        // adjustSeekBar and contrastOption both absent, the message names adjustSeekBar.
        View adjustSeekBarView = rootView.findViewById(R.id.adjustSeekBar);
        if (adjustSeekBarView == null) {
            throw new NullPointerException("Missing required view with ID: adjustSeekBar");
        }
        View adjustValueTextView = rootView.findViewById(R.id.adjustValueText);
        if (adjustValueTextView == null) {
            throw new NullPointerException("Missing required view with ID: adjustValueText");
        }
        View brightnessOptionView = rootView.findViewById(R.id.brightnessOption);
        if (brightnessOptionView == null) {
            throw new NullPointerException("Missing required view with ID: brightnessOption");
        }
        View contrastOptionView = rootView.findViewById(R.id.contrastOption);
        if (contrastOptionView == null) {
            throw new NullPointerException("Missing required view with ID: contrastOption");
        }
        // A class mismatch in the layout, such as adjustValueText declared as something other than
        // a TextView, throws ClassCastException here after all lookups have passed.
        return new BottomSheetAdjustBinding((LinearLayout) rootView, (SeekBar) adjustSeekBarView, (TextView) adjustValueTextView, (LinearLayout) brightnessOptionView, (LinearLayout) contrastOptionView);
    }
}

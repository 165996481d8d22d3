package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps one EditText, named textView4 despite its type, under a ConstraintLayout root.
 */
public final class DlTextLayoutBinding implements Event2 {
  private ConstraintLayout rootView;

  public EditText textView4;

  @Override
  public View getRoot() {
    return rootView;
  }

}

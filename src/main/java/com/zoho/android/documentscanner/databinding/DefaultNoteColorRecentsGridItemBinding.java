package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.handdraw.CircularView;

/**
 * Holds the colour swatch and tick views of one recents grid cell; both fields are public and not
 * final, so any caller may read or replace them.
 */
public final class DefaultNoteColorRecentsGridItemBinding implements Event2 {
  private RelativeLayout rootView;

  public CircularView colorView;

  public AppCompatImageView itemTick;

  @Override
  public View getRoot() {
    return rootView;
  }

}

package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.SketchCustomViewPager;
import com.zoho.android.documentscanner.widgets.CirclePageIndicator;

/**
 * Pairs the sketch pager with its page indicator for the note colour view; both fields are public
 * and can be reassigned.
 */
public final class DefaultNoteColorViewBinding implements Event2 {
  private RelativeLayout rootView;

  public CirclePageIndicator indicator;

  public SketchCustomViewPager pager;

  @Override
  public View getRoot() {
    return rootView;
  }

}

package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Exposes the single delete-tag text view of the tag popup as a public field.
 */
public final class DeleteTagPopupLayoutBinding implements Event2 {
  private RelativeLayout rootView;

  public CustomTextView deleteTag;

  @Override
  public View getRoot() {
    return rootView;
  }

}

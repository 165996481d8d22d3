package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the title text and the RecyclerView of the crm selection dialog under a LinearLayout root.
 */
public final class DialogCrmSelectionBinding implements Event2 {
  private LinearLayout rootView;

  public RecyclerView crmSelectionRecyclerView;

  public CustomTextView crmSelectionTitle;

  @Override
  public View getRoot() {
    return rootView;
  }

}

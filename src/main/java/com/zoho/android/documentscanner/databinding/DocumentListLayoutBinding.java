package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the document list screen's views as public fields that any holder can reassign. getRoot
 * overrides the Event2 method and returns the private root layout as a View.
 */
public final class DocumentListLayoutBinding implements Event2 {
  private CircularRevealCoordinatorLayout rootView;

  public CircularRevealCoordinatorLayout documentListMainLayout;

  public RelativeLayout noResultLayout;

  public CustomTextView noDocumentTv;

  public FloatingActionButton cameraFab;

  public View invisibleFabView;

  public FrameLayout shareMaskLayout;

  public RecyclerView documentListRecyclerView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}

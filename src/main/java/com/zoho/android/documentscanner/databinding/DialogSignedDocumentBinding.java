package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the close and resign image views and the ViewPager2 of the signed-document dialog, rooted
 * in a CardView.
 */
public final class DialogSignedDocumentBinding implements Event2 {
  private CardView rootView;

  public ImageView close;

  public ImageView resign;

  public ViewPager2 signedDocumentViewPager;

  @Override
  public View getRoot() {
    return rootView;
  }

}

package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds the settings main layout. getRoot returns rootView as a View.
 */
public final class SettingsActivityBinding implements Event2 {
  private RelativeLayout rootView;

  public RelativeLayout settingsMainLayout;

  @Override
  public View getRoot() {
    return rootView;
  }
}

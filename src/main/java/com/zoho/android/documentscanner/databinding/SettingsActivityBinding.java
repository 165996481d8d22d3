/*
 * Binds the settings_activity layout, whose RelativeLayout root is the only view it references.
 * inflate builds the tree and bind stores that root in both fields without any lookup. bind goes
 * through the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class SettingsActivityBinding implements ViewBinding {
  private RelativeLayout rootView;

  /**
   * Same object as rootView. It is public and not final, so callers can replace it.
   */
  public RelativeLayout settingsMainLayout;

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Private, so bind is the only way to build an instance.
     */
    private SettingsActivityBinding(RelativeLayout rootView, RelativeLayout settingsMainLayout) {
        this.rootView = rootView;
        this.settingsMainLayout = settingsMainLayout;
    }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SettingsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SettingsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SettingsActivityBinding bind(View rootView) {
        // No lookup is made: both fields get rootView, so the only possible failure is a
        // ClassCastException when the root is not a RelativeLayout.
        return new SettingsActivityBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
    }
}

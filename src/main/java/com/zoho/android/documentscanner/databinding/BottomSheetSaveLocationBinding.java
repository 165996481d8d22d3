/*
 * Gives typed access to the bottom_sheet_save_location layout, a LinearLayout holding two option
 * rows, saveRoot and saveSd. inflate builds the view tree and passes its root to bind. bind finds
 * both rows by id, throws on the first one missing, and passes them to a private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

public final class BottomSheetSaveLocationBinding implements ViewBinding {
  /**
   * The fields are not final, so they can be replaced after bind, which is the only place their
   * presence is checked.
   */
  private LinearLayout rootView;

  public LinearLayout saveRoot;

  public LinearLayout saveSd;

  @Override
  public View getRoot() {
    return this.rootView;
  }

    /**
     * Private, so bind and the inflate methods are the only ways to create an instance.
     */
    private BottomSheetSaveLocationBinding(LinearLayout rootView, LinearLayout saveRoot, LinearLayout saveSd) {
        this.rootView = rootView;
        this.saveRoot = saveRoot;
        this.saveSd = saveSd;
    }

    public static BottomSheetSaveLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSaveLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; with attachToParent true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.bottom_sheet_save_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BottomSheetSaveLocationBinding bind(View rootView) {
        // Both rows are required. saveRoot is checked first, so it is the one named when both are
        // missing.
        View saveRootView = rootView.findViewById(R.id.saveRoot);
        if (saveRootView == null) {
            throw new NullPointerException("Missing required view with ID: saveRoot");
        }
        View saveSdView = rootView.findViewById(R.id.saveSd);
        if (saveSdView == null) {
            throw new NullPointerException("Missing required view with ID: saveSd");
        }
        // All three views must be LinearLayouts in the layout, or these casts throw
        // ClassCastException.
        return new BottomSheetSaveLocationBinding((LinearLayout) rootView, (LinearLayout) saveRootView, (LinearLayout) saveSdView);
    }
}

/*
 * Wraps the FAB empty view layout, whose root LinearLayout is itself the only bound view, so
 * getRoot and fabEmptyView return the same object. inflate produces that root and passes it to
 * bind.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.sign.sdk.R;

public final class LayoutFabEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fabEmptyView;

  private LayoutFabEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fabEmptyView) {
    this.rootView = rootView;
    this.fabEmptyView = fabEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds to parent on request, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.layout_fab_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabEmptyViewBinding bind(@NonNull View rootView) {
    // The explicit check exists because no child lookup runs that could fail first; a null view
    // gives a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the root is cast, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout fabEmptyView = (LinearLayout) rootView;

    return new LayoutFabEmptyViewBinding((LinearLayout) rootView, fabEmptyView);
  }
}

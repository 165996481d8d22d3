/*
 * Binds color_picker_layout: a LinearLayout root with the project's ColorPicker, an inner
 * LinearLayout and two RelativeLayouts, rlDone and rlReset. inflate builds the tree, and bind
 * checks four ids in order, throwing NullPointerException at the first missing one, then casts and
 * stores them.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.ColorPicker;

/**
 * The root is a LinearLayout, and colorPickerLinearLayout is a separate LinearLayout found by its
 * own id.
 */
public final class ColorPickerLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Cast to the project's ColorPicker class, so the layout must declare that class or a subclass
   * at colorPicker.
   */
  @androidx.annotation.NonNull
  public final ColorPicker colorPicker;

  @androidx.annotation.NonNull
  public final LinearLayout colorPickerLinearLayout;

  /**
   * rlDone is found under the resource id rl_done, while rlReset uses the same spelling as its
   * field.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlDone;

  @androidx.annotation.NonNull
  public final RelativeLayout rlReset;

  /**
   * Public and without checks; bind is the path that guarantees each view was found.
   */
  public ColorPickerLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ColorPicker colorPicker,
      @androidx.annotation.NonNull LinearLayout colorPickerLinearLayout,
      @androidx.annotation.NonNull RelativeLayout rlDone, @androidx.annotation.NonNull RelativeLayout rlReset) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.colorPickerLinearLayout = colorPickerLinearLayout;
    this.rlDone = rlDone;
    this.rlReset = rlReset;
  }

  @androidx.annotation.NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ColorPickerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     */
    public static ColorPickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the picker layout's root for bind.
        View root = inflater.inflate(R.layout.color_picker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ColorPickerLayoutBinding bind(View rootView) {
        View colorPickerView = rootView.findViewById(R.id.colorPicker);
        if (colorPickerView == null) {
            throw new NullPointerException("Missing required view with ID: colorPicker");
        }
        View colorPickerLinearLayoutView = rootView.findViewById(R.id.colorPickerLinearLayout);
        if (colorPickerLinearLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: colorPickerLinearLayout");
        }
        // The resource id is rl_done, while the field is rlDone.
        View rlDoneView = rootView.findViewById(R.id.rl_done);
        if (rlDoneView == null) {
            throw new NullPointerException("Missing required view with ID: rl_done");
        }
        View rlResetView = rootView.findViewById(R.id.rlReset);
        if (rlResetView == null) {
            throw new NullPointerException("Missing required view with ID: rlReset");
        }
        // The casts happen only after all four lookups pass, and a mismatch at any id throws
        // ClassCastException.
        return new ColorPickerLayoutBinding((LinearLayout) rootView, (ColorPicker) colorPickerView, (LinearLayout) colorPickerLinearLayoutView, (RelativeLayout) rlDoneView, (RelativeLayout) rlResetView);
    }
}

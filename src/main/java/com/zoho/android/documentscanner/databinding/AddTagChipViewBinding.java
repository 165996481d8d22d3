/*
 * Gives typed access to the add_tag_chip_view layout, a FrameLayout that holds a single editable
 * tag label. inflate builds the view tree and passes its root to bind, which finds the label by
 * id, or throws if it is missing, and stores it with the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;

public final class AddTagChipViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CustomEditText tagLabel;

  public AddTagChipViewBinding(FrameLayout rootView, CustomEditText tagLabel) {
    this.rootView = rootView;
    this.tagLabel = tagLabel;
  }

  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static AddTagChipViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddTagChipViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching is done by addView, and that call
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.add_tag_chip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static AddTagChipViewBinding bind(View rootView) {
        // findViewById searches the root and all its descendants. If the layout declares tagLabel
        // as something other than a CustomEditText, the cast in the return statement throws.
        View tagLabelView = rootView.findViewById(R.id.tagLabel);
        if (tagLabelView == null) {
            throw new NullPointerException("Missing required view with ID: tagLabel");
        }
        return new AddTagChipViewBinding((FrameLayout) rootView, (CustomEditText) tagLabelView);
    }
}

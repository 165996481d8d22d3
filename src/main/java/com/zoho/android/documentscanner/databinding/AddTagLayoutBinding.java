/*
 * Gives typed access to the add_tag_layout view. It offers a single inflate method that always
 * inflates without a parent and checks for the tag-name field. The root RelativeLayout doubles as
 * addTagContainer, and the tag-name field is the only view looked up by id.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class AddTagLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout addTagContainer;

  public final CustomEditText etAddTagName;

  public AddTagLayoutBinding(RelativeLayout rootView, RelativeLayout addTagContainer,
      CustomEditText etAddTagName) {
    this.rootView = rootView;
    this.addTagContainer = addTagContainer;
    this.etAddTagName = etAddTagName;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root of the layout have nothing to build params
    // from. The returned root stays detached until a caller adds it somewhere.
    View view = inflater.inflate(R.layout.add_tag_layout, null, false);
    // No lookup is made for addTagContainer: it is the inflated root itself, so it and rootView
    // are the same object.
    RelativeLayout addTagContainer = (RelativeLayout) view;

    // findChildViewById searches only the root's children, not the root itself. The result is cast
    // to CustomEditText on assignment.
    CustomEditText etAddTagName = ViewBindings.findChildViewById(view, R.id.et_add_tag_name);
    if (etAddTagName == null) {
      // getResourceName yields the full resource name, so this message shows more than the bare id
      // that the bind methods in this package print.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_add_tag_name)));
    }
    return new AddTagLayoutBinding((RelativeLayout) view, addTagContainer,
        etAddTagName);
  }
}

/*
 * Gives typed access to the fragment_all_tags layout: a ConstraintLayout root holding a
 * RelativeLayout, a RecyclerView and a CustomTextView, each found by id. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves the three views in order. bind
 * constructs the binding only when all three exist, and otherwise throws with the first absent id.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentAllTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyTagsLayout;

  @NonNull
  public final RecyclerView rvAllTags;

  @NonNull
  public final CustomTextView tvNoTags;

  /**
   * Private, so the only route to an instance is bind, after each view has been checked for null.
   */
  private FragmentAllTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyTagsLayout, @NonNull RecyclerView rvAllTags,
      @NonNull CustomTextView tvNoTags) {
    this.rootView = rootView;
    this.emptyTagsLayout = emptyTagsLayout;
    this.rvAllTags = rvAllTags;
    this.tvNoTags = tvNoTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters; attaching happens separately below, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTagsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for reporting: if emptyTagsLayout and tvNoTags were both absent, only
      // emptyTagsLayout would be named.
      id = R.id.emptyTagsLayout;
      RelativeLayout emptyTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTagsLayout == null) {
        break missingId;
      }

      id = R.id.rvAllTags;
      RecyclerView rvAllTags = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTags == null) {
        break missingId;
      }

      id = R.id.tvNoTags;
      // The assignment casts the found view to CustomTextView, so a view of another type under
      // this id throws ClassCastException here.
      CustomTextView tvNoTags = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTags == null) {
        break missingId;
      }

      // The root itself is not looked up; it must be a ConstraintLayout, or this cast fails.
      return new FragmentAllTagsBinding((ConstraintLayout) rootView, emptyTagsLayout, rvAllTags,
          tvNoTags);
    }
    // id still holds the lookup that broke out, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

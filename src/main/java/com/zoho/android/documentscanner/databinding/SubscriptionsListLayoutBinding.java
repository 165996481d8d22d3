/*
 * Gives typed access to the subscriptions_list_layout layout: a RelativeLayout root with a
 * RecyclerView and a CustomTextView found by id. The inflate overloads inflate the layout and hand
 * the root to bind. bind constructs the binding only when both views are found, and otherwise
 * throws with the first absent id.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SubscriptionsListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final CustomTextView tvPlanTitle;

  /**
   * Private, so the only route to an instance is bind, which supplies non-null views.
   */
  private SubscriptionsListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSubscriptions, @NonNull CustomTextView tvPlanTitle) {
    this.rootView = rootView;
    this.rvSubscriptions = rvSubscriptions;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscriptions_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsListLayoutBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Checked before tvPlanTitle, so with both absent the message would name rv_subscriptions.
      id = R.id.rv_subscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      // The assignment casts the found view to CustomTextView, so a view of another type under
      // this id throws ClassCastException.
      CustomTextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SubscriptionsListLayoutBinding((RelativeLayout) rootView, rvSubscriptions,
          tvPlanTitle);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

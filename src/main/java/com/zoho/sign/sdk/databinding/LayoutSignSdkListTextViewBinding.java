/*
 * Wraps the list text-view layout in a typed holder: inflate builds the view tree from the layout
 * resource and hands it to bind, which finds the one required AppCompatTextView under the root and
 * stores it with the root for getRoot. The root is cast to LinearLayout, and an absent child fails
 * with a NullPointerException naming its ID.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class LayoutSignSdkListTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView sdkListTextView;

  private LayoutSignSdkListTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView sdkListTextView) {
    this.rootView = rootView;
    this.sdkListTextView = sdkListTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSdkListTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSdkListTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_sign_sdk_list_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSdkListTextViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing view.
    int id;
    missingId: {
      id = R.id.sdkListTextView;
      AppCompatTextView sdkListTextView = ViewBindings.findChildViewById(rootView, id);
      if (sdkListTextView == null) {
        break missingId;
      }

      return new LayoutSignSdkListTextViewBinding((LinearLayout) rootView, sdkListTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

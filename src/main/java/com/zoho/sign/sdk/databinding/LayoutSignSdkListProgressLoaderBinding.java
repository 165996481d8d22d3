/*
 * Binds the list progress loader layout with view binding. inflate creates the root LinearLayout
 * detached, adds it to a parent only on request, and passes it to bind, which looks up the single
 * Lottie view. A missing loader view aborts with a NullPointerException naming its ID.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.sign.sdk.R;

public final class LayoutSignSdkListProgressLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView listLoader;

  private LayoutSignSdkListProgressLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView listLoader) {
    this.rootView = rootView;
    this.listLoader = listLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSdkListProgressLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSdkListProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds to parent afterwards, so bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_sign_sdk_list_progress_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSdkListProgressLoaderBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labelled block has a single exit: a null lookup leaves id at
    // R.id.listLoader for the message.
    missingId: {
      id = R.id.listLoader;
      LottieAnimationView listLoader = ViewBindings.findChildViewById(rootView, id);
      if (listLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutSignSdkListProgressLoaderBinding((LinearLayout) rootView, listLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

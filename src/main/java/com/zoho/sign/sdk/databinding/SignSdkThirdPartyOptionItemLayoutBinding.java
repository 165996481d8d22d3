/*
 * Plain view binding for the third-party option row. It has no bindable values and no rebind
 * cycle, only direct references to a LinearLayout root and two TextView children. inflate builds
 * the row from its layout and delegates to bind. bind finds each child by ID and builds the
 * holder, or throws an exception naming the first ID it cannot find.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class SignSdkThirdPartyOptionItemLayoutBinding implements ViewBinding {
  /**
   * rootView and parentLayout refer to the same LinearLayout, because bind casts the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView signSdkSpinnerRowOneItemText;

  @NonNull
  public final TextView signSdkSpinnerRowTwoItemText;

  private SignSdkThirdPartyOptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView signSdkSpinnerRowOneItemText,
      @NonNull TextView signSdkSpinnerRowTwoItemText) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.signSdkSpinnerRowOneItemText = signSdkSpinnerRowOneItemText;
    this.signSdkSpinnerRowTwoItemText = signSdkSpinnerRowTwoItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignSdkThirdPartyOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSdkThirdPartyOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the row root, not the parent, is passed to bind, and
    // attaching is then done by hand. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.sign_sdk_third_party_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSdkThirdPartyOptionItemLayoutBinding bind(@NonNull View rootView) {
    LinearLayout parentLayout = (LinearLayout) rootView;

    int id;
    // Each lookup first stores the ID it is about to try, so a break leaves id naming the missing
    // view. For example, if the second TextView is absent, id holds
    // R.id.signSdkSpinnerRowTwoItemText.
    missingId: {
      id = R.id.signSdkSpinnerRowOneItemText;
      TextView signSdkSpinnerRowOneItemText = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSpinnerRowOneItemText == null) {
        break missingId;
      }

      id = R.id.signSdkSpinnerRowTwoItemText;
      TextView signSdkSpinnerRowTwoItemText = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSpinnerRowTwoItemText == null) {
        break missingId;
      }

      return new SignSdkThirdPartyOptionItemLayoutBinding((LinearLayout) rootView, parentLayout,
          signSdkSpinnerRowOneItemText, signSdkSpinnerRowTwoItemText);
    }
    // Reached only through a break above. It resolves the missing ID to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

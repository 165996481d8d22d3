/*
 * Declares the typed handles for the fields-count list item layout: two guidelines, the constraint
 * container and three text views, plus the static entry points that create or attach a binding.
 * Both inflate overloads and bind go through DataBindingUtil, which returns the concrete binding
 * for this layout. Callers therefore hold this abstract type and read the public final view fields
 * directly.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class SignSdkFieldsCountListItemLayoutBinding extends ViewDataBinding {

    // variables
    public final Guideline endSpacer;
    public final ConstraintLayout signSdkFieldCountLayout;
    public final TextView signSdkFieldsCountRecipientActionName;
    public final TextView signSdkFieldsCountRecipientName;
    public final TextView signSdkFieldsCountText;
    public final Guideline startSpacer;

    // constructor
    public SignSdkFieldsCountListItemLayoutBinding(
        DataBindingComponent component, View view,
        Guideline endSpacer, ConstraintLayout signSdkFieldCountLayout,
        TextView signSdkFieldsCountRecipientActionName, TextView signSdkFieldsCountRecipientName,
        TextView signSdkFieldsCountText, Guideline startSpacer) {
        // The last argument is the number of observable fields the binding tracks; it is zero
        // because this layout observes nothing.
        super(component, view, 0);
        this.endSpacer = endSpacer;
        this.signSdkFieldCountLayout = signSdkFieldCountLayout;
        this.signSdkFieldsCountRecipientActionName = signSdkFieldsCountRecipientActionName;
        this.signSdkFieldsCountRecipientName = signSdkFieldsCountRecipientName;
        this.signSdkFieldsCountText = signSdkFieldsCountText;
        this.startSpacer = startSpacer;
    }

  @NonNull
  public static SignSdkFieldsCountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_fields_count_list_item_layout, root, attachToRoot);
  }

  @NonNull
  public static SignSdkFieldsCountListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller adds the returned root to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.sign_sdk_fields_count_list_item_layout, null, false);
  }

  public static SignSdkFieldsCountListItemLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

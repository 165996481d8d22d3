/*
 * Declares the data-binding type for the no-entry page, exposing an error text and a logout
 * button. It has no bindable values, and inflation and binding go through DataBindingUtil.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSignSdkNoEntryPageBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final MaterialTextView noAppEntryErrorText;
    public final MaterialButton noAppEntryLogout;

    public FragmentSignSdkNoEntryPageBinding(DataBindingComponent bindingComponent, View view, MaterialTextView noAppEntryErrorText, MaterialButton noAppEntryLogout) {
        // The 0 declares that no observable fields are watched.
        super(bindingComponent, view, 0);
        this.noAppEntryErrorText = noAppEntryErrorText;
        this.noAppEntryLogout = noAppEntryLogout;
    }

  @NonNull
  public static FragmentSignSdkNoEntryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null and receives the page.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_sdk_no_entry_page, root, attachToRoot);
  }

  @NonNull
  public static FragmentSignSdkNoEntryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_sdk_no_entry_page, null, false);
  }

  public static FragmentSignSdkNoEntryPageBinding bind(@NonNull View view) {
    // Returns any binding already attached to this root view, otherwise creates one.
    return DataBindingUtil.bind(view);
  }
}

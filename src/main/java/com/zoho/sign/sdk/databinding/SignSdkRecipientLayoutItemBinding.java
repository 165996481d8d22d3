/*
 * Declares the typed view handle for the recipient list item layout: seven non-null fields expose
 * its Group, TextView, LinearLayout and ImageView children, and each is set once by a subclass
 * constructor. The static inflate overloads build the view tree from the layout resource, and the
 * bind overloads wrap a tree that already exists. In both pairs the short form supplies the
 * default binding component to the longer form, and the longer form hands the work to the base
 * class.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class SignSdkRecipientLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final Group contactListLayoutGroup;

  @NonNull
  public final TextView signSdkContactListRecipientEmail;

  @NonNull
  public final LinearLayout signSdkContactListRecipientFieldLayout;

  @NonNull
  public final TextView signSdkContactListRecipientIcon;

  @NonNull
  public final LinearLayout signSdkContactListRecipientIconLayout;

  @NonNull
  public final TextView signSdkContactListRecipientName;

  @NonNull
  public final ImageView signSdkContactListRecipientTick;

  /**
   * Only subclasses call this constructor. Each view argument is stored unchanged in its final
   * field, so callers must pass the views in this parameter order. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected SignSdkRecipientLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group contactListLayoutGroup, TextView signSdkContactListRecipientEmail,
      LinearLayout signSdkContactListRecipientFieldLayout, TextView signSdkContactListRecipientIcon,
      LinearLayout signSdkContactListRecipientIconLayout, TextView signSdkContactListRecipientName,
      ImageView signSdkContactListRecipientTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListLayoutGroup = contactListLayoutGroup;
    this.signSdkContactListRecipientEmail = signSdkContactListRecipientEmail;
    this.signSdkContactListRecipientFieldLayout = signSdkContactListRecipientFieldLayout;
    this.signSdkContactListRecipientIcon = signSdkContactListRecipientIcon;
    this.signSdkContactListRecipientIconLayout = signSdkContactListRecipientIconLayout;
    this.signSdkContactListRecipientName = signSdkContactListRecipientName;
    this.signSdkContactListRecipientTick = signSdkContactListRecipientTick;
  }

  @NonNull
  public static SignSdkRecipientLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignSdkRecipientLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sign_sdk_recipient_layout_item and returns its binding. The cast relies on that
    // layout id, so this class and that resource must stay paired.
    return ViewDataBinding.<SignSdkRecipientLayoutItemBinding>inflateInternal(inflater, R.layout.sign_sdk_recipient_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static SignSdkRecipientLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignSdkRecipientLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<SignSdkRecipientLayoutItemBinding>inflateInternal(inflater, R.layout.sign_sdk_recipient_layout_item, null, false, component);
  }

  public static SignSdkRecipientLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignSdkRecipientLayoutItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of sign_sdk_recipient_layout_item, because the result is cast to
    // this binding type.
    return (SignSdkRecipientLayoutItemBinding)bind(component, view, R.layout.sign_sdk_recipient_layout_item);
  }
}

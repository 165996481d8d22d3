/*
 * Declares typed handles for every view in the document editor activity layout, two bindable
 * variables (a recipient-layout visibility flag and the editor view model), and static factories
 * that produce an instance. Each inflate and bind overload passes the
 * activity_sign_sdk_document_editor layout id to the data binding library, with the default
 * binding component unless the caller supplies one. The view fields are final and set once in the
 * constructor. The variable setters are abstract: a concrete subclass stores the values and
 * refreshes the views, while the getters here only read back what was last stored.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel;

public abstract class ActivitySignSdkDocumentEditorBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endSpacer;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final ImageView signSdkEditorAttachmentBtn;

  @NonNull
  public final ImageView signSdkEditorBackBtn;

  @NonNull
  public final ConstraintLayout signSdkEditorContainer;

  @NonNull
  public final FrameLayout signSdkEditorDocViewerFrame;

  @NonNull
  public final TextView signSdkEditorDocumentTitle;

  @NonNull
  public final ImageView signSdkEditorDownloadBtn;

  @NonNull
  public final ImageView signSdkEditorMailBtn;

  @NonNull
  public final ImageView signSdkEditorNextBtn;

  @NonNull
  public final ImageView signSdkEditorOverFlowMenu;

  @NonNull
  public final ImageView signSdkEditorPrevBtn;

  @NonNull
  public final ContentLoadingProgressBar signSdkEditorProgressBar;

  @NonNull
  public final ConstraintLayout signSdkEditorProgressLayout;

  @NonNull
  public final AppCompatTextView signSdkEditorProgressMessage;

  @NonNull
  public final AppCompatTextView signSdkEditorProgressPercentageText;

  /**
   * This is the binding of the included spinner layout, not a View, so that layout's views and
   * variables are reached through it.
   */
  @NonNull
  public final SignSdkSpinnerLayoutBinding signSdkEditorRecipientLayout;

  @NonNull
  public final View signSdkEditorRecipientListShadow;

  @NonNull
  public final ImageView signSdkEditorSendBtn;

  @NonNull
  public final MaterialButton signSdkEditorSignBtn;

  @NonNull
  public final ViewPager signSdkEditorViewPager;

  @NonNull
  public final Guideline startSpacer;

  @NonNull
  public final Guideline toolbarGuideLine;

  @Bindable
  protected Boolean mIsRecipientLayoutVisible;

  /**
   * Holds the last view model passed to setEditorViewModel. The concrete binding reads the
   * recipient spinner text from here when it rebinds.
   */
  @Bindable
  protected SignSDKDocumentEditorViewModel mEditorViewModel;

  /**
   * Receives views that the caller has already located and stores each in its final field.
   * _localFieldCount tells the base class how many observed sources it must keep slots for.
   */
  protected ActivitySignSdkDocumentEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endSpacer, ConstraintLayout parentContainer,
      ImageView signSdkEditorAttachmentBtn, ImageView signSdkEditorBackBtn,
      ConstraintLayout signSdkEditorContainer, FrameLayout signSdkEditorDocViewerFrame,
      TextView signSdkEditorDocumentTitle, ImageView signSdkEditorDownloadBtn,
      ImageView signSdkEditorMailBtn, ImageView signSdkEditorNextBtn,
      ImageView signSdkEditorOverFlowMenu, ImageView signSdkEditorPrevBtn,
      ContentLoadingProgressBar signSdkEditorProgressBar, ConstraintLayout signSdkEditorProgressLayout,
      AppCompatTextView signSdkEditorProgressMessage,
      AppCompatTextView signSdkEditorProgressPercentageText,
      SignSdkSpinnerLayoutBinding signSdkEditorRecipientLayout,
      View signSdkEditorRecipientListShadow, ImageView signSdkEditorSendBtn,
      MaterialButton signSdkEditorSignBtn, ViewPager signSdkEditorViewPager,
      Guideline startSpacer, Guideline toolbarGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endSpacer = endSpacer;
    this.parentContainer = parentContainer;
    this.signSdkEditorAttachmentBtn = signSdkEditorAttachmentBtn;
    this.signSdkEditorBackBtn = signSdkEditorBackBtn;
    this.signSdkEditorContainer = signSdkEditorContainer;
    this.signSdkEditorDocViewerFrame = signSdkEditorDocViewerFrame;
    this.signSdkEditorDocumentTitle = signSdkEditorDocumentTitle;
    this.signSdkEditorDownloadBtn = signSdkEditorDownloadBtn;
    this.signSdkEditorMailBtn = signSdkEditorMailBtn;
    this.signSdkEditorNextBtn = signSdkEditorNextBtn;
    this.signSdkEditorOverFlowMenu = signSdkEditorOverFlowMenu;
    this.signSdkEditorPrevBtn = signSdkEditorPrevBtn;
    this.signSdkEditorProgressBar = signSdkEditorProgressBar;
    this.signSdkEditorProgressLayout = signSdkEditorProgressLayout;
    this.signSdkEditorProgressMessage = signSdkEditorProgressMessage;
    this.signSdkEditorProgressPercentageText = signSdkEditorProgressPercentageText;
    this.signSdkEditorRecipientLayout = signSdkEditorRecipientLayout;
    this.signSdkEditorRecipientListShadow = signSdkEditorRecipientListShadow;
    this.signSdkEditorSendBtn = signSdkEditorSendBtn;
    this.signSdkEditorSignBtn = signSdkEditorSignBtn;
    this.signSdkEditorViewPager = signSdkEditorViewPager;
    this.startSpacer = startSpacer;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  /**
   * The implementing subclass must store the value in mIsRecipientLayoutVisible and schedule a
   * refresh of the affected views.
   */
  public abstract void setIsRecipientLayoutVisible(@Nullable Boolean isRecipientLayoutVisible);

  /**
   * Returns the stored flag, which is null if it was never set or was set to null.
   */
  @Nullable
  public Boolean getIsRecipientLayoutVisible() {
    return mIsRecipientLayoutVisible;
  }

  public abstract void setEditorViewModel(@Nullable SignSDKDocumentEditorViewModel editorViewModel);

  @Nullable
  public SignSDKDocumentEditorViewModel getEditorViewModel() {
    return mEditorViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component. With a non-null root and
   * attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivitySignSdkDocumentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySignSdkDocumentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for the inflated root,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivitySignSdkDocumentEditorBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_document_editor, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component to the form that inflates without any parent.
   */
  @NonNull
  public static ActivitySignSdkDocumentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySignSdkDocumentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is left detached for the caller to place.
    return ViewDataBinding.<ActivitySignSdkDocumentEditorBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_document_editor, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout, using the default
   * component.
   */
  public static ActivitySignSdkDocumentEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySignSdkDocumentEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this view and layout id, and the result is cast to
    // this type.
    return (ActivitySignSdkDocumentEditorBinding)bind(component, view, R.layout.activity_sign_sdk_document_editor);
  }
}

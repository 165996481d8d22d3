/*
 * Declares the fields for the recipient action-type bottom sheet: a title plus six included
 * drop-down row bindings, one per action choice, each exposing its own row views. Instances come
 * from DataBindingUtil, which supplies the generated implementation for this layout, and the
 * constructor only stores what it is given.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetRecipientActionTypeBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    // views
    @NonNull
    public final LayoutZsSdkListItemDropDownSelectionBinding recipientActionApprover;
    @NonNull
    public final LayoutZsSdkListItemDropDownSelectionBinding recipientActionInPersonSigner;
    @NonNull
    public final LayoutZsSdkListItemDropDownSelectionBinding recipientActionManagesRecipient;
    @NonNull
    public final LayoutZsSdkListItemDropDownSelectionBinding recipientActionReceivesACopy;
    @NonNull
    public final LayoutZsSdkListItemDropDownSelectionBinding recipientActionSigner;
    @NonNull
    public final MaterialTextView recipientActionTitle;
    @NonNull
    public final LayoutZsSdkListItemDropDownSelectionBinding recipientActionWitnessSign;

    public BottomSheetRecipientActionTypeBinding(@Nullable DataBindingComponent ViewModel, @NonNull View root, LayoutZsSdkListItemDropDownSelectionBinding recipientActionApprover, LayoutZsSdkListItemDropDownSelectionBinding recipientActionInPersonSigner, LayoutZsSdkListItemDropDownSelectionBinding recipientActionManagesRecipient, LayoutZsSdkListItemDropDownSelectionBinding recipientActionReceivesACopy, LayoutZsSdkListItemDropDownSelectionBinding recipientActionSigner, MaterialTextView recipientActionTitle, LayoutZsSdkListItemDropDownSelectionBinding recipientActionWitnessSign) {
        // Reserves six observed-field slots in the superclass, the same number as the included row
        // bindings declared above.
        super(ViewModel, root, 6);
        this.recipientActionApprover = recipientActionApprover;
        this.recipientActionInPersonSigner = recipientActionInPersonSigner;
        this.recipientActionManagesRecipient = recipientActionManagesRecipient;
        this.recipientActionReceivesACopy = recipientActionReceivesACopy;
        this.recipientActionSigner = recipientActionSigner;
        this.recipientActionTitle = recipientActionTitle;
        this.recipientActionWitnessSign = recipientActionWitnessSign;
    }

  @NonNull
  public static BottomSheetRecipientActionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated sheet is added to root; the single-argument overload
    // below passes null and false.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_action_type, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetRecipientActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_action_type, null, false);
  }

  /**
   * Returns the existing binding for view when there is one; otherwise it creates one from the
   * view's layout tag.
   */
  public static BottomSheetRecipientActionTypeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

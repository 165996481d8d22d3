/*
 * Declares the typed fields of the credential-update chooser bottom sheet: a title text view and
 * four image-with-label item bindings inside a FlexboxLayout container. The class is abstract. The
 * static inflate and bind methods go through DataBindingUtil, which returns the concrete binding
 * for the layout, and that subclass fills these fields and sets each item's icon and label.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetCredentialUpdateChooserBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    @NonNull
    public final FlexboxLayout chooserContainer;

    /**
     * The four item fields are bindings of the included
     * layout_image_with_label_for_profile_wizard, not views, so each item's views and setters are
     * reached through them.
     */
    @NonNull
    public final LayoutImageWithLabelForProfileWizardBinding drawItem;

    @NonNull
    public final LayoutImageWithLabelForProfileWizardBinding photoItem;

    @NonNull
    public final MaterialTextView titleTV;

    @NonNull
    public final LayoutImageWithLabelForProfileWizardBinding typeItem;

    @NonNull
    public final LayoutImageWithLabelForProfileWizardBinding uploadItem;

    public BottomSheetCredentialUpdateChooserBinding(DataBindingComponent _bindingComponent, View _root,
        FlexboxLayout chooserContainer,
        LayoutImageWithLabelForProfileWizardBinding drawItem,
        LayoutImageWithLabelForProfileWizardBinding photoItem, MaterialTextView titleTV,
        LayoutImageWithLabelForProfileWizardBinding typeItem,
        LayoutImageWithLabelForProfileWizardBinding uploadItem) {
        // 4 reserves the locally observed slots the subclass uses, one for each included item
        // binding, with local IDs 0 to 3.
        super(_bindingComponent, _root, 4);
        this.chooserContainer = chooserContainer;
        this.drawItem = drawItem;
        this.photoItem = photoItem;
        this.titleTV = titleTV;
        this.typeItem = typeItem;
        this.uploadItem = uploadItem;
    }

  @NonNull
  public static BottomSheetCredentialUpdateChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the concrete class for bottom_sheet_credential_update_chooser; when
    // attachToRoot is true the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_credential_update_chooser, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetCredentialUpdateChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_credential_update_chooser, null, false);
  }

  public static BottomSheetCredentialUpdateChooserBinding bind(@NonNull View view) {
    // The view must be the root of an inflated chooser layout; the result is typed through the
    // method's return type.
    return DataBindingUtil.bind(view);
  }
}

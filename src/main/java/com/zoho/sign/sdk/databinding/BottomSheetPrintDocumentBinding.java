/*
 * Declares the typed view fields for the print-document bottom sheet and creates instances through
 * DataBindingUtil, which selects the generated implementation class for this layout. This class
 * only holds the button, title and switch; the binding logic lives in the subclass.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetPrintDocumentBinding extends ViewDataBinding {
    /**
     * Passed to the superclass as the count of observed fields, so this binding tracks zero
     * observable objects.
     */
    public static final int DEFAULT_INDEX = 0;

    // views
    @NonNull
    public final MaterialButton printBtn;
    @NonNull
    public final MaterialTextView printDocumentsTitle;
    @NonNull
    public final MaterialSwitch printWithCompletionCertificateCheckbox;

    public BottomSheetPrintDocumentBinding(@Nullable DataBindingComponent ViewModel, @NonNull View root, MaterialButton printBtn, MaterialTextView printDocumentsTitle, MaterialSwitch printWithCompletionCertificateCheckbox) {
        super(ViewModel, root, DEFAULT_INDEX);
        this.printBtn = printBtn;
        this.printDocumentsTitle = printDocumentsTitle;
        this.printWithCompletionCertificateCheckbox = printWithCompletionCertificateCheckbox;
    }

  @NonNull
  public static BottomSheetPrintDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes straight to DataBindingUtil, which adds the inflated view to root when it
    // is true.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_print_document, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetPrintDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_print_document, null, false);
  }

  /**
   * Returns the binding already associated with view if there is one; otherwise it creates one
   * from the view's layout tag.
   */
  public static BottomSheetPrintDocumentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

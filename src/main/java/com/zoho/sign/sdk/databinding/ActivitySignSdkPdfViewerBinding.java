/*
 * Declares the views of a PDF viewer layout as public final fields: container, frame, loading
 * indicator, pager, toolbar and divider. Subclasses fill these fields through the constructor. The
 * static inflate and bind methods go through DataBindingUtil, which picks the concrete binding for
 * the layout.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ActivitySignSdkPdfViewerBinding extends ViewDataBinding {
    public final LinearLayout pdfViewerContainer;
    public final FrameLayout pdfViewerFrame;
    public final CircularProgressIndicator pdfViewerLoader;
    public final ViewPager2 pdfViewerViewPager;
    public final MaterialToolbar toolBar;
    public final MaterialDivider toolbarDivider;

    public ActivitySignSdkPdfViewerBinding(DataBindingComponent bindingComponent,
        View root, LinearLayout pdfViewerContainer, FrameLayout pdfViewerFrame,
        CircularProgressIndicator pdfViewerLoader, ViewPager2 pdfViewerViewPager,
        MaterialToolbar toolBar, MaterialDivider toolbarDivider) {
        // Zero local fields means this binding observes nothing, so no field-change callback ever
        // fires.
        super(bindingComponent, root, 0);
        this.pdfViewerContainer = pdfViewerContainer;
        this.pdfViewerFrame = pdfViewerFrame;
        this.pdfViewerLoader = pdfViewerLoader;
        this.pdfViewerViewPager = pdfViewerViewPager;
        this.toolBar = toolBar;
        this.toolbarDivider = toolbarDivider;
    }

  @NonNull
  public static ActivitySignSdkPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned tree stays
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_sign_sdk_pdf_viewer, root, attachToRoot);
  }

  @NonNull
  public static ActivitySignSdkPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no root and no attachment.
    return DataBindingUtil.inflate(inflater, R.layout.activity_sign_sdk_pdf_viewer, null, false);
  }

  public static ActivitySignSdkPdfViewerBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}

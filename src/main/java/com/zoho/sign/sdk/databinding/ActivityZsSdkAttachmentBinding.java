/*
 * Declares the nineteen views of an attachment upload layout as public final fields. They cover
 * the toolbar with its done button and divider, the upload page container with its empty state,
 * the uploaded list with count and size, and a drag-and-drop target. Subclasses pass each view in
 * through the single constructor, which stores them by position. The static inflate and bind
 * methods go through DataBindingUtil, which selects the concrete binding for the layout.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityZsSdkAttachmentBinding extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialButton attachmentDoneBtn;
    public final MaterialDivider attachmentToolBarDivider;
    public final MaterialTextView dropTextView;
    public final ShapeableImageView fileImageView;
    public final MaterialCardView parentCard;
    public final MaterialToolbar toolBar;
    public final MaterialButton uploadDocBtn;
    public final ConstraintLayout uploadDocContainer;
    public final MaterialTextView uploadDocCount;
    public final ConstraintLayout uploadDocCountContainer;
    /**
     * Typed as plain View, so any view class at that id fits.
     */
    public final View uploadDocDetailDivider;
    public final ConstraintLayout uploadDocDragAndDropView;
    public final ConstraintLayout uploadDocEmptyContainer;
    public final MaterialTextView uploadDocFileTypeNote;
    public final ShapeableImageView uploadDocImage;
    public final MaterialTextView uploadDocMaxSizeNote;
    public final FrameLayout uploadDocPageContainer;
    public final RecyclerView uploadDocRecyclerView;
    public final MaterialTextView uploadDocSize;

    static {
        ZERO = 0;
    }

    /**
     * Views are taken by position, and many share a type: five MaterialTextView and four
     * ConstraintLayout. A swapped argument still compiles but stores the wrong view in a field.
     */
    public ActivityZsSdkAttachmentBinding(DataBindingComponent bindingComponent,
        View root, MaterialButton attachmentDoneBtn, MaterialDivider attachmentToolBarDivider,
        MaterialTextView dropTextView, ShapeableImageView fileImageView,
        MaterialCardView parentCard, MaterialToolbar toolBar, MaterialButton uploadDocBtn,
        ConstraintLayout uploadDocContainer, MaterialTextView uploadDocCount,
        ConstraintLayout uploadDocCountContainer, View uploadDocDetailDivider,
        ConstraintLayout uploadDocDragAndDropView, ConstraintLayout uploadDocEmptyContainer,
        MaterialTextView uploadDocFileTypeNote, ShapeableImageView uploadDocImage,
        MaterialTextView uploadDocMaxSizeNote, FrameLayout uploadDocPageContainer,
        RecyclerView uploadDocRecyclerView, MaterialTextView uploadDocSize) {
        // Zero observed fields, so field changes never trigger a rebind.
        super(bindingComponent, root, 0);
        this.attachmentDoneBtn = attachmentDoneBtn;
        this.attachmentToolBarDivider = attachmentToolBarDivider;
        this.dropTextView = dropTextView;
        this.fileImageView = fileImageView;
        this.parentCard = parentCard;
        this.toolBar = toolBar;
        this.uploadDocBtn = uploadDocBtn;
        this.uploadDocContainer = uploadDocContainer;
        this.uploadDocCount = uploadDocCount;
        this.uploadDocCountContainer = uploadDocCountContainer;
        this.uploadDocDetailDivider = uploadDocDetailDivider;
        this.uploadDocDragAndDropView = uploadDocDragAndDropView;
        this.uploadDocEmptyContainer = uploadDocEmptyContainer;
        this.uploadDocFileTypeNote = uploadDocFileTypeNote;
        this.uploadDocImage = uploadDocImage;
        this.uploadDocMaxSizeNote = uploadDocMaxSizeNote;
        this.uploadDocPageContainer = uploadDocPageContainer;
        this.uploadDocRecyclerView = uploadDocRecyclerView;
        this.uploadDocSize = uploadDocSize;
    }

  @NonNull
  public static ActivityZsSdkAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_zs_sdk_attachment, root, attachToRoot);
  }

  @NonNull
  public static ActivityZsSdkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no root and no attachment.
    return DataBindingUtil.inflate(inflater, R.layout.activity_zs_sdk_attachment, null, false);
  }

  public static ActivityZsSdkAttachmentBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout and returns the binding DataBindingUtil holds for
    // it.
    return DataBindingUtil.bind(view);
  }
}

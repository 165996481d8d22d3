/*
 * Binds the page grid cell layout: a RelativeLayout root with an image, a card, a number label and
 * an icon inside a selection layout. inflate builds the tree and passes it to bind, which looks up
 * six ids in field order and throws NullPointerException naming the first missing one. It then
 * casts each view into a final field.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class DocumentPagerGridItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Found by its own id. It can be the root itself if the root carries that id, because
   * findViewById also matches the view it is called on.
   */
  public final RelativeLayout documentGridItemParentLayout;

  public final ImageView documentImage;

  public final CardView documentLayout;

  public final CustomTextView documentNumber;

  public final AppCompatImageView selectedPageGridIcon;

  public final RelativeLayout selectedPageGridLayout;

  /**
   * Public and unchecked, so callers that skip bind must supply all seven views.
   * documentGridItemParentLayout and selectedPageGridLayout share the RelativeLayout type, so
   * swapped arguments still compile.
   */
  public DocumentPagerGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout documentGridItemParentLayout, @NonNull ImageView documentImage,
      @NonNull CardView documentLayout, @NonNull CustomTextView documentNumber,
      @NonNull AppCompatImageView selectedPageGridIcon,
      @NonNull RelativeLayout selectedPageGridLayout) {
    this.rootView = rootView;
    this.documentGridItemParentLayout = documentGridItemParentLayout;
    this.documentImage = documentImage;
    this.documentLayout = documentLayout;
    this.documentNumber = documentNumber;
    this.selectedPageGridIcon = selectedPageGridIcon;
    this.selectedPageGridLayout = selectedPageGridLayout;
  }

  /**
   * Typed accessor for the same object getRoot returns as a View.
   */
  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
     */
    public static DocumentPagerGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentPagerGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the new cell root rather than parent, which
        // bind needs for its cast.
        View root = inflater.inflate(R.layout.document_pager_grid_item, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentPagerGridItemBinding bind(View rootView) {
        // Checked first, so an unrelated layout is reported as missing
        // documentGridItemParentLayout.
        View documentGridItemParentLayoutView = rootView.findViewById(R.id.documentGridItemParentLayout);
        if (documentGridItemParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: documentGridItemParentLayout");
        }
        // The ids mix snake_case (document_image, document_layout) with camelCase; each field name
        // is the camelCase form.
        View documentImageView = rootView.findViewById(R.id.document_image);
        if (documentImageView == null) {
            throw new NullPointerException("Missing required view with ID: document_image");
        }
        View documentLayoutView = rootView.findViewById(R.id.document_layout);
        if (documentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: document_layout");
        }
        View documentNumberView = rootView.findViewById(R.id.documentNumber);
        if (documentNumberView == null) {
            throw new NullPointerException("Missing required view with ID: documentNumber");
        }
        View selectedPageGridIconView = rootView.findViewById(R.id.selectedPageGridIcon);
        if (selectedPageGridIconView == null) {
            throw new NullPointerException("Missing required view with ID: selectedPageGridIcon");
        }
        View selectedPageGridLayoutView = rootView.findViewById(R.id.selectedPageGridLayout);
        if (selectedPageGridLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: selectedPageGridLayout");
        }
        // documentLayout must be an androidx CardView and selectedPageGridIcon an
        // AppCompatImageView, so a plain ImageView there throws ClassCastException. documentImage
        // accepts any ImageView subclass.
        return new DocumentPagerGridItemBinding((RelativeLayout) rootView, (RelativeLayout) documentGridItemParentLayoutView, (ImageView) documentImageView, (CardView) documentLayoutView, (CustomTextView) documentNumberView, (AppCompatImageView) selectedPageGridIconView, (RelativeLayout) selectedPageGridLayoutView);
    }
}

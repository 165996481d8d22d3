/*
 * Binds the folder grid cell layout: a RelativeLayout root holding twenty-four named views. Among
 * them are four folder images, four locked images each with its own RelativeLayout, three
 * CustomTextViews, a CustomEditText, an image button and selection views. inflate builds the tree
 * from the layout resource and calls bind, which looks up each id in field order and throws
 * NullPointerException naming the first absent one. bind then casts every view in one constructor
 * call. The public constructor stores them in final fields, so the binding's references never
 * change after creation.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FolderGridItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout; getRootView and getRoot both return it.
   */
  private final RelativeLayout rootView;

  /**
   * The first id bind checks, so an empty or unrelated layout is reported as missing
   * ellipTextViewGrid.
   */
  public final CustomTextView ellipTextViewGrid;

  public final CustomTextView folderCreatedDateGrid;

  /**
   * Found by its own id. It is the root only if the root itself carries that id, because
   * findViewById also matches the view it is called on.
   */
  public final RelativeLayout folderGridParentLayout;

  /**
   * folderImage1 to folderImage4 are four distinct ids checked in numeric order. With folderImage3
   * and folderImage4 both absent, the message names folderImage3.
   */
  public final AppCompatImageView folderImage1;

  public final AppCompatImageView folderImage2;

  public final AppCompatImageView folderImage3;

  public final AppCompatImageView folderImage4;

  /**
   * Follows folderImage4 in field order, so it is checked only after all four images were found.
   */
  public final CustomTextView folderImagesCount;

  /**
   * Like most image fields here it is an AppCompatImageView, so a plain ImageView under
   * folderLockGridImage fails the cast.
   */
  public final AppCompatImageView folderLockGridImage;

  /**
   * The only AppCompatImageButton in the binding; the cast needs that class or a subclass.
   */
  public final AppCompatImageButton folderMoreBtnGrid;

  /**
   * The only CustomEditText field; the view under folderNameGrid must be that class or a subclass,
   * while the other text fields are CustomTextView.
   */
  public final CustomEditText folderNameGrid;

  public final AppCompatImageView folderNotch;

  /**
   * Checked before any lockedFolderImage id, since lookups follow field order.
   */
  public final RelativeLayout lockedFolderGridLayout;

  /**
   * Each lockedFolderImageN pairs with a lockedFolderImageNLayout RelativeLayout. bind checks the
   * image and then its layout for N from 1 to 4, eight lookups in all.
   */
  public final AppCompatImageView lockedFolderImage1;

  public final RelativeLayout lockedFolderImage1Layout;

  public final AppCompatImageView lockedFolderImage2;

  public final RelativeLayout lockedFolderImage2Layout;

  public final AppCompatImageView lockedFolderImage3;

  public final RelativeLayout lockedFolderImage3Layout;

  public final AppCompatImageView lockedFolderImage4;

  public final RelativeLayout lockedFolderImage4Layout;

  /**
   * Uses the camelCase id rlFolderBg. Every id in this binding matches its field name exactly, so
   * the layout can be searched by field name.
   */
  public final RelativeLayout rlFolderBg;

  /**
   * selectedFolderGridIcon and selectedFolderGridLayout are the last two checks. A missing
   * selectedFolderGridLayout is reported only after twenty-three lookups have succeeded.
   */
  public final AppCompatImageView selectedFolderGridIcon;

  public final RelativeLayout selectedFolderGridLayout;

  /**
   * Public; it stores its twenty-five arguments unchecked, so a direct caller skips every id
   * lookup. Nine parameters are RelativeLayout and eleven are AppCompatImageView, so only argument
   * order, as bind supplies it, keeps each view in the right field.
   */
  public FolderGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView ellipTextViewGrid, @NonNull CustomTextView folderCreatedDateGrid,
      @NonNull RelativeLayout folderGridParentLayout, @NonNull AppCompatImageView folderImage1,
      @NonNull AppCompatImageView folderImage2, @NonNull AppCompatImageView folderImage3,
      @NonNull AppCompatImageView folderImage4, @NonNull CustomTextView folderImagesCount,
      @NonNull AppCompatImageView folderLockGridImage,
      @NonNull AppCompatImageButton folderMoreBtnGrid, @NonNull CustomEditText folderNameGrid,
      @NonNull AppCompatImageView folderNotch, @NonNull RelativeLayout lockedFolderGridLayout,
      @NonNull AppCompatImageView lockedFolderImage1,
      @NonNull RelativeLayout lockedFolderImage1Layout,
      @NonNull AppCompatImageView lockedFolderImage2,
      @NonNull RelativeLayout lockedFolderImage2Layout,
      @NonNull AppCompatImageView lockedFolderImage3,
      @NonNull RelativeLayout lockedFolderImage3Layout,
      @NonNull AppCompatImageView lockedFolderImage4,
      @NonNull RelativeLayout lockedFolderImage4Layout, @NonNull RelativeLayout rlFolderBg,
      @NonNull AppCompatImageView selectedFolderGridIcon,
      @NonNull RelativeLayout selectedFolderGridLayout) {
    this.rootView = rootView;
    this.ellipTextViewGrid = ellipTextViewGrid;
    this.folderCreatedDateGrid = folderCreatedDateGrid;
    this.folderGridParentLayout = folderGridParentLayout;
    this.folderImage1 = folderImage1;
    this.folderImage2 = folderImage2;
    this.folderImage3 = folderImage3;
    this.folderImage4 = folderImage4;
    this.folderImagesCount = folderImagesCount;
    this.folderLockGridImage = folderLockGridImage;
    this.folderMoreBtnGrid = folderMoreBtnGrid;
    this.folderNameGrid = folderNameGrid;
    this.folderNotch = folderNotch;
    this.lockedFolderGridLayout = lockedFolderGridLayout;
    this.lockedFolderImage1 = lockedFolderImage1;
    this.lockedFolderImage1Layout = lockedFolderImage1Layout;
    this.lockedFolderImage2 = lockedFolderImage2;
    this.lockedFolderImage2Layout = lockedFolderImage2Layout;
    this.lockedFolderImage3 = lockedFolderImage3;
    this.lockedFolderImage3Layout = lockedFolderImage3Layout;
    this.lockedFolderImage4 = lockedFolderImage4;
    this.lockedFolderImage4Layout = lockedFolderImage4Layout;
    this.rlFolderBg = rlFolderBg;
    this.selectedFolderGridIcon = selectedFolderGridIcon;
    this.selectedFolderGridLayout = selectedFolderGridLayout;
  }

  /**
   * Returns the root as a RelativeLayout, the same object getRoot returns as a View.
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
     * Delegates with a null parent and false, so the cell gets no parent layout params and is not
     * attached.
     */
    public static FolderGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new cell root that bind casts. A non-null
        // parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.folder_grid_item, parent, false);
        // Attaches only when asked; a null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FolderGridItemBinding bind(View rootView) {
        // A null rootView throws NullPointerException here, before any id is checked.
        View ellipTextViewGridView = rootView.findViewById(R.id.ellipTextViewGrid);
        if (ellipTextViewGridView == null) {
            throw new NullPointerException("Missing required view with ID: ellipTextViewGrid");
        }
        View folderCreatedDateGridView = rootView.findViewById(R.id.folderCreatedDateGrid);
        if (folderCreatedDateGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderCreatedDateGrid");
        }
        View folderGridParentLayoutView = rootView.findViewById(R.id.folderGridParentLayout);
        if (folderGridParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: folderGridParentLayout");
        }
        View folderImage1View = rootView.findViewById(R.id.folderImage1);
        if (folderImage1View == null) {
            throw new NullPointerException("Missing required view with ID: folderImage1");
        }
        View folderImage2View = rootView.findViewById(R.id.folderImage2);
        if (folderImage2View == null) {
            throw new NullPointerException("Missing required view with ID: folderImage2");
        }
        View folderImage3View = rootView.findViewById(R.id.folderImage3);
        if (folderImage3View == null) {
            throw new NullPointerException("Missing required view with ID: folderImage3");
        }
        View folderImage4View = rootView.findViewById(R.id.folderImage4);
        if (folderImage4View == null) {
            throw new NullPointerException("Missing required view with ID: folderImage4");
        }
        View folderImagesCountView = rootView.findViewById(R.id.folderImagesCount);
        if (folderImagesCountView == null) {
            throw new NullPointerException("Missing required view with ID: folderImagesCount");
        }
        View folderLockGridImageView = rootView.findViewById(R.id.folderLockGridImage);
        if (folderLockGridImageView == null) {
            throw new NullPointerException("Missing required view with ID: folderLockGridImage");
        }
        // The tenth lookup; all nine earlier ids must be present to reach it.
        View folderMoreBtnGridView = rootView.findViewById(R.id.folderMoreBtnGrid);
        if (folderMoreBtnGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderMoreBtnGrid");
        }
        // folderNameGrid follows folderMoreBtnGrid, so if both are absent the message names
        // folderMoreBtnGrid.
        View folderNameGridView = rootView.findViewById(R.id.folderNameGrid);
        if (folderNameGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderNameGrid");
        }
        View folderNotchView = rootView.findViewById(R.id.folderNotch);
        if (folderNotchView == null) {
            throw new NullPointerException("Missing required view with ID: folderNotch");
        }
        // The first of nine lookups whose ids start with lockedFolder; all run before rlFolderBg.
        View lockedFolderGridLayoutView = rootView.findViewById(R.id.lockedFolderGridLayout);
        if (lockedFolderGridLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderGridLayout");
        }
        View lockedFolderImage1View = rootView.findViewById(R.id.lockedFolderImage1);
        if (lockedFolderImage1View == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage1");
        }
        View lockedFolderImage1LayoutView = rootView.findViewById(R.id.lockedFolderImage1Layout);
        if (lockedFolderImage1LayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage1Layout");
        }
        View lockedFolderImage2View = rootView.findViewById(R.id.lockedFolderImage2);
        if (lockedFolderImage2View == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage2");
        }
        View lockedFolderImage2LayoutView = rootView.findViewById(R.id.lockedFolderImage2Layout);
        if (lockedFolderImage2LayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage2Layout");
        }
        View lockedFolderImage3View = rootView.findViewById(R.id.lockedFolderImage3);
        if (lockedFolderImage3View == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage3");
        }
        View lockedFolderImage3LayoutView = rootView.findViewById(R.id.lockedFolderImage3Layout);
        if (lockedFolderImage3LayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage3Layout");
        }
        View lockedFolderImage4View = rootView.findViewById(R.id.lockedFolderImage4);
        if (lockedFolderImage4View == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage4");
        }
        View lockedFolderImage4LayoutView = rootView.findViewById(R.id.lockedFolderImage4Layout);
        if (lockedFolderImage4LayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage4Layout");
        }
        View rlFolderBgView = rootView.findViewById(R.id.rlFolderBg);
        if (rlFolderBgView == null) {
            throw new NullPointerException("Missing required view with ID: rlFolderBg");
        }
        View selectedFolderGridIconView = rootView.findViewById(R.id.selectedFolderGridIcon);
        if (selectedFolderGridIconView == null) {
            throw new NullPointerException("Missing required view with ID: selectedFolderGridIcon");
        }
        View selectedFolderGridLayoutView = rootView.findViewById(R.id.selectedFolderGridLayout);
        if (selectedFolderGridLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: selectedFolderGridLayout");
        }
        // All casts run only after all twenty-four lookups have passed, so a wrong view type shows
        // up as ClassCastException. rootView itself must be a RelativeLayout.
        return new FolderGridItemBinding((RelativeLayout) rootView, (CustomTextView) ellipTextViewGridView, (CustomTextView) folderCreatedDateGridView, (RelativeLayout) folderGridParentLayoutView, (AppCompatImageView) folderImage1View, (AppCompatImageView) folderImage2View, (AppCompatImageView) folderImage3View, (AppCompatImageView) folderImage4View, (CustomTextView) folderImagesCountView, (AppCompatImageView) folderLockGridImageView, (AppCompatImageButton) folderMoreBtnGridView, (CustomEditText) folderNameGridView, (AppCompatImageView) folderNotchView, (RelativeLayout) lockedFolderGridLayoutView, (AppCompatImageView) lockedFolderImage1View, (RelativeLayout) lockedFolderImage1LayoutView, (AppCompatImageView) lockedFolderImage2View, (RelativeLayout) lockedFolderImage2LayoutView, (AppCompatImageView) lockedFolderImage3View, (RelativeLayout) lockedFolderImage3LayoutView, (AppCompatImageView) lockedFolderImage4View, (RelativeLayout) lockedFolderImage4LayoutView, (RelativeLayout) rlFolderBgView, (AppCompatImageView) selectedFolderGridIconView, (RelativeLayout) selectedFolderGridLayoutView);
    }
}

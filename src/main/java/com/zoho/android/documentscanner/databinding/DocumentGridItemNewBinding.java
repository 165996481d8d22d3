/*
 * Binds a grid item layout with a LinearLayout root and seven child views: three CustomTextView,
 * two AppCompatImageView, one CustomEditText and one RelativeLayout. The inflate overloads build
 * the tree, optionally attach it, then pass the root to bind. Bind checks each id in turn with
 * findViewById and throws on the first absent one. The public constructor stores whatever it is
 * given, so null checks happen only on the bind path.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class DocumentGridItemNewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CustomTextView docCount;

  @androidx.annotation.NonNull
  public final CustomTextView docCreatedDateGrid;

  @androidx.annotation.NonNull
  public final AppCompatImageView docImageGrid;

  @androidx.annotation.NonNull
  public final AppCompatImageView docLockGrid;

  /**
   * The only CustomEditText here; it shares its name stem with docNameGrid, and bind keeps each
   * tied to its own id, docNameEditTextGrid and docNameGrid.
   */
  @androidx.annotation.NonNull
  public final CustomEditText docNameEditTextGrid;

  @androidx.annotation.NonNull
  public final CustomTextView docNameGrid;

  @androidx.annotation.NonNull
  public final RelativeLayout docSelectGrid;

  /**
   * No validation happens here; a caller using it directly must pass non-null views to honour the
   * NonNull annotations, which the runtime does not enforce.
   */
  public DocumentGridItemNewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CustomTextView docCount,
      @androidx.annotation.NonNull CustomTextView docCreatedDateGrid,
      @androidx.annotation.NonNull AppCompatImageView docImageGrid,
      @androidx.annotation.NonNull AppCompatImageView docLockGrid,
      @androidx.annotation.NonNull CustomEditText docNameEditTextGrid,
      @androidx.annotation.NonNull CustomTextView docNameGrid,
      @androidx.annotation.NonNull RelativeLayout docSelectGrid) {
    this.rootView = rootView;
    this.docCount = docCount;
    this.docCreatedDateGrid = docCreatedDateGrid;
    this.docImageGrid = docImageGrid;
    this.docLockGrid = docLockGrid;
    this.docNameEditTextGrid = docNameEditTextGrid;
    this.docNameGrid = docNameGrid;
    this.docSelectGrid = docSelectGrid;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

    public static DocumentGridItemNewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout attributes are not turned into layout
        // params and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DocumentGridItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflate call and done by addView afterwards, so bind
        // receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.document_grid_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentGridItemNewBinding bind(View rootView) {
        // Checks run in alphabetical field order, so a layout lacking both docLockGrid and
        // docSelectGrid reports docLockGrid, the first one reached.
        View docCountView = rootView.findViewById(R.id.docCount);
        if (docCountView == null) {
            throw new NullPointerException("Missing required view with ID: docCount");
        }
        View docCreatedDateGridView = rootView.findViewById(R.id.docCreatedDateGrid);
        if (docCreatedDateGridView == null) {
            throw new NullPointerException("Missing required view with ID: docCreatedDateGrid");
        }
        View docImageGridView = rootView.findViewById(R.id.docImageGrid);
        if (docImageGridView == null) {
            throw new NullPointerException("Missing required view with ID: docImageGrid");
        }
        View docLockGridView = rootView.findViewById(R.id.docLockGrid);
        if (docLockGridView == null) {
            throw new NullPointerException("Missing required view with ID: docLockGrid");
        }
        View docNameEditTextGridView = rootView.findViewById(R.id.docNameEditTextGrid);
        if (docNameEditTextGridView == null) {
            throw new NullPointerException("Missing required view with ID: docNameEditTextGrid");
        }
        View docNameGridView = rootView.findViewById(R.id.docNameGrid);
        if (docNameGridView == null) {
            throw new NullPointerException("Missing required view with ID: docNameGrid");
        }
        View docSelectGridView = rootView.findViewById(R.id.docSelectGrid);
        if (docSelectGridView == null) {
            throw new NullPointerException("Missing required view with ID: docSelectGrid");
        }
        // Argument order must match the constructor: docCount, docCreatedDateGrid and docNameGrid
        // are all CustomTextView, so swapping them compiles and binds the wrong text view.
        return new DocumentGridItemNewBinding((LinearLayout) rootView, (CustomTextView) docCountView, (CustomTextView) docCreatedDateGridView, (AppCompatImageView) docImageGridView, (AppCompatImageView) docLockGridView, (CustomEditText) docNameEditTextGridView, (CustomTextView) docNameGridView, (RelativeLayout) docSelectGridView);
    }
}

/*
 * Binds a context-menu layout whose CardView root holds two LinearLayout entries. The static
 * inflate overloads create the tree and call bind, which resolves both entries by id and casts
 * them before calling the public constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public final class DocumentItemContextMenuBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CardView rootView;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  @androidx.annotation.NonNull
  public final LinearLayout editLayout;

  /**
   * Both parameters are LinearLayout, so passing them in the wrong order compiles and swaps which
   * entry each field names.
   */
  public DocumentItemContextMenuBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull LinearLayout deleteLayout,
      @androidx.annotation.NonNull LinearLayout editLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

    public static DocumentItemContextMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentItemContextMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind always receives the menu's own CardView root;
        // attaching, if asked, happens next through addView.
        View root = inflater.inflate(R.layout.document_item_context_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentItemContextMenuBinding bind(View rootView) {
        // deleteLayout is resolved before editLayout, so a layout missing both reports
        // deleteLayout; a root that is not a CardView fails only later, at the cast in the return
        // line.
        View deleteLayoutView = rootView.findViewById(R.id.deleteLayout);
        if (deleteLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: deleteLayout");
        }
        View editLayoutView = rootView.findViewById(R.id.editLayout);
        if (editLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: editLayout");
        }
        return new DocumentItemContextMenuBinding((CardView) rootView, (LinearLayout) deleteLayoutView, (LinearLayout) editLayoutView);
    }
}

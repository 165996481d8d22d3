/*
 * Binds a selection dialog layout: a LinearLayout root holding a RecyclerView list and a
 * CustomTextView title. Inflation and lookup happen in the static methods, which throw
 * NullPointerException for an absent id and ClassCastException for a view of the wrong class. A
 * returned binding therefore has all three references set.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class DialogCrmSelectionBinding implements ViewBinding {
  /**
   * The fields are public and not final, so any holder of the binding can reassign them; the root
   * stays reachable only through getRoot.
   */
  private LinearLayout rootView;

  public RecyclerView crmSelectionRecyclerView;

  public CustomTextView crmSelectionTitle;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DialogCrmSelectionBinding(LinearLayout rootView, RecyclerView crmSelectionRecyclerView, CustomTextView crmSelectionTitle) {
        this.rootView = rootView;
        this.crmSelectionRecyclerView = crmSelectionRecyclerView;
        this.crmSelectionTitle = crmSelectionTitle;
    }

    public static DialogCrmSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCrmSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; adding the root to it is left to the
        // explicit addView step.
        View root = inflater.inflate(R.layout.dialog_crm_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DialogCrmSelectionBinding bind(View rootView) {
        // The list is resolved before the title, which fixes the id the message names when both
        // are absent.
        View crmSelectionRecyclerViewView = rootView.findViewById(R.id.crmSelectionRecyclerView);
        if (crmSelectionRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: crmSelectionRecyclerView");
        }
        View crmSelectionTitleView = rootView.findViewById(R.id.crmSelectionTitle);
        if (crmSelectionTitleView == null) {
            throw new NullPointerException("Missing required view with ID: crmSelectionTitle");
        }
        return new DialogCrmSelectionBinding((LinearLayout) rootView, (RecyclerView) crmSelectionRecyclerViewView, (CustomTextView) crmSelectionTitleView);
    }
}

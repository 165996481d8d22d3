/*
 * Binds a small layout with two text views, one per action, under a LinearLayout root. The inflate
 * overloads produce the view tree, and bind resolves both children by id, throwing if either is
 * absent, before the private constructor stores them.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DeleteImageDialogBinding implements ViewBinding {
  private LinearLayout rootView;

  public TextView tvCancel;

  public TextView tvDelete;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DeleteImageDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    public static DeleteImageDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DeleteImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DeleteImageDialogBinding bind(View rootView) {
        View tvCancelView = rootView.findViewById(R.id.tvCancel);
        if (tvCancelView == null) {
            throw new NullPointerException("Missing required view with ID: tvCancel");
        }
        // The id here is tv_delete, not tvDelete, so the failure message uses the snake_case name
        // while the field keeps the camelCase one.
        View tvDeleteView = rootView.findViewById(R.id.tv_delete);
        if (tvDeleteView == null) {
            throw new NullPointerException("Missing required view with ID: tv_delete");
        }
        return new DeleteImageDialogBinding((LinearLayout) rootView, (TextView) tvCancelView, (TextView) tvDeleteView);
    }
}

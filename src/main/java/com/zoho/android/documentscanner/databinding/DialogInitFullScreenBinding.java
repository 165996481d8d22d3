/*
 * Binds a full-screen layout made of a progress bar and a text view under a LinearLayout root. The
 * static inflate overloads create the tree and pass it to bind, which looks up each child by id in
 * order and constructs the holder only once both are found.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DialogInitFullScreenBinding implements ViewBinding {
  private LinearLayout rootView;

  public ProgressBar progressBar;

  public TextView tvInitializing;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DialogInitFullScreenBinding(LinearLayout rootView, ProgressBar progressBar, TextView tvInitializing) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvInitializing = tvInitializing;
    }

    public static DialogInitFullScreenBinding inflate(LayoutInflater inflater) {
        // In this form the root's layout attributes are dropped, because there is no parent to
        // build layout params from.
        return inflate(inflater, null, false);
    }

    public static DialogInitFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here, so the returned root is the inflated view, not the parent.
        View root = inflater.inflate(R.layout.dialog_init_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DialogInitFullScreenBinding bind(View rootView) {
        // A progressBar view of another class passes the null check but fails at the ProgressBar
        // cast in the return line.
        View progressBarView = rootView.findViewById(R.id.progressBar);
        if (progressBarView == null) {
            throw new NullPointerException("Missing required view with ID: progressBar");
        }
        View tvInitializingView = rootView.findViewById(R.id.tvInitializing);
        if (tvInitializingView == null) {
            throw new NullPointerException("Missing required view with ID: tvInitializing");
        }
        return new DialogInitFullScreenBinding((LinearLayout) rootView, (ProgressBar) progressBarView, (TextView) tvInitializingView);
    }
}

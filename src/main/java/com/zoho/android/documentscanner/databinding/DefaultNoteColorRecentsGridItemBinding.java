/*
 * Holds direct references to the root and two child views of one inflated grid item, so callers
 * skip repeated view lookups. The inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, and pass the root to bind. Bind resolves both children and builds
 * the holder. The constructor is private, so these static methods are the only way to get an
 * instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.handdraw.CircularView;

public final class DefaultNoteColorRecentsGridItemBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the given view to RelativeLayout; any other root type fails
   * there with ClassCastException.
   */
  private RelativeLayout rootView;

  public CircularView colorView;

  public AppCompatImageView itemTick;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DefaultNoteColorRecentsGridItemBinding(RelativeLayout rootView, CircularView colorView, AppCompatImageView itemTick) {
        this.rootView = rootView;
        this.colorView = colorView;
        this.itemTick = itemTick;
    }

    public static DefaultNoteColorRecentsGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DefaultNoteColorRecentsGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that parent only lends layout params; attachToParent true with a
        // null parent then fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.default_note_color_recents_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DefaultNoteColorRecentsGridItemBinding bind(View rootView) {
        View colorViewView = rootView.findViewById(R.id.color_view);
        if (colorViewView == null) {
            throw new NullPointerException("Missing required view with ID: color_view");
        }
        View itemTickView = rootView.findViewById(R.id.itemTick);
        if (itemTickView == null) {
            throw new NullPointerException("Missing required view with ID: itemTick");
        }
        return new DefaultNoteColorRecentsGridItemBinding((RelativeLayout) rootView, (CircularView) colorViewView, (AppCompatImageView) itemTickView);
    }
}

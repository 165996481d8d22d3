/*
 * Binds the sketch_controls_layout layout: a RelativeLayout root with two AppCompatImageView
 * children. inflate builds the tree, bind looks up both ids and throws on the first absent one,
 * and the private constructor stores the cast views.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class SketchControlsLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  /**
   * redo and undo share the type AppCompatImageView and differ only by id. Both are public and not
   * final.
   */
  public AppCompatImageView redo;

  public AppCompatImageView undo;

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Private, so bind is the only way to create an instance.
     */
    private SketchControlsLayoutBinding(RelativeLayout rootView, AppCompatImageView redo, AppCompatImageView undo) {
        this.rootView = rootView;
        this.redo = redo;
        this.undo = undo;
    }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SketchControlsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SketchControlsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sketch_controls_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SketchControlsLayoutBinding bind(View rootView) {
        // redo is checked before undo, so if both ids are absent the exception names redo.
        View redoView = rootView.findViewById(R.id.redo);
        if (redoView == null) {
            throw new NullPointerException("Missing required view with ID: redo");
        }
        View undoView = rootView.findViewById(R.id.undo);
        if (undoView == null) {
            throw new NullPointerException("Missing required view with ID: undo");
        }
        // Casting the root to RelativeLayout throws ClassCastException for any other root type.
        return new SketchControlsLayoutBinding((RelativeLayout) rootView, (AppCompatImageView) redoView, (AppCompatImageView) undoView);
    }
}

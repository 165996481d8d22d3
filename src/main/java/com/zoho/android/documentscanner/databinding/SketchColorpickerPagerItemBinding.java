/*
 * Binds the sketch_colorpicker_pager_item layout: a LinearLayout root holding two GridViews, a
 * ColorPicker, a CircularView preview, a tick image and several containers. inflate builds the
 * tree and hands it to bind. bind looks up the eight ids in field order, throws on the first
 * absent one, then casts them and calls the private constructor. The fields are public and not
 * final.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.handdraw.CircularView;
import com.zoho.android.documentscanner.handdraw.ColorPicker;

public final class SketchColorpickerPagerItemBinding implements ViewBinding {
  private LinearLayout rootView;

  /**
   * colorGridLayout and colorPickerLinearLayout are both LinearLayouts, so they are told apart
   * only by id.
   */
  public LinearLayout colorGridLayout;

  /**
   * colorGridView and colorRecentlyUsedGrid are both GridViews. This binding sets no adapter on
   * them.
   */
  public GridView colorGridView;

  /**
   * Must be the app's ColorPicker class under the colorPicker id, or the cast throws.
   */
  public ColorPicker colorPicker;

  /**
   * A FrameLayout, distinct from the ColorPicker view itself.
   */
  public FrameLayout colorPickerLayout;

  public LinearLayout colorPickerLinearLayout;

  public GridView colorRecentlyUsedGrid;

  /**
   * Must be the app's CircularView class under defaultNoteColorPreview.
   */
  public CircularView defaultNoteColorPreview;

  /**
   * An AppCompatImageView under the tickImage id.
   */
  public AppCompatImageView tickImage;

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Private, so every instance comes from bind and has passed its null checks.
     */
    private SketchColorpickerPagerItemBinding(LinearLayout rootView, LinearLayout colorGridLayout, GridView colorGridView, ColorPicker colorPicker, FrameLayout colorPickerLayout, LinearLayout colorPickerLinearLayout, GridView colorRecentlyUsedGrid, CircularView defaultNoteColorPreview, AppCompatImageView tickImage) {
        this.rootView = rootView;
        this.colorGridLayout = colorGridLayout;
        this.colorGridView = colorGridView;
        this.colorPicker = colorPicker;
        this.colorPickerLayout = colorPickerLayout;
        this.colorPickerLinearLayout = colorPickerLinearLayout;
        this.colorRecentlyUsedGrid = colorRecentlyUsedGrid;
        this.defaultNoteColorPreview = defaultNoteColorPreview;
        this.tickImage = tickImage;
    }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SketchColorpickerPagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static SketchColorpickerPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sketch_colorpicker_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SketchColorpickerPagerItemBinding bind(View rootView) {
        // Lookups search rootView and its descendants. colorGridLayout is checked first, so if it
        // and colorPicker are both absent, the exception names colorGridLayout.
        View colorGridLayoutView = rootView.findViewById(R.id.colorGridLayout);
        if (colorGridLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: colorGridLayout");
        }
        View colorGridViewView = rootView.findViewById(R.id.colorGridView);
        if (colorGridViewView == null) {
            throw new NullPointerException("Missing required view with ID: colorGridView");
        }
        // The id colorPicker has the same spelling as the field and the ColorPicker type, and it
        // is checked only for presence here.
        View colorPickerView = rootView.findViewById(R.id.colorPicker);
        if (colorPickerView == null) {
            throw new NullPointerException("Missing required view with ID: colorPicker");
        }
        View colorPickerLayoutView = rootView.findViewById(R.id.colorPickerLayout);
        if (colorPickerLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: colorPickerLayout");
        }
        View colorPickerLinearLayoutView = rootView.findViewById(R.id.colorPickerLinearLayout);
        if (colorPickerLinearLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: colorPickerLinearLayout");
        }
        View colorRecentlyUsedGridView = rootView.findViewById(R.id.colorRecentlyUsedGrid);
        if (colorRecentlyUsedGridView == null) {
            throw new NullPointerException("Missing required view with ID: colorRecentlyUsedGrid");
        }
        View defaultNoteColorPreviewView = rootView.findViewById(R.id.defaultNoteColorPreview);
        if (defaultNoteColorPreviewView == null) {
            throw new NullPointerException("Missing required view with ID: defaultNoteColorPreview");
        }
        View tickImageView = rootView.findViewById(R.id.tickImage);
        if (tickImageView == null) {
            throw new NullPointerException("Missing required view with ID: tickImage");
        }
        // The root must be a LinearLayout, and each child must match its declared class, or a
        // ClassCastException is thrown here.
        return new SketchColorpickerPagerItemBinding((LinearLayout) rootView, (LinearLayout) colorGridLayoutView, (GridView) colorGridViewView, (ColorPicker) colorPickerView, (FrameLayout) colorPickerLayoutView, (LinearLayout) colorPickerLinearLayoutView, (GridView) colorRecentlyUsedGridView, (CircularView) defaultNoteColorPreviewView, (AppCompatImageView) tickImageView);
    }
}

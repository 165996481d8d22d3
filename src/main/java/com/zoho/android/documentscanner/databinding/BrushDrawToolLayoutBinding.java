/*
 * Gives typed access to the brush_draw_tool_layout, a LinearLayout root holding eraser,
 * highlighter, pen and pencil containers, each paired with an icon image. inflate builds the view
 * tree and passes its root to bind. bind looks up the eight children in a fixed order and throws
 * with the bare id of the first one missing. It passes the root twice, as rootView and as
 * brushDrawMainlayout, when building the binding.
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

public final class BrushDrawToolLayoutBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind.
   */
  private final LinearLayout rootView;

  /**
   * Never looked up by id: bind passes the root here, so this is the same object as rootView and
   * getRootLayout.
   */
  public final LinearLayout brushDrawMainlayout;

  /**
   * The four RelativeLayout fields, eraser, highlighter, pen and pencil, are the containers for
   * each tool.
   */
  public final RelativeLayout eraser;

  public final RelativeLayout highlighter;

  /**
   * The icon images are stored as separate fields from their containers. For example, ivMarker is
   * the icon stored alongside the highlighter container, since no ivHighlighter field exists.
   */
  public final AppCompatImageView ivEraser;

  public final AppCompatImageView ivMarker;

  public final AppCompatImageView ivPen;

  public final AppCompatImageView ivPencil;

  public final RelativeLayout pen;

  public final RelativeLayout pencil;

  /**
   * Parameters follow the field order and are filled by position in bind. Adjacent parameters of
   * the same type, such as the four icons or the four containers, can be swapped without a compile
   * error.
   */
  public BrushDrawToolLayoutBinding(LinearLayout rootView, LinearLayout brushDrawMainlayout,
      RelativeLayout eraser, RelativeLayout highlighter, AppCompatImageView ivEraser,
      AppCompatImageView ivMarker, AppCompatImageView ivPen, AppCompatImageView ivPencil,
      RelativeLayout pen, RelativeLayout pencil) {
    this.rootView = rootView;
    this.brushDrawMainlayout = brushDrawMainlayout;
    this.eraser = eraser;
    this.highlighter = highlighter;
    this.ivEraser = ivEraser;
    this.ivMarker = ivMarker;
    this.ivPen = ivPen;
    this.ivPencil = ivPencil;
    this.pen = pen;
    this.pencil = pencil;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static BrushDrawToolLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrushDrawToolLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.brush_draw_tool_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BrushDrawToolLayoutBinding bind(View rootView) {
        // findViewById also matches the root itself, and lookups run in the order shown. A layout
        // missing both eraser and pen fails naming eraser.
        View eraserView = rootView.findViewById(R.id.eraser);
        if (eraserView == null) {
            throw new NullPointerException("Missing required view with ID: eraser");
        }
        View highlighterView = rootView.findViewById(R.id.highlighter);
        if (highlighterView == null) {
            throw new NullPointerException("Missing required view with ID: highlighter");
        }
        // The icons are checked after both the eraser and highlighter containers, so a missing
        // container is reported before a missing icon that comes later in the order.
        View ivEraserView = rootView.findViewById(R.id.ivEraser);
        if (ivEraserView == null) {
            throw new NullPointerException("Missing required view with ID: ivEraser");
        }
        View ivMarkerView = rootView.findViewById(R.id.ivMarker);
        if (ivMarkerView == null) {
            throw new NullPointerException("Missing required view with ID: ivMarker");
        }
        View ivPenView = rootView.findViewById(R.id.ivPen);
        if (ivPenView == null) {
            throw new NullPointerException("Missing required view with ID: ivPen");
        }
        View ivPencilView = rootView.findViewById(R.id.ivPencil);
        if (ivPencilView == null) {
            throw new NullPointerException("Missing required view with ID: ivPencil");
        }
        View penView = rootView.findViewById(R.id.pen);
        if (penView == null) {
            throw new NullPointerException("Missing required view with ID: pen");
        }
        View pencilView = rootView.findViewById(R.id.pencil);
        if (pencilView == null) {
            throw new NullPointerException("Missing required view with ID: pencil");
        }
        // rootView is cast to LinearLayout twice, once for the root and once for
        // brushDrawMainlayout. Each child must match its field's class, or a cast here throws
        // ClassCastException after all lookups have passed.
        return new BrushDrawToolLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, (RelativeLayout) eraserView, (RelativeLayout) highlighterView, (AppCompatImageView) ivEraserView, (AppCompatImageView) ivMarkerView, (AppCompatImageView) ivPenView, (AppCompatImageView) ivPencilView, (RelativeLayout) penView, (RelativeLayout) pencilView);
    }
}

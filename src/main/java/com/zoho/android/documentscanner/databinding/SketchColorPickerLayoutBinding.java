/*
 * Binds the sketch_color_picker_layout layout: a LinearLayout root holding a title bar, a preview
 * canvas, a SketchColorView, three CustomTextView controls and several containers. inflate builds
 * the tree and passes the root to bind. bind finds the ten ids in order, throws a
 * NullPointerException naming the first absent one, casts each view and calls the private
 * constructor. The fields are public and not final, so after binding, callers can reassign them.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.PreviewPaintView;
import com.zoho.android.documentscanner.handdraw.SketchColorView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SketchColorPickerLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  /**
   * A RelativeLayout under the color_picker_title_bar id.
   */
  public RelativeLayout colorPickerTitleBar;

  /**
   * Must be the app's PreviewPaintView class under the dummyCanvas id. The binding only holds the
   * reference and leaves drawing to that class.
   */
  public PreviewPaintView dummyCanvas;

  /**
   * A LinearLayout under dummy_paintview_mainlayout, checked right after dummyCanvas.
   */
  public LinearLayout dummyPaintviewMainlayout;

  /**
   * A CustomTextView under the eraser_all id. The binding attaches no listener to it.
   */
  public CustomTextView eraserAll;

  public LinearLayout sketchColorLayout;

  /**
   * Must be the app's SketchColorView class, or the cast in bind throws.
   */
  public SketchColorView sketchColorView;

  public LinearLayout sketchNoteColorPickerContainer;

  /**
   * sketchNoteColorPickerDoneBtn and sketchNoteColorPickerReset are both CustomTextView, so they
   * can be told apart only by their ids.
   */
  public CustomTextView sketchNoteColorPickerDoneBtn;

  public CustomTextView sketchNoteColorPickerReset;

  /**
   * A FrameLayout under the slide_anim_layout id, checked last.
   */
  public FrameLayout slideAnimLayout;

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Private, so bind is the only way to create an instance.
     */
    private SketchColorPickerLayoutBinding(LinearLayout rootView, RelativeLayout colorPickerTitleBar, PreviewPaintView dummyCanvas, LinearLayout dummyPaintviewMainlayout, CustomTextView eraserAll, LinearLayout sketchColorLayout, SketchColorView sketchColorView, LinearLayout sketchNoteColorPickerContainer, CustomTextView sketchNoteColorPickerDoneBtn, CustomTextView sketchNoteColorPickerReset, FrameLayout slideAnimLayout) {
        this.rootView = rootView;
        this.colorPickerTitleBar = colorPickerTitleBar;
        this.dummyCanvas = dummyCanvas;
        this.dummyPaintviewMainlayout = dummyPaintviewMainlayout;
        this.eraserAll = eraserAll;
        this.sketchColorLayout = sketchColorLayout;
        this.sketchColorView = sketchColorView;
        this.sketchNoteColorPickerContainer = sketchNoteColorPickerContainer;
        this.sketchNoteColorPickerDoneBtn = sketchNoteColorPickerDoneBtn;
        this.sketchNoteColorPickerReset = sketchNoteColorPickerReset;
        this.slideAnimLayout = slideAnimLayout;
    }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SketchColorPickerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static SketchColorPickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sketch_color_picker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SketchColorPickerLayoutBinding bind(View rootView) {
        // Most ids here use underscores, while dummyCanvas, sketchColorLayout and sketchColorView
        // use camelCase. Each message repeats the id exactly as the layout spells it.
        View colorPickerTitleBarView = rootView.findViewById(R.id.color_picker_title_bar);
        if (colorPickerTitleBarView == null) {
            throw new NullPointerException("Missing required view with ID: color_picker_title_bar");
        }
        View dummyCanvasView = rootView.findViewById(R.id.dummyCanvas);
        if (dummyCanvasView == null) {
            throw new NullPointerException("Missing required view with ID: dummyCanvas");
        }
        View dummyPaintviewMainlayoutView = rootView.findViewById(R.id.dummy_paintview_mainlayout);
        if (dummyPaintviewMainlayoutView == null) {
            throw new NullPointerException("Missing required view with ID: dummy_paintview_mainlayout");
        }
        View eraserAllView = rootView.findViewById(R.id.eraser_all);
        if (eraserAllView == null) {
            throw new NullPointerException("Missing required view with ID: eraser_all");
        }
        View sketchColorLayoutView = rootView.findViewById(R.id.sketchColorLayout);
        if (sketchColorLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: sketchColorLayout");
        }
        View sketchColorViewView = rootView.findViewById(R.id.sketchColorView);
        if (sketchColorViewView == null) {
            throw new NullPointerException("Missing required view with ID: sketchColorView");
        }
        // The three sketch_note_color_picker ids are checked container first, then the done
        // button, then the reset, so if several are absent the first in that order is named.
        View sketchNoteColorPickerContainerView = rootView.findViewById(R.id.sketch_note_color_picker_container);
        if (sketchNoteColorPickerContainerView == null) {
            throw new NullPointerException("Missing required view with ID: sketch_note_color_picker_container");
        }
        View sketchNoteColorPickerDoneBtnView = rootView.findViewById(R.id.sketch_note_color_picker_done_btn);
        if (sketchNoteColorPickerDoneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: sketch_note_color_picker_done_btn");
        }
        View sketchNoteColorPickerResetView = rootView.findViewById(R.id.sketch_note_color_picker_reset);
        if (sketchNoteColorPickerResetView == null) {
            throw new NullPointerException("Missing required view with ID: sketch_note_color_picker_reset");
        }
        View slideAnimLayoutView = rootView.findViewById(R.id.slide_anim_layout);
        if (slideAnimLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: slide_anim_layout");
        }
        // The casts run only after all ten lookups succeed, so a view of the wrong type under a
        // present id throws ClassCastException instead.
        return new SketchColorPickerLayoutBinding((LinearLayout) rootView, (RelativeLayout) colorPickerTitleBarView, (PreviewPaintView) dummyCanvasView, (LinearLayout) dummyPaintviewMainlayoutView, (CustomTextView) eraserAllView, (LinearLayout) sketchColorLayoutView, (SketchColorView) sketchColorViewView, (LinearLayout) sketchNoteColorPickerContainerView, (CustomTextView) sketchNoteColorPickerDoneBtnView, (CustomTextView) sketchNoteColorPickerResetView, (FrameLayout) slideAnimLayoutView);
    }
}

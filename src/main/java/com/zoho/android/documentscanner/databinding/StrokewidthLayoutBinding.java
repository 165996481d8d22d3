/*
 * Inflates strokewidth_layout and binds its RelativeLayout root together with an image, a linear
 * container, a SketchStrokeCircleView and a SeekBar. inflate creates the view tree, attaches it if
 * asked and then delegates to bind. bind can also be called on a view that is already inflated.
 * Four children are looked up by id, while strokeWidthContainer is filled with the root itself.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zoho.android.documentscanner.handdraw.SketchStrokeCircleView;

public final class StrokewidthLayoutBinding implements ViewBinding {
    private RelativeLayout rootView;

    public ImageView currentBrushView;

    public LinearLayout llCircleSeek;

    /**
     * Not looked up. bind stores the root RelativeLayout here, so this is the same object getRoot
     * returns.
     */
    public RelativeLayout strokeWidthContainer;

    public SketchStrokeCircleView strokeCircleView;

    public SeekBar strokeSeekbar;


    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private StrokewidthLayoutBinding(RelativeLayout rootView, ImageView currentBrushView, LinearLayout llCircleSeek, RelativeLayout strokeWidthContainer, SketchStrokeCircleView strokeCircleView, SeekBar strokeSeekbar) {
        this.rootView = rootView;
        this.currentBrushView = currentBrushView;
        this.llCircleSeek = llCircleSeek;
        this.strokeWidthContainer = strokeWidthContainer;
        this.strokeCircleView = strokeCircleView;
        this.strokeSeekbar = strokeSeekbar;
    }

    public static StrokewidthLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StrokewidthLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses attachToRoot false so that the addView call below is the only attach
        // step. Passing true with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.strokewidth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static StrokewidthLayoutBinding bind(View rootView) {
        // Lookups run in this fixed order, so when several ids are absent the message names the
        // earliest one. For example, with llCircleSeek and stroke_seekbar both gone, the exception
        // names llCircleSeek.
        View currentBrushViewView = rootView.findViewById(R.id.current_brush_view);
        if (currentBrushViewView == null) {
            throw new NullPointerException("Missing required view with ID: current_brush_view");
        }
        View llCircleSeekView = rootView.findViewById(R.id.llCircleSeek);
        if (llCircleSeekView == null) {
            throw new NullPointerException("Missing required view with ID: llCircleSeek");
        }
        View strokeCircleViewView = rootView.findViewById(R.id.stroke_circle_view);
        if (strokeCircleViewView == null) {
            throw new NullPointerException("Missing required view with ID: stroke_circle_view");
        }
        View strokeSeekbarView = rootView.findViewById(R.id.stroke_seekbar);
        if (strokeSeekbarView == null) {
            throw new NullPointerException("Missing required view with ID: stroke_seekbar");
        }
        // Each cast throws ClassCastException when the view found under an id has another class,
        // for instance if stroke_seekbar is not a SeekBar. The root is cast twice, once for each
        // of its two fields.
        return new StrokewidthLayoutBinding((RelativeLayout) rootView, (ImageView) currentBrushViewView, (LinearLayout) llCircleSeekView, (RelativeLayout) rootView, (SketchStrokeCircleView) strokeCircleViewView, (SeekBar) strokeSeekbarView);
    }
}

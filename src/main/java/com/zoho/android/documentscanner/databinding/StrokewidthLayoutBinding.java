package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zoho.android.documentscanner.handdraw.SketchStrokeCircleView;

/**
 * Holds the views of the stroke width picker. Fields are public and not final, so any caller can
 * replace them after creation.
 */
public final class StrokewidthLayoutBinding implements Event2 {
    private RelativeLayout rootView;

    public ImageView currentBrushView;

    public LinearLayout llCircleSeek;

    public RelativeLayout strokeWidthContainer;

    public SketchStrokeCircleView strokeCircleView;

    public SeekBar strokeSeekbar;


    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

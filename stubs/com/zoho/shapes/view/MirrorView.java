// Stand-in for the shapes renderer's reflection view (com.zoho.shapes.view.MirrorView): it holds the
// reflection's distance, size and alpha and takes its place below the shape; it draws no mirror
// image.
package com.zoho.shapes.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class MirrorView extends ImageView {
    private final float distance;
    private final float size;

    public MirrorView(Context context, View source, float distance, float size, int alpha) {
        super(context);
        this.distance = distance;
        this.size = size;
        setImageAlpha(alpha);
    }

    public float getDistance() { return distance; }

    public void setHeight(float height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.height = Math.round(height * size);
        setLayoutParams(params);
    }
}

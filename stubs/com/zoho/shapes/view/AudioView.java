// Stand-in for the shapes renderer's AudioView (com.zoho.shapes.view.AudioView; the tree's
// AudioView.kt stays out of the build: it needs the renderer's media player and media protos,
// which the tree lacks). An audio shape: holds its Shape like ShapeView; plays and draws nothing.
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeProtos.Shape;

public class AudioView extends ShapeView {

    public AudioView(Context context, Shape shape, ShapeNetworkRequestApi api, float scale, ShapeApiImpl.SlideType slideType) {
        super(context, shape, api, scale, null, slideType, TextDraw.NORMAL_DRAW, false, null);
    }
}

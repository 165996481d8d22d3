// Stand-in for the shapes renderer's ShapeView (com.zoho.shapes.view.ShapeView): holds its Shape
// and answers its id and frame; draws nothing (see StandInShapeView).
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeClickEvent;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;
import com.zoho.shapes.ShapeProtos.Shape;

/**
 * Holds the Shape and copies its id and transform into the frame; the textDraw, callback,
 * disableClick and listener arguments are ignored.
 */
public class ShapeView extends StandInShapeView {

    public enum TextDraw {
        NORMAL_DRAW,
        CUSTOM_DRAW
    }

    private Shape shape;

    public ShapeView(Context context, Shape shape, ShapeNetworkRequestApi api, float scale, NetworkRequestCallback callback,
                     ShapeApiImpl.SlideType slideType, TextDraw textDraw, Boolean disableClick, ShapeClickEvent slideClickListener) {
        super(context, api, scale, slideType, ShapeNodeType.SHAPE);
        setShape(shape);
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
        setFrame(shape.getNvOProps().getNvDProps().getId(), shape.getProps().getTransform());
    }
}

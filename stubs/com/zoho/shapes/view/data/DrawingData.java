// Stand-in for the shapes renderer's drawing record (com.zoho.shapes.view.data.DrawingData): the
// layers a ShapeCanvas draws, bottom first.
package com.zoho.shapes.view.data;

import java.util.ArrayList;
import java.util.List;

public class DrawingData extends ArrayList<DrawingLayer> {
    public DrawingData(List<DrawingLayer> layers) {
        super(layers);
    }
}

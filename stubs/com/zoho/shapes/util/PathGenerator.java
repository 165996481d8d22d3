// Stand-in for the shapes renderer's preset path generator (com.zoho.shapes.util.PathGenerator): the
// preset path data is not in the tree, so every geometry is its frame's rectangle, with that
// rectangle as text box and the middles of its sides as connection points.
package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;
import java.util.Arrays;

import Show.Fields;

public final class PathGenerator {
    private PathGenerator() {}

    public static PathInfo getPathInfo(Fields.GeometryField.PresetShapeGeometry geometry, float left, float top,
                                       float width, float height, ArrayList<Float> modifiers, int index) {
        RectF frame = new RectF(left, top, left + width, top + height);
        Path path = new Path();
        path.addRect(frame, Path.Direction.CW);
        PathInfo info = new PathInfo();
        info.setFillPaths(new ArrayList<>(Arrays.asList(path)));
        info.setStrokePaths(new ArrayList<>(Arrays.asList(new Path(path))));
        info.setTextBox(frame);
        info.setModifiers(modifiers);
        info.setConnectors(new ArrayList<>(Arrays.asList(
                new Float[]{frame.centerX(), frame.top}, new Float[]{frame.right, frame.centerY()},
                new Float[]{frame.centerX(), frame.bottom}, new Float[]{frame.left, frame.centerY()})));
        return info;
    }
}

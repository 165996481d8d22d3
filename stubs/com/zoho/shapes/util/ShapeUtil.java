// Stand-in for the shapes renderer's geometry helpers (com.zoho.shapes.util.ShapeUtil): copies,
// transforms, frames, clipping and hit tests of a shape's paths with Android's Path; a custom
// geometry is drawn as its frame (see PathGenerator).
package com.zoho.shapes.util;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Geometry helpers over Android Path. They copy and transform path lists, and take a frame from
 * the bounds of all fill and stroke paths, grown by half the scaled stroke width. getShapeFrame
 * returns a frame at the origin whatever the preset and handles. A custom geometry becomes a plain
 * rectangle. Hit tests check only each path's padded bounding box, grown by the radius.
 */
public final class ShapeUtil {
    private ShapeUtil() {}

    public static void combineFrames(RectF frame, RectF other) {
        frame.union(other);
    }

    public static void copy(List<Path> from, List<Path> to) {
        for (Path path : from) to.add(new Path(path));
    }

    public static void transform(List<Path> paths, Matrix matrix) {
        for (Path path : paths) path.transform(matrix);
    }

    /** The bounds of all paths, grown by half the stroke's scaled width. */
    public static RectF getFrame(List<Path> fillPaths, List<Path> strokePaths, StrokeProtos.Stroke stroke, float scale) {
        RectF frame = null;
        RectF bounds = new RectF();
        List<Path> paths = new ArrayList<>(fillPaths);
        paths.addAll(strokePaths);
        for (Path path : paths) {
            path.computeBounds(bounds, true);
            if (frame == null) frame = new RectF(bounds); else frame.union(bounds);
        }
        if (frame == null) frame = new RectF();
        float half = stroke != null ? stroke.getWidth() * scale / 2f : 0f;
        frame.inset(-half, -half);
        return frame;
    }

    public static RectF getShapeFrame(PresetProtos.Preset preset, float width, float height, List<PointF> handles) {
        return new RectF(0, 0, width, height);
    }

    public static PathInfo getPathInfo(ShapeGeometryProtos.ShapeGeometry.Custom custom, float width, float height) {
        return PathGenerator.getPathInfo(null, 0, 0, width, height, new ArrayList<>(), 0);
    }

    public static void intersectPath(DrawingData drawingData, Path clippingPath) {
        for (DrawingLayer layer : drawingData) {
            for (Path path : layer.getFillPaths()) path.op(clippingPath, Path.Op.INTERSECT);
        }
    }

    public static boolean isFillPathTouched(float x, float y, float radius, Path path, float paddingX, float paddingY) {
        return isNear(x, y, radius, path, paddingX, paddingY);
    }

    public static boolean isStrokePathTouched(float x, float y, float radius, Path path, float paddingX, float paddingY) {
        return isNear(x, y, radius, path, paddingX, paddingY);
    }

    private static boolean isNear(float x, float y, float radius, Path path, float paddingX, float paddingY) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        if (bounds.isEmpty()) return false;
        bounds.offset(paddingX, paddingY);
        bounds.inset(-radius, -radius);
        return bounds.contains(x, y);
    }
}

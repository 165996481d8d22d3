// Stand-in for the shapes renderer's drawing layer (com.zoho.shapes.view.data.DrawingLayer): one
// layer's paths, paints, frame, transforms and padding, as a ShapeCanvas draws them; type 0 is
// the shape, 1 its shadow.
package com.zoho.shapes.view.data;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;

import java.util.ArrayList;

public class DrawingLayer {
    private int drawingLayerType;
    private ArrayList<Path> fillPaths = new ArrayList<>();
    private ArrayList<Path> strokePaths = new ArrayList<>();
    private ArrayList<Paint> fillPaints = new ArrayList<>();
    private ArrayList<Paint> strokePaints = new ArrayList<>();
    private ArrayList<Paint> overlayPaints = new ArrayList<>();
    private RectF frame = new RectF();
    private Pair<Float, Float> pathTransform = new Pair<>(0f, 0f);
    private Pair<Float, Float> padding = new Pair<>(0f, 0f);
    private Matrix transformMatrix = new Matrix();
    private boolean innerShadow;

    public int getDrawingLayerType() { return drawingLayerType; }
    public void setDrawingLayerType(int drawingLayerType) { this.drawingLayerType = drawingLayerType; }
    public ArrayList<Path> getFillPaths() { return fillPaths; }
    public void setFillPaths(ArrayList<Path> fillPaths) { this.fillPaths = fillPaths; }
    public boolean hasFillPaths() { return !fillPaths.isEmpty(); }
    public ArrayList<Path> getStrokePaths() { return strokePaths; }
    public void setStrokePaths(ArrayList<Path> strokePaths) { this.strokePaths = strokePaths; }
    public boolean hasStrokePaths() { return !strokePaths.isEmpty(); }
    public ArrayList<Paint> getFillPaints() { return fillPaints; }
    public void setFillPaints(ArrayList<Paint> fillPaints) { this.fillPaints = fillPaints; }
    public boolean hasFillPaints() { return !fillPaints.isEmpty(); }
    public ArrayList<Paint> getStrokePaints() { return strokePaints; }
    public void setStrokePaints(ArrayList<Paint> strokePaints) { this.strokePaints = strokePaints; }
    public boolean hasStrokePaints() { return !strokePaints.isEmpty(); }
    public ArrayList<Paint> getOverlayPaints() { return overlayPaints; }
    public void setOverlayPaints(ArrayList<Paint> overlayPaints) { this.overlayPaints = overlayPaints; }
    public boolean hasOverlayPaints() { return !overlayPaints.isEmpty(); }
    public RectF getFrame() { return frame; }
    public void setFrame(RectF frame) { this.frame = frame; }
    public Pair<Float, Float> getPathTransform() { return pathTransform; }
    public void setPathTransform(Pair<Float, Float> pathTransform) { this.pathTransform = pathTransform; }
    public Pair<Float, Float> getPadding() { return padding; }
    public void setPadding(Pair<Float, Float> padding) { this.padding = padding; }
    public Matrix getTransformMatrix() { return transformMatrix; }
    public void setTransformMatrix(Matrix transformMatrix) { this.transformMatrix = transformMatrix; }
    public boolean isInnerShadow() { return innerShadow; }
    public void setInnerShadow(boolean innerShadow) { this.innerShadow = innerShadow; }
}

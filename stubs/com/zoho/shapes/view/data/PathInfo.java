// Stand-in for the shapes renderer's path record (com.zoho.shapes.view.data.PathInfo): the fill and
// stroke paths, text box, handles, connection points and modifiers of a shape's geometry. The
// renderer that computes and draws them is not in the tree.
package com.zoho.shapes.view.data;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class PathInfo {
    private ArrayList<Path> fillPaths = new ArrayList<>();
    private ArrayList<Path> strokePaths = new ArrayList<>();
    private RectF textBox = new RectF();
    private ArrayList<PointF> handles = new ArrayList<>();
    private ArrayList<Float[]> connectors = new ArrayList<>();
    private ArrayList<Float> modifiers = new ArrayList<>();

    public ArrayList<Path> getFillPaths() { return fillPaths; }
    public void setFillPaths(ArrayList<Path> fillPaths) { this.fillPaths = fillPaths; }
    public ArrayList<Path> getStrokePaths() { return strokePaths; }
    public void setStrokePaths(ArrayList<Path> strokePaths) { this.strokePaths = strokePaths; }
    public RectF getTextBox() { return textBox; }
    public void setTextBox(RectF textBox) { this.textBox = textBox; }
    public ArrayList<PointF> getHandles() { return handles; }
    public void setHandles(ArrayList<PointF> handles) { this.handles = handles; }
    public ArrayList<Float[]> getConnectors() { return connectors; }
    /** Connection points as {x, y} pairs; points given as PointF are stored the same way. */
    public void setConnectors(ArrayList<?> connectors) {
        ArrayList<Float[]> points = new ArrayList<>();
        for (Object point : connectors) {
            points.add(point instanceof PointF ? new Float[]{((PointF) point).x, ((PointF) point).y} : (Float[]) point);
        }
        this.connectors = points;
    }
    public ArrayList<Float> getModifiers() { return modifiers; }
    public void setModifiers(ArrayList<Float> modifiers) { this.modifiers = modifiers; }
}

package com.library.shaperecognition.models;

import android.graphics.PointF;
import app.recognition.ShapeType;
import java.util.ArrayList;

/** A recognized shape: its type and the points that draw it. */
public abstract class Shape {
    public abstract ShapeType getName();

    public abstract ArrayList<PointF> getAnnotationPoints();
}

/*
 * Draws a DrawingData as a stack of layers, drawing each layer's fills, strokes and overlay
 * rectangles into its own saved layer bounded by the layer's frame, and can then clear an
 * animation path out of the result. Inner-shadow layers take a two-pass route. First the paths are
 * shifted by the layer's path transform and drawn normally. Then they are shifted back and drawn
 * again with DST_OUT paints, which erases the shape's own area from the shifted copy. A layer's
 * paths and paints are changed in place during drawing, and the animation path and flag arrive
 * through AnimationPathListener.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;

import java.util.ArrayList;

/**
 * View component to draw the shape.
 */

public class ShapeCanvas extends View implements AnimationPathListener {



    public ColorTweaksProtos.ColorTweaks colorTweaks;

    /**
     * When true, onDraw finishes by drawing path with the clearing paint.
     */
    boolean isAnimationAvailable = false;
    private Paint paint;
    private Path path;
    private boolean hasStroke = false;
    private boolean hasFill = false;
    private DrawingData drawingData;

    /**
     * Inflation constructors only call the superclass, so drawingData stays null and onDraw draws
     * nothing until setDrawingData is called.
     */
    public ShapeCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShapeCanvas(Context context, DrawingData drawingData) {
        super(context);
        paint = new Paint();
        // CLEAR transfer mode makes anything drawn with this paint erase pixels instead of
        // painting them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        path = new Path();
        this.drawingData = drawingData;
    }

    public void setDrawingData(DrawingData drawingData) {
        this.drawingData = drawingData;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Nothing is drawn during a layout pass or without data; null layers in the sequence are
        // skipped one by one.
        if (!isInLayout() && drawingData != null) {

            for (DrawingLayer drawingLayer : drawingData) {
                if (drawingLayer != null) {

                    if (drawingLayer.isInnerShadow()) {
                        // The saved layer's bounds are the frame moved back by the path transform;
                        // e.g. frame left 10 with transform first 4 gives a layer starting at x 6,
                        // matching the -4 shift applied to every path below.
                        canvas.saveLayer(drawingLayer.getFrame().left - drawingLayer.getPathTransform().first, drawingLayer.getFrame().top - drawingLayer.getPathTransform().second, drawingLayer.getFrame().right - drawingLayer.getPathTransform().first, drawingLayer.getFrame().bottom - drawingLayer.getPathTransform().second, null, Canvas.ALL_SAVE_FLAG);
                        Matrix realtiveTransform = new Matrix();
                        realtiveTransform.postTranslate(-drawingLayer.getPathTransform().first, -drawingLayer.getPathTransform().second);
                        // Paths are transformed in place, so this shift must be undone after the
                        // first pass, or every later draw would start from moved geometry.
                        for (Path fillPath : drawingLayer.getFillPaths()) {
                            fillPath.transform(realtiveTransform);
                        }
                        for (Path strokePath : drawingLayer.getStrokePaths()) {
                            strokePath.transform(realtiveTransform);
                        }
                        // Transfer modes are cleared so the first pass paints normally; the paints
                        // may still carry DST_OUT from an earlier frame's second pass.
                        if (drawingLayer.hasFillPaints()) {
                            for (Paint paint : drawingLayer.getFillPaints()) {
                                paint.setXfermode(null);
                            }
                        }
                        if (drawingLayer.hasStrokePaints()) {
                            for (Paint paint : drawingLayer.getStrokePaints()) {
                                paint.setXfermode(null);
                            }
                        }

                        // First pass: the shifted shape is painted into the layer.
                        drawFill(canvas, drawingLayer);
                        drawStroke(canvas, drawingLayer);
                        realtiveTransform.reset();
                        // Translating by the positive transform puts each path back at its
                        // original position.
                        realtiveTransform.postTranslate(drawingLayer.getPathTransform().first, drawingLayer.getPathTransform().second);
                        for (Path fillPath : drawingLayer.getFillPaths()) {
                            fillPath.transform(realtiveTransform);
                        }
                        for (Path strokePath : drawingLayer.getStrokePaths()) {
                            strokePath.transform(realtiveTransform);
                        }
                        // With DST_OUT, the shared drawFill and drawStroke calls after this branch
                        // remove from the layer every pixel the original-position shape covers, so
                        // only the part of the shifted copy outside it remains.
                        if (drawingLayer.hasFillPaints()) {
                            for (Paint paint : drawingLayer.getFillPaints()) {
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            }
                        }
                        if (drawingLayer.hasStrokePaints()) {
                            for (Paint paint : drawingLayer.getStrokePaints()) {
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            }
                        }
                    } else {
                        // Ordinary layers are bounded by the untranslated frame, so nothing is
                        // drawn outside it.
                        canvas.saveLayer(drawingLayer.getFrame().left, drawingLayer.getFrame().top, drawingLayer.getFrame().right, drawingLayer.getFrame().bottom, null, Canvas.ALL_SAVE_FLAG);
                    }
                    drawFill(canvas, drawingLayer);

                    drawStroke(canvas, drawingLayer);

                    // Overlays go last, covering the whole frame over fills and strokes; restore
                    // then composites the layer onto the canvas.
                    drawOverlay(canvas, drawingLayer);
                    canvas.restore();

                }
            }

            // Drawn after every layer is restored, so the clearing paint erases the path area
            // across all layers at once.
            if (isAnimationAvailable) {
                canvas.drawPath(path, paint);
            }
        }

    }

    @Override
    public void setAnimationPath(Path path) {
        this.path = path;
    }

    @Override
    public void setAnimationAvailable(boolean isAnimationAvailable) {
        this.isAnimationAvailable = isAnimationAvailable;
        // Turning animation off swaps in a fresh empty path; the caller's own Path object is left untouched.
        if (!isAnimationAvailable) {
            path = new Path();
        }
    }

    public boolean hasStroke() {
        return hasStroke;
    }

    public boolean hasFill() {
        return hasFill;
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public void setHasFill(boolean hasFill) {
        this.hasFill = hasFill;
    }

    /**
     * A single visible paint is used for every fill path. With several paints, paint i draws only
     * path i, so 3 paints and 2 paths draw paths 0 and 1, and any path past the last paint is not
     * drawn. Paints with alpha 0 are skipped, so a lone transparent paint draws nothing.
     */
    private void drawFill(Canvas canvas, DrawingLayer drawingLayer) {
        if (drawingLayer != null && drawingLayer.hasFillPaints() && drawingLayer.hasFillPaths()) {
            ArrayList<Paint> fillPaints = drawingLayer.getFillPaints();
            if (fillPaints.size() == 1 && fillPaints.get(0).getAlpha() != 0) {
                for (Path path : drawingLayer.getFillPaths()) {
                    canvas.drawPath(path, fillPaints.get(0)); // TODO: multiple path can have same color(use perfomance filter)
                }
            } else if (fillPaints.size() > 1) {
                for (int i = 0; i < fillPaints.size(); i++) {
                    if (fillPaints.get(i).getAlpha() != 0 && drawingLayer.getFillPaths().size() > i) {
                        canvas.drawPath(drawingLayer.getFillPaths().get(i), fillPaints.get(i));
                    }
                }
            }
        }
    }

    /**
     * Follows the same pairing rules as drawFill, except that the multi-paint case also skips null
     * paints.
     */
    private void drawStroke(Canvas canvas, DrawingLayer drawingLayer) {
        if (drawingLayer != null && drawingLayer.hasStrokePaints() && drawingLayer.hasStrokePaths()) {
            ArrayList<Paint> strokePaints = drawingLayer.getStrokePaints();
            if (strokePaints.size() == 1 && strokePaints.get(0).getAlpha() != 0) {
                for (Path path : drawingLayer.getStrokePaths()) {
                    canvas.drawPath(path, strokePaints.get(0));
                }
            } else if (strokePaints.size() > 1) {
                for (int i = 0; i < strokePaints.size(); i++) {
                    if (strokePaints.get(i) != null && strokePaints.get(i).getAlpha() != 0 && drawingLayer.getStrokePaths().size() > i) {
                        canvas.drawPath(drawingLayer.getStrokePaths().get(i), strokePaints.get(i));
                    }
                }
            }
        }
    }

    /**
     * Each overlay paint fills the whole frame rectangle; inner-shadow layers shift it by the path
     * transform to match their offset saved layer.
     */
    private void drawOverlay(Canvas canvas, DrawingLayer drawingLayer) {
        if (drawingLayer != null && drawingLayer.hasOverlayPaints()) {
            for (Paint paint : drawingLayer.getOverlayPaints()) {
                if (drawingLayer.isInnerShadow()) {
                    canvas.drawRect(drawingLayer.getFrame().left - drawingLayer.getPathTransform().first, drawingLayer.getFrame().top - drawingLayer.getPathTransform().second, drawingLayer.getFrame().right - drawingLayer.getPathTransform().first, drawingLayer.getFrame().bottom - drawingLayer.getPathTransform().second, paint);
                } else {
                    canvas.drawRect(drawingLayer.getFrame(), paint);
                }
            }
        }
    }

    public DrawingData getDrawingData() {
        return drawingData;
    }
}

// Stand-in for the shapes renderer's paint builder (com.zoho.shapes.util.PaintUtil): one plain paint
// per fill, stroke or picture, in the solid colour the model gives (black where it gives none);
// gradients and patterns are not drawn.
package com.zoho.shapes.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.PictureProtos;
import com.zoho.shapes.StrokeProtos;

import java.util.ArrayList;
import java.util.Arrays;

import Show.Fields;

/**
 * Builds a one-paint list for a stroke, fill or picture. Strokes and fills take the solid fill's
 * RGB, or black when it has fewer than three components, with alpha 255 × (1 − the colour's tweak
 * alpha). getFillPaints ignores its frame, matrix, geometry, index, scale and extra arguments.
 * Pictures are stretched over the frame with a clamped BitmapShader.
 */
public final class PaintUtil {
    private PaintUtil() {}

    public static ArrayList<Paint> getStrokePaints(StrokeProtos.Stroke stroke, float scale) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke.getWidth() * scale);
        paint.setColor(colorOf(stroke.getFill()));
        return new ArrayList<>(Arrays.asList(paint));
    }

    /** A paint that lets 1 - transparency of what it covers through. */
    public static Paint getAlphaPaint(float transparency) {
        Paint paint = new Paint();
        paint.setAlpha(Math.round((1 - transparency) * 255));
        return paint;
    }

    public static ArrayList<Paint> getFillPaints(RectF frame, Matrix matrix, Fields.GeometryField.PresetShapeGeometry geometry,
                                                 FillProtos.Fill fill, int index, float scaleX, float scaleY, Object extra) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorOf(fill));
        return new ArrayList<>(Arrays.asList(paint));
    }

    /** The bitmap stretched over the frame. */
    public static ArrayList<Paint> getPicturePaints(RectF frame, Fields.GeometryField.PresetShapeGeometry geometry, Matrix matrix,
                                                    PictureProtos.Picture picture, Bitmap bitmap) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix local = new Matrix();
        local.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), frame, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(local);
        paint.setShader(shader);
        if (picture.hasPictureProps()) paint.setAlpha(Math.round((1 - picture.getPictureProps().getAlpha()) * 255));
        return new ArrayList<>(Arrays.asList(paint));
    }

    static int colorOf(FillProtos.Fill fill) {
        ColorProtos.Color color = fill.getSolid().getColor();
        int rgb = color.getRgbCount() >= 3 ? Color.rgb(color.getRgb(0), color.getRgb(1), color.getRgb(2)) : Color.BLACK;
        int alpha = Math.round((1 - color.getTweaks().getAlpha()) * 255);
        return (rgb & 0x00FFFFFF) | (alpha << 24);
    }
}

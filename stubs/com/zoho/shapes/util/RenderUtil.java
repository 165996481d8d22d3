// Stand-in for the shapes renderer's shadow helpers (com.zoho.shapes.util.RenderUtil): a shadow is
// painted in the shadow's solid colour; its stroke keeps the shape's width.
package com.zoho.shapes.util;

import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.StrokeProtos;

import Show.Fields;

public final class RenderUtil {
    private RenderUtil() {}

    public static void updateStrokeForShadow(StrokeProtos.Stroke.Builder stroke) {
    }

    public static void mergeFillWithShadowColor(FillProtos.Fill.Builder fill, ColorProtos.Color shadowColor) {
        fill.setType(Fields.FillField.FillType.SOLID);
        fill.getSolidBuilder().setColor(shadowColor);
    }
}

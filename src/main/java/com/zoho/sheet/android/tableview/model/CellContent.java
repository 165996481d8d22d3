/*
 * Wraps a cell's editable text and builds a text layout at a given font size and width; getLayout,
 * getSizeSpan and getFontSize return null or 0 until updateLayout runs. One static TextPaint
 * serves all instances, so every updateLayout resets its size and background.
 */
package com.zoho.sheet.android.tableview.model;

import android.graphics.Color;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;

import com.zoho.sheet.android.tableview.TextSizeSpan;

public class CellContent {
    private static TextPaint textPaint;

    static {
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.LINEAR_TEXT_FLAG);
    }

    String stringValue;

    private float fontSize;

    public SpannableStringBuilder value;
    private Layout layout;
    private static final String TAG = "CellContent";


    TextSizeSpan sizeSpan;

    private CellStyle cellStyle;

    public CellContent() {
        value = new SpannableStringBuilder();
    }

    public CellContent(String stringValue) {
        value = new SpannableStringBuilder(stringValue);
    }

    public final void updateLayout(float _fontSizePX, int width) {
        fontSize = _fontSizePX;
        // The span takes a rounded pixel size, e.g. 14.6 becomes 15, while the paint below keeps
        // 14.6.
        sizeSpan = new TextSizeSpan(Math.round(_fontSizePX));
        // Inclusive at both ends, so text inserted at the start or end of value picks up the same
        // size.
        value.setSpan(sizeSpan, 0, value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // No cell style is set on these cells, so the text background stays transparent.
        String color = "#00000000";

        textPaint.bgColor = Color.parseColor(color);
        textPaint.setTextSize(_fontSizePX);
        layout = new DynamicLayout(value, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    public final Layout getLayout() {
        return layout;
    }

    public final TextSizeSpan getSizeSpan() {
        return sizeSpan;
    }

    public final float getFontSize() {
        return fontSize;
    }
}

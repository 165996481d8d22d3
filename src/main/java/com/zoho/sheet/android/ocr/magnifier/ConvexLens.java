/*
 * A round magnifier overlay that is added to a parent ViewGroup and draws caller-supplied content
 * inside a circular clip, with a border drawable and a centered crosshair on top. show attaches it
 * at the start margin and calls updatePosition, which moves it between a start slot and an end
 * slot to keep the touch point out from under it. Content comes from setMagnifiedContent; until
 * then EMPTY_CONTENT draws nothing. Sizes, margins and drawables are read from resources in the
 * constructor.
 */
package com.zoho.sheet.android.ocr.magnifier;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.sheet.android.ocr.crop.CropView2;
import com.zoho.sheet.android.ocr.sheetview.R;

public class ConvexLens extends AppCompatImageView {
    public final static float MAGNIFICATION_FACTOR = 1.5f;
    /**
     * Set from onSizeChanged and 0 until the first layout; both updatePosition and onDraw rely on
     * them.
     */
    int width;
    int height;

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public interface MagnifiedContent {
        void drawContent(Canvas canvas);
    }

    static MagnifiedContent EMPTY_CONTENT = new MagnifiedContent() {
        @Override
        public void drawContent(Canvas canvas) {

        }
    };

    MagnifiedContent content = EMPTY_CONTENT;
    ViewGroup parent;
    View view;
    int lensDiameter;

    Path clippedCanvasPath;
    int padding;

    Drawable enclosureDrawable;
    Drawable crosshairDrawable;

    float marginStart;
    float marginEnd;
    float marginTop;

    int crosshairSize;

    public ConvexLens(ViewGroup parent, CropView2 view) {
        super(parent.getContext());
        this.parent = parent;
        this.view = view;
        this.lensDiameter = (int) getContext().getResources().getDimension(R.dimen.ocr_convex_lens_diameter);
        setLayoutParams(new ViewGroup.LayoutParams(lensDiameter, lensDiameter));

        padding = (int) getContext().getResources().getDimension(R.dimen.ocr_convex_lens_border_width);
        clippedCanvasPath = new Path();
        Log.d("ConvexLens", "ConvexLens: path values " + padding + " " + lensDiameter);
        // Corner radii larger than half the side are clamped, so the rounded rect becomes a
        // circle: a diameter of 100 with padding 4 gives a circle spanning 4 to 96.
        clippedCanvasPath.addRoundRect(new RectF(
                padding,
                padding,
                lensDiameter - padding,
                lensDiameter - padding
        ), lensDiameter - padding, lensDiameter - padding, Path.Direction.CW);

        setElevation(4 * getContext().getResources().getDisplayMetrics().density);

        enclosureDrawable = getContext().getDrawable(R.drawable.ocr_convex_lens_bg);
        marginStart = getContext().getResources().getDimension(R.dimen.ocr_convex_lens_margin_start);
        marginEnd = getContext().getResources().getDimension(R.dimen.ocr_convex_lens_margin_end);
        marginTop = getContext().getResources().getDimension(R.dimen.ocr_convex_lens_margin_top);

        crosshairDrawable = getContext().getDrawable(R.drawable.ocr_ic_crosshair);
        crosshairSize = (int) getContext().getResources().getDimension(R.dimen.ocr_lens_crosshair_size);

    }

    public final void hide() {
        Log.d("ConvexLens", "hide: called ");
        if (getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        parent.removeView(this);
    }

    // Moves the lens to the other side when the touch point falls under it
    public final void updatePosition(float x, float y) {
        // Only a touch within the lens's vertical band can be covered. If it lies in the start
        // slot, the lens jumps to the end slot; if it lies under the lens wherever it now sits,
        // the lens returns to the start slot. For example, a parent width of 1080, a diameter of
        // 200 and an end margin of 20 put the end slot at x 860.
        if (y >= getY() && y <= getY() + height) {
            if (x >= marginStart && x <= marginStart + width) {
                setX(parent.getMeasuredWidth() - lensDiameter - marginEnd);
                setY(marginTop);
            } else if (x >= getX() && x <= getX() + lensDiameter) {
                setX(marginStart);
                setY(marginTop);
            }

        }
        invalidate();
    }

    public final void show(float touchX, float touchY) {

        // Detaching first lets show be called while the lens is already attached, since addView
        // rejects a view that still has a parent.
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
            parent.removeView(this);
        }

        parent.addView(this);

        setX(marginStart);
        setY(marginTop);

        updatePosition(touchX, touchY);
    }

    public int getLensDiameter() {
        return lensDiameter;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The content is clipped to the circle, and the save/restore pair lifts that clip so the
        // border and crosshair are drawn over the full view.
        canvas.save();
        canvas.clipPath(clippedCanvasPath);
        content.drawContent(canvas);
        canvas.restore();

        enclosureDrawable.setBounds(0, 0, width, height);
        enclosureDrawable.draw(canvas);

        crosshairDrawable.setBounds(0, 0, crosshairSize, crosshairSize);
        // Centers the crosshair: a 200-pixel view with a 24-pixel crosshair translates by 88 on
        // each axis.
        canvas.translate((width - crosshairSize) / 2f, (height - crosshairSize) / 2f);
        crosshairDrawable.draw(canvas);


    }

    public void setMagnifiedContent(MagnifiedContent content) {
        this.content = content;
    }

    /**
     * Takes a radius, not a diameter: radius 60 gives a 120-pixel lens. The layout params set in
     * the constructor are edited in place, and the clip circle is rebuilt inset by the padding.
     */
    public void setSize(int radius) {
        this.lensDiameter = radius * 2;
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = radius * 2;
        params.width = radius * 2;

        clippedCanvasPath.reset();
        clippedCanvasPath.addRoundRect(new RectF(
                padding,
                padding,
                lensDiameter - padding,
                lensDiameter - padding
        ), lensDiameter - padding, lensDiameter - padding, Path.Direction.CW);
    }
}

/*
 * Frame layout container that applies the same animation mask as the shape views: when animation
 * is on, each draw pass paints a path with a CLEAR-mode paint after the children, erasing that
 * area. It lets children draw outside its bounds and stores a horizontal and vertical padding pair
 * that only its getters read.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.zoho.shapes.AnimationPathListener;

public class CapsuleView extends SingleLayerFrameLayout  implements AnimationPathListener {
    private boolean isAnimationAvailable =false;
    private Path path;
    private Paint paint ;
    private float paddingX,paddingY;

    public  CapsuleView(Context context) {
        super(context);
        path = new Path();
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Children may draw beyond this container's bounds instead of being clipped.
        setClipChildren(false);
    }

    public void setAnimationAvailable(boolean isAnimationAvailable){
        this.isAnimationAvailable = isAnimationAvailable;
        // Turning animation off swaps in a fresh empty path; the caller's own Path object is left untouched.
        if (!isAnimationAvailable) {
            path = new Path();
        }
    }
    /**
     * Children are drawn first so that the CLEAR path erases over them.
     */
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(isAnimationAvailable) {
            setVisibility(VISIBLE);
            canvas.drawPath(path,paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn during a layout pass.
        if(!isInLayout()) {
            super.onDraw(canvas);
            if(isAnimationAvailable) {
                setVisibility(VISIBLE);
                canvas.drawPath(path,paint);
            }
        }
    }

    @Override
    public void setAnimationPath(Path path){
        // Stores the caller's Path by reference, so the caller's later edits to it appear on the
        // next draw.
        this.path = path;
    }

    /**
     * Only records the values; no layout or redraw is requested.
     */
    public void setPaddingValue(float paddingX, float paddingY) {
        this.paddingX = paddingX;
        this.paddingY = paddingY;
    }


    public float getPaddingX() {
        return paddingX;
    }

    public float getPaddingY() {
        return paddingY;
    }
}

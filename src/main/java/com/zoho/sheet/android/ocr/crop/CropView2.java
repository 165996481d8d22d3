/*
 * An image view that shows a bitmap under a crop tool, lets the user pinch-zoom and pan it, and
 * shows a magnifier lens while a crop handle is dragged. The on-screen transform is baseMatrix,
 * which fits the bitmap into the rectangle given to init, followed by suppMatrix, which holds the
 * user's zoom and pan; getDrawMatrix combines the two into drawMatrix. Each touch goes to the
 * scale and scroll detectors and then to the crop tool. After every zoom or pan, the viewport
 * metrics shift the image back into place, the crop tool re-checks its bounds, and the matrix is
 * applied. init must run before any touch, because it creates the detectors, the lens and the
 * bitmap.
 */
package com.zoho.sheet.android.ocr.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.sheet.android.ocr.crop.cropimpl.DummyCrop;
import com.zoho.sheet.android.ocr.crop.model.Polygon;
import com.zoho.sheet.android.ocr.crop.model.Rectangle;
import com.zoho.sheet.android.ocr.magnifier.ConvexLens;
import com.zoho.sheet.android.ocr.sheetview.R;

import java.util.List;

public class CropView2 extends AppCompatImageView {

    public static final String TAG = "CropView2";
    /**
     * Created in init. It turns one-finger drags into onScroll pans.
     */
    private GestureDetector touchgd;

    /**
     * Optional overlay drawn above the crop tool. It follows the image transform through
     * updateUserDrawableRect.
     */
    private Drawable userDrawable;


    /**
     * Created in init against the parent view. It is shown only while a crop handle is being
     * dragged.
     */
    ConvexLens convexLens;
    /**
     * Overlay bounds in bitmap pixel coordinates. They are kept unmapped so each update maps them
     * fresh through the current draw matrix.
     */
    private RectF userDrawableOg ;

    public CropView2(Context context, AttributeSet set) {
        super(context, set);
        // Crop tool with its initial state and dimensions from resources
        CropTool tool = new DummyCrop();
        // A point of -1 means no handle is selected. This view relies on that value to allow
        // panning and to hide the lens.
        tool.scaling = false;
        tool.cropRect = new Rect();
        tool.point = -1;
        tool.cropEnabled = true;
        tool.vals = new float[9];
        tool.cropView2 = this;
        tool.bgColor = context.getColor(R.color.ocr_crop_tool_bg_color);
        tool.slop = context.getResources().getDimension(R.dimen.touch_slop);
        tool.minWidth = context.getResources().getDimension(R.dimen.crop_tool_min_width);
        tool.minHeight = context.getResources().getDimension(R.dimen.crop_tool_min_height);
        cropTool = tool;
        // Horizontal padding and the top limit start from resources. The top limit can later be
        // replaced by setTopBarBreach.
        horpad = context.getResources().getDimension(R.dimen.tool_hor_padding);
        topBarBreach = context.getResources().getDimension(R.dimen.ocr_app_bar_height);
    }

    public float getAspectRatio() {
        // Uses the width and height passed to init. Before init both are zero, so the result is
        // NaN.
        return baseWidth/baseHeight;
    }

    public float getBaseHeight() {

        // atan2 of MSKEW_X over MSCALE_X gives the negated rotation in degrees. For a 90 degree
        // turn this is -90, and since -90 % 180 is not 0, the width is returned instead of the
        // height.
        getDrawMatrix().getValues(vals);
        temp =  (float) Math.round(Math.atan2(vals[1], vals[0]) * (180 / Math.PI));

        if(temp%180 == 0) {
            return baseHeight;
        }
        return baseWidth;

    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public RectF getBaseRect() {
        return baseRect;
    }

    public float getBaseScaleX() {
        return baseScaleX;
    }

    public float getBaseScaleY() {
        return baseScaleY;
    }

    public float getBaseWidth() {


        getDrawMatrix().getValues(vals);
        temp =  (float) Math.round(Math.atan2(vals[1], vals[0]) * (180 / Math.PI));

        if(temp%180 == 0) {
            return baseWidth;
        }
        return baseHeight;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }



    public float getBitmapHeight() {

        // The angle is read from vals as most recently filled, not from a fresh matrix read. Call
        // getValues or another matrix read first to get a current answer.
        temp =  (float) Math.round(Math.atan2(vals[1], vals[0]) * (180 / Math.PI));
        if(temp%180 == 0) {
            return (float) bitmap.getHeight();
        }
        return (float) bitmap.getWidth();
    }

    public float getBitmapWidth() {

        temp =  (float) Math.round(Math.atan2(vals[1], vals[0]) * (180 / Math.PI));
        if(temp%180 == 0) {
            return (float) bitmap.getWidth();
        }
        return (float) bitmap.getHeight();
    }
    public float getBottomCropLimit() {
        return bottomBarBreach;
    }
    public Rectangle getCropPolygon() {
        return cropTool.getCropRectangle();
    }

    public Rect getCropRect() {
        return cropTool.cropRect;
    }

    public Matrix getDrawMatrix() {
        // Rebuilds the shared drawMatrix on each call. A caller holding the returned object sees
        // it overwritten by the next call.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public RectF getDstRect() {
        // Returns the shared displayRect field. With no drawable, it keeps whatever it held
        // before.
        computeDisplayRect(getDrawMatrix());
        return displayRect;
    }


    public int getFrameHt() {
        return cropTool.getCropHeight();
    }


    public int getFrameWt() {
        return cropTool.getCropWidth();
    }


    public float getHorizontalPadding() {
        return horpad;
    }

    public float getHorpad() {
        return horpad;
    }

    public float getImageHeight() {
        return computeDisplayRect(getDrawMatrix()).height();
    }


    public float getImageWidth() {
        return computeDisplayRect(getDrawMatrix()).width();
    }


    public float getScale()
    {
        // Taking sqrt(MSCALE_X² + MSKEW_Y²) gives the scale whatever the rotation. For example, a
        // zoom of 2 turned 90 degrees stores 0 and 2, and the result is 2. Only suppMatrix is
        // read, so 1 means the base fit.
        suppMatrix.getValues(vals);
        float sc = (float) Math.pow(vals[0], 2);

        suppMatrix.getValues(vals);
        float sc2 = (float)Math.pow(vals[3],2);
        sc2 = (float) Math.sqrt((sc  + sc2));
        return  sc2;
    }

    public Matrix getSuppMatrix() {
        return suppMatrix;
    }

    public float getTopBarLimit() {
        return topBarBreach;
    }


    public float[] getValues() {
        // Returns the shared scratch array itself. Any later matrix read overwrites its contents.
        getDrawMatrix().getValues(vals);
        return vals;
    }



    public float getViewHeight() {
        return viewHeight;

    }

    public float getViewWidth() {
        return viewWidth;

    }


    private float getViewportHeight() {

        return viewportMetrics.getHeight();
    }

    public ViewportMetrics getViewportMetrics() {
        return viewportMetrics;
    }

    public float getZoom() {
        return zoom;
    }


    public final void setUserDrawable(Drawable drawable,RectF orgBound) {
        this.userDrawable = drawable;
        this.userDrawableOg = orgBound;
        // The overlay is mapped immediately so it matches the current zoom. postInvalidate lets
        // this be called off the UI thread.
        updateUserDrawableRect();
        postInvalidate();
    }



    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener= new ScaleGestureDetector.OnScaleGestureListener(){
        @Override
        public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float sf = scaleGestureDetector.getScaleFactor();

            // Rejects factors that cannot be applied.
            if(Float.isInfinite(sf) || Float.isNaN(sf) || sf< 0)
                return false;

            float tx = scaleGestureDetector.getFocusX();
            float ty = scaleGestureDetector.getFocusY();
            sf = scaleGestureDetector.getScaleFactor();
            // The factor is clamped so zoom stays within 1 to 3. For example, at zoom 2.5 a factor
            // of 1.4 gives 3.5, so the factor becomes 3/2.5 = 1.2 and zoom ends at 3.
            float tz = zoom * sf;
            // Setting this flag makes onScroll ignore pans while the pinch lasts.
            cropTool.scaling = true;
            if(tz > 3.0F){
                sf = 3.0F / zoom;
            } else if( tz < 1.0F) {
                sf = 1.0F / zoom;
            }

            zoom = tz < 1.0F ? 1.0F : tz;
            zoom = zoom > 3.0F ?  3.0F : zoom;

            // Do not allow zooming in at maximum scale
            if (getScale() < 3.0F || sf < 1) {

                suppMatrix.postScale(sf,sf,tx,ty);


                    // applyBounds translates suppMatrix, so the draw matrix is fetched again after
                    // it. The crop tool is checked and the matrix applied only when there is an
                    // image.
                    if (viewportMetrics.applyBounds(getDrawMatrix())) {
                        Matrix drawMatrix= getDrawMatrix();
                        cropTool.checkBounds(drawMatrix);
                        setImageMatrix(drawMatrix);
                    }
                    if(userDrawable!=null)
                        updateUserDrawableRect();

            }

            return true;
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {

            getDrawMatrix().getValues(vals);
            Log.d(TAG, "onScale: size check sfs= "+vals[Matrix.MSCALE_X]+" "+vals[Matrix.MSCALE_Y]);
            // pointerCount is set in onTouchEvent before this detector sees the event, so a pinch
            // starts only with two or more fingers.
            return pointerCount >= 2;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            Log.d(TAG, "onScaleEnd: ");
            // Clearing the flag lets one-finger panning work again.
            cropTool.scaling = false;
        }
    };

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float tx, float ty) {

            Log.d(TAG, "onScroll: called isScaling "+cropTool.scaling+" point = "+cropTool.point);
            // No pan happens while a handle is being dragged or a pinch is in progress.
            if(cropTool.point != -1 || cropTool.scaling)
                return true;
            // The scroll distances are the previous position minus the current one. A finger
            // moving 10 px right gives -10, so they are negated to move the image with the finger.
            translate(-tx,-ty);
            if (viewportMetrics.applyBounds(getDrawMatrix())) {
                Matrix drawMatrix= getDrawMatrix();
                cropTool.checkBounds(drawMatrix);
                setImageMatrix(drawMatrix);
                updateUserDrawableRect();
            }

            return true;
        }


    };
    private int pointerCount;


    /**
     * Scratch rotation angle in degrees, shared and overwritten by several methods.
     */
    float temp;

    /**
     * Maps the drawable's intrinsic bounds through m into the shared displayRect. Returns null
     * when no drawable is set.
     */
    public final RectF computeDisplayRect(Matrix m) {

        Drawable d = getDrawable();
        if (d != null) {
            displayRect.set(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            m.mapRect(displayRect);

            return displayRect;
        }

        return null;
    }

    /**
     * The view size is recorded by onSizeChanged.
     */
    private float viewWidth;
    private float viewHeight;
    /**
     * The width and height of the rectangle the bitmap was fitted into by init.
     */
    private float baseWidth;
    private float baseHeight;
    /**
     * The combined scale read right after init, when suppMatrix is the identity.
     */
    private float baseScaleX;
    private float baseScaleY;
    private int left;
    private int top;
    private Bitmap bitmap;
    private RectF baseRect;


    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The crop tool is drawn over the image, and the overlay is drawn last, on top of both.
        cropTool.draw(canvas);

        if (userDrawable != null) {
            userDrawable.setBounds(userDrawableRect);

            userDrawable.draw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent: called ");
        // The count must be stored before the scale detector runs, because onScaleBegin reads it.
        pointerCount=event.getPointerCount();
        scalegd.onTouchEvent(event);
        touchgd.onTouchEvent(event);

        // When the crop tool does not take the event, the lens is left as it is.
        if (!cropTool.handleTouch(event)) {
            return true;
        }

            // The lens follows a selected handle: it appears on down, tracks on move, and hides on
            // up or cancel. The method always returns true so this view keeps the gesture.
            if(cropTool.point!=-1) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        convexLens.show(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        convexLens.hide();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        convexLens.updatePosition(event.getX(), event.getY());
                        break;
                }
        }

            return true;

    }


    public final void init(int l, int t, int w, int h, Bitmap bitmap) {
        // The source is the full bitmap in pixels.
        RectF src = new RectF(0f, 0f, bitmap.getWidth(),bitmap.getHeight());

        this.left = l;
        this.top = t;
        this.bitmap = bitmap;
        this.baseWidth = w;
        this.baseHeight = h;
        super.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        Log.d(TAG, "init() called with: left = [" + l + "], top = [" + t + "], width = [" + w + "], height = [" + h + "], bitmap = [" + bitmap + "]");

        baseMatrix.reset();
        setScaleType(ImageView.ScaleType.MATRIX);
        baseRect = new RectF(l, t, l + w, t + h);
        // FILL stretches each axis on its own. For example, a 2000x1000 bitmap into w=1000 and
        // h=500 scales both axes by 0.5, but mismatched ratios would distort it.
        baseMatrix.setRectToRect(src, baseRect, Matrix.ScaleToFit.FILL);
        // Any earlier user zoom and pan is discarded. Rotating by 0 leaves the matrix unchanged.
        suppMatrix.reset();
        baseRotation = 0.0F;
        suppMatrix.postRotate(0.0F);
        setImageMatrix(getDrawMatrix());

        // The detectors are created here, so touches before init have nothing to feed.
        scalegd = new ScaleGestureDetector(getContext(), scaleGestureListener);
        touchgd = new GestureDetector(getContext(), simpleOnGestureListener);

        getDrawMatrix().getValues(vals);

        // suppMatrix was just reset, so these equal the base fit scale.
        baseScaleX = vals[Matrix.MSCALE_X];
        baseScaleY = vals[Matrix.MSCALE_Y];


        // The cast requires the view to already sit inside a ViewGroup when init runs.
        convexLens = new ConvexLens((ViewGroup) this.getParent(),this);

        convexLens.setMagnifiedContent(magnifiedContent);

    }

    public final void resetZoom() {

        // Resets only the zoom counter. suppMatrix keeps its scale.
        zoom = 1.0f;
    }

    /** Drops the user's zoom and pan, leaving the image at its base fit. */
    public final void resetTransform() {
        // The matrix is not applied to the view here, so the change shows once the image matrix is
        // next set.
        suppMatrix.reset();
        zoom = 1.0f;
    }

    public final void scaleBy(float factor, float pivotX, float pivotY) {
        // Clamps the factor the same way as onScale.
        float z = zoom * factor;
        if(z > 3.0F){
            factor = 3.0F / zoom;
        } else if( z < 1.0F) {
            factor = 1.0F / zoom;
        }

        zoom = z < 1.0F ? 1.0F : z;
        zoom = zoom > 3.0F ?  3.0F : zoom;

        // The scale is applied only while the current scale is within 1 to 3. No bounds are
        // applied and the image matrix is not set, so the caller must do both.
        if(getScale() <=3 &&getScale()>=1)
            suppMatrix.postScale(factor, factor, pivotX, pivotY);
    }

    public final void translate(float dx, float dy) {
        // The translation is in screen pixels, applied after the base fit and any zoom, with no
        // bounds check.
        suppMatrix.postTranslate(dx, dy);
    }




    public final void updateUserDrawableRect(){

        if(userDrawable!=null) {
            // Works on a copy so repeated updates do not compound the mapping.
            RectF userDrawableNew = new RectF(userDrawableOg);
            getDrawMatrix().mapRect(userDrawableNew);
            // Left and top are rounded while right and bottom are truncated.
            userDrawableRect.set(Math.round(userDrawableNew.left), Math.round(userDrawableNew.top), (int) userDrawableNew.right, (int) userDrawableNew.bottom);
            userDrawable.setBounds(userDrawableRect);
        }
    }
    private ScaleGestureDetector scalegd;


    protected float topBarBreach;
    /**
     * The default metrics subtract this from the measured height to get the viewport height.
     */
    protected float bottomBarBreach;
    /**
     * Keeps the image positioned within the crop view-port and reports the
     * view-port size.
     */
    public interface ViewportMetrics {

        /**
         * Corrects the image position for the given draw matrix. Returns
         * {@code false} when there is no image to correct.
         */
        boolean applyBounds(Matrix m);

        /**
         * Returns the height of the crop view-port
         */
        int getHeight();

        /**
         * Returns the width of the crop view-port
         */
        int getWidth();
    }

    protected float horpad;
    private Matrix baseMatrix = new Matrix();
    private Matrix suppMatrix = new Matrix();
    private Matrix drawMatrix = new Matrix();

    private float baseRotation = 0;
    private RectF displayRect = new RectF();
    private Rect userDrawableRect=new Rect();
    private float currentRotation = 0;
    /**
     * Scratch space for the nine matrix values, reused by many methods.
     */
    private float[] vals = new float[9];
    CropTool cropTool;



    /**
     * The user zoom level, kept within 1 to 3 by onScale and scaleBy.
     */
    private float zoom = 1;

    public void setBitmap(Bitmap bmp) {
        this.bitmap = bmp;
        // Only the bitmap and drawable change. The matrices stay as they are, so the new image is
        // drawn with the existing transform.
        super.setImageDrawable(new BitmapDrawable(getResources(), bmp));

    }

    public void setBottomCropLimit(float breach) {
        this.bottomBarBreach = breach;
    }

    public void setCropEnabled(boolean enabled) {
        cropTool.cropEnabled = enabled;
    }


    public void setCropPoints(List<Point> points){
        // The crop tool turns the points into its crop shape.
        cropTool.updateCropRect(points);

    }

    public void setTopBarBreach(float breach) {
        this.topBarBreach=breach;

    }

    public void setViewportMetrics(ViewportMetrics vm) {
        // Passing null restores the default metrics.
        this.viewportMetrics = vm != null ? vm : defaultMetrics;
    }

    private ViewportMetrics defaultMetrics = new ViewportMetrics() {

        @Override
        public final boolean applyBounds(Matrix m) {

            RectF r = computeDisplayRect(m);
            if (r == null) {
                return false;
            }

            float deltaX = 0, deltaY = 0;

            float hei = r.height();
            float wid = r.width();

            float vh = getViewportHeight();
            // If the image fits vertically it is centred; otherwise any gap at the top or bottom
            // is closed. For example, with vh=800, height 600 and top 50, deltaY is 100-50 = 50,
            // so the top moves to 100.
            if (hei <= vh) {
                deltaY = (vh - hei) / 2 - r.top;
            } else if (r.top > 0) {
                deltaY = -r.top;
            } else if (r.bottom < vh) {
                deltaY = vh - r.bottom;
            }

            // Uses the measured width, the same value the default getWidth returns.
            float vw = getMeasuredWidth();
            if (wid <= vw) {
                deltaX = (vw - wid) / 2 - r.left;
            } else if (r.left > 0) {
                deltaX = -r.left;
            } else if (r.right < vw) {
                deltaX = vw - r.right;
            }


            // The correction goes into suppMatrix, so m itself is stale after this call.
            suppMatrix.postTranslate(deltaX, deltaY);

            return true;
        }

        @Override
        public final int getHeight() {
            Log.d(TAG, "getHeight: "+getBottomCropLimit());
            // Rounded after subtracting the bottom limit. For example, 1920 minus 200.5 gives
            // 1719.5, which rounds to 1720.
            return Math.round(getMeasuredHeight()-getBottomCropLimit());
        }

        @Override
        public final int getWidth() {
            return  getMeasuredWidth();
        }
    };

    ViewportMetrics viewportMetrics = defaultMetrics;

    ConvexLens.MagnifiedContent magnifiedContent = new ConvexLens.MagnifiedContent() {

        PointF lastMovedPoint = new PointF();
        Rect src = new Rect();
        Rect dst = new Rect();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        PointF leftTop = new PointF(), bottomRight = new PointF();
        Matrix m = new Matrix();

        @Override
        public final void drawContent(Canvas canvas) {
            // Indexes 0 to 7 select a polygon corner or edge midpoint as the dragged handle's
            // screen position.
            switch (cropTool.point ){
                case 0:
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).topleft.x, (float) ((Polygon)cropTool.getCropRectangle()).topleft.y);
                    break;
                case 1:
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).midtop.x, (float) ((Polygon)cropTool.getCropRectangle()).midtop.y );
                    break;
                case 2 :
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).topright.x, (float) ((Polygon)cropTool.getCropRectangle()).topright.y );
                    break;
                case 3:
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).bottomleft.x, (float) ((Polygon)cropTool.getCropRectangle()).bottomleft.y );
                    break;
                case 4:
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).midbottom.x, (float) ((Polygon)cropTool.getCropRectangle()).midbottom.y );
                    break;

                case 5:
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).bottomright.x, (float) ((Polygon)cropTool.getCropRectangle()).bottomright.y );
                    break;
                case 6:
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).midleft.x, (float) ((Polygon)cropTool.getCropRectangle()).midleft.y );
                    break;
                case 7:
                    lastMovedPoint.set((float) ((Polygon)cropTool.getCropRectangle()).midright.x, (float) ((Polygon)cropTool.getCropRectangle()).midright.y );
                    break;
            }
            // Nothing is drawn when no handle is selected.
            if(cropTool.point == -1) return;
            getDrawMatrix().getValues(vals);
            temp =  (float) Math.round(Math.atan2(vals[1], vals[0]) * (180 / Math.PI));
            Log.d(TAG, "draw:impl rotation check "+temp);
            // Any angle other than 0 or ±180 gets 180 added, and -180 becomes 180. For example,
            // -90 becomes 90 and 90 becomes 270.
            temp =  temp+(temp==0||Math.abs(temp)==180 ? 0:180);
            temp =  temp==-180 ? 180:temp;

            // Rotates the handle point by -temp about the viewport centre.
            float sx = lastMovedPoint.x - getViewportMetrics().getWidth()/ 2f;
            float sy = lastMovedPoint.y - getViewportMetrics().getHeight()/ 2f;

            // Find out the new coordinate after rotation
            float newXAfterRotation = (float) (sx*Math.cos(Math.toRadians(-temp)) - sy*Math.sin(Math.toRadians(-temp)));
            float newYAfterRotation = (float) (sx*Math.sin(Math.toRadians(-temp)) + sy*Math.cos(Math.toRadians(-temp)));
            // Add the center coordinate system as pivot point
            newXAfterRotation += getViewportMetrics().getWidth()/ 2f;
            newYAfterRotation += getViewportMetrics().getHeight()/ 2f;
            lastMovedPoint.x = Math.round(newXAfterRotation);
            lastMovedPoint.y = Math.round(newYAfterRotation);

            m.reset();
            // The draw matrix is turned by the same -temp about the viewport centre, so
            // displayRect lies in the same frame as the rotated point.
            m.setValues(vals);
            m.postRotate(-temp, viewportMetrics.getWidth() / 2f, viewportMetrics.getHeight() / 2f);
            displayRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            m.mapRect(displayRect);
            // Converts from screen to bitmap pixels. For example, with left 100, width 500 and
            // bitmap width 2000, x=350 becomes 250*2000/500 = 1000.
            lastMovedPoint.x = (lastMovedPoint.x - displayRect.left) * bitmap.getWidth() / displayRect.width();
            lastMovedPoint.y = (lastMovedPoint.y - displayRect.top) * bitmap.getHeight() / displayRect.height();
            // The lens diameter divided by the display density, then scaled into bitmap pixels on
            // each axis to give the half-size of the source square.
            float r = convexLens.getLensDiameter() / getContext().getResources().getDisplayMetrics().density;
            float xr = r * bitmap.getWidth() / displayRect.width();
            float yr = r * bitmap.getHeight() / displayRect.height();
            leftTop.x = lastMovedPoint.x - xr;
            leftTop.y = lastMovedPoint.y - yr;
            bottomRight.x = lastMovedPoint.x + xr;
            bottomRight.y = lastMovedPoint.y + yr;

            // Orders the edges so the source rectangle has left ≤ right and top ≤ bottom.
            if(leftTop.x<=bottomRight.x){
                src.left = Math.round(leftTop.x);
                src.right = (int) bottomRight.x;
            } else{
                src.left = Math.round(bottomRight.x);
                src.right = (int) leftTop.x;
            }

            if(leftTop.y<=bottomRight.y){
                src.top = Math.round(leftTop.y);
                src.bottom = (int) bottomRight.y;
            } else{
                src.top = Math.round(bottomRight.y);
                src.bottom = (int) leftTop.y;
            }
            // The destination starts as the whole lens square.
            dst.set(0, 0, convexLens.getLensDiameter(), convexLens.getLensDiameter());
            // Each edge past the bitmap is clipped, and the destination shrinks by the same share.
            // For example, src 20 px past the right of a 200 px width with a 300 px dst gives 30,
            // so dst.right becomes 270. A src.left of -20 moves dst.left to 30.
            if (src.right > bitmap.getWidth()) {
                int requiredWidth = (src.right - bitmap.getWidth()) * dst.width() / src.width();
                dst.right = dst.right - requiredWidth;
                src.right = bitmap.getWidth();
            }
            if (src.bottom > bitmap.getHeight()) {
                int requiredHeight = (src.bottom - bitmap.getHeight()) * dst.height() / src.height();
                dst.bottom = dst.bottom - requiredHeight;
                src.bottom = bitmap.getHeight();
            }
            if (src.left < 0) {
                int requiredWidth = src.left * dst.width() / src.width();
                dst.left = dst.left - requiredWidth;
                src.left = 0;
            }
            if (src.top < 0) {
                int requiredHeight = src.top * dst.height() / src.height();
                dst.top = dst.top - requiredHeight;
                src.top = 0;
            }

            canvas.save();
            // White fills any part of the lens the clipped source leaves bare. The canvas is
            // turned by temp so the lens shows the image in its on-screen orientation.
            canvas.drawColor(Color.WHITE);
            canvas.rotate(temp, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
            canvas.drawBitmap(bitmap, src, dst, p);
            canvas.restore();
        }
    };
}

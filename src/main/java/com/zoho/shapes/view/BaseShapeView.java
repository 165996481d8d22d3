/*
 * Abstract base view for one rendered shape: concrete views extend it, receive their protobuf
 * shape data through setShapeObject, and implement the abstract getters and fakeUpdate hooks. It
 * holds state shared by every subclass: the zoom scale, the slide type, a network-request helper,
 * a touch listener and a 10 dp touch radius. When animation is enabled, each draw pass paints the
 * current animation path with a CLEAR-mode paint after the children are drawn, which erases that
 * region of the view. The rotated-size helpers derive the axis-aligned bounding box of the rotated
 * shape from the subclass's width, height, left, top and rotation.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.GlideCallBacks;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.chart.ChartAdapterException;
import com.zoho.shapes.editor.ITalkToZoomView;
import com.zoho.shapes.editor.ShapeTouchListener;
import com.zoho.shapes.editor.renderer.TextUpdateType;
import com.zoho.shapes.view.chart.adapter.ChartAdapterFactory;

public abstract class BaseShapeView extends SingleLayerFrameLayout implements GlideCallBacks, AnimationPathListener {

    /**
     * Public and mutable, starting at UPDATE_TEXT_DIFF_MATCH; nothing in this class reads it.
     */
    public TextUpdateType textUpdateType=TextUpdateType.UPDATE_TEXT_DIFF_MATCH;
    /**
     * Public flag that starts false; this class neither reads nor writes it afterwards.
     */
    public boolean isShapeInVisibleRectF = false;

    /**
     * Zoom scale passed to the constructor and returned by getScale; the 1.0 initializer is always
     * overwritten by the constructor.
     */
    private float scale = 1.0f;
    private boolean isAnimationAvailable =false;
    /**
     * Touch radius in pixels: 10 dp converted with the display density, for example 20 px on a
     * density-2.0 screen, and fixed for the view's lifetime.
     */
    protected final float radiusTouch;
    /**
     * Despite its name, this holds the slide type given to the constructor, which getIsSlideShow
     * returns.
     */
    private ShapeApiImpl.SlideType  isSlideshow;
    protected ITalkToZoomView iTalkToZoomView;
    private ShapeTouchListener shapeTouchListener;
    /**
     * Paint with the CLEAR transfer mode, so drawing the path with it erases the covered pixels to
     * transparent instead of painting a colour.
     */
    private Paint paint;
    /**
     * Mask path drawn with the paint while animation is on; setAnimationPath replaces it and
     * setAnimationAvailable(false) resets it to empty.
     */
    private Path path ;
    private ShapeNetworkRequestApi shapeNetworkRequestApi;

    public  BaseShapeView(Context context,ShapeNetworkRequestApi shapeNetworkRequestApi,float scale,ShapeApiImpl.SlideType isSlideshow) {
        super(context);
        this.isSlideshow = isSlideshow;
        // With willNotDraw set, the framework may skip onDraw for this view, so dispatchDraw is
        // where the mask is reliably applied.
        setWillNotDraw(true);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        path = new Path();
        this.shapeNetworkRequestApi = shapeNetworkRequestApi;
        this.scale = scale;
        radiusTouch = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Toggles the erase-mask step in both draw methods; no invalidate is requested here, so the
     * change shows on the next draw pass.
     */
    public void setAnimationAvailable(boolean isAnimationAvailable){
        this.isAnimationAvailable = isAnimationAvailable;
        // Turning animation off swaps in a fresh empty path; the caller's own Path object is left untouched.
        if (!isAnimationAvailable) {
            path = new Path();
        }
    }
    /**
     * Children are drawn first so that the CLEAR path then erases over them; with the order
     * reversed, the children would paint over the cleared area.
     */
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(isAnimationAvailable) {
            // Makes the view VISIBLE on every masked draw.
            setVisibility(VISIBLE);
            canvas.drawPath(path,paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws nothing while a layout pass is running; otherwise it mirrors dispatchDraw, with
        // normal drawing followed by the erase mask.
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
        // Keeps a reference to the caller's Path rather than a copy, so later edits to that Path
        // by the caller show up on the next draw.
        this.path = path;
    }

    /**
     * Routes the protobuf shape to the matching subclass setter by casting this view, so the
     * caller must invoke it on the view class that fits the shape type or the cast throws
     * ClassCastException. For SHAPE, an AudioView is checked first; any other view must be a
     * ShapeView.
     */
    public  void setShapeObject(ShapeObjectProtos.ShapeObjectOrBuilder shape){

        switch (shape.getType()) {
            case GROUPSHAPE:
                GroupShapeView gv = (GroupShapeView) this;
                gv.setGroupShape(shape.getGroupshape());
                break;
            case SHAPE:
                if(this instanceof AudioView){
                    AudioView ms = (AudioView) this;
                    ms.setShape(shape.getShape());
                    break;
                }

                ShapeView ms = (ShapeView) this;
                ms.setShape(shape.getShape());
                break;
            case PICTURE:
                PictureView pv = (PictureView) this;
                pv.setPicture(shape.getPicture());
                break;

            case GRAPHICFRAME:
                // A graphic frame that holds a chart takes precedence over a table; if it holds
                // neither, nothing is set.
                if(shape.getGraphicframe().getObj().hasChart()){
                    ChartView cv = (ChartView) this;
                    try {
                        cv.setAdapter(ChartAdapterFactory.createChartAdapter(shape.getGraphicframe()));
                    } catch (ChartAdapterException e) {
                        // If the adapter cannot be built, the stack trace is printed and
                        // setAdapter is not called, so the chart view keeps whatever adapter it
                        // had.
                        e.printStackTrace();
                    }
                }else if(shape.getGraphicframe().getObj().hasTable()){
                    TableView tv = (TableView) this;
                    tv.setGraphicFrame(shape.getGraphicframe());
                }
                break;
            case CONNECTOR:
                ConnectorView cv = (ConnectorView) this;
                cv.setConnector(shape.getConnector());
                break;

            // Every other shape type is ignored.
            default:
                break;
        }
    }

    public abstract void updatePosition(float screenXTopLeft, float screenYTopLeft);

    public abstract void reRender();
    public abstract void removeFocus();
    public abstract String getShapeId();
    public abstract ShapeNodeTypeProtos.ShapeNodeType getShapeType();
    public abstract float getShapeWidth();
    public abstract float getShapeHeight();
    public abstract float getShapeLeft();
    public abstract float getShapeTop();
    public abstract float getShapeRotation();
    public abstract boolean isShapeLocked();
    public abstract boolean isAspectRatioMaintained();
    public abstract Boolean isTouchOnShapePath(float newX,float newY);

    /**
     *
     * Fake Update APIs used during manipulation operation
     *
     * */
   public abstract void fakeUpdateShapeLeft(float left);
   public abstract void fakeUpdateShapeTop(float top);
    public abstract void fakeUpdateRotation(float rotation);
    public abstract void fakeUpdateLeft(int left);
    public abstract void fakeUpdateTop(int top);
    public abstract void fakeUpdateWidth(float width);
    public abstract void fakeUpdateHeight(float height);
    public abstract void fakeUpdateFlipH(boolean flipH);
    public abstract void fakeUpdateFlipV(boolean flipV);

    public abstract void fakeUpdateFillGradientStopPosition(float stop, int position);
    public abstract void fakeUpdateFillGradientTransparency(float transparency, int position);
    public abstract void fakeUpdateFillGradientAngle(int angle);
    public abstract void fakeUpdateFillGradientColor(int color, int position);
    public abstract void fakeUpdateFillPatterScale(float scale);
    public abstract void fakeUpdateFillPatternRotation(float rotation);
    public abstract void fakeUpdateFillPatternForegroundColor(int foregroundColor);
    public abstract void fakeUpdateFillPatternBackgroundColor(int backgroundColor);

    public abstract void fakeUpdateStrokeColor(int strokeColor);
    public abstract void fakeUpdateStrokeTransparency(float transparency);
    public abstract void fakeUpdateStrokeWidth(float strokeWidth);

    public abstract void fakeUpdateShadowFill(int shadowFill);
    public abstract void fakeUpdateShadowBlur(float blur);
    public abstract void fakeUpdateShadowTransparency(float transparency);
    public abstract void fakeUpdateShadowDistance(float distance);
    public abstract void fakeUpdateShadowAngle(float angle);

    public abstract void fakeUpdateBgTop(float top);
    public abstract void fakeUpdateBgLeft(float left);
    public abstract void fakeUpdateBgBottom(float bottom);
    public abstract void fakeUpdateBgRight(float right);
    public abstract void fakeUpdateFillColor(int fillColor);
    public abstract void fakeUpdateFillTransparency(float transparency);
    public abstract void fakeUpdateBgScaleX(float scaleX);
    public abstract void fakeUpdateBgScaleY(float scaleY);
    public abstract void fakeUpdateBgOffsetX(float scaleX);
    public abstract void fakeUpdateBgOffsetY(float scaleY);

    public abstract void fakeUpdatePictureTransparency(float transparency);
    public abstract void fakeUpdateShapePictureTransparency(float picturetransparency);

    public abstract void fakeUpdateReflectionTransparency(float transparency);
    public abstract void fakeUpdateReflectionSize(float cropsize);
    public abstract void fakeUpdateReflectionDistance(float distance);
    public abstract void fakeUpdateTextBoxTop(int textBoxTransparency,int start,int end);
    public abstract void fakeUpdateTextBoxLeft(int textBoxTransparency,int start,int end);
    public abstract void fakeUpdateTextBoxBottom(int textBoxTransparency,int start,int end);
    public abstract void fakeUpdateTextBoxRight(int textBoxTransparency,int start,int end);
    public abstract void fakeUpdateTextLineSpace(double lineSpace,int start,int end);

    public abstract void fakeUpdateTextParaSpaceAfter(int spaceAfter,int start,int end);
    public abstract void fakeUpdateTextParaSpaceBefore(int spaceBefore,int start,int end);
    public abstract void fakeUpdateTextIndentBefore(int indentBefore,int start,int end);
    public abstract void fakeUpdateTextIndentSpecial(int indentSpecial, int start, int end);

    public abstract void fakeUpdateTextShadowColor(int shadowColor);
    public abstract void fakeUpdateTextShadowTransparency(float transparency);
    public abstract void fakeUpdateTextShadowDistance(float distance);
    public abstract void fakeUpdateTextShadowAngle(float angle) ;
    public abstract void fakeUpdateTextFontColor(int fontColor,int start,int end);
    public abstract void fakeUpdateTextFontSize(int fontSize,int start,int end);
    public abstract Float getShadowRadius();

    public abstract Boolean getFlipH();
    public abstract Boolean getFlipV();
    public abstract int getRotationValue();
    public abstract Float getReflectionSize();
    public abstract Float getShadowAngle();
    public abstract Boolean hasShadow_2();
    public abstract Float getStrokeWidth();

    public ShapeApiImpl.SlideType getIsSlideShow() {
        return isSlideshow;
    }

    /**
     * The Glide callbacks are empty defaults, which subclasses may override.
     */
    @Override
    public void onBitmapLoaded(Bitmap resource) {
        //Do nothing
    }

    @Override
    public void onBitmapFetchInitiated(Drawable placeholder) {
        //Do nothing
    }

    @Override
    public void onBitmapFetchFailed(Drawable errorDrawable) {
        //Do nothing
    }

    @Override
    public void onResourceCleared() {
        //Do nothing
    }

    /**
     * Keeps the listener for getShapeTouchListener and also registers it as this view's
     * OnTouchListener, so it receives the view's touch events.
     */
    public void setShapeTouchListener(ShapeTouchListener shapeTouchListener){
        this.shapeTouchListener= shapeTouchListener;
        setOnTouchListener(shapeTouchListener);
    }

    public void setITalkToZoomViewListener(ITalkToZoomView iTalkToZoomView) {
        this.iTalkToZoomView = iTalkToZoomView;
    }

    public float getScale(){
        return scale;
    }

    /**
     * Width of the axis-aligned box around the rotated shape, w·|cos θ| + h·|sin θ|. For width 100
     * and height 50, this gives 50 at 90° and about 106.07 at 45°.
     */
    public float getRotatedShapeWidth() {
        double rotationAngleInRadians = Math.toRadians(getShapeRotation());

        // Calculate the dimensions of the rotated shape
        return (float) (getShapeWidth() * Math.abs(Math.cos(rotationAngleInRadians)) +
                getShapeHeight() * Math.abs(Math.sin(rotationAngleInRadians)));

    }

    /**
     * Height counterpart, h·|cos θ| + w·|sin θ|; the same 100 by 50 shape at 90° gives 100.
     */
    public float getRotatedShapeHeight() {
        double rotationAngleInRadians = Math.toRadians(getShapeRotation());

        // Calculate the dimensions of the rotated shape
        return (float) (getShapeHeight() * Math.abs(Math.cos(rotationAngleInRadians)) +
                getShapeWidth() * Math.abs(Math.sin(rotationAngleInRadians)));
    }

    /**
     * Shifts the left edge so the rotated box keeps the shape's centre: left 0, width 100 and
     * rotated width 50 give 25.
     */
    public float getRotatedLeft() {
        return getShapeLeft() + (getShapeWidth() - getRotatedShapeWidth()) / 2;
    }

    /**
     * Applies the same centring to the top: top 0, height 50 and rotated height 100 give -25,
     * above the unrotated top.
     */
    public float getRotatedTop() {
        return  getShapeTop() + (getShapeHeight() - getRotatedShapeHeight()) / 2;
    }

    public ShapeNetworkRequestApi getShapeNetworkRequestApi() {
        return shapeNetworkRequestApi;
    }

    public ShapeTouchListener getShapeTouchListener() {
        return shapeTouchListener;
    }
}

// Stand-in for the shape view classes of the shapes renderer (com.zoho.shapes.view.*): the
// common part of ShapeView, ConnectorView, GroupShapeView, CombinedShapeView, PictureView,
// AudioView, TableView and ChartView in stubs/. The renderer (paths, fills, text) is not in the
// tree: a view holds its shape's id, type and frame, answers from them, and draws nothing.
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.TransformProtos.Transform;

public abstract class StandInShapeView extends BaseShapeView {

    private String shapeId = "";
    private ShapeNodeTypeProtos.ShapeNodeType shapeType;
    private float left;
    private float top;
    private float width;
    private float height;
    private float rotation;

    protected StandInShapeView(Context context, ShapeNetworkRequestApi api, float scale, ShapeApiImpl.SlideType slideType,
                               ShapeNodeTypeProtos.ShapeNodeType shapeType) {
        super(context, api, scale, slideType);
        this.shapeType = shapeType;
    }

    protected void setFrame(String shapeId, Transform transform) {
        this.shapeId = shapeId;
        left = transform.getPos().getLeft();
        top = transform.getPos().getTop();
        width = transform.getDim().getWidth();
        height = transform.getDim().getHeight();
        rotation = transform.getRotAngle();
    }

    @Override
    public void updatePosition(float screenXTopLeft, float screenYTopLeft) {}

    @Override
    public void reRender() {}

    @Override
    public void removeFocus() {}

    @Override
    public String getShapeId() { return shapeId; }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() { return shapeType; }

    @Override
    public float getShapeWidth() { return width; }

    @Override
    public float getShapeHeight() { return height; }

    @Override
    public float getShapeLeft() { return left; }

    @Override
    public float getShapeTop() { return top; }

    @Override
    public float getShapeRotation() { return rotation; }

    @Override
    public boolean isShapeLocked() { return false; }

    @Override
    public boolean isAspectRatioMaintained() { return false; }

    @Override
    public Boolean isTouchOnShapePath(float newX,float newY) { return false; }

    @Override
    public void fakeUpdateShapeLeft(float left) {}

    @Override
    public void fakeUpdateShapeTop(float top) {}

    @Override
    public void fakeUpdateRotation(float rotation) {}

    @Override
    public void fakeUpdateLeft(int left) {}

    @Override
    public void fakeUpdateTop(int top) {}

    @Override
    public void fakeUpdateWidth(float width) {}

    @Override
    public void fakeUpdateHeight(float height) {}

    @Override
    public void fakeUpdateFlipH(boolean flipH) {}

    @Override
    public void fakeUpdateFlipV(boolean flipV) {}

    @Override
    public void fakeUpdateFillGradientStopPosition(float stop, int position) {}

    @Override
    public void fakeUpdateFillGradientTransparency(float transparency, int position) {}

    @Override
    public void fakeUpdateFillGradientAngle(int angle) {}

    @Override
    public void fakeUpdateFillGradientColor(int color, int position) {}

    @Override
    public void fakeUpdateFillPatterScale(float scale) {}

    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {}

    @Override
    public void fakeUpdateFillPatternForegroundColor(int foregroundColor) {}

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int backgroundColor) {}

    @Override
    public void fakeUpdateStrokeColor(int strokeColor) {}

    @Override
    public void fakeUpdateStrokeTransparency(float transparency) {}

    @Override
    public void fakeUpdateStrokeWidth(float strokeWidth) {}

    @Override
    public void fakeUpdateShadowFill(int shadowFill) {}

    @Override
    public void fakeUpdateShadowBlur(float blur) {}

    @Override
    public void fakeUpdateShadowTransparency(float transparency) {}

    @Override
    public void fakeUpdateShadowDistance(float distance) {}

    @Override
    public void fakeUpdateShadowAngle(float angle) {}

    @Override
    public void fakeUpdateBgTop(float top) {}

    @Override
    public void fakeUpdateBgLeft(float left) {}

    @Override
    public void fakeUpdateBgBottom(float bottom) {}

    @Override
    public void fakeUpdateBgRight(float right) {}

    @Override
    public void fakeUpdateFillColor(int fillColor) {}

    @Override
    public void fakeUpdateFillTransparency(float transparency) {}

    @Override
    public void fakeUpdateBgScaleX(float scaleX) {}

    @Override
    public void fakeUpdateBgScaleY(float scaleY) {}

    @Override
    public void fakeUpdateBgOffsetX(float scaleX) {}

    @Override
    public void fakeUpdateBgOffsetY(float scaleY) {}

    @Override
    public void fakeUpdatePictureTransparency(float transparency) {}

    @Override
    public void fakeUpdateShapePictureTransparency(float picturetransparency) {}

    @Override
    public void fakeUpdateReflectionTransparency(float transparency) {}

    @Override
    public void fakeUpdateReflectionSize(float cropsize) {}

    @Override
    public void fakeUpdateReflectionDistance(float distance) {}

    @Override
    public void fakeUpdateTextBoxTop(int textBoxTransparency,int start,int end) {}

    @Override
    public void fakeUpdateTextBoxLeft(int textBoxTransparency,int start,int end) {}

    @Override
    public void fakeUpdateTextBoxBottom(int textBoxTransparency,int start,int end) {}

    @Override
    public void fakeUpdateTextBoxRight(int textBoxTransparency,int start,int end) {}

    @Override
    public void fakeUpdateTextLineSpace(double lineSpace,int start,int end) {}

    @Override
    public void fakeUpdateTextParaSpaceAfter(int spaceAfter,int start,int end) {}

    @Override
    public void fakeUpdateTextParaSpaceBefore(int spaceBefore,int start,int end) {}

    @Override
    public void fakeUpdateTextIndentBefore(int indentBefore,int start,int end) {}

    @Override
    public void fakeUpdateTextIndentSpecial(int indentSpecial, int start, int end) {}

    @Override
    public void fakeUpdateTextShadowColor(int shadowColor) {}

    @Override
    public void fakeUpdateTextShadowTransparency(float transparency) {}

    @Override
    public void fakeUpdateTextShadowDistance(float distance) {}

    @Override
    public void fakeUpdateTextShadowAngle(float angle) {}

    @Override
    public void fakeUpdateTextFontColor(int fontColor,int start,int end) {}

    @Override
    public void fakeUpdateTextFontSize(int fontSize,int start,int end) {}

    @Override
    public Float getShadowRadius() { return 0f; }

    @Override
    public Boolean getFlipH() { return false; }

    @Override
    public Boolean getFlipV() { return false; }

    @Override
    public int getRotationValue() { return (int) rotation; }

    @Override
    public Float getReflectionSize() { return 0f; }

    @Override
    public Float getShadowAngle() { return 0f; }

    @Override
    public Boolean hasShadow_2() { return false; }

    @Override
    public Float getStrokeWidth() { return 0f; }
}

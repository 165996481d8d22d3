// Stand-in for the shapes renderer's GroupShapeView and CombinedShapeView
// (com.zoho.shapes.view.GroupShapeView): a group's member views, built through ShapeApiImpl, in a
// capsule container; draws nothing of its own (see StandInShapeView).
package com.zoho.shapes.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeClickEvent;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;

/**
 * Builds one child view per group member through ShapeApiImpl.getShapeView into an inner capsule
 * FrameLayout, skipping null results. setGroupShape clears the capsule first, so each call
 * rebuilds every child view.
 */
public class GroupShapeView extends StandInShapeView {

    private final FrameLayout capsuleView;
    private final ShapeApiImpl shapeApi;
    private final NetworkRequestCallback callback;
    private final ShapeApiImpl.SlideType slideType;
    private final ShapeClickEvent slideClickListener;

    public GroupShapeView(Context context, ShapeObject.GroupShape groupShape, ShapeApiImpl shapeApi, ShapeNetworkRequestApi api, float scale,
                          NetworkRequestCallback callback, ShapeApiImpl.SlideType slideType, ShapeClickEvent slideClickListener) {
        super(context, api, scale, slideType, ShapeNodeType.GROUPSHAPE);
        this.shapeApi = shapeApi;
        this.callback = callback;
        this.slideType = slideType;
        this.slideClickListener = slideClickListener;
        capsuleView = new FrameLayout(context);
        addView(capsuleView);
        setGroupShape(groupShape);
    }

    public ViewGroup getCapsuleView() {
        return capsuleView;
    }

    public void setGroupShape(ShapeObject.GroupShape groupShape) {
        capsuleView.removeAllViews();
        for (ShapeObject shapeObject : groupShape.getShapesList()) {
            BaseShapeView view = shapeApi.getShapeView(shapeObject, callback, slideType, slideClickListener);
            if (view != null) {
                capsuleView.addView(view);
            }
        }
    }
}

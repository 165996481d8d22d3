// Stand-in for the shapes renderer's CombinedShapeView (com.zoho.shapes.view.CombinedShapeView):
// a combined object's member views in one container, as GroupShapeView; draws nothing of its own.
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;

public class CombinedShapeView extends StandInShapeView {

    public CombinedShapeView(Context context, ShapeObject.CombinedObject combinedObject, ShapeApiImpl shapeApi, ShapeNetworkRequestApi api,
                             float scale, NetworkRequestCallback callback, ShapeApiImpl.SlideType slideType) {
        super(context, api, scale, slideType, ShapeNodeType.COMBINEDOBJECT);
        for (ShapeObject shapeObject : combinedObject.getShapesList()) {
            BaseShapeView view = shapeApi.getShapeView(shapeObject, callback, slideType, null);
            if (view != null) {
                addView(view);
            }
        }
    }
}

// Stand-in for the shapes renderer's TableView and ChartView (com.zoho.shapes.view.TableView):
// holds its graphic frame; the table renderer is not in the tree, so it draws nothing.
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeClickEvent;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;

public class TableView extends StandInShapeView {

    private GraphicFrame graphicFrame;

    public TableView(Context context, ShapeApiImpl shapeApi, GraphicFrame graphicFrame, ShapeNetworkRequestApi api, float scale,
                     NetworkRequestCallback callback, ShapeApiImpl.SlideType slideType, ShapeClickEvent slideClickListener) {
        super(context, api, scale, slideType, ShapeNodeType.GRAPHICFRAME);
        setGraphicFrame(graphicFrame);
    }

    public GraphicFrame getGraphicFrame() {
        return graphicFrame;
    }

    public void setGraphicFrame(GraphicFrame graphicFrame) {
        this.graphicFrame = graphicFrame;
    }
}

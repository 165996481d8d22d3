// Stand-in for the shapes renderer's ChartView (com.zoho.shapes.view.ChartView): holds its chart
// adapter; the chart renderer is not in the tree, so it draws nothing.
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeClickEvent;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;
import com.zoho.shapes.view.chart.adapter.ChartAdapterFactory.ChartAdapter;

public class ChartView extends StandInShapeView {

    private ChartAdapter adapter;

    public ChartView(Context context, ShapeApiImpl shapeApi, ShapeNetworkRequestApi api, NetworkRequestCallback callback,
                     ShapeApiImpl.SlideType slideType, ShapeClickEvent slideClickListener) {
        super(context, api, 1f, slideType, ShapeNodeType.GRAPHICFRAME);
    }

    public void setAdapter(ChartAdapter adapter) {
        this.adapter = adapter;
    }
}

// Stand-in for the shapes chart renderer's adapter factory and adapter type
// (com.zoho.shapes.view.chart.adapter.ChartAdapterFactory). The chart renderer is not in the
// tree, so no chart adapter is made: every chart frame is reported as one without an adapter.
package com.zoho.shapes.view.chart.adapter;

import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.chart.ChartAdapterException;

public class ChartAdapterFactory {

    public interface ChartAdapter {
    }

    public static ChartAdapter createChartAdapter(GraphicFrame graphicFrame) throws ChartAdapterException {
        throw new ChartAdapterException("charts are not rendered");
    }
}

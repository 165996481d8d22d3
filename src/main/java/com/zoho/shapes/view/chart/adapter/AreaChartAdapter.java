/*
 * Turns each area-chart series into a closed custom shape and hands it to the chart view, along
 * with a data-label text shape and an optional vertical drop line for each data point. A series
 * path starts at the left edge on the origin's y and runs through one point per value, centred in
 * that value's frame. It then drops to the right edge on the origin's y and closes. Labels and
 * drop lines are gathered into lists while the series are walked, and are added only after every
 * series shape. The y axis must be UnitAxisData, and any other axis type throws.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.AreaChartDetailsProtos;
import com.zoho.chart.AreaChartProtos;
import com.zoho.chart.AreaChartSeriesProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.shapes.CustomGeometryProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.PathObjectProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.editor.bboxView.BBoxGeometryKt;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaChartAdapter extends AxesChartAdapter {

    /**
     * Filled by renderDataLabelsInPlotArea during the series loop; its text shapes use coordinates
     * scaled to fractions of the chart dimension.
     */
    private List<ShapeObjectProtos.ShapeObject> dataLabelShapes = new ArrayList<>();
    /**
     * Filled by renderDropLines, one thin rectangle per point when the layout enables drop lines.
     */
    private List<ShapeObjectProtos.ShapeObject> dropLines = new ArrayList<>();


    public AreaChartAdapter(GraphicFrameProtos.GraphicFrame parentGraphicFrame) {
        super(parentGraphicFrame);
    }

    @Override
    public void renderPlotArea(Frame objBounds) {
        if (!(yAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("YAxis should be unitAxisData for AreaChart.....");
        }

        // Series come from the plot-area chart at chartIndex; without details, only the collected
        // lists are added.
        AreaChartProtos.AreaChart area = chartModel.getPlotArea().getChart(chartIndex).getArea();
        if (area.hasDetails()) {
            AreaChartDetailsProtos.AreaChartDetails areaChartDetails = area.getDetails();
            int serCount = areaChartDetails.getSeriesCount();
            for (int si = 0; si < serCount; si++) {
                AreaChartSeriesProtos.AreaChartSeries areaChartSeries = areaChartDetails.getSeries(si);
                // Series lacking details or values are skipped and produce no shape, labels or
                // drop lines.
                if (!areaChartSeries.hasDetails()) continue;

                // The origin is the baseline the area is filled down to; it is fetched again for
                // each series.
                JPoint origin = getOriginPoint();

                SeriesDetailsProtos.SeriesDetails seriesDetails = areaChartSeries.getDetails();
                if (!seriesDetails.hasVal()) continue;
                //ShapeObject
                List<Float> yValues = BBoxGeometryKt.getSeriesNumbers(seriesDetails);

                // Each series shape covers the whole plot bounds, so the path coordinates below
                // are relative to objBounds' top-left corner; its ID comes from the chart's shape
                // ID and the series index.
                ShapeObjectProtos.ShapeObject.Builder shapeObjBuilder = ShapeObjectUtil.makeCustomShapeObject
                        (
                                objBounds.left,
                                objBounds.top,
                                objBounds.width(),
                                objBounds.height(),
                                ChartUtil.getPlotElementShapeID(chartModel.getShapeID(), si, 0)
                        );
                // Shape Geometry(path)
                CustomGeometryProtos.CustomGeometry.Path.Builder pathBuilder = CustomGeometryProtos.CustomGeometry.Path.newBuilder();
                // Moves to x 0 at baseline height; e.g. origin y 250 with bounds top 50 gives (0,
                // 200).
                PathObjectProtos.PathObject.Builder pathObjectStartAtOrgin = PathObjectProtos.PathObject.newBuilder();
                pathObjectStartAtOrgin.setType(PathObjectProtos.PathObject.PathType.M);
                PathObjectProtos.PathObject.Point.Builder pointOfAreaChartSeries = PathObjectProtos.PathObject.Point.newBuilder();
                pointOfAreaChartSeries.setX(0);
                pointOfAreaChartSeries.setY(origin.y - objBounds.top);
                pathObjectStartAtOrgin.setM(pointOfAreaChartSeries);
                pathBuilder.addPath(pathObjectStartAtOrgin);

                for (int yi = 0; yi < yValues.size(); yi++) {
                    float yVal = yValues.get(yi);
                    Frame yFrame = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) getYAxisRenderData(), getXAxisRenderData(), objBounds, yi, yVal, isXLabelInCross());

                    PathObjectProtos.PathObject.Builder pathObject = PathObjectProtos.PathObject.newBuilder();
                    PathObjectProtos.PathObject.Point.Builder point = PathObjectProtos.PathObject.Point.newBuilder();

                    // The point sits at the horizontal centre of the value's frame and at its top
                    // edge, in bounds-relative units; e.g. frame left 40, width 20 and bounds left
                    // 10 give x 40.
                    float x = yFrame.left + (yFrame.width() / 2) - objBounds.left;
                    float y = yFrame.top - objBounds.top;
                    point.setX(x);
                    point.setY(y);
                    pathObject.setL(point);
                    pathObject.setType(PathObjectProtos.PathObject.PathType.L);
                    pathBuilder.addPath(pathObject);

                    // Labels and drop lines get the same bounds-relative point, and each adds the
                    // inherited frame's left and top itself.
                    renderDataLabelsInPlotArea(x, y, si, yi);

                    // The drop-line switch is read from the layout chart at chartIndex.
                    if (chartModel.getChartLayout().getChart(chartIndex).getArea().getShowDropLines()) {
                        renderDropLines(x, y);
                    }


                }
                // Closing leg: a line to the right edge of the bounds at baseline height, then C
                // closes back to the start, so the filled region lies between the value line and
                // the baseline.
                PathObjectProtos.PathObject.Builder pathObjectEndAtOrgin = PathObjectProtos.PathObject.newBuilder();
                PathObjectProtos.PathObject.Point.Builder pointOfEndAtOrgin = PathObjectProtos.PathObject.Point.newBuilder();
                pointOfEndAtOrgin.setX(objBounds.width());
                pointOfEndAtOrgin.setY(origin.y - objBounds.top);
                pathObjectEndAtOrgin.setL(pointOfEndAtOrgin);
                pathObjectEndAtOrgin.setType(PathObjectProtos.PathObject.PathType.L);
                pathBuilder.addPath(pathObjectEndAtOrgin);
                PathObjectProtos.PathObject.Builder closePathObject = PathObjectProtos.PathObject.newBuilder();
                closePathObject.setType(PathObjectProtos.PathObject.PathType.C);
                closePathObject.setC(true);
                pathBuilder.addPath(closePathObject);

                PropertiesProtos.Properties.Builder smalProperties = shapeObjBuilder.getShapeBuilder().getPropsBuilder();
                // Path width and height equal the bounds size, so path units map one-to-one onto
                // the shape's size.
                pathBuilder.setWidth(objBounds.width());
                pathBuilder.setHeight(objBounds.height());
                smalProperties.getGeomBuilder().getCustomBuilder().addPathList(pathBuilder);
                // Format of Chart Area
                if (seriesDetails.hasProps()) {
                    // Series formatting is merged into the same properties object that already
                    // holds the geometry.
                    smalProperties.mergeFrom(seriesDetails.getProps());
                }

                chartView.addShapeInChart(shapeObjBuilder.build());
            }
        }

        // Added after all series shapes and followed by the drop lines, so each kind follows the
        // areas in the chart view's order of additions.
        for (int i = 0; i < dataLabelShapes.size(); i++) {
            chartView.addShapeInChart(dataLabelShapes.get(i));
        }

        for (int i = 0; i < dropLines.size(); i++) {
            chartView.addShapeInChart(dropLines.get(i));
        }
    }

    @Override
    public boolean isXLabelInCross() {
        // Area charts report true; the value is passed to every value-frame lookup in
        // renderPlotArea.
        return true;
    }

    /**
     * Builds one label shape for point di of series seri when getDataLabelData returns data; null
     * means no label. The text is measured against a maximum width of half the inherited frame,
     * and the label frame is expressed as fractions of the chart dimension. For example, y 50,
     * frame top 30 and chart height 400 give top 0.2, and a label 20 high ends at 0.25.
     */
    private void renderDataLabelsInPlotArea(float x, float y, int seri, int di) {
        DataLabelData dataLabelData = getDataLabelData(seri, di);

        if (dataLabelData == null) return;
        JPoint measured = chartView.getTextSize(dataLabelData.getTextBody(), frame.width() / 2f);
        JPoint chartDimension = chartModel.getChartDimension();

        float width = measured.x;
        float parentWidth = chartDimension.x;

        float height = measured.y;
        float parentHeight = chartDimension.y;

        float top = (y + frame.top) / parentHeight;
        float left = BBoxGeometryKt.inverseScale(width, 2, x + frame.left, parentWidth);
        // This local frame shadows the inherited field from here on; the lines above read the
        // field.
        Frame frame = new Frame(left, top, left + (width / parentWidth), top + (height / parentHeight));
        ShapeObjectProtos.ShapeObject dataLabelShape = getDataLabel(frame, dataLabelData.getTextBody(), dataLabelData.getProps());
        dataLabelShapes.add(dataLabelShape);

    }

    /**
     * Makes a rectangle 0.5 wide running from the point down to the bottom of the inherited frame;
     * e.g. frame top 30, y 50 and bottom 300 give a top of 80 and a height of 220.
     */
    private void renderDropLines(float x, float y) {
        ShapeObjectProtos.ShapeObject.Builder shapeObject;
        shapeObject = ShapeObjectUtil.makeShapeObject
                (
                        frame.left + x,
                        frame.top + y,
                        0.5f,
                        frame.bottom - (frame.top + y),
                        "",
                        Fields.GeometryField.PresetShapeGeometry.RECT
                );
        PropertiesProtos.Properties.Builder smalProperties = shapeObject.getShapeBuilder().getPropsBuilder();

        // The stroke is copied from the down-bars style; a missing or zero width falls back to the
        // chart-area stroke width.
        StrokeProtos.Stroke.Builder strokeBuilder = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
        if (!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0f) {
            strokeBuilder.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
        }
        smalProperties.setStroke(strokeBuilder.build());
        dropLines.add(shapeObject.build());
    }
}

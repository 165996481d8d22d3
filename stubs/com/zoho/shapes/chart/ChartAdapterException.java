// Stand-in for the shapes chart renderer's error (com.zoho.shapes.chart.ChartAdapterException):
// no chart adapter can be made for a graphic frame. The chart renderer is not in the tree.
package com.zoho.shapes.chart;

public class ChartAdapterException extends Exception {
    public ChartAdapterException(String message) {
        super(message);
    }
}

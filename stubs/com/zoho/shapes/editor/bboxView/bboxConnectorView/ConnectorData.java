// Stand-in for the shapes editor's connector data (com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
// and ConnectedConnectorInfo): a connector's transform and points, and the shape an end is
// attached to. The editor engine is not in the tree.
package com.zoho.shapes.editor.bboxView.bboxConnectorView;

import com.zoho.shapes.TransformProtos.Transform;

import java.util.ArrayList;

public class ConnectorData {
    public final Transform transform;
    public final ArrayList<Float> points;

    public ConnectorData(Transform transform, ArrayList<Float> points) {
        this.transform = transform;
        this.points = points;
    }
}

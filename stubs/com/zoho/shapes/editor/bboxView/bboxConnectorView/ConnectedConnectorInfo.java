// Stand-in for the shapes editor's connector end info (com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo):
// the shape a connector end is attached to and the attachment index. The editor engine is not in
// the tree.
package com.zoho.shapes.editor.bboxView.bboxConnectorView;

public class ConnectedConnectorInfo {
    public final String shapeId;
    public final int index;

    public ConnectedConnectorInfo(String shapeId, int index) {
        this.shapeId = shapeId;
        this.index = index;
    }
}

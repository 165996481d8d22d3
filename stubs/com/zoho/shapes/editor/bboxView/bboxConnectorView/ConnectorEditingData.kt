// Stand-in for the shapes editor's connector editing record
// (com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData): the size of the
// connector being edited. The editor engine is not in the tree.
package com.zoho.shapes.editor.bboxView.bboxConnectorView

class ConnectorEditingData(val width: Float, val height: Float)

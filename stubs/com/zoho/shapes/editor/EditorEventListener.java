// Stand-in for the shapes editor's event interface (com.zoho.shapes.editor.EditorEventListener):
// the callbacks ShapeApiImpl's editor listener implements. The editor engine is not in the tree.
package com.zoho.shapes.editor;

import android.view.MenuItem;

import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.TransformProtos.Transform;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData;
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer;
import com.zoho.shapes.editor.renderer.PictureViewType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public interface EditorEventListener {
    void onTextModified(List<? extends TextAction> actions);
    void onTextTouched();
    void onTableTextModified(List<? extends TextAction> actions);
    void onShapeModified(HashMap<String, Transform> shapeDataMap, HashMap<String, ConnectorData> connectorDataMap, HashMap<String, Pair<Integer, Integer>> shapeGuidUpdated, HashMap<String, Transform> previousTransformsMap);
    void onReactionClicked(ReactionsPosition position);
    void onConnectorModified(String shapeGuid, Transform transform, String shapeType, ArrayList<Float> mConnectorPoints, ConnectedConnectorInfo connectedStartInfo, ConnectedConnectorInfo connectedEndInfo);
    void onEventTriggered(ViewEventType event);
    void onKeyboardStateChanged(int keyboardVisibility);
    void changeFocusCursorToShape();
    boolean onItemSelected(MenuItem item, String selectedTextWithTr2EmojiTemplates);
    void onShapeModifiersUpdated(String shapeGuid, ArrayList<Float> points, HashMap<String, ConnectorData> intersectedConnectorsMap);
    void onShapeModifiersBeingResized(String shapeGuid, ArrayList<Float> points);
    void audioEvents(boolean isPlay, String shapeGuid, Long currentPosition);
    void applyAutoFitData(HashMap<String, Float> shapeId, HashMap<String, ShapeObject> shapes, HashMap<String, Pair<Float, Float>> widthAndHeight);
    void addComment();
    void onCommentIconClicked(String commentId, String shapeId);
    void pasteFromClipboard();
    void onScribbled(ScribbleContainer.ScribbledInfo scribbledPath);
    void onInnerShapeModified(Transform transform, HashMap<String, ConnectorData> connectorData);
    void onConnectorModifierUpdated(String shapeType, ArrayList<Float> mConnectorPoints);
    void onReactionLongClick(ReactionsPosition position);
    void onUnSelectAllShapes();
    void onTextCopy(int start, int end);
    void textFormat();
    void onTextCut(TextAction textActionList);
    void fakeUpdateConnector(String shapeGuid, float left, float top, float right, float bottom, boolean isHFlip, boolean isVFlip, float rotation, String shapeType, ArrayList<Float> mConnectorPoints);
    void onCropCompleted();
    void onUpdateCropData(PictureViewType.CropData mCropData);
    void onTextSelectionChanged(int selStart, int selEnd);
    void onTextPaste(int start, int end);
    void cropFakeUpdatePictureTransform(String shapeGuid, float left, float top, float right, float bottom, boolean isHFlip, boolean isVFlip);
}

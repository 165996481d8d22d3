/*
 * Builds Android view trees from protobuf slide shapes for several display modes: editable
 * canvases (slide editor, infinite board, whiteboard, iApps), an etched area and a plain read-only
 * frame. Each layout method walks its shape list in order and hands each object to the type
 * dispatcher getShapeView, which picks a view class for each object. Every created view receives
 * this instance's scale and network request API, so these two fields are state shared by all views
 * built here. Objects whose view comes back null are reported through recordExceptionEvent and
 * left out of the layout, so a layout can end up with fewer children than its input list.
 */
package com.zoho.shapes;

import Show.Fields;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zoho.shapes.AnimationDataProtos.AnimationData;
import com.zoho.shapes.AnimationProtos.Animation;
import com.zoho.shapes.AnimationProtos.Animation.ShapeAnimation;
import com.zoho.shapes.ParagraphProtos.Paragraph;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StyleAnimationProtos.StyleAnimation.StyleAnimationType;
import com.zoho.shapes.chart.ChartAdapterException;
import com.zoho.shapes.editor.EditableArea;
import com.zoho.shapes.editor.EditorEventListener;
import com.zoho.shapes.editor.ITalkToZoomView;
import com.zoho.shapes.editor.ReactionsPosition;
import com.zoho.shapes.editor.TextAction;
import com.zoho.shapes.editor.ViewEventType;
import com.zoho.shapes.editor.bboxView.BBoxView;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData;
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer;
import com.zoho.shapes.editor.renderer.CreateSlideState;
import com.zoho.shapes.editor.renderer.PictureViewType;
import com.zoho.shapes.editor.renderer.SlideRenderer;
import com.zoho.shapes.editor.renderer.SlideState;
import com.zoho.shapes.iapps.IAppsEventListenerImpl;
import com.zoho.shapes.iapps.IAppsZoomView;
import com.zoho.shapes.util.PictureUtil;
import com.zoho.shapes.util.PresetShapeCreator;
import com.zoho.shapes.view.BaseShapeView;
import com.zoho.shapes.view.ChartView;
import com.zoho.shapes.view.CombinedShapeView;
import com.zoho.shapes.view.ConnectorView;
import com.zoho.shapes.view.GroupShapeView;
import com.zoho.shapes.view.PictureView;
import com.zoho.shapes.view.ShapeView;
import com.zoho.shapes.view.TableView;
import com.zoho.shapes.view.chart.adapter.ChartAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

/**
 * Implements ShapeApi by building a view for each ShapeObject. Group, combined, table and chart
 * views also receive this instance as a constructor argument.
 */
public class ShapeApiImpl implements ShapeApi {

    /**
     * Starts at 1 and is passed by value into each view constructor, so a view gets the value
     * current when it is built; setScale does not reach views that already exist.
     */
    private float scale = 1f;
    /**
     * Handed to every shape, connector, group, combined, picture, table and chart view created
     * here.
     */
    private ShapeNetworkRequestApi shapeNetworkRequestApi;
    private final Context context;
    private static final String TAG= "ShapeApiImpl";

    /**
     * Preset shape data is populated during construction, so it has already run before any layout
     * method of this instance can build a view.
     */
    public ShapeApiImpl(Context context, ShapeNetworkRequestApi api) {
        this.context = context;
        shapeNetworkRequestApi = api;
        PresetShapeCreator.populateData(context);
    }

    /**
     * Always builds an EDITOR-type layout with snapping disabled. The result is cast to
     * EditableArea and SlideRenderer, so this relies on getEditableLayout returning an
     * EditableArea that is also a SlideRenderer. The arrow listener is attached to the area and
     * also keeps the area as its renderer.
     */
    private ViewGroup getIAppsEditableLayout(List<ShapeObject> shapeObjects, EditorEventListener editorEventListener, ITalkToZoomView zoomView, NetworkRequestCallback shapeCallback, IAppsEventListenerImpl arrowEventListener, int width, int height, SlideState slideState1) {
        ViewGroup layout = getEditableLayout( shapeObjects, editorEventListener, zoomView, null, SlideType.EDITOR, width, height, slideState1, true);
        ((EditableArea)layout).setIAppsEventListener(arrowEventListener);
        arrowEventListener.slideRenderer = (SlideRenderer) layout;
        return layout;
    }

    @Override
    public ViewGroup getEditableLayout(List<ShapeObject> shapeObjects, EditorEventListener editorEventListener, ITalkToZoomView zoomView,
                                       NetworkRequestCallback shapeCallback, SlideType slideType, int width, int height, SlideState slideState1,
                                       boolean disableSnapping) {
        // Convenience overload that keeps clicks enabled by passing disableClick as false.
        return getEditableLayout( shapeObjects, editorEventListener, zoomView, shapeCallback, slideType,
                width, height, slideState1, disableSnapping, false);
    }

    @Override
    public ViewGroup getEditableLayout(List<ShapeObject> shapeObjects, EditorEventListener editorEventListener, ITalkToZoomView zoomView,
                                        NetworkRequestCallback shapeCallback, SlideType slideType, int width, int height, SlideState slideState1,
                                        boolean disableSnapping, boolean disableClick) {
        // Slide editor layouts are tagged SHOW. The infinite and whiteboard layouts use
        // REMOTE_BOARD instead.
        BBoxView.ProductName product = BBoxView.ProductName.SHOW;
        EditableArea editableArea = new EditableArea(context, editorEventListener, zoomView, slideState1, disableSnapping, product);
        // Views are added in list order. Android draws later children above earlier ones, so the
        // list order becomes the stacking order on the canvas.
        for (ShapeObject shapeObject : shapeObjects) {
            BaseShapeView baseView = getShapeView(shapeObject, shapeCallback, slideType, disableClick, null);
            if (baseView != null) {
                editableArea.getEditorContainer().addView(baseView);
            } else {
                String shapeObjectString = shapeObject.getType().toString();
                recordExceptionEvent(new NullPointerException(),
                        shapeObjectString.concat(" view is null"));
            }
        }
        // The area is sized only after every view has been added.
        editableArea.setDimensions(width, height);
        return editableArea;
    }

    @Override
    public ViewGroup getInfiniteEditableLayout(EditorEventListener editorEventListener, ITalkToZoomView ct2zView, SlideState slideState, boolean disableSnapping,
                                               int width, int height) {
        // Starts with no shapes. Only the connector factory and fixed layout params are set, and
        // EditableArea can build connector views later through infiniteConnectorView.
        BBoxView.ProductName product = BBoxView.ProductName.REMOTE_BOARD;
        EditableArea editableArea = new EditableArea(context, editorEventListener, ct2zView, slideState, disableSnapping, product);
        editableArea.setGetConnectorView(this::infiniteConnectorView);
        editableArea.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return editableArea;
    }

    @Override
    public ViewGroup getWBEditableLayout(List<ShapeObject> shapeObjects, EditorEventListener editorEventListener, ITalkToZoomView ct2zView, NetworkRequestCallback callback, SlideType slideType, int width, int height, SlideState slideState1, boolean disableSnapping) {
        BBoxView.ProductName product = BBoxView.ProductName.REMOTE_BOARD;
        EditableArea editableArea = new EditableArea(context, editorEventListener, ct2zView, slideState1, disableSnapping, product);
        // Lets the area create connector views on its own later. Shapes built here go through the
        // four-argument getShapeView, so clicks are never disabled.
        editableArea.setGetConnectorView(this::wbConnectorView);
        for (ShapeObject shapeObject : shapeObjects) {
            BaseShapeView baseView = getShapeView(shapeObject, callback, slideType, null);
            if (baseView != null) {
                editableArea.getEditorContainer().addView(baseView);
            } else {
                String shapeObjectString = shapeObject.getType().toString();
                recordExceptionEvent(new NullPointerException(),
                        shapeObjectString.concat(" view is null"));
            }
        }
        editableArea.setDimensions(width, height);
        return editableArea;
    }

    /**
     * Ignores the layout's slide type and always builds the connector as EDITOR.
     */
    private BaseShapeView infiniteConnectorView(ConnectorProtos.Connector connectorObj) {
        return getConnectorView(connectorObj, SlideType.EDITOR);
    }

    /**
     * Does the same as infiniteConnectorView. It is kept as a separate factory for the whiteboard
     * layout.
     */
    private BaseShapeView wbConnectorView(ConnectorProtos.Connector connectorObj) {
        return getConnectorView(connectorObj, SlideType.EDITOR);
    }

    @Override
    public EtchedArea getEtchedLayout(List<ShapeObject> shapeObjects, NetworkRequestCallback shapeClickCallback, SlideType slideType, ShapeClickEvent slideClickListener) {
        // Unlike getImmutableLayout, this passes the slide click listener on to getShapeView, and
        // the views are added to an EtchedArea instead of a FrameLayout.
        EtchedArea etchedLayout = new EtchedArea(context);
        for (ShapeObject shapeObject : shapeObjects) {
            BaseShapeView baseShapeView = getShapeView(shapeObject, shapeClickCallback, slideType, slideClickListener);
            if (baseShapeView != null) {
                // In a slideshow, a group gets no listener on the group view itself. Instead, each
                // leaf view inside it gets one through the recursive walk in
                // setTouchListenerForChildView.
                if (slideType == SlideType.SLIDESHOW && slideClickListener != null) { //Adding touch listener for slideshow shapes
                    if (baseShapeView instanceof GroupShapeView) {
                        setTouchListenerForChildView((GroupShapeView)baseShapeView, slideClickListener);
                    } else {
                        baseShapeView.setOnTouchListener(new SlideShowHyperlinkTouchListener(slideClickListener, baseShapeView));
                    }
                }
                // For PDF slides, PictureUtil may return an ImageView made from the shape. When it
                // does, the ImageView is added in place of the shape view; when it returns null,
                // the shape view itself is added.
                if (slideType == SlideType.PDFSLIDE) {
                    ImageView imageView = PictureUtil.INSTANCE.addBitmapToPdfContainer(shapeObject, baseShapeView, context);
                    if (imageView != null) {
                        etchedLayout.addView(imageView);
                    } else {
                        etchedLayout.addView(baseShapeView);
                    }
                } else {
                    etchedLayout.addView(baseShapeView);
                }
            } else {
                String shapeObjectString = shapeObject.getType().toString();
                recordExceptionEvent(new NullPointerException(),
                        shapeObjectString.concat(" view is null"));
            }
        }
        return etchedLayout;
    }

    @Override
    public ViewGroup getImmutableLayout(List<ShapeObject> shapeObjects, NetworkRequestCallback shapeClickCallback, SlideType slideType, ShapeClickEvent slideClickListener) {
        // Clipping is turned off so child views may draw beyond their own bounds inside the frame.
        ViewGroup parentLayout = new FrameLayout(context);
        parentLayout.setClipChildren(false);
        for (ShapeObject shapeObject : shapeObjects) {
            // Passes null as the click listener here. In slideshow mode the listener is still
            // wired through SlideShowHyperlinkTouchListener further down.
            BaseShapeView baseShapeView = getShapeView(shapeObject, shapeClickCallback, slideType, null);
            if (baseShapeView != null) {
                if (slideType == SlideType.SLIDESHOW && slideClickListener != null) { //Adding touch listener for slideshow shapes
                    if (baseShapeView instanceof GroupShapeView) {
                        setTouchListenerForChildView((GroupShapeView)baseShapeView, slideClickListener);
                    } else {
                        baseShapeView.setOnTouchListener(new SlideShowHyperlinkTouchListener(slideClickListener, baseShapeView));
                    }
                }
                if (slideType == SlideType.PDFSLIDE) {
                    ImageView imageView = PictureUtil.INSTANCE.addBitmapToPdfContainer(shapeObject, baseShapeView, context);
                    if (imageView != null) {
                        parentLayout.addView(imageView);
                    } else {
                        parentLayout.addView(baseShapeView);
                    }
                } else {
                    parentLayout.addView(baseShapeView);
                }
            } else {
                String shapeObjectString = shapeObject.getType().toString();
                recordExceptionEvent(new NullPointerException(),
                        shapeObjectString.concat(" view is null"));
            }
        }
        return parentLayout;
    }

    @Override
    public ViewGroup getIAppsEditableLayout(List<ShapeObject> shapeObjects,
                                                NetworkRequestCallback callback,
                                                IAppsEventListenerImpl arrowEventListener,
                                                int width,
                                                int height) {
        // A listener whose callbacks all do nothing is used, because iApps input is routed through
        // arrowEventListener instead.
        EditorEventListener editorEventListener = getEditorEventListener();
        IAppsZoomView iAppsZoomView = new IAppsZoomView(context);
        // Slide state is built with the fixed id "TEST", an empty set and the arrow listener's
        // snap setting.
        ViewGroup viewGroup = getIAppsEditableLayout(
                shapeObjects,
                editorEventListener,
                iAppsZoomView,
                callback,
                arrowEventListener, width, height, CreateSlideState.INSTANCE.getSlideState("TEST",new HashSet<>(), arrowEventListener.isSnapEnabled()));
        // The caller gets the zoom view that wraps the editable area, not the area itself.
        iAppsZoomView.addView(viewGroup);
        return iAppsZoomView;
    }

    @Override
    public BaseShapeView getShapeView(ShapeObject shapeObject, NetworkRequestCallback clickCallback, SlideType slideType,
                                      ShapeClickEvent slideClickListener) {
        // Delegates with disableClick false, so clicks stay enabled.
        return getShapeView(shapeObject, clickCallback, slideType, false, slideClickListener);
    }

    @Override
    public BaseShapeView getShapeView(ShapeObject shapeObject, NetworkRequestCallback clickCallback, SlideType slideType,
                                      boolean disableClick, ShapeClickEvent slideClickListener) {
        // Chooses a view class from the object's type. Any type not listed, a graphic frame that
        // is neither a table nor a chart, and a chart whose adapter fails all fall through to
        // return null.
        switch (shapeObject.getType()) {
            case SHAPE: {
                try {
                    // The private overload takes a Boolean, so the flag is boxed here.
                    return getShapeView(shapeObject.getShape(), clickCallback, slideType, Boolean.valueOf(disableClick), slideClickListener);
                }catch (UnsupportedOperationException exception){
                    // Unsupported shapes fall back to the group shape view
                    return getGroupShapeView(shapeObject.getGroupshape() , clickCallback, slideType, slideClickListener);
                }
            }
            case CONNECTOR: {
                // Connectors get only the slide type. The click callback, click listener and
                // disableClick flag are not passed to them.
                return getConnectorView(shapeObject.getConnector(), slideType);
            }
            case COMBINEDOBJECT: {
                return getCombineView(shapeObject.getCombinedobject() , clickCallback, slideType);
            }
            case GROUPSHAPE: {
                return getGroupShapeView(shapeObject.getGroupshape() , clickCallback, slideType, slideClickListener);
            }
            case GRAPHICFRAME: {
                // Only TABLE and CHART graphic objects get a view. Any other graphic object type
                // reaches the break and yields null.
                if(shapeObject.getGraphicframe().getObj().getType().equals(GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.TABLE)) {
                    return getTableView(shapeObject.getGraphicframe(), clickCallback, slideType, slideClickListener);
                }
                else if (shapeObject.getGraphicframe().getObj().getType().equals(GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.CHART)) {
                    try {
                        return getChartView(shapeObject.getGraphicframe(), clickCallback, slideType, slideClickListener);
                    } catch (ChartAdapterException e) {
                        e.printStackTrace();
                        recordExceptionEvent(e ,"");
                    }
                }
                break;
            }
            case PICTURE: {
                return getPictureView(shapeObject.getPicture(), clickCallback, slideType);
            }
        }
        return null;
    }

    // The first animated paragraph decides: normal drawing only when its parent shape animation animates the text as a box
    private ShapeView.TextDraw getTextDrawMode(ShapeProtos.Shape shape)
    {
        // Shape-level animations are checked first. If any of them needs custom drawing, paragraph
        // animations are never looked at.
        if(doesAnimTypeRequireCustomDraw(shape)) return ShapeView.TextDraw.CUSTOM_DRAW;
        else if(!shape.getTextBody().getParasList().isEmpty()) {
            for (Paragraph para : shape.getTextBody().getParasList()) {
                // A paragraph is skipped only when it has neither animData nor any entries in its
                // AnimationDatas list. A paragraph with only one of the two counts as animated.
                if(!para.hasAnimData() && para.getAnimationDatasList().isEmpty()) {
                    continue;
                }
                // Only the first AnimationData of the first animated paragraph is examined,
                // because both branches below return.
                for (AnimationData animationData : para.getAnimationDatasList()) {
                    // Without a parent id, the paragraph cannot be tied to a shape animation, so
                    // custom drawing is used.
                    if(!animationData.hasParentId()){
                        return ShapeView.TextDraw.CUSTOM_DRAW;
                    } else {
                        String parentId = animationData.getParentId();
                        // Every shape animation is scanned for the parent id. Example: parentId
                        // "a1" matching an animation whose animShape is true and whose text type
                        // is BOX gives NORMAL_DRAW; a match with any other text type keeps
                        // scanning and then ends in CUSTOM_DRAW.
                        for (Animation animationItem : shape.getProps().getAnimList()) {
                            if (animationItem.getData().getId().equals(parentId)) {
                                ShapeAnimation shapeAnims = animationItem.getShapeAnim();
                                if (shapeAnims.getAnimShape()) {
                                    if(shapeAnims.hasText() && shapeAnims.getText().getType() == ShapeAnimation.TextAnimation.TextAnimationType.BOX) return ShapeView.TextDraw.NORMAL_DRAW;
                                }
                            }
                        }
                        // Reached when no matching animation animates the shape with BOX text,
                        // including when no animation has the parent id at all.
                        return ShapeView.TextDraw.CUSTOM_DRAW;
                    }
                }
                // Reached by a paragraph that has animData but an empty AnimationDatas list.
                return ShapeView.TextDraw.CUSTOM_DRAW;
            }
        }
        // Reached when the shape has no paragraphs or none of its paragraphs is animated.
        return ShapeView.TextDraw.NORMAL_DRAW;
    }

    /**
     * Scans shape-level animation data in order and stops at the first entry that needs custom
     * drawing. For example, an ENTRY whose transition type is DRAW gives true.
     */
    private boolean doesAnimTypeRequireCustomDraw(ShapeProtos.Shape shape)
    {
        boolean doesSomeAnimReq = false;
        if(shape.getProps().getAnimDataCount() > 0) {
            List<AnimationData> animData = shape.getProps().getAnimDataList();
            for(int i = 0; i < animData.size(); i++)
            {
                AnimationData ad = animData.get(i);
                // An entry whose variant is not EMPHASIS, ENTRY or EXIT returns false at once.
                // Entries after it are not examined, even if one of them would need custom
                // drawing.
                switch (ad.getVariant()) {
                    case EMPHASIS:
                        doesSomeAnimReq = isEmphasisTypeRequireCustomDraw(ad.getEmphasis().getType());
                        break;
                    case ENTRY:
                        doesSomeAnimReq = (ad.getEntry().getType() == Fields.AnimationField.TransitionType.DRAW);
                        break;
                    case EXIT:
                        doesSomeAnimReq = (ad.getExit().getType() == Fields.AnimationField.TransitionType.DRAW);
                            break;
                    default:
                        return false;
                }
                // Each entry overwrites the flag, so this break keeps a true result from being
                // replaced by a later false one.
                if(doesSomeAnimReq) break;
            }
        }
        return doesSomeAnimReq;
    }

    /**
     * Returns true only for the emphasis types listed below. Every other emphasis type, including
     * any type added to the enum later, gives false.
     */
    private boolean isEmphasisTypeRequireCustomDraw(StyleAnimationType type)
    {
        boolean doesAnimReq = false;
        switch (type) {
            case PULSE:
            case DESATURATE:
            case LIGHTEN:
            case DARKEN:
            case TRANSPARENCY:
            case OBJECT_COLOR:
            case COMPLEMENTARY_COLOR:
            case CONTRAST_COLOR:
            case FILL_COLOR:
            case STROKE_COLOR:
            case COLORPULSE:
            case BRUSH:
            case FONT_COLOR:
            case UNDERLINE:
            case BOLD_REVEAL:
            case BOLD_FLASH:
            case GROW_WITH_COLOR:
            case STRIKE:
                doesAnimReq = true;
                break;
            default:
                doesAnimReq = false;
        }
        return doesAnimReq;
    }

    private ShapeView getShapeView(ShapeProtos.Shape shape, NetworkRequestCallback clickCallback, SlideType slideType, Boolean disableClick,
                                   ShapeClickEvent slideClickListener) {
        // Only slideshow shapes have their animations inspected. Editor, thumbnail and PDF shapes
        // always use NORMAL_DRAW.
        ShapeView.TextDraw textDrawType = ShapeView.TextDraw.NORMAL_DRAW;
        if(slideType == SlideType.SLIDESHOW) textDrawType = getTextDrawMode(shape);
        ShapeView shapeView = new ShapeView(context, shape, shapeNetworkRequestApi, scale,
                clickCallback, slideType, textDrawType, disableClick, slideClickListener);
        return shapeView;
    }

    private ConnectorView getConnectorView(ConnectorProtos.Connector connectorObj, SlideType slideType) {
        // Uses the scale value current at this moment.
        ConnectorView connectorView = new ConnectorView(context, connectorObj, shapeNetworkRequestApi, scale, slideType);
        return connectorView;
    }

    private GroupShapeView getGroupShapeView(ShapeObject.GroupShape groupShapeObject, NetworkRequestCallback clickCallback, SlideType slideType,
                                             ShapeClickEvent slideClickListener) {
        // The group view receives this instance along with the shared network API and scale.
        GroupShapeView groupShapeView = new GroupShapeView(context, groupShapeObject, this, shapeNetworkRequestApi, scale, clickCallback, slideType,
                slideClickListener);
        return groupShapeView;
    }

    private CombinedShapeView getCombineView(ShapeObject.CombinedObject combinedObject, NetworkRequestCallback clickCallback, SlideType slideType ) {
        // Gets the same shared arguments as a group view, but no slide click listener.
        CombinedShapeView combinedView = new CombinedShapeView(context, combinedObject,  this, shapeNetworkRequestApi, scale, clickCallback, slideType);
        return combinedView;
    }

    private PictureView getPictureView(PictureProtos.Picture picture, NetworkRequestCallback clickCallback, SlideType slideType) {
        PictureView pictureView = new PictureView(context, picture, shapeNetworkRequestApi, scale , clickCallback, slideType);
        return pictureView;
    }

    private TableView getTableView(GraphicFrameProtos.GraphicFrame graphicFrame, NetworkRequestCallback clickCallback, SlideType slideType
                                    , ShapeClickEvent slideClickListener) {
        // The table view receives this instance, the click callback and the slide click listener.
        TableView tableView = new TableView(context, this, graphicFrame, shapeNetworkRequestApi, scale, clickCallback, slideType,
                slideClickListener);
        return tableView;
    }

    private ChartView getChartView(GraphicFrameProtos.GraphicFrame graphicFrame, NetworkRequestCallback clickCallback, SlideType slideType, ShapeClickEvent slideClickListener)
            throws ChartAdapterException {

        // The view is constructed before its adapter. If the adapter factory throws, this view is
        // discarded and the exception reaches getShapeView.
        ChartView chartView = new ChartView(context, this,shapeNetworkRequestApi,clickCallback,slideType, slideClickListener);

        // The adapter is chosen from the graphic frame's chart data by ChartAdapterFactory.
        chartView.setAdapter(ChartAdapterFactory.createChartAdapter(graphicFrame));

        return chartView;

    }

    @Override
    public float getScale() {
        // Returns the value that the next views created here will receive.
        return scale;
    }

    @Override
    public void setScale(float scale) {
        // Accepts any float value; it is applied only to views created after this call.
        this.scale = scale;
    }

    /**
     * Called with a NullPointerException and a "<type> view is null" message when a view is
     * missing, and with the ChartAdapterException and an empty description when a chart adapter
     * fails.
     */
    private void recordExceptionEvent(Throwable throwable, String description) {
    }


    /**
     * Walks the group's capsule view depth first and attaches a hyperlink touch listener to each
     * non-group child. Each non-group child must be a BaseShapeView, or the cast throws
     * ClassCastException; a null group does nothing.
     */
    private void setTouchListenerForChildView(GroupShapeView groupShapeView, ShapeClickEvent slideClickListener) {
        if (groupShapeView != null) {
            // The child count is read once before the loop, so views added to the capsule during
            // the walk are not visited.
            int capsuleSize = groupShapeView.getCapsuleView().getChildCount();
            ViewGroup capsuleView = groupShapeView.getCapsuleView();
            for (int i=0; i<capsuleSize; i++) {
                View childView = capsuleView.getChildAt(i);
                if (childView instanceof GroupShapeView) {
                    // Nested groups are not given a listener themselves; only their leaf children
                    // get one.
                    setTouchListenerForChildView((GroupShapeView) childView, slideClickListener);
                } else {
                    BaseShapeView baseShapeView = (BaseShapeView) childView;
                    baseShapeView.setOnTouchListener(new SlideShowHyperlinkTouchListener(slideClickListener, baseShapeView));
                }
            }
        }
    }

    /**
     * SLIDESHOW turns on touch listeners and text draw mode selection, PDFSLIDE swaps in bitmaps
     * when available, and EDITOR is the type used for editor-area connectors. THUMBNAIL has no
     * branch of its own in this class.
     */
    public enum SlideType{
        SLIDESHOW,
        THUMBNAIL,
        EDITOR,
        PDFSLIDE
    }

    /**
     * Builds a fresh listener on each call. Every callback is empty and onItemSelected returns
     * false, so editor events raised by an iApps layout are simply dropped here.
     */
    private EditorEventListener getEditorEventListener() {
        return new EditorEventListener() {
            @Override
            public void onTextModified(List<? extends TextAction> actions) {

            }

            @Override
            public void onTextTouched() {

            }

            @Override
            public void onTableTextModified(List<? extends TextAction> actions) {

            }

            @Override
            public void onShapeModified(HashMap<String, TransformProtos.Transform> shapeDataMap, HashMap<String, ConnectorData> connectorDataMap, HashMap<String, Pair<Integer, Integer>> shapeGuidUpdated, HashMap<String, TransformProtos.Transform> previousTransformsMap) {

            }

            @Override
            public void onReactionClicked(ReactionsPosition position) {

            }

            @Override
            public void onConnectorModified(String  shapeGuid, TransformProtos.Transform transform, String shapeType, ArrayList<Float> mConnectorPoints, ConnectedConnectorInfo connectedStartInfo, ConnectedConnectorInfo connectedEndInfo) {

            }

            @Override
            public void onEventTriggered(ViewEventType event) {

            }

            @Override
            public void onKeyboardStateChanged(int keyboardVisibility) {

            }

            @Override
            public void changeFocusCursorToShape() {

            }

            @Override
            public boolean onItemSelected(MenuItem item, String selectedTextWithTr2EmojiTemplates) {
                return false;
            }

            @Override
            public void onShapeModifiersUpdated(String shapeGuid, ArrayList<Float> points, HashMap<String, ConnectorData> intersectedConnectorsMap) {

            }

            @Override
            public void onShapeModifiersBeingResized(String shapeGuid, ArrayList<Float> points) {

            }

            @Override
            public void audioEvents(boolean isPlay, String shapeGuid, Long currentPosition) {

            }

            @Override
            public void applyAutoFitData(HashMap<String, Float> shapeId, HashMap<String, ShapeObject> shapes, HashMap<String, Pair<Float, Float>> widthAndHeight) {

            }

            @Override
            public void addComment() {
            }

            @Override
            public void onCommentIconClicked(String commentId, String shapeId) {

            }

            @Override
            public void pasteFromClipboard() {

            }

            @Override
            public void onScribbled(ScribbleContainer.ScribbledInfo scribbledPath) {

            }

            @Override
            public void onInnerShapeModified(TransformProtos.Transform transform, HashMap<String, ConnectorData> connectorData) {

            }

            @Override
            public void onConnectorModifierUpdated(String shapeType, ArrayList<Float> mConnectorPoints) {

            }

            @Override
            public void onReactionLongClick(ReactionsPosition position) {

            }

            @Override
            public void onUnSelectAllShapes() {

            }

            @Override
            public void onTextCopy(int start, int end) {

            }

            @Override
            public void textFormat() {

            }

            @Override
            public void onTextCut(TextAction textActionList) {

            }

            @Override
            public void fakeUpdateConnector(String shapeGuid, float left, float top, float right, float bottom, boolean isHFlip, boolean isVFlip, float rotation, String shapeType, ArrayList<Float> mConnectorPoints) {

            }

            @Override
            public void onCropCompleted() {

            }

            @Override
            public void onUpdateCropData(PictureViewType.CropData mCropData) {

            }

            @Override
            public void onTextSelectionChanged(int selStart, int selEnd) {

            }

            @Override
            public void onTextPaste(int start, int end) {

            }

            @Override
            public void cropFakeUpdatePictureTransform(String shapeGuid, float left, float top, float right, float bottom, boolean isHFlip, boolean isVFlip) {

            }
        };
    }

}

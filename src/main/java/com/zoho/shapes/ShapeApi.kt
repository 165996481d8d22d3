/*
 * Declares the SDK calls that turn ShapeObjectProtos.ShapeObject lists into Android views.
 * Editable layouts are wired to an EditorEventListener and ITalkToZoomView. Read-only and etched
 * layouts can report clicks through ShapeClickEvent. There is also an iApps layout and
 * single-shape views. Every call that takes a shape list also takes a NetworkRequestCallback that
 * defaults to null, and most calls take a SlideType that defaults to SLIDESHOW.
 */
package com.zoho.shapes

import android.view.ViewGroup
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListenerImpl
import com.zoho.shapes.view.BaseShapeView

/**
 * Shapes SDK
 */
interface ShapeApi {

    /**
     * Mutable and declared with no range or unit.
     */
    var scale: Float

    /**
     * The defaulted networkRequestCallback and isSlideshow come before required parameters, so
     * Kotlin callers that skip them must name width, height, slideState and isCurrentSlide.
     */
    fun getWBEditableLayout(
        shapeObjectList: List<ShapeObjectProtos.ShapeObject?>,
        editorEventListener: EditorEventListener,
        iTalkToZoomView:ITalkToZoomView,
        networkRequestCallback: NetworkRequestCallback? = null,
        isSlideshow: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.SLIDESHOW,
        width: Int,
        height: Int,
        slideState: SlideState,
        isCurrentSlide: Boolean
    ): ViewGroup

    /**
     * Takes no shape list, network callback or SlideType, only listeners, slide state, the
     * current-slide flag and size.
     */
    fun getInfiniteEditableLayout(
        editorEventListener: EditorEventListener,
        iTalkToZoomView:ITalkToZoomView,
        slideState: SlideState,
        isCurrentSlide: Boolean,
        width: Int,
        height: Int
    ): ViewGroup

    /**
     * Same parameter order and defaults as getWBEditableLayout, so the same named-argument rule
     * applies.
     */
    fun getEditableLayout(
        shapeObjectList: List<ShapeObjectProtos.ShapeObject?>,
        editorEventListener: EditorEventListener,
        iTalkToZoomView: ITalkToZoomView,
        networkRequestCallback: NetworkRequestCallback? = null,
        isSlideshow: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.SLIDESHOW,
        width: Int,
        height: Int,
        slideState: SlideState,
        isCurrentSlide: Boolean
    ): ViewGroup

    /**
     * Adds a trailing isLayoutShape with no default, so a call resolves to this overload only when
     * that flag is passed.
     */
    fun getEditableLayout(
        shapeObjectList: List<ShapeObjectProtos.ShapeObject?>,
        editorEventListener: EditorEventListener,
        iTalkToZoomView: ITalkToZoomView,
        networkRequestCallback: NetworkRequestCallback? = null,
        isSlideshow: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.SLIDESHOW,
        width: Int,
        height: Int,
        slideState: SlideState,
        isCurrentSlide: Boolean,
        isLayoutShape:Boolean
    ): ViewGroup

    fun getImmutableLayout(
        shapeObjectList: List<ShapeObjectProtos.ShapeObject?>,
        networkRequestCallback: NetworkRequestCallback? = null,
        isSlideshow: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.SLIDESHOW,
        shapeClickEvent: ShapeClickEvent? = null
    ): ViewGroup

    /**
     * Same parameters as getImmutableLayout, but returns an EtchedArea instead of a plain
     * ViewGroup.
     */
    fun getEtchedLayout(
        shapeObjectList: List<ShapeObjectProtos.ShapeObject?>,
        networkRequestCallback: NetworkRequestCallback? = null,
        isSlideshow: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.SLIDESHOW,
        shapeClickEvent: ShapeClickEvent? = null
    ): EtchedArea

    /**
     * Asks for the concrete IAppsEventListenerImpl and takes no SlideType, unlike the other layout
     * builders.
     */
    fun getIAppsEditableLayout(
        shapeObjectList: List<ShapeObjectProtos.ShapeObject?>,
        networkRequestCallback: NetworkRequestCallback? = null,
        iAppsEventListener: IAppsEventListenerImpl, width: Int, height: Int
    ): ViewGroup

    fun getShapeView(
        shapeObject: ShapeObjectProtos.ShapeObject,
        networkRequestCallback: NetworkRequestCallback? = null,
        isSlideshow: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.SLIDESHOW,
        shapeClickEvent: ShapeClickEvent? = null
    ): BaseShapeView

    /**
     * isLayoutShape has no default while the parameters around it do, so calls that omit
     * isSlideshow must name the later arguments.
     */
    fun getShapeView(
        shapeObject: ShapeObjectProtos.ShapeObject,
        networkRequestCallback: NetworkRequestCallback? = null,
        isSlideshow: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.SLIDESHOW,
        isLayoutShape: Boolean,
        shapeClickEvent: ShapeClickEvent? = null
    ): BaseShapeView
}

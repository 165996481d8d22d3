package com.zoho.shapes.editor.container

import com.zoho.shapes.editor.ITalkToZoomView

/**
 * A size at the editor's current zoom.
 */
fun Float.scaleByZoom(iTalkToZoomView: ITalkToZoomView): Float = this * iTalkToZoomView.zoomScale

package com.zoho.shapes.editor

import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer

/**
 * [Function1] which will be called when scribble action performed.
 */
internal class ScribbledCallback(private val receiver: EditorEventListener) : Function1<ScribbleContainer.ScribbledInfo, Unit> {
    /**
     * Passes the scribble info straight through; all handling is in the listener.
     */
    override fun invoke(info: ScribbleContainer.ScribbledInfo) {
        receiver.onScribbled(info)
    }
}

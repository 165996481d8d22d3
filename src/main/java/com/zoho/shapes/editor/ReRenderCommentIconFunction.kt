package com.zoho.shapes.editor

/**
 * [Function2] which will be called when a re-rendered comment icon got clicked.
 */
internal class ReRenderCommentIconFunction(private val receiver: EditorEventListener) : Function2<String, String, Unit> {
    /**
     * Calls the same listener method as InsertCommentIconFunction, with arguments unchanged.
     */
    override fun invoke(p1: String, p2: String) {
        receiver.onCommentIconClicked(p1, p2)
    }
}

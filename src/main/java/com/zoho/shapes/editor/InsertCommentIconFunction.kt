package com.zoho.shapes.editor

/**
 * [Function2] which will be called when a comment icon got clicked.
 */
internal class InsertCommentIconFunction(private val receiver: EditorEventListener) : Function2<String, String, Unit> {
    /**
     * p1 and p2 reach the listener unchanged and in the same order.
     */
    override fun invoke(p1: String, p2: String) {
        receiver.onCommentIconClicked(p1, p2)
    }
}

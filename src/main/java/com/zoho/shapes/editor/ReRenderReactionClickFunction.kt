package com.zoho.shapes.editor

/**
 * [Function1] which will be called when a reaction got clicked.
 */
internal class ReRenderReactionClickFunction(private val receiver: EditorEventListener) :
    Function1<ReactionsPosition, Unit> {
    /**
     * Passes the clicked position to the listener with no filtering or transformation.
     */
    override fun invoke(position: ReactionsPosition) {
        receiver.onReactionClicked(position)
    }
}

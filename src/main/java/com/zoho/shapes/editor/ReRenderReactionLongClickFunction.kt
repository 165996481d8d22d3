/*
 * Forwards a long press on a reaction position to the editor event listener.
 */
package com.zoho.shapes.editor

internal   class ReRenderReactionLongClickFunction(private val receiver: EditorEventListener) : Function1<ReactionsPosition, Unit>  {
    override fun invoke(position: ReactionsPosition) {
        receiver.onReactionLongClick(position)
    }
}

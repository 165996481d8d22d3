// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.db.query

import app.composeruntime.ValueState
import app.composeui.NodeValue

/** Wraps a node value in a state. */
object ComposeHelper {
    fun stateOf(value: NodeValue): ValueState = ValueState { value }
}

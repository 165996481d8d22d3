// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.composeruntime

/** A state that holds one value. */
fun interface ValueState {
    fun getValue(): Any?
}

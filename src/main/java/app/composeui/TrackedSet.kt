// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.composeui

/** A set whose elements are tracked; its iterator wraps the backing one. */
abstract class TrackedSet {
    abstract fun iterator(): MutableIterator<Any?>

    abstract fun remove(element: Any?): Boolean
}

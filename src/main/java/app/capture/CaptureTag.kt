// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.capture

/** A tag a capture request carries: its key and values. */
abstract class CaptureTag {
    abstract val key: String
    abstract val values: List<Any?>
}

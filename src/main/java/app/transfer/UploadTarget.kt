// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.transfer

/** Where an upload goes: its path and write mode. */
abstract class UploadTarget {
    abstract val mode: Any?
    abstract val path: Any?
}

// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.preview

/** A preview whose implementation keeps the future of its surface release. */
abstract class ReleaseCallbackOwner {
    abstract val implementation: Implementation

    abstract class Implementation {
        var releaseFuture: Any? = null
    }
}

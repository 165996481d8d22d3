// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.inject

/** Provides a value; [target] is the one it holds. */
abstract class ProviderHolder {
    abstract val target: Any?

    abstract fun get(): Any?
}

// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.progress

import java.io.IOException

/** An I/O error that a progress listener passed through; [unwrap] gives it back. */
class WrappedException(override val cause: IOException) : RuntimeException(cause) {
    fun unwrap(): IOException = cause
}

// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.httpio

import java.io.IOException

/** An I/O error that carries the real one as its cause. */
class WrappedIoException(cause: Throwable?) : IOException(cause)

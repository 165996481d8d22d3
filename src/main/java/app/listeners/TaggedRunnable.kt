// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.listeners

import androidx.camera.core.impl.ImageReaderProxy

/** Kind 5: tells [second] (a listener) that an image is available from [first] (a reader). */
class TaggedRunnable(val kind: Int, val first: Any?, val second: Any?) : ImageReaderProxy.OnImageAvailableListener {
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        (second as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(first as ImageReaderProxy)
    }
}

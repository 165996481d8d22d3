// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.imagemeta

import androidx.camera.core.impl.TagBundle

/** The info of a captured image: its tag bundle and timestamp. */
class CaptureImageInfo(val captureResult: Any?, val tagBundle: TagBundle, val timestamp: Long)

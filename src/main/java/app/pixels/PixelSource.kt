// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.pixels

/** The luminances of an image, read a row at a time. */
abstract class PixelSource {
    abstract val width: Int

    abstract fun getRow(y: Int, row: ByteArray): ByteArray
}

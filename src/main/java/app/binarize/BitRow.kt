// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.binarize

/** A row of bits, one per pixel; a set bit is a dark pixel. */
class BitRow(val size: Int) {
    val bits = IntArray((size + 31) / 32)

    fun set(i: Int) {
        bits[i / 32] = bits[i / 32] or (1 shl (i and 31))
    }
}

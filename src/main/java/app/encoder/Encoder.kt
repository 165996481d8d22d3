// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.encoder

/** A buffer handed to an encoder. */
interface EncoderBuffer

/** An encoder: its buffers in flight, and where it reports an error. */
abstract class EncoderCore {
    val pendingBuffers: MutableSet<EncoderBuffer> = LinkedHashSet()

    abstract fun notifyError(message: String?, code: Int, throwable: Throwable)
}

/** The input side of an encoder. */
abstract class EncoderInput {
    abstract val encoder: EncoderCore
}

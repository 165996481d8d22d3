package net.syvevex

import kotlinx.io.Buffer
import kotlinx.io.Source
import kotlinx.io.readByteArray

/**
 * Deferred action on a byte source: [kind] selects whether [source] is wrapped in a buffer,
 * read, or closed.
 */
class CheckedInvoker(
    val source: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val bytes = source as ByteArray
                // The length passed is always the full array size, so the buffer receives every
                // byte.
                Buffer().apply { write(bytes, 0, bytes.size) }
            }
            // Any kind other than 0 or 1 closes the source and returns the result of close.
            1 -> (source as Source).readByteArray()
            else -> (source as Source).close()
        }
}

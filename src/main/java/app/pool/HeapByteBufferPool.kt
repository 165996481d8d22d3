/*
 * Pools up to 2048 heap ByteBuffers of one fixed capacity; validateInstance rejects direct buffers
 * or other sizes, and clearInstance resets each buffer to empty and big-endian.
 */
package app.pool

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class HeapByteBufferPool : DefaultPool<ByteBuffer>(2048) {

    private val bufferSize = 4098
    override fun produceInstance(): ByteBuffer = ByteBuffer.allocate(bufferSize)
    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(!instance.isDirect)
    }

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        instance.clear()
        return instance.order(ByteOrder.BIG_ENDIAN)
    }
}

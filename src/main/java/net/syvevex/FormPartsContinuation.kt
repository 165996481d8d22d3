@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.syvevex

import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [LazyBody.writeParts]: the locals it keeps across suspension points and
 * the resume label.
 */
class FormPartsContinuation(
    val owner: LazyBody,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var builder: Any? = null
    var channel: ByteWriteChannel? = null
    var iterator: Iterator<*>? = null
    var part: Any? = null
    var tempValue: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.tempValue = result
        // Sets the sign bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE or 1.
        // writeParts is then re-entered with null and this continuation.
        this.label = label or Integer.MIN_VALUE
        return owner.writeParts(null, this)
    }
}

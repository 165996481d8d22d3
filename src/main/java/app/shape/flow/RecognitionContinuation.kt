/*
 * Keeps a suspended ShapeRecognizer.recognize call's state in session, flowState and label. The
 * suppression permits using the internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shape.flow

import api.jsonfactory.ShapeRecognizer
import app.shape.session.RecognitionSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RecognitionContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var session: RecognitionSession? = null
    var flowState: FlowState? = null
    var label: Int = 0
    var result: Any? = null
    /**
     * Stores the resumed value, sets label's top bit and re-enters recognize with this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.Companion.MIN_VALUE
        return ShapeRecognizer.recognize(null, this)
    }
}

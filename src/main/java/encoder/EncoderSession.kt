package encoder

import android.media.MediaCodec
import androidx.camera.core.impl.Observable
import java.util.concurrent.Executor
import tasks.ListenerTask

enum class EncoderState { CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED }

/** The encoder's surface input. */
interface EncoderInput

/** Told of the encoder's errors and of its stop. */
interface EncoderCallback {
    fun reportError(error: ErrorInfo)

    fun onStopped()
}

class ErrorInfo(val message: String?, val cause: Throwable?)

/** Runs one callback of [callback]: kind 1 tells it the encoder stopped. */
class EncoderRunnable(val callback: EncoderCallback?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) callback!!.onStopped()
    }
}

/** A media codec and the state of its encoding, moved by the encoder's handlers. */
abstract class EncoderSession(val tag: String, val codec: MediaCodec, val input: Any?) {
    var state = EncoderState.CONFIGURED
    var skipFlush = false
    var codecFlushed = false

    abstract fun start()

    abstract fun pause()

    abstract fun reset()

    abstract fun release()

    open fun moveToState(state: EncoderState) {
        this.state = state
    }
}

class EncoderOwner(val encoder: EncoderSession)

/** The observers of a value, each with the executor it is told on, and the value now. */
class ListenerHolder {
    val observers = HashMap<Observable.Observer<Any?>, Executor>()
    @Volatile var latestValue: Any? = null
}

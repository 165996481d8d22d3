package recording

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.StateObservable
import androidx.camera.core.impl.Timebase
import androidx.camera.video.MediaSpec
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * The recorder side of video setup: the surface request it serves, the timebase of its source
 * and the encoder session made for them.
 */
abstract class RecorderHolder {
    var surfaceRequest: SurfaceRequest? = null
    var streamConfig: Timebase? = null
    lateinit var videoSource: RecorderVideoSource
    abstract val encoderFactory: EncoderFactory
    abstract val executor: Executor
    abstract val sequentialExecutor: Executor
    abstract val stateSource: StateObservable<*>
    abstract val videoProfile: Any?

    /** Sets up video for [request]; [force] sets it up again even when it is unchanged. */
    abstract fun configureSurface(request: SurfaceRequest?, timebase: Timebase?, force: Boolean)

    /** Completes when the encoder session in use is released. */
    fun pendingFuture(): ListenableFuture<*> = videoSource.releasedFuture

    companion object {
        fun currentValue(source: StateObservable<*>): Any? = source.fetchData().get()
    }
}

/** One attempt to set up video for a surface request on [recorder]; retried until cancelled. */
class CallbackHolder(val recorder: Any, val requestHolder: SurfaceRequest, val settings: Timebase, val retryCount: Int) {
    @Volatile var cancelled = false
}

enum class VideoState { NOT_INITIALIZED, INITIALIZING, PENDING_RELEASE, READY, RELEASED }

/** The video encoder made for one surface request. */
class RecorderVideoSource(val encoderFactory: EncoderFactory, val sequentialExecutor: Executor, val executor: Executor) {
    var state = VideoState.NOT_INITIALIZED
    var surfaceRequest: SurfaceRequest? = null
    lateinit var readyFuture: ListenableFuture<Any?>
    lateinit var releasedFuture: ListenableFuture<Any?>
    var readyCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
    var releasedCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
    var setupCompleter: CallbackToFutureAdapter.Completer<Any?>? = null

    override fun toString() = "RecorderVideoSource@" + Integer.toHexString(hashCode())
}

/** Keeps the completer of the session's ready (0) or released (other) future. */
class SessionFutureTask(val session: RecorderVideoSource, val kind: Int) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        if (kind == 0) session.readyCompleter = completer else session.releasedCompleter = completer
        return "RecorderVideoSource-" + (if (kind == 0) "ready" else "released")
    }
}

/** Hands the recorder the completer of the encoder setup of [session] for the request. */
class EncoderSetupTask(
    val session: RecorderVideoSource,
    val request: SurfaceRequest,
    val timebase: Timebase?,
    val profile: Any?,
    val spec: MediaSpec,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        session.setupCompleter = completer
        return "ConfigureVideoEncoderFuture " + session
    }
}

/** Marks the session ready once its encoder is set up, or completes its ready future with the failure. */
class SessionCallback(val session: RecorderVideoSource, val kind: Int) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        session.state = VideoState.READY
        session.readyCompleter?.set(result)
    }

    override fun onFailure(t: Throwable) {
        session.readyCompleter?.setException(t)
    }
}

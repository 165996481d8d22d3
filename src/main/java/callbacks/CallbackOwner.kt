package callbacks

import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback

/** Logs how the encoder setup of [second] for [target] ended; [flag] and [kind] come from its poster. */
class CallbackOwner(val target: Any?, val second: Any?, val flag: Boolean, val kind: Int) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) = Logger.d("Recorder", "VideoEncoder is created. $result")

    override fun onFailure(t: Throwable) = Logger.d("Recorder", "VideoEncoder Setup error: $t")
}

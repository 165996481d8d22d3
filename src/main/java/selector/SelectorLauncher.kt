package selector

import errors.FailureResult

/** Launches the selector UI; [callback] is told when it cannot. */
interface SelectorLauncher {
    fun callback(): Callback

    fun interface Callback {
        fun onError(error: FailureResult)
    }
}

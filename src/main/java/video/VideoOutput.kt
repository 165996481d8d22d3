package video

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A video capture whose state is refreshed. */
fun interface VideoCaptureHolder {
    fun refresh()
}

/** A video output; [completer] completes its pending future. */
class VideoOutput(val completer: CallbackToFutureAdapter.Completer<Any?>)

package video

import androidx.concurrent.futures.CallbackToFutureAdapter

typealias RemindersFilterCallback = recording.CallbackHolder
typealias LayoutRefreshRunnable = recording.RecorderHolder

/** A video capture whose state is refreshed. */
fun interface VideoCaptureHolder {
    fun refresh()
}

/** A video output; [completer] completes its pending future. */
class VideoOutput(val completer: CallbackToFutureAdapter.Completer<Any?>)

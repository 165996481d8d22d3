package app.compose

import android.util.Log

/** Debug log lines built from a message and a value. */
object DebugLogger2 {
    /** Logs the message followed by the value, e.g. "onTouchEvent: handle point 3". */
    @JvmStatic
    fun logValue(value: Int, tag: String, message: StringBuilder) {
        Log.d(tag, message.append(value).toString())
    }
}

package logging

import timber.log.Timber

/** Timber under the level names the app's log helpers call; tag() applies to the next message. */
class TimberLogger {
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun error(message: String) = Timber.e(message)

    fun error(t: Throwable, message: String) = Timber.e(t, message)

    fun error(t: Throwable) = Timber.e(t)

    fun warning(message: String) = Timber.w(message)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)
}

package logging

import timber.log.Timber

/** The shared logger: Timber. */
object LoggerHolder {
    @JvmField val instance: TimberLogger = TimberLogger()
    @JvmField val logger: Timber.Forest = Timber.Forest
}

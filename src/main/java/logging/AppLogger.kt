package logging

/** The shared logger: Timber. */
object AppLogger {
    @JvmField val instance: TimberLogger = LoggerHolder.instance
}

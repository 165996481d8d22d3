package logging

/** Ktor's HTTP logging level. */
typealias HttpLogLevel = io.ktor.client.plugins.logging.LogLevel

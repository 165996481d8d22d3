package logging

/** Ktor's HTTP logging level. */
typealias RequestBody3 = io.ktor.client.plugins.logging.LogLevel

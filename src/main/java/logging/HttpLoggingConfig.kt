package logging

/** Ktor's HTTP logging plugin configuration. */
typealias HttpLoggingConfig = io.ktor.client.plugins.logging.LoggingConfig

package logging

/** Ktor's HTTP logging plugin configuration. */
typealias RequestBuilder = io.ktor.client.plugins.logging.LoggingConfig

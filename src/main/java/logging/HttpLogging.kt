package logging

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig

/** Ktor's HTTP logging plugin. */
object HttpLogging {
    @JvmField val plugin: ClientPlugin<LoggingConfig> = Logging
}

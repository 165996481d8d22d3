package logging

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig

/** Ktor's HTTP logging plugin, under the key name the client setup installs it by. */
object PayloadBuilder {
    @JvmField val Key: ClientPlugin<LoggingConfig> = Logging
}

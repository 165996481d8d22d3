package api.jsonfactory

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization: a Json instance configured by [builderAction]. */
object JsonFactory {
    @JvmStatic
    fun createJson(builderAction: JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
}

package api.jsonfactory

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization: a Json instance configured by [builderAction]. */
object H6_2 {
    @JvmStatic
    fun a(builderAction: JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
}

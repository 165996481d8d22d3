package api.jsonfactory

import androidx.activity.result.PickVisualMediaRequest

/** AndroidX Activity: a photo-picker request with the library's defaults. */
object PickVisualMediaRequestFactory {
    @JvmStatic
    fun create(): PickVisualMediaRequest = PickVisualMediaRequest()
}

/*
 * Geocodes one address line, turns its coordinates into the zoom-15 map tile that contains it, and
 * loads that tile into the image view with Glide. loadThumbnail is a suspend function. Geocoding
 * and the tile math run on the caller's dispatcher, and only the Glide load moves to the main
 * thread. Any exception is logged and the view is left as it was. A missing geocoder or an address
 * with no match returns silently.
 */
package com.zoho.android.documentscanner.activities

import android.location.Geocoder
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.ImageHeaders
import media.ImageUrl
import media.RequestLambda
import java.util.Locale

class AddressMapThumbnailLoader(
    private val activity: BusinessCardDetailsActivity,
    private val addressLine: String,
    private val imageView: ImageView
) {

    suspend fun loadThumbnail() {
        try {
            if (!Geocoder.isPresent()) return

            val geocoder = Geocoder(
                BusinessCardDetailsActivity.getActivityContext(activity),
                Locale.getDefault()
            )
            // Only one result is requested. A null or empty result list ends the load without an
            // image.
            val address = geocoder.getFromLocationName(addressLine, 1)?.firstOrNull() ?: return

            val lat = address.latitude
            val lng = address.longitude
            val zoom = 15
            // At zoom 15 there are 2^15 = 32768 tiles along each axis.
            val n = Math.pow(2.0, zoom.toDouble())

            // Web Mercator tile coordinates of the address at the given zoom level
            val x = ((lng + 180.0) / 360.0 * n).toInt()
            // Example: latitude 0 gives tan 0 + 1/cos 0 = 1, and log 1 = 0, so y = 0.5 × 32768 =
            // 16384, the middle row.
            val y = ((1.0 - Math.log(Math.tan(Math.toRadians(lat)) + 1.0 / Math.cos(Math.toRadians(lat))) / Math.PI) / 2.0 * n).toInt()

            val urlString = "https://tile.openstreetmap.org/$zoom/$x/$y.png"
            val headers = RequestLambda().apply {
                put("User-Agent", "com.example.documentscanner/4.0.9")
                enabled = true
            }
            val glideUrl = ImageUrl(urlString, ImageHeaders(headers.headers))

            // Glide's into call touches the view, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                Glide.with(BusinessCardDetailsActivity.getActivityContext(activity))
                    .load(glideUrl)
                    .b()
                    .into(imageView)
            }
        } catch (e: Exception) {
            Log.logException(e)
        }
    }
}

// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.imageinfo

import androidx.camera.core.ImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import app.imagemeta.CaptureImageInfo

/** CameraX image info made from a [CaptureImageInfo]: no rotation. */
class ImageInfoWrapper(private val info: CaptureImageInfo) : ImageInfo {
    override fun getTagBundle(): TagBundle = info.tagBundle

    override fun getTimestamp(): Long = info.timestamp

    override fun getRotationDegrees(): Int = 0

    override fun populateExifData(exifBuilder: ExifData.Builder) {
        exifBuilder.setOrientationDegrees(0)
    }
}

package com.zoho.scanner.cropview.crop.backgroundtaskKT

import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import com.zoho.scanner.cropview.crop.models.SourceImageMetaData
import com.zoho.scanner.ratio.ImageSizeFilter
import com.zoho.scanner.utils.Log

/**
 * This class is to handle the several scalings associated with image processing of cropper image
 */
class ImageScaler(private val context: Context) {

    private var imageSizeFilter: ImageSizeFilter? = null
    // setting default value
    private val DEFAULT_SIZE = 3f
    /**
     * Devices under 3.5 GB keep this default of 3f, because checkRAM only raises it.
     */
    private var scalingSize = DEFAULT_SIZE

    /**
     * Interface for listining scale completion operation
     */
    interface ImageScaleListener {

        /**
         * Method that will be triggered when scaling operation is completed
         * @param srcImageMetaData The scaling detail
         */
        fun onScalingCompleted(srcImageMetaData: SourceImageMetaData)
    }

    /**
     * Runs in the constructor so the filter is set before any scaling. A later setImageSize
     * replaces it.
     */
    init {
        checkRAM()
    }

    /**
     * This method specify the ImageSizeFilter value for image scaling with
     * @param size the size of the minimumRatio
     */
    fun setImageSize(size: Float) {
        this.imageSizeFilter = ImageSizeFilter(size)
    }

    /**
     *
     * @return The size of the image that have to be considered for scaling
     */
    fun getImageSizeFilter(): ImageSizeFilter? {
        if (imageSizeFilter == null) {
            imageSizeFilter = ImageSizeFilter(DEFAULT_SIZE)
        }
        return imageSizeFilter
    }

    /**
     * This method to check ram of the user device and set the scaling size
     */
    private fun checkRAM() {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is in bytes, so this divides by 2^30. For example, 8,000,000,000 bytes is about
        // 7.45 GB, which falls in the 5.5 tier and gives 4f.
        val rAMSize = memoryInfo.totalMem.toDouble() / (1024 * 1024 * 1024) //Converting to gb

        if (rAMSize >= 7.5) {
            this.scalingSize = 5f
        } else if (rAMSize >= 5.5) {
            this.scalingSize = 4f
        } else if (rAMSize >= 3.5) {
            this.scalingSize = 3f
        }
        this.setImageSize(scalingSize)
    }

    /**
     * @param imagePath The path of the source image
     * @param scaleListener Receives the SourceImageMetaData which contains the details of the scaling
     */
    fun scaleImageForProcessing(imagePath: String, scaleListener: ImageScaleListener) {
        // imagePath must decode. decodeFile returns null otherwise, and the width read then
        // throws.
        var orgBitmap = BitmapFactory.decodeFile(imagePath)
        val origWidth = orgBitmap.width
        val origHeight = orgBitmap.height
        // The fallback reports 1:1 when there is no filter or findRatios yields null.
        getImageSizeFilter()?.findRatios(orgBitmap.width, orgBitmap.height) { widthRatio, heightRatio ->
            if (widthRatio != 1f || heightRatio != 1f) {
                // Decode a smaller copy of the image according to the found ratios
                val decodeOptions = BitmapFactory.Options()
                // The decoder may round inSampleSize down to a power of two. For example, ratios
                // 2.6 and 2.4 give 2, and 4000x3000 decodes to 2000x1500.
                decodeOptions.inSampleSize = maxOf(widthRatio, heightRatio).toInt().coerceAtLeast(1)
                orgBitmap = BitmapFactory.decodeFile(imagePath, decodeOptions)

                val width = orgBitmap.width.toFloat()
                val height = orgBitmap.height.toFloat()

                Log.d("**image", "-- Scaled (WXH) $width x $height  scale  $scalingSize")

                // Ratios come from the size actually decoded, not from the filter. For example,
                // 4000 / 2000 gives 2.0.
                val width_ratio = origWidth / width
                val height_ratio = origHeight / height

                // Only the path and ratios are passed on, not the decoded bitmap.
                scaleListener.onScalingCompleted(SourceImageMetaData(imagePath, width_ratio, height_ratio))
            } else {
                scaleListener.onScalingCompleted(SourceImageMetaData(imagePath, 1f, 1f))
            }
        } ?: scaleListener.onScalingCompleted(SourceImageMetaData(imagePath, 1f, 1f))
    }
}

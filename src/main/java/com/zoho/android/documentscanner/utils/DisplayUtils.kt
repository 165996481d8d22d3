/*
 * Measures the default display and configuration to size the app's layouts, and handles a few
 * image-file tasks. The width and height helpers query WindowManager's default display. When the
 * context is a BaseActivity in multi-window mode, they choose between getDisplaySize and
 * getScreenSize by orientation. getColumnCount turns the usable width in dp, plus the tablet and
 * landscape flags, into a grid column count. The preview helpers build on the available width and
 * height. It also decodes images at a capped size, reads EXIF rotation, and rewrites a rotated
 * image as JPEG. All members live in the companion object, so the private column defaults are
 * shared by every caller.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.util.TypedValue
import android.view.WindowManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlin.math.max

class DisplayUtils {
    companion object {
        /**
         * Column defaults: the tablet landscape and tablet portrait values and the phone portrait
         * value feed getColumnCount, and the two doc-preview values feed getDocPreviewColumnCount
         * through their getters.
         */
        private var mDefaultPoraitColumnForTablet = 5
        private var mDefaultLandscapeColumnForTablet = 6
        private var mDefaultPoraitColumnForPhone = 3
        private var mDefaultLandscapeColumnForPhone = 3
        private var mDefaultPotraitDocPreviewColumnForTablet = 5
        private var mDefaultPotraitDocPreviewColumnForPhone = 4

        fun getDocPreviewColumnForTablet(): Int {
            return mDefaultPotraitDocPreviewColumnForTablet
        }

        fun getDocPreviewColumnForPhone(): Int {
            return mDefaultPotraitDocPreviewColumnForPhone
        }

        //to get the total available display height
        fun getDisplayHeight(activity: Context): Int {
            return getScreenSize(activity).y
        }

        /**
         * Multiplies by the device density, and toInt truncates the result: 600dp at density 2.0
         * gives 1200px, and 10dp at density 1.5 gives 15px.
         */
        fun dpToPx(context: Context, dp: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
            ).toInt()
        }

        //to get the total available display width
        @JvmStatic
        fun getDisplayWidth(activity: Context): Int {
            // Multi-window mode can only be checked on a BaseActivity. In landscape split view the
            // width comes from getDisplaySize; every other path returns getScreenSize(activity).x.
            return if (activity is BaseActivity) {
                if (activity.isInMultiWindowModeActive()) {
                    val configuration: Configuration = activity.getResources().getConfiguration()
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        getDisplaySize(activity).x
                    } else {
                        getScreenSize(activity).x
                    }
                } else {
                    if (isTablet(activity)) {
                        getScreenSize(activity).x
                    } else {
                        getScreenSize(activity).x
                    }
                }
            } else {
                getScreenSize(activity).x
            }
        }

        /**
         * Width of a dialog-style page on a tablet: 600dp, but never more than 90% of the screen
         * width.
         */
        @JvmStatic
        fun getDialogWidth(context: Context): Int {
            // Example on a density 2.0 screen 1200px wide: preferred is 1200, limit is 1080, so
            // the dialog gets 1080px.
            val preferred = dpToPx(context, 600)
            val limit = (getDisplayWidth(context) * 0.9f).toInt()
            return minOf(preferred, limit)
        }

        /** Height left for the sketch canvas: the usable height less the toolbar (actionBarSize). */
        @JvmStatic
        fun getSketchDisplayHeight(activity: Context): Int {
            val typedValue = TypedValue()
            // With resolveRefs true, theme references are followed to the dimension. If the theme
            // has no actionBarSize, the toolbar counts as 0 and the full usable height is
            // returned.
            val toolbarHeight = if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
            } else 0
            return getUsableHeight(activity) - toolbarHeight
        }

        /**
         * Whether the device shows an on-screen navigation bar: the platform's
         * config_showNavigationBar when it has one, else no hardware menu key.
         */
        @JvmStatic
        fun isNavigationBarPresent(context: Context): Boolean {
            val resources = context.resources
            // getIdentifier returns 0 when the framework has no resource by that name, so the id >
            // 0 check chooses between the platform flag and the menu-key fallback.
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            if (id > 0) {
                return resources.getBoolean(id)
            }
            return !android.view.ViewConfiguration.get(context).hasPermanentMenuKey()
        }

        //to get the usable area height
        fun getUsableHeight(activity: Context): Int {
            // Display.getSize leaves out some system decorations, while getRealSize reports the
            // whole display. A smaller usable height therefore already has those decorations
            // subtracted and is returned as is.
            val usableHeight = getDisplaySize(activity).y
            val realSize = Point()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(realSize)
            val realHeight = realSize.y
            if (usableHeight < realHeight) {
                return usableHeight;
            }
            val resources: Resources = activity.getResources()
            // When both heights match, half of the framework's navigation_bar_height is
            // subtracted. For example, real height 2400 and a 96px bar give 2352. A missing
            // dimension gives 0, and the full real height is returned.
            var identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val result = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            return realHeight - result / 2
        }

        /**
         * The context is nullable, but the safe-call result is cast to a non-null WindowManager,
         * so a null context makes the cast throw rather than return a size.
         */
        fun getScreenSize(activity: Context?): Point {
            val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

        fun getDisplaySize(activity: Context): Point {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

        //get the available surface height
        fun getAvailableHeight(activity: Context): Int {
            // In landscape split view on a phone this returns the screen width rather than the
            // height; every other path returns getScreenSize(activity).y.
            return if (activity is BaseActivity) {
                if (activity.isInMultiWindowModeActive()) {
                    if (!isLandscape(activity)) {
                        getScreenSize(activity).y
                    } else {
                        if (isTablet(activity)) {
                            getScreenSize(activity).y
                        } else {
                            getScreenSize(activity).x
                        }
                    }
                } else {
                    if (isTablet(activity)) {
                        return getScreenSize(activity).y
                    } else {
                        if (!isLandscape(activity)) {
                            return getScreenSize(activity).y
                        } else {
                            return getScreenSize(activity).y
                        }
                    }
                }
            } else {
                if (!isTablet(activity)) {
                    getScreenSize(activity).y
                } else {
                    getScreenSize(activity).y
                }
            }
        }

        //get the available surface width
        fun getAvailableWidth(activity: Context?): Int {
            // Same selection as getDisplayWidth, but with a nullable context: landscape split view
            // reads getDisplaySize, and all other paths read getScreenSize. The !! on the
            // remaining paths makes a null context throw.
            return if (activity is BaseActivity) {
                if (activity.isInMultiWindowModeActive()) {
                    if (isLandscape(activity)) {
                        getDisplaySize(activity).x
                    } else {
                        getScreenSize(activity).x
                    }
                } else {
                    if (isTablet(activity!!)) {
                        return getScreenSize(activity).x
                    } else {
                        return getScreenSize(activity).x
                    }
                }
            } else {
                if (!isTablet(activity!!)) {
                    getScreenSize(activity).x
                } else {
                    getScreenSize(activity).x
                }
            }
        }

        //get the screen width
        fun getUsableWidth(activity: Context?): Int {
            // The screen width is read first, so a null context already throws inside
            // getScreenSize. The check afterwards only switches to getDisplaySize for a
            // BaseActivity in landscape multi-window mode. getColumnCount relies on this width.
            val width = getScreenSize(activity).x
            return if (activity is BaseActivity && activity.isInMultiWindowModeActive() && isLandscape(activity)) {
                getDisplaySize(activity).x
            } else width
        }

        fun getScreenWidth(context: Context): Int = getDisplayWidth(context)

        fun getGridColumnCount(context: Context): Int = getColumnCount(context)

        fun isTablet(context: Context): Boolean {
            val configuration = context.resources.configuration
            // smallestScreenWidthDp does not change with rotation, so a device whose shorter side
            // is at least 600dp counts as a tablet in both orientations.
            return configuration.smallestScreenWidthDp >= 600
        }

        //to check the current orientation
        fun isLandscape(context: Context): Boolean {
            return context.resources.configuration.orientation ==  Configuration.ORIENTATION_LANDSCAPE
        }


        //get the column count
        fun getColumnCount(context: Context): Int {

            // Pixels become dp by dividing by density; for example, 2560px at density 2.0 is
            // 1280dp.
            val widthDp: Float = getUsableWidth(context) / context.resources.displayMetrics.density

            val isTablet = isTablet(context)
            val isLandscape = isLandscape(context)

            // Branches are tried in order. A tablet in landscape above 1400dp gets 6. Any other
            // landscape tablet, or a portrait tablet above 1200dp, gets 5. A portrait tablet above
            // 900dp gets 4. Phones get 5 above 900dp, 4 above 700dp, and otherwise 3, and the last
            // branch gives narrower portrait tablets 3. Example: a phone in landscape at 800dp
            // gets 4.
            var columnCount = if (isTablet && isLandscape && widthDp > 1400) {
                mDefaultLandscapeColumnForTablet // Large tablet in landscape
            } else if ((isTablet && isLandscape) || (isTablet && widthDp > 1200)) {
                mDefaultPoraitColumnForTablet // Medium tablet in landscape OR large tablet in portrait
            } else if (isTablet && widthDp > 900) {
                4
            } else if (!isTablet) {
                if (widthDp > 900) {
                    5  // Phone in landscape
                } else if (widthDp > 700) {
                    4
                } else {
                    mDefaultPoraitColumnForPhone
                }
            } else {
                mDefaultPoraitColumnForPhone
            }

            // Split view removes one column and clamps the count at 1. For example, a portrait
            // phone's 3 becomes 2, so with these defaults the result stays between 2 and 6.
            if (context is BaseActivity && context.isInMultiWindowModeActive()) {
                columnCount -= 1 // decrease only in split view
                columnCount =
                    Integer.max(1, columnCount) // ensure at least one for ui aspects in Split View
            }

            return Integer.max(1, columnCount) // ensure at least one for ui aspects


        }

        fun getPreviewItemWidth(context: Context): Int {
            val displayWidth = getAvailableWidth(context)
            val displayHeight: Int = getAvailableHeight(context)
            // The integer resource is used as a percentage of the shorter side. For example, a
            // 1080×2200 area with value 30 gives 1080*30/100 = 324px. Multiplying before dividing
            // keeps the integer truncation to the final step.
            val scaleMode = context.getResources().getInteger(R.integer.preview_image_scale_mode)
            return Math.min(displayHeight, displayWidth) * scaleMode / 100
        }

        fun getDocPreviewColumnCount(
            activity: Context,
        ): Int {
            // A tablet in split view skips measuring and always uses the tablet preview count.
            if (activity is BaseActivity) {
                if (activity.isInMultiWindowModeActive()) {
                    if (isTablet(activity)) {
                        return getDocPreviewColumnForTablet()
                    }
                }
            }
            val displayWidth = getAvailableWidth(activity)
            val displayHeight: Int = getAvailableHeight(activity)

            // In landscape, the portrait count is used as a row count. The cell height is the
            // height divided by that count, and the column count is how many such cells fit
            // across, rounded. For example, a phone area of 2200×1080 gives cells of 270 and
            // round(2200/270) = 8.
            if (isLandscape(activity)) {
                val cellHeight = displayHeight / (if (isTablet(activity)) getDocPreviewColumnForTablet() else getDocPreviewColumnForPhone())
                return Math.round(displayWidth.toFloat() / cellHeight)
            } else {
                if (isTablet(activity)) {
                    return getDocPreviewColumnForTablet()
                } else {
                    return getDocPreviewColumnForPhone()
                }
            }
        }


        /**
         * Ignores IOException from close, and a null stream is a no-op. rotateImageFile calls this
         * in its finally block after already closing the stream explicitly.
         */
        @JvmStatic
        fun closeQuietly(closeable: OutputStream?) {
            try {
                closeable?.close()
            } catch (ioe: IOException) {
                // ignore
            }
        }

        const val A4_WIDTH: Int = 2480
        const val A4_HEIGHT: Int = 3508

        const val PDF_SCALE_HIGH: Int = 90
        const val PDF_SCALE_MEDIUM: Int = 80
        const val PDF_SCALE_LOW: Int = 70

        /**
         * The picture levels also act as keys in decodeScaledBitmap, where each maps to a pixel
         * cap. Both ORIGINAL values are 100, which maps to the 2048px cap.
         */
        const val Picture_SCALE_HIGH: Int = 80
        const val Picture_SCALE_MEDIUM: Int = 60
        const val Picture_SCALE_LOW: Int = 40

        const val PDF_SCALE_ORIGINAL: Int = 100
        const val Picture_SCALE_ORIGINAL: Int = 100


        @JvmStatic
        fun decodeScaledBitmap(context: Context, imagePath: String, scale: Int): Bitmap {
            // Values outside the four picture levels fall back to 1600. So PDF_SCALE_HIGH (90) and
            // PDF_SCALE_LOW (70) get 1600, and PDF_SCALE_MEDIUM (80) equals Picture_SCALE_HIGH and
            // also gets 1600.
            val maxDim = when (scale) {
                Picture_SCALE_LOW -> 800
                Picture_SCALE_MEDIUM -> 1200
                Picture_SCALE_HIGH -> 1600
                Picture_SCALE_ORIGINAL -> 2048
                else -> 1600
            }

            // Decode bounds
            val opts = BitmapFactory.Options().apply {
                // The first decode only fills outWidth and outHeight; no pixels are allocated.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(imagePath, opts)

            // Calculate inSampleSize
            var inSampleSize = 1
            if (opts.outHeight > maxDim || opts.outWidth > maxDim) {
                val halfHeight = opts.outHeight / 2
                val halfWidth = opts.outWidth / 2
                // The sample size doubles while both halved sides, divided by it, stay above the
                // cap. Example: 4000×3000 with cap 800 gives halves of 2000×1500. Size 1 passes,
                // and at size 2 the height is 750, so the loop stops at 2 and decodes about
                // 2000×1500.
                while ((halfHeight / inSampleSize) > maxDim && (halfWidth / inSampleSize) > maxDim) {
                    inSampleSize *= 2
                }
            }

            // Decode with calculated inSampleSize and RGB_565 config
            opts.inSampleSize = inSampleSize
            opts.inJustDecodeBounds = false
            opts.inPreferredConfig = Bitmap.Config.RGB_565 // uses half as much memory as ARGB_8888

            // decodeFile gives null for an unreadable or undecodable file, and the following
            // bitmap.width access then throws.
            var bitmap = BitmapFactory.decodeFile(imagePath, opts)

            // Scale down with quality if needed
            val scaleRatio = maxDim / max(bitmap.width, bitmap.height).toFloat()
            if (scaleRatio < 1f) {
                val targetWidth = (bitmap.width * scaleRatio).toInt()
                val targetHeight = (bitmap.height * scaleRatio).toInt()

                val scaledBitmap =
                    Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, /* filter= */ true)
                // createScaledBitmap can return the same instance, so the source is recycled only
                // when a separate bitmap was created.
                if (bitmap != scaledBitmap && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                bitmap = scaledBitmap
            }

            return bitmap
        }

        @JvmStatic
        fun getExifRotation(imagePath: String): Int {
            // Any failure while reading EXIF is printed and yields 0. A missing tag, or any
            // orientation other than the three rotations, also yields 0.
            try {
                val exif = ExifInterface(imagePath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                return when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        @JvmStatic
        @Throws(IOException::class)
        fun rotateImageFile(imageFile: File, angle: Int) {
            if (angle == 0) return
            val bitmap: Bitmap? = BitmapFactory.decodeFile(imageFile.absolutePath)
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // If decoding fails, the !! throws before the file is opened for writing, so the file
            // is left unchanged.
            val rotated: Bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()
            val bos = java.io.ByteArrayOutputStream()
            // Compression happens in memory first, as JPEG at quality 100 whatever the source
            // format. Opening the FileOutputStream, which truncates the file, therefore only
            // happens after encoding has finished.
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bitmapData = bos.toByteArray()
            val fos: java.io.FileOutputStream
            try {
                fos = java.io.FileOutputStream(imageFile)
            } catch (e: IOException) {
                rotated.recycle()
                throw e
            }
            try {
                fos.write(bitmapData)
                fos.flush()
                fos.close()
            } finally {
                closeQuietly(fos)
                rotated.recycle()
            }
        }

        const val ENABLE_ULTRA_COMPRESSION_FOR_LOW = false
    }
}

package com.zoho.android.documentscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Page and document images shown through Glide's cache. A cached image is keyed by its path, the
 * file's last-modified time and a per-path version that clearCache raises, so an edited or cleared
 * image is read from disk again.
 */
object ImageCacheUtils {

    private val versions = ConcurrentHashMap<String, Int>()

    private fun signature(path: String?): ObjectKey {
        val modified = if (path.isNullOrEmpty()) 0L else File(path).lastModified()
        return ObjectKey("$path:$modified:${versions[path.orEmpty()] ?: 0}")
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(imagePath: String?, imgView: ImageView, scaleType: ImageView.ScaleType, placeholder: Drawable? = null) {
        imgView.scaleType = scaleType
        Glide.with(imgView).load(imagePath).signature(signature(imagePath)).placeholder(placeholder).into(imgView)
    }

    @JvmStatic
    fun loadImage(imagePath: String?, imgView: ImageView, scaleType: ImageView.ScaleType, context: Context) {
        imgView.scaleType = scaleType
        Glide.with(context).load(imagePath).signature(signature(imagePath)).into(imgView)
    }

    /**
     * The image with its corners rounded by the given radius in pixels.
     */
    @JvmStatic
    fun loadImage(imagePath: String?, imgView: ImageView, scaleType: ImageView.ScaleType, context: Context, roundedCorners: Int) {
        imgView.scaleType = scaleType
        Glide.with(context).load(imagePath).signature(signature(imagePath))
            .transform(RoundedCorners(roundedCorners)).into(imgView)
    }

    @JvmStatic
    fun loadImagePath(imagePath: String?, imgView: ImageView, scaleType: ImageView.ScaleType, placeholder: Drawable?) =
        loadImage(imagePath, imgView, scaleType, placeholder)

    @JvmStatic
    fun displayImage(imagePath: String?, imgView: ImageView, scaleType: ImageView.ScaleType, placeholder: Drawable?) =
        loadImage(imagePath, imgView, scaleType, placeholder)

    /**
     * onLoaded hears the path once its image is shown.
     */
    @JvmStatic
    fun loadImageWithCallback(
        imagePath: String?,
        imgView: ImageView,
        scaleType: ImageView.ScaleType,
        context: Context,
        onLoaded: (String?) -> Unit
    ) {
        imgView.scaleType = scaleType
        Glide.with(context).load(imagePath).signature(signature(imagePath))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onLoaded(imagePath)
                    return false
                }
            })
            .into(imgView)
    }

    /**
     * The next load of this path reads the file again.
     */
    @JvmStatic
    fun clearCache(imagePath: String?) {
        val key = imagePath.orEmpty()
        versions[key] = (versions[key] ?: 0) + 1
    }

    @JvmStatic
    fun loadGlideBlur(bitmap: Bitmap?, imgView: ImageView) {
        Glide.with(imgView).load(bitmap).into(imgView)
    }
}

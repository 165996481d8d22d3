/*
 * Pager adapter that shows each page's preview image, loads it from disk with Glide and forwards
 * image taps to an optional callback.
 */
package com.zoho.android.documentscanner.adapters

import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.ItemZoomDocumentBinding
import java.io.File
import java.util.ArrayList
import java.util.Date

class ZoomDocumentVPAdapter(
    private val documentList: ArrayList<Page>,
    private val onImageClickListener: (() -> Unit)?
) : RecyclerView.Adapter<ZoomDocumentVPAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding =
            ItemZoomDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = documentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val page = documentList[position]
        // Clearing first cancels any pending load into this reused image view, so an image for an
        // earlier position cannot land after the new one.
        Glide.with(holder.itemView.context).clear(holder.binding.zoomDocumentImage)
        // Only the source data is cached on disk, and the signature changes whenever the file is
        // rewritten, so an edited page loads fresh instead of from an old cache entry.
        val file = File(page.previewPath)
        // The file's modification time is used as the cache signature
        Glide.with(holder.itemView.context).asDrawable().load(file).diskCacheStrategy(DiskCacheStrategy.DATA).signature(ObjectKey(Date(file.lastModified()).time))
            .into(holder.binding.zoomDocumentImage)
        holder.binding.zoomDocumentImage.setOnClickListener { onImageClickListener.notifyImageClick() }
    }

    /**
     * When the callback is null, a tap does nothing.
     */
    private fun (() -> Unit)?.notifyImageClick() {
        this?.invoke()
    }

    inner class ViewHolder(val binding: ItemZoomDocumentBinding) : RecyclerView.ViewHolder(binding.root)
}

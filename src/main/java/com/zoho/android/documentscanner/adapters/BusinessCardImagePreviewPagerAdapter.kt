/*
 * Builds ViewPager preview pages for a fixed list of business card image paths, loading each with
 * Glide and forwarding taps and long presses to optional callbacks. instantiateItem inflates and
 * attaches a page and returns its root as the key. destroyItem rebinds that same root to clear the
 * Glide request before removing it, so every load is tied to a page the pager still holds.
 */
package com.zoho.android.documentscanner.adapters

import java.io.File
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.LayoutBusinessCardPreviewPagerItemBinding

class BusinessCardImagePreviewPagerAdapter(
    private val imagePaths: List<String>,
    private val onImageClick: (() -> Unit)?,
    private val onImageLongClick: ((Int, View) -> Unit)?
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutBusinessCardPreviewPagerItemBinding.bind(
            LayoutInflater.from(container.context).inflate(
                R.layout.layout_business_card_preview_pager_item,
                container, false
            )
        )
        val imagePath = imagePaths[position]
        // An empty path or missing file never reaches Glide; the image is explicitly cleared
        // instead.
        if (imagePath.isNotEmpty() && File(imagePath).exists()) {
            Glide.with(binding.businessCardPreviewImage).load(imagePath)
                .into(binding.businessCardPreviewImage)
        } else {
            binding.businessCardPreviewImage.setImageDrawable(null)
        }
        // Null callbacks are allowed; the listeners are still set but do nothing.
        binding.root.setOnClickListener { onImageClick?.invoke() }
        // The callback gets the page position and the image view; returning true marks the long
        // press as handled.
        binding.businessCardPreviewImage.setOnLongClickListener {
            onImageLongClick?.invoke(position, binding.businessCardPreviewImage)
            true
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return imagePaths.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        val businessCardPreviewImage =
            LayoutBusinessCardPreviewPagerItemBinding.bind(view).businessCardPreviewImage
        // Clearing cancels any load still in flight and releases its resources, so a late result
        // cannot land on a detached view.
        Glide.with(businessCardPreviewImage).clear(businessCardPreviewImage)
        container.removeView(view)
    }

}

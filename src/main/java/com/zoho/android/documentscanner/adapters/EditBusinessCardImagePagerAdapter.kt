/*
 * Supplies ViewPager pages that each show one business card image, decoded from a file path, and
 * reports a tap on a page by its index. Each page is inflated when requested and added to the
 * container. Its root view is returned as the page key, which destroyItem removes and
 * isViewFromObject matches by identity.
 */
package com.zoho.android.documentscanner.adapters

import java.io.File
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zoho.android.documentscanner.databinding.LayoutBusinessCardPagerItemBinding

class EditBusinessCardImagePagerAdapter(
    private val imagePaths: List<String>,
    val onPageClick: (Int) -> Unit,
) : PagerAdapter() {

    override fun getCount(): Int = imagePaths.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            LayoutBusinessCardPagerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val path = imagePaths[position]
        // An empty path, or a path with no file behind it, clears the image instead of decoding
        // it. This avoids showing a bitmap left from earlier content.
        if (path.isNotEmpty() && File(path).exists()) {
            binding.businessCardImage.setImageBitmap(BitmapFactory.decodeFile(path))
        } else {
            binding.businessCardImage.setImageDrawable(null)
        }
        // The listener captures the position given at creation, so the callback reports the index
        // this page had when it was built.
        binding.root.setOnClickListener { onPageClick(position) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}

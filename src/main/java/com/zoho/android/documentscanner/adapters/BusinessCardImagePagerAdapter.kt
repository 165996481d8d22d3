/*
 * Supplies ViewPager pages that each show one business card image decoded from a file path, in one
 * of two item layouts chosen by a flag. The pager calls instantiateItem to build and attach a
 * page, isViewFromObject to match it to the returned key, and destroyItem to detach it, so each
 * page's key is its own root view.
 */
package com.zoho.android.documentscanner.adapters

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zoho.android.documentscanner.databinding.LayoutBusinessCardFullscreenPagerItemBinding
import com.zoho.android.documentscanner.databinding.LayoutBusinessCardPagerItemBinding
import java.io.File

class BusinessCardImagePagerAdapter : PagerAdapter() {

    private var imagePaths: List<String> = emptyList()
    /**
     * Read each time a page is built, so a change affects only pages instantiated after it.
     */
    private var useFullscreenLayout = false

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imagePath = imagePaths[position]

        return if (useFullscreenLayout) {
            val binding = LayoutBusinessCardFullscreenPagerItemBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            // An empty path or missing file skips decoding, so the page still appears with no
            // image.
            if (imagePath.isNotEmpty() && File(imagePath).exists()) {
                binding.businessCardImage.setImageBitmap(BitmapFactory.decodeFile(imagePath))
            }
            container.addView(binding.root)
            binding.root
        } else {
            // This branch casts the container to ViewPager, which throws if the adapter is
            // attached to any other ViewGroup.
            val binding = LayoutBusinessCardPagerItemBinding.inflate(
                LayoutInflater.from(container.context), container as ViewPager, false
            )
            if (imagePath.isNotEmpty() && File(imagePath).exists()) {
                binding.businessCardImage.setImageBitmap(BitmapFactory.decodeFile(imagePath))
            }
            container.addView(binding.root)
            binding.root
        }
    }

    override fun getCount(): Int {
        return imagePaths.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

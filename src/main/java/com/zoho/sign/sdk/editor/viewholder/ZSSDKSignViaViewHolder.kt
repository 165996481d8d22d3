/*
 * Binds a row for one cloud provider option: its name, an icon loaded from a URL with Coil, and a
 * check mark on the selected row. The public constructor inflates the row layout through
 * bindingFor, which checks all three child views before building the binding. The selection
 * arrives as a position and is compared with the holder's own adapter position on each bind, so
 * the adapter must rebind rows when the selection changes.
 */
package com.zoho.sign.sdk.editor.viewholder

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutThirdPartyItemBinding
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import coil.target.ImageViewTarget

class ZSSDKSignViaViewHolder private constructor( private val binding: LayoutThirdPartyItemBinding):
    RecyclerView.ViewHolder(binding.root){
    constructor(parent: ViewGroup): this(bindingFor(parent))

    fun bind(cloudProvider: DomainCloudProvider, selectedPosition: Int) = with(binding){
        thirdPartyName.text = cloudProvider.cloudProviderName
        val iconUrl = cloudProvider.iconUrl
        val imageView = binding.imageView
        // Load the provider icon, falling back to the default picture
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        val defaultDrawable = R.drawable.profile_pic_def
        // The default picture shows while the icon loads and also when loading fails, so a failed
        // URL still shows a picture.
        val request: ImageRequest = ImageRequest.Builder(imageView.context)
            .data(iconUrl)
            .target(ImageViewTarget(imageView))
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .build()
        imageLoader.enqueue(request)
        // The check mark shows only when selectedPosition equals this holder's current adapter
        // position. For example, a selectedPosition of 2 marks only the third row.
        itemSelectedImage.visibility = if (selectedPosition == adapterPosition) View.VISIBLE else View.GONE
    }

    companion object{
        private fun bindingFor(parent: ViewGroup): LayoutThirdPartyItemBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_third_party_item, parent, false)
            // Holds the id of the view being looked up, reported if it is missing
            var missingId = R.id.image_view
            val imageView = view.findViewById<ShapeableImageView>(missingId)
            if (imageView != null) {
                val root = view as ConstraintLayout
                missingId = R.id.item_selected_image
                val itemSelectedImage = view.findViewById<ShapeableImageView>(missingId)
                if (itemSelectedImage != null) {
                    missingId = R.id.third_party_name
                    val thirdPartyName = view.findViewById<MaterialTextView>(missingId)
                    if (thirdPartyName != null) {
                        // The same root view fills both of the binding's first two arguments.
                        return LayoutThirdPartyItemBinding(
                            root,
                            root,
                            imageView,
                            itemSelectedImage,
                            thirdPartyName
                        )
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}

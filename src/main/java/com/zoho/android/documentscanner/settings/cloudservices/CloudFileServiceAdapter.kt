/*
 * Binds a list of ListItems to the rows of a cloud-service list, each row showing a service name,
 * logo, optional user name and logout icon. onCreateViewHolder inflates a CloudLogBinding row and
 * Holder keeps its views, then onBindViewHolder sets each view's visibility for the item and sends
 * row clicks to ServiceLogListener.onItemClicked and logout clicks to onItemViewClicked. The item
 * whose appID is 999 is handled apart from the others: it never shows logout, always shows the
 * divider and a theme-tinted logo, and may show a premium icon. updateList swaps the whole list
 * and redraws every row.
 */
package com.zoho.android.documentscanner.settings.cloudservices

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudLogBinding
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.settings.ServiceLogListener
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * Every visibility is set again on each bind, because a recycled holder keeps whatever state it
 * had for the item it showed before.
 */
class CloudFileServiceAdapter(
    private val mContext: Context,
    private var list: List<ListItems>,
    private val selectListener: ServiceLogListener
) :
    RecyclerView.Adapter<CloudFileServiceAdapter.Holder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show up here,
     * and notifyDataSetChanged rebinds all rows with no diff or item animation.
     */
    fun updateList(additionalHolder: List<ListItems>) {
        list = additionalHolder
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = CloudLogBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return Holder(binding, mContext)

    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val items: ListItems = list[position]
        // A non-null userName marks a signed-in service: the name is shown, the premium icon is
        // hidden, and logout shows for every appID but 999.
        if (items.userName != null) {
            if (items.appID == 999) {
                holder.cloudLogOut.visibility = View.GONE
            } else {
                holder.cloudLogOut.visibility = View.VISIBLE
            }
            holder.cloud_user_name.text = items.userName
            holder.cloud_user_name.visibility = View.VISIBLE
            holder.autoUploadPremiumIcon.visibility = View.GONE
        } else {
            // Not signed in: name and logout are hidden, and only for appID 999 is the premium
            // icon checked.
            holder.cloud_user_name.visibility = View.GONE
            holder.cloudLogOut.visibility = View.GONE
            holder.autoUploadPremiumIcon.visibility = View.GONE
            if (items.appID == 999) {
                val autoUploadFeature: Feature? =
                    SubscriptionManager.getInstance(mContext).getAutoUploadFeature()
                // The premium icon shows when the feature is null or not enabled, so a missing
                // Feature counts the same as a locked one.
                if (autoUploadFeature != null && autoUploadFeature.featureEnabled) {
                    holder.autoUploadPremiumIcon.visibility = View.GONE
                } else {
                    holder.autoUploadPremiumIcon.visibility = View.VISIBLE
                }
            }
        }

        holder.cloud_heading.text = items.application
        holder.itemView.setOnClickListener { selectListener.onItemClicked(items) }
        // The position is captured at bind time and passed to the listener together with the item
        // and the clicked view.
        holder.cloudLogOut.setOnClickListener { v -> selectListener.onItemViewClicked(position, items, v) }
        if (items.appID == 999) {
            holder.divider.visibility = View.VISIBLE
            val drawable: Drawable? = items.drawable
            if (drawable != null) {
                // mutate gives this drawable its own state, so the setTint below does not also
                // tint other drawables that share the same constant state.
                drawable.mutate()
            }
            if (drawable != null) {
                // The tint colour is read through ColorUtils.resolveThemeAttr from the
                // iconMonoColor attribute and the monoIcons colour.
                val i: Int =
                    ColorUtils.resolveThemeAttr(mContext, R.attr.iconMonoColor, R.color.monoIcons)
                drawable.setTint(i)
            }
            holder.cloudLogo.setImageDrawable(drawable)
        } else {
            // Other services get no divider and their drawable is set untinted.
            holder.divider.visibility = View.GONE
            holder.cloudLogo.setImageDrawable(items.drawable)
        }
    }

    /**
     * Looks up the row's views once from the binding so onBindViewHolder can set them directly on
     * each bind.
     */
    class Holder(binding: CloudLogBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        val cloud_heading: CustomTextView
        val cloud_user_name: CustomTextView
        val cloudLogo: AppCompatImageView
        val cloudLogOut: AppCompatImageView
        val autoUploadPremiumIcon: AppCompatImageView
        val divider: View

        init {
            cloud_heading = binding.cloudHeading
            cloud_user_name = binding.cloudUserName
            cloudLogo = binding.cloudFolder
            cloudLogOut = binding.cloudLogout
            autoUploadPremiumIcon = binding.autoUploadPremiumIcon
            divider = binding.cloudServicesDivider
        }
    }
}

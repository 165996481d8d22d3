/*
 * Shows one list that mixes section titles and contacts. getItemViewType classifies each entry,
 * onCreateViewHolder inflates a matching TitleVH or ContactVH, and onBindViewHolder fills it.
 * Contact photos are stored as files under the cache's Collections folder. A missing photo is
 * requested through SearchResultListener with a ProfilePicFetchListener callback. The row's view
 * tag lets a late callback be dropped once the row shows another contact.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ContactInfoItemViewBinding
import com.zoho.android.documentscanner.databinding.TitleTextViewBinding
import com.zoho.android.documentscanner.services.crm.CRMCloudServiceActivity
import com.zoho.android.documentscanner.services.crm.response.ContactInfo
import com.zoho.android.documentscanner.utils.ImageCacheUtils

import java.io.File
import java.util.ArrayList

class SearchResultAdapter(
    private val mContext: CRMCloudServiceActivity, private var contactList: ArrayList<ContactInfo>,
    private val searchResultListener: SearchResultListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return contactList.size
    }

    /**
     * These view-type ids only need to differ from each other.
     */
    private val TITLE_TYPE = 10001
    private val CONTACT_TYPE = 10002

    // Entries whose id names a CRM module are section titles.
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val contactInfo = contactList[position]
        return when {
            // The id is matched by substring. "CRM_LEAD_HEADER" gives a title row, while "5001" or
            // a null id gives a contact row.
            contactInfo.getCrmId()?.let { it.contains("CRM_CONTACT") || it.contains("CRM_LEAD")} == true -> {
                TITLE_TYPE}
            else -> {
                CONTACT_TYPE}
        }
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    fun setContactList(contactList: ArrayList<ContactInfo>) {
        this.contactList = contactList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        return if(viewType == TITLE_TYPE){
            return TitleVH(
                TitleTextViewBinding.bind(layoutInflater.inflate(R.layout.title_text_view,parent,false))
            )
        } else{
            return ContactVH(
                ContactInfoItemViewBinding.bind(layoutInflater.inflate(R.layout.contact_info_item_view,parent,false))
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactInfo = contactList[position]
        if(getItemViewType(position) == TITLE_TYPE){
            val viewHolder = holder as TitleVH
            // Title entries carry their heading text in the first-name field.
            viewHolder.getTitle().text = contactInfo.getFirstName()
        }else{
            val viewHolder = holder as ContactVH
            // Name fallback: Ann and Lee give "Ann Lee", only Ann gives "Ann", only Lee gives
            // "Lee", and neither gives "No name".
            viewHolder.getContactName().text = (contactInfo.getFirstName()?.let { firstName ->
                contactInfo.getLastName()?.let { lastName ->
                    "$firstName $lastName"
                } ?: firstName
            } ?: contactInfo.getLastName()) ?: "No name"

            // Only the first email is shown, and a null result hides the field. Visibility is set
            // on both paths because the holder may earlier have shown another contact.
            contactInfo.getEmail()?.get(0)?.let {
                viewHolder.getContactEmail().visibility = View.VISIBLE
                viewHolder.getContactEmail().text = it
            } ?: run { viewHolder.getContactEmail().visibility = View.GONE }

            contactInfo.getCompany()?.get(0)?.let {
                viewHolder.getContactCompany().visibility = View.VISIBLE
                viewHolder.getContactCompany().text = it
            } ?: run { viewHolder.getContactCompany().visibility = View.GONE }

            // For crm id 42 this is <cacheDir>/Collections/42.jpg, and a null id becomes
            // "null.jpg".
            val cpicPath = mContext.cacheDir.absolutePath + File.separator +
                "Collections" + File.separator + contactInfo.getCrmId().toString() + ".jpg"
            // The tag records which photo this view currently expects, so the fetch callback can
            // check it.
            viewHolder.itemView.tag = cpicPath
            if(File(cpicPath).exists()) ImageCacheUtils.loadImage(cpicPath,viewHolder.getContactProfilePic(), ImageView.ScaleType.CENTER_INSIDE,mContext.getDrawable(R.drawable.contact_placeholder))
            else{
                // The placeholder goes in first so a recycled row does not keep the previous
                // contact's photo while the fetch is pending.
                viewHolder.getContactProfilePic().setImageDrawable(mContext.getDrawable(R.drawable.contact_placeholder))
                searchResultListener.requestProfilePic(position,cpicPath,object: ProfilePicFetchListener{
                    override fun onProfilePicFetched(profilePicPath: String) {
                        // If the view was rebound in the meantime, its tag holds another path, so
                        // this stale result is skipped.
                        if (viewHolder.itemView.tag == cpicPath)
                        ImageCacheUtils.loadImage(profilePicPath,viewHolder.getContactProfilePic(), ImageView.ScaleType.CENTER_INSIDE,mContext.getDrawable(R.drawable.contact_placeholder))

                    }
                })
            }

            // Reports the position captured when the row was bound.
            viewHolder.itemView.setOnClickListener {
                searchResultListener.onContactSelected(position)
            }

        }
    }
}

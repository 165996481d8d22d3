/*
 * Holds the name, email, company and photo views of one contact row. They are fetched from the
 * binding once, at creation, so SearchResultAdapter can fill them and show or hide them through
 * these getters on every rebind.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.databinding.ContactInfoItemViewBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class ContactVH(binding: ContactInfoItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
    private val contactName: CustomTextView = binding.contactName
    private val contactEmail: CustomTextView = binding.contactEmail
    private val contactCompany: CustomTextView = binding.contactCompany
    /**
     * The adapter puts the placeholder or a cached photo file into this view.
     */
    private val contactProfilePic: AppCompatImageView = binding.profileImage

    fun getContactCompany(): CustomTextView {
        return contactCompany
    }

    fun getContactEmail(): CustomTextView {
        return contactEmail
    }

    fun getContactName(): CustomTextView {
        return contactName
    }

    fun getContactProfilePic(): AppCompatImageView {
        return contactProfilePic
    }
}

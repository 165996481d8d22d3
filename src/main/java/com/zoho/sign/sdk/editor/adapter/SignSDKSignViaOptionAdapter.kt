/*
 * Shows cloud signing providers as list rows, binding each provider's name and, for certain
 * provider ids, a second note line or a replacement title. Rows arrive through ListAdapter, whose
 * diff callback matches rows by cloudProviderId and redraws a row when the models differ. A row
 * tap forwards its position to the listener installed by setListener, so setListener must run
 * before any row can be clicked.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.SignSdkThirdPartyOptionItemLayoutBinding
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

internal class SignSDKSignViaOptionAdapter(val context: Context) :
    ListAdapter<DomainCloudProvider, SignSDKSignViaOptionViewHolder>(DIFF_UTIL_CALLBACK) {

    /**
     * Stays uninitialized until setListener is called; a tap before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: CommonSpinnerAdapterListener

    fun setListener(listener: CommonSpinnerAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SignSDKSignViaOptionViewHolder(
            SignSdkThirdPartyOptionItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    override fun onBindViewHolder(holder: SignSDKSignViaOptionViewHolder, position: Int) {
        val item = getItem(position)

        holder.viewBinding.signSdkSpinnerRowOneItemText.text = item.cloudProviderName
        // Holders are recycled, so the second row is hidden on every bind; without this, a row
        // reused from id 20 would keep showing the note.
        holder.viewBinding.signSdkSpinnerRowTwoItemText.visibility = View.GONE
        // Some cloud providers get an extra note or a localized title
        item.cloudProviderId.apply {
            when (this) {
                20 -> {
                    holder.viewBinding.signSdkSpinnerRowTwoItemText.visibility = View.VISIBLE
                    holder.viewBinding.signSdkSpinnerRowTwoItemText.text =
                        context.getString(R.string.zsign_sdk_third_party_digital_signature_notes)
                }
                // Id 40 leaves the second row hidden and overwrites the name set above with a
                // string resource.
                40 -> {
                    holder.viewBinding.signSdkSpinnerRowOneItemText.text =
                        context.getString(R.string.zsign_sdk_third_party_uanataca_title_name)
                }
            }
        }
        holder.viewBinding.parentLayout.setOnClickListener {
            listener.onItemSelected(position, "", null)
        }
    }

    companion object {
        private val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<DomainCloudProvider>() {
            // Identity is the provider id alone, so a provider whose other fields change keeps its
            // row and is redrawn, not removed and inserted.
            override fun areItemsTheSame(
                oldItem: DomainCloudProvider,
                newItem: DomainCloudProvider
            ): Boolean = oldItem.cloudProviderId == newItem.cloudProviderId


            override fun areContentsTheSame(
                oldItem: DomainCloudProvider,
                newItem: DomainCloudProvider
            ) = oldItem == newItem
        }
    }
}

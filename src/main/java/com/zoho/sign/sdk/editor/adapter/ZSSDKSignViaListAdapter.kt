/*
 * Lists cloud signing providers with single selection and reports each new selection to the
 * sign-via bottom sheet. DiffUtil matches rows by cloudProviderId and redraws a row when any of
 * the compared provider fields differs. Each bind installs a click handler that calls selectItem.
 * selectItem records the tapped position and refreshes the old and new rows, so each holder's bind
 * redraws against selectedPosition. It calls the listener only when the position changed.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignViaBottomSheetFragment
import com.zoho.sign.sdk.editor.viewholder.ZSSDKSignViaViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

class ZSSDKSignViaListAdapter: ListAdapter<DomainCloudProvider, RecyclerView.ViewHolder>(DIFF_UTIL) {

  /**
   * This is the highlighted row, passed into every bind. It stays NO_POSITION (-1) until the first
   * tap.
   */
  private var selectedPosition = RecyclerView.NO_POSITION
  private var listener: SignViaItemClickListener? = null
  /**
   * This is the previous selection. Because it is compared with selectedPosition, a repeated tap
   * on the same row neither refreshes rows nor calls the listener again.
   */
  private var lastSelectedItemPosition = RecyclerView.NO_POSITION

  companion object {
    private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainCloudProvider>() {
      override fun areItemsTheSame(oldItem: DomainCloudProvider, newItem: DomainCloudProvider): Boolean {
        return oldItem.cloudProviderId == newItem.cloudProviderId
      }

      override fun areContentsTheSame(oldItem: DomainCloudProvider, newItem: DomainCloudProvider): Boolean {
        return oldItem.cloudProviderId == newItem.cloudProviderId &&
                oldItem.cloudProviderName == newItem.cloudProviderName &&
                oldItem.allowOrgUsers == newItem.allowOrgUsers &&
                oldItem.allowRemoteSigners == newItem.allowRemoteSigners &&
                oldItem.certificateType == newItem.certificateType &&
                oldItem.creditsForAccountCreation == newItem.creditsForAccountCreation &&
                oldItem.creditsForSigning == newItem.creditsForSigning &&
                oldItem.iconUrl == newItem.iconUrl &&
                oldItem.allowedForSigners == newItem.allowedForSigners
      }
    }
  }

  /**
   * If this is never called, taps still move the highlight but onItemClick reaches no one.
   */
  internal fun setListener(listener: ZSSDKSignViaBottomSheetFragment) {
    this.listener = listener
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as ZSSDKSignViaViewHolder
    // The handler reads the holder's position when tapped, so a recycled holder never reports the
    // position it was first bound at.
    viewHolder.itemView.setOnClickListener { selectItem(this, viewHolder) }

    val item = getItem(position)
    viewHolder.bind(item, selectedPosition)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ZSSDKSignViaViewHolder(parent)
  }

  fun selectItem(adapter: ZSSDKSignViaListAdapter, viewHolder: ZSSDKSignViaViewHolder) {
    val position = viewHolder.adapterPosition
    // A tap on a holder being removed or not yet laid out is ignored.
    if (position == RecyclerView.NO_POSITION) return
    adapter.selectedPosition = position
    // Example: a first tap on row 2 finds last = -1, so only row 2 refreshes and last becomes 2. A
    // tap on row 4 then refreshes rows 2 and 4 and sets last to 4. Tapping row 4 again does
    // nothing.
    if (selectedPosition != lastSelectedItemPosition) {
      if (lastSelectedItemPosition != RecyclerView.NO_POSITION) {
        notifyItemChanged(lastSelectedItemPosition)
        lastSelectedItemPosition = selectedPosition
      } else {
        lastSelectedItemPosition = selectedPosition
      }
      notifyItemChanged(selectedPosition)
      listener?.onItemClick(getItem(selectedPosition))
    }
  }
}

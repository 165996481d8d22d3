/*
 * Holds the progress-bar row shown at the end of a paged list, inflating its own layout without
 * attaching it to the parent.
 */
package com.zoho.sign.sdk.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.LayoutLoadMoreProgressBarBinding

class ZSSDKLoadMoreViewHolder private constructor(private val binding: LayoutLoadMoreProgressBarBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        LayoutLoadMoreProgressBarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * The caller's predicate is evaluated on each call. The bar stays hidden at adapter position
     * 0, so a list whose only row is this one shows no spinner.
     */
    fun updateLoadMoreVisibility(shouldShowLoadMore: () -> Boolean) {
        binding.loadMoreProgressBar.visibility =
            if (shouldShowLoadMore.invoke() && adapterPosition != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}

package com.zoho.sign.sdk.editor.viewholder

import com.zoho.sign.sdk.editor.model.DomainFieldModel

/**
 * Listener invoked by [ZSSDKFieldViewHolder] when the user taps a field row.
 *
 * The host implements this to receive the tapped [DomainFieldModel].
 */
fun interface FieldItemClickListener {

    /** Called when a field item (`field`) is tapped. */
    fun onFieldItemClick(field: DomainFieldModel)
}

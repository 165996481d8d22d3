/*
 * Sends a spinner or dropdown row click to a static handler picked by type. Code 0 goes to
 * ZSSDKCommonSpinnerAdapter.notifySelection, and any other value goes to
 * ZSSDKEditorDropdownListAdapter.handleDefaultSelect. The four untyped slots mean different things
 * in each branch and are cast only on click.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.View
import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import kotlin.jvm.internal.Ref

class SpinnerDropdownClickListener(
    val type: Int,
    val natureOfClick: Any?,
    val categoryToClick: Any?,
    val valueToClick: Any?,
    val viewHolder: Any?
): View.OnClickListener {
    override fun onClick(v: View?) {

        when(type) {
            // For code 0, natureOfClick is the adapter, categoryToClick is the item text and
            // valueToClick is the holder.
            0 -> ZSSDKCommonSpinnerAdapter.notifySelection(
                    adapter = natureOfClick as ZSSDKCommonSpinnerAdapter,
                    item = categoryToClick as String,
                    holder = valueToClick as ZSSDKCommonSpinnerViewHolder,
                viewBinding = viewHolder as SignSdkSpinnerListItemBinding
                )

            else -> ZSSDKEditorDropdownListAdapter.handleDefaultSelect(natureOfClick as Ref.BooleanRef, categoryToClick as ZSSDKEditorDropdownListAdapter, valueToClick as DomainDropDownValue, viewHolder as ZSSDKEditorDropdownListViewHolder)
        }


    }

}

/*
 * Lists WorkFlow entries as rows with a name, an icon and a divider, and passes the tapped
 * WorkFlow to a ShareItemClickListener. onCreateViewHolder binds the row's three child views by
 * hand from the work_flow_share_items layout and throws if any is missing. onBindViewHolder styles
 * each row by its workFlowID. The two special IDs get fixed icons with no padding, and every other
 * entry gets a padded file icon tinted from a cycle of four colours. Unlike ShareItemAdapter,
 * clicks report the item object rather than its index.
 */
package com.zoho.android.documentscanner.services.share

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.databinding.WorkFlowShareItemsBinding
import com.zoho.android.documentscanner.widgets.CustomTextView
import androidx.viewbinding.ViewBindings

class WorkFlowShareAdapter(
    private var items: ArrayList<WorkFlow>,
    private val context: Context,
    listener: ShareItemClickListener<Any>
) :
    RecyclerView.Adapter<WorkFlowHolder>() {

    private var shareItemClickListener: ShareItemClickListener<Any>? = listener

    /**
     * The position is read at click time, not bind time. NO_POSITION, reported for a holder that
     * is being removed or has not been laid out yet, is ignored so that items is never indexed
     * with -1.
     */
    fun handleItemClick(holder: WorkFlowHolder) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        shareItemClickListener?.onItemClick(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderShareItem: WorkFlowHolder, position: Int) {
        holderShareItem.workFlowName.text = items[position].workFlowName


        // Only the last row hides its divider. Other rows set it back to visible explicitly,
        // because a recycled holder keeps the visibility from the row it showed before.
        if (position == items.size - 1) {
            holderShareItem.divider.visibility = View.GONE
        } else {
            holderShareItem.divider.visibility = View.VISIBLE
        }

        // Special entries use fixed icons with zero padding. The add icon also clears any tint
        // left over from a recycled row.
        if (items[position].workFlowID == "CREATE_NEW_BUTTON_ACTION") {
            holderShareItem.workFlowIcon.setImageDrawable(context.getDrawable(R.drawable.ic_add))
            holderShareItem.workFlowIcon.clearColorFilter()
            holderShareItem.workFlowIcon.setPadding(0, 0, 0, 0)
        } else if (items[position].workFlowID == "WORK_FLOW_MORE_BUTTON_ID") {
            holderShareItem.workFlowIcon.setImageDrawable(context.getDrawable(R.drawable.ic_settings))
            holderShareItem.workFlowIcon.setColorFilter(
                context.getColor(R.color.primary_default), PorterDuff.Mode.SRC_IN
            )
            holderShareItem.workFlowIcon.setPadding(0, 0, 0, 0)
        } else {
            holderShareItem.workFlowIcon.setImageDrawable(context.getDrawable(R.drawable.ic_file_line))
            // Regular entries get 40 pixels of padding on each side, which shrinks the drawn icon
            // inside its view.
            holderShareItem.workFlowIcon.setPadding(40, 40, 40, 40)
            val colors = listOf(
                R.color.work_flow_icon_color1,
                R.color.work_flow_icon_color2,
                R.color.work_flow_icon_color3,
                R.color.work_flow_icon_color4
            )
            // The colour depends on the row index: position 5 gives 5 % 4 = 1, the second colour.
            // So the same workflow can change colour if the list order changes.
            val colorRes = colors[position % colors.size]
            val color = context.getColor(colorRes)
            holderShareItem.workFlowIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        // Names wrap to at most two lines and are cut with an ellipsis at the end.
        holderShareItem.workFlowName.maxLines = 2
        holderShareItem.workFlowName.ellipsize = TextUtils.TruncateAt.END

        // Setting the listener on every bind replaces the one left from the row's earlier use.
        holderShareItem.itemView.setOnClickListener {
            handleItemClick(holderShareItem)
        }

        // This adapter never reads the field, because clicks use adapterPosition.
        holderShareItem.position = position

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkFlowHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.work_flow_share_items, parent, false)
        // Binds the row's child views, reporting the first one that is missing
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById(view, R.id.divider) as View?
        if (divider != null) {
            missingId = R.id.name
            val name = ViewBindings.findChildViewById(view, R.id.name) as CustomTextView?
            if (name != null) {
                missingId = R.id.shareIcon
                val shareIcon = ViewBindings.findChildViewById(view, R.id.shareIcon) as AppCompatImageView?
                if (shareIcon != null) {
                    val binding = WorkFlowShareItemsBinding(divider, view as LinearLayout, shareIcon, name)
                    return WorkFlowHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

/*
 * Lists workflows in a bottom sheet and reports a tapped one through the onWorkFlowSelected
 * callback. onCreateViewHolder inflates a row binding, and onBindViewHolder fills the icon, tint,
 * name and divider by position. A tap goes through selectItem, which looks the item up again at
 * click time.
 */
package com.zoho.android.documentscanner.services.share

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.dao.DaoActionDispatcher
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.databinding.RowWorkFlowBottomSheetBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class WorkflowBottomSheetAdapter(
    private var items: List<WorkFlow>,
    private val onWorkFlowSelected: (WorkFlow) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as ViewHolder
        // Only the last row hides its divider: with three items, row 2 is GONE and rows 0 and 1
        // are VISIBLE. Views are recycled, so both cases must be set on every bind.
        holder.divider.visibility = if (i==(items.size-1)) View.GONE else View.VISIBLE
        holder.workFlowIcon.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_e_workflowcustom))
        // setPadding takes raw pixels, so this inset does not scale with screen density.
        holder.workFlowIcon.setPadding(40,40,40,40)
        val listColors = listOf(R.color.red, R.color.orange, R.color.green, R.color.blue)

        // Tint cycles by position through four colors: row 5 gives 5 % 4 = 1, which is orange, and
        // row 8 wraps back to red.
        val colorResId = listColors[i % listColors.size]

        val color = holder.itemView.context.getColor(colorResId)

        holder.workFlowIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        holder.workFlowName.text = items[i].workFlowName
        // The new listener replaces the one left from the row's previous binding.
        holder.itemView.setOnClickListener { selectItem(holder, this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so that layout params resolve.
        val binding = RowWorkFlowBottomSheetBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }
    companion object {
        /**
         * A row tap. The position is read when the row is clicked, not taken from the bound
         * index, so the item still matches after the list shifts. It is -1 while no position
         * exists, and items[-1] would throw.
         */
        @JvmStatic
        fun selectItem(holder: ViewHolder, adapter: WorkflowBottomSheetAdapter) {
            if (holder.adapterPosition != -1) {
                adapter.onWorkFlowSelected.invoke(adapter.items[holder.adapterPosition])
            }
        }
    }

    class ViewHolder(private val binding: RowWorkFlowBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val workFlowIcon: AppCompatImageView
        val workFlowName: CustomTextView

        val divider: View = binding.divider

        init {
            workFlowIcon = binding.shareIcon
            workFlowName = binding.workflowName
        }
    }

}

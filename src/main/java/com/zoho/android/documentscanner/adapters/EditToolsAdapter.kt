/*
 * Shows a row of edit tools and tracks a single selected tool by its id. A click records the new
 * id, rebinds the old and new rows so their tints swap, then notifies onToolClick. Colours come
 * from theme attributes, with colour resources as the fallback.
 */
package com.zoho.android.documentscanner.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ItemEditToolBinding
import com.zoho.android.documentscanner.utils.ColorUtils

class EditToolsAdapter(
    private val tools: List<EditTool>,
    private val onToolClick: (EditTool) -> Unit,
) : RecyclerView.Adapter<EditToolsAdapter.EditToolViewHolder>() {

    /**
     * This stays null until the first click, so no tool starts highlighted. Any tool whose id
     * matches is drawn as selected, so duplicate ids would highlight together.
     */
    private var selectedToolId: String? = null

    override fun getItemCount(): Int = tools.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditToolViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ItemEditToolBinding.inflate(inflater, parent, false)
        return EditToolViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditToolViewHolder, position: Int) {
        val item = tools[position]
        holder.bind(item, item.id == selectedToolId)
        // The click handler uses the position and item captured when this row was bound.
        holder.itemView.setOnClickListener {
            val previousId = selectedToolId
            selectedToolId = item.id
            // Refresh the previously selected tool so it loses its highlight
            if (previousId != null) {
                // Only the id is stored, so the old row is found by searching for it. A result of
                // -1 means no tool has that id any more, and it is skipped.
                val previousPosition = tools.indexOfFirst { it.id == previousId }
                if (previousPosition >= 0) notifyItemChanged(previousPosition)
            }
            // Tapping the tool that is already selected still rebinds its row and calls
            // onToolClick again.
            notifyItemChanged(position)
            onToolClick(item)
        }
    }

    inner class EditToolViewHolder(
        private val binding: ItemEditToolBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tool: EditTool, isSelected: Boolean) {
            binding.toolIcon.setImageResource(tool.iconResId)
            binding.toolTitle.text = tool.title
            val context = binding.root.context
            val defaultActive = context.getColor(R.color.scanner_edit_tool_active)
            val defaultInactive = context.getColor(R.color.scanner_edit_tool_inactive)
            val activeColor =
                ColorUtils.resolveThemeAttr(context, R.attr.scannerToolbarTint, defaultActive)
            val inactiveColor =
                ColorUtils.resolveThemeAttr(context, R.attr.scannerIconTint, defaultInactive)
            // For example, a selected tool uses scannerToolbarTint, or scanner_edit_tool_active
            // when the theme does not define it. The same tint colours both the icon and the
            // title.
            val tintColor = if (isSelected) activeColor else inactiveColor
            binding.toolIcon.imageTintList =
                ColorStateList.valueOf(tintColor)
            binding.toolTitle.setTextColor(tintColor)
        }
    }
}

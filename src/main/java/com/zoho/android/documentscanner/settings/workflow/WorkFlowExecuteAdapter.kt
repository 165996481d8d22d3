/*
 * Shows one card per WorkFlowItems entry, where each item's isCompleted, isLoading and isSuccess
 * flags pick a status text, an icon or spinner, and the card's outline color. onCreateViewHolder
 * inflates the layout into a Holder that keeps direct view references. onBindViewHolder fills
 * those views and rebuilds the rounded outline. A tap on retry goes through handleItemClick to the
 * Listener with the item and its current position. The adapter only reads the list it was given,
 * so whoever changes that list must notify the adapter. MarginItemDecoration is attached to the
 * RecyclerView separately for spacing.
 */
package com.zoho.android.documentscanner.settings.workflow

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.databinding.ItemWorkflowImpleBinding
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import java.util.ArrayList

class WorkFlowExecuteAdapter(mContext: FragmentActivity, private var list: ArrayList<WorkFlowItems>, private var listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Activity = mContext
    private var getPos = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder)
        val item = list[position]
        holder.workflowTitle.setText(item.appName)
        var stroke = 0

        // There are three states. A finished item that is not loading shows success or failure. A
        // loading item shows the spinner whatever isCompleted says. Anything else is idle with a
        // blank status. Each branch sets the visibility of every status view because recycled
        // holders keep the previous item's state.
        if (item.isCompleted && !item.isLoading) {
            if (item.isSuccess) {
                stroke = ColorUtils.getThemeAccentColor(mContext)
                holder.workflow_status.setText("Success")
                holder.workflow_status.setTextColor(stroke)
                holder.success.visibility = View.VISIBLE
                holder.retry.visibility = View.GONE
            } else {
                stroke = mContext.getColor(R.color.warning)
                holder.workflow_status.setText("Failed")
                holder.workflow_status.setTextColor(stroke)
                holder.retry.visibility = View.VISIBLE
                holder.success.visibility = View.GONE
            }
            holder.progress.visibility = View.GONE
        } else if(item.isLoading){
            // While saving, the outline takes the accent color but the text takes the
            // workflow_stroke_color theme attribute, with track_color as fallback.
            stroke = ColorUtils.getThemeAccentColor(mContext)
            holder.workflow_status.setText("Saving....")
            holder.workflow_status.setTextColor(
                ColorUtils.resolveThemeAttr(
                    mContext,
                    R.attr.workflow_stroke_color,
                    R.color.track_color
                )
            )

            holder.progress.visibility = View.VISIBLE
            holder.retry.visibility = View.GONE
            holder.success.visibility = View.GONE

        }else {
            stroke = mContext.getColor(R.color.track_color)
            holder.progress.visibility = View.GONE
            holder.workflow_status.setText("")
            holder.retry.visibility = View.GONE
            holder.success.visibility = View.GONE
        }

        // The listener is set on every bind, but it can only be reached while retry is visible,
        // which is only on a failed item.
        holder.retry.setOnClickListener {
            handleItemClick(holder)
        }

        // A new drawable is built on each bind: a 5 px outline in the chosen stroke color, with
        // all four corners rounded by 15 px and each corner given as an x,y radius pair.
        val gradientDrawable = GradientDrawable()
        val offset = 5
        gradientDrawable.setStroke(offset, stroke)
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        val cornerRadius = 15f
        val corner = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        gradientDrawable.cornerRadii = corner
        holder.itemView.background = gradientDrawable
    }

    class MarginItemDecoration(private val spaceHeight: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            with(outRect) {
                // Only the first item gets a top gap, while every item gets bottom, left and right
                // gaps. With spaceHeight 16, each gap between cards is 16, not 32.
                if (parent.getChildAdapterPosition(view) == 0) {
                    top = spaceHeight
                }
                left = spaceHeight
                right = spaceHeight
                bottom = spaceHeight
            }
        }
    }

    interface Listener {
        fun onWorkflowItemClick(item: WorkFlowItems, position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun handleItemClick(holder: RecyclerView.ViewHolder) {
        // The position is read at click time rather than captured at bind. A holder that is being
        // removed returns NO_POSITION and the click is ignored.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        holder.run {
            val item = this@WorkFlowExecuteAdapter.list[adapterPosition]
            listener.onWorkflowItemClick(item, adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(ItemWorkflowImpleBinding.inflate(LayoutInflater.from(mContext), parent, false), mContext)
    }

    class Holder(binding: ItemWorkflowImpleBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        var workflowTitle: CustomTextView = binding.workflowServiceName
        var workflow_status: CustomTextView = binding.workflowStatus
        var retry: CustomTextView = binding.retry
        var success: AppCompatImageView = binding.success
        var progress: ProgressBar = binding.progress

    }

}

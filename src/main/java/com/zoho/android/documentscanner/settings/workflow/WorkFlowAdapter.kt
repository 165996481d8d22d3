/*
 * Shows a list of WorkFlow items, one row each with its name and a mark when isSelected is true.
 * Taps and long presses pass the row's workflow and its current adapter position to the
 * AdapterListener. When the subscription's workflow limit has been reached, the last row also
 * shows the count view.
 */
package com.zoho.android.documentscanner.settings.workflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.databinding.ItemWorkflowHeadBinding
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.widgets.CustomTextView

import java.util.ArrayList

class WorkFlowAdapter(mContext: Context, list: ArrayList<WorkFlow>, selectListener: AdapterListener) :
    RecyclerView.Adapter<WorkFlowAdapter.Holder>() {

    class Holder(binding: ItemWorkflowHeadBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        val workflow: CustomTextView = binding.workflowName

        val work_flow_count: CustomTextView = binding.workFlowCount
        val work_flow_mark: AppCompatImageView = binding.workFlowMark
    }

    private val mContext: Context
    /**
     * The caller's list itself is held, so changes made to it appear once the caller notifies the
     * adapter.
     */
    private var list: ArrayList<WorkFlow>
    private val selectListener: AdapterListener

    init {
        this.mContext = mContext
        this.list = list
        this.selectListener = selectListener
    }

    interface AdapterListener {
        fun onWorkFlowLongClicked(workFlow: WorkFlow?, position: Int)
        fun onWorkFlowClicked(workFlow: WorkFlow?, position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        val workFlow: WorkFlow = list[position]
        holder.workflow.text = workFlow.workFlowName
        val working_flow: Int =
            if (list[position].isSelected) View.VISIBLE else View.GONE
        holder.work_flow_mark.visibility = working_flow
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time rather than at bind time. It follows moves
            // made since binding and can be RecyclerView.NO_POSITION while the row has no valid
            // position.
            this.selectListener.onWorkFlowClicked(workFlow, holder.adapterPosition)
        }
        holder.itemView.setOnLongClickListener DispatchingLongClickListener@{ v: View? ->
            handleLongClick(this, workFlow, holder)
            // Returning true consumes the long press, so the click listener does not also fire.
            return@DispatchingLongClickListener true
        }
        // Short-circuit && means canAddWorkFlow is evaluated only for the last row.
        if (position == list.size - 1 && !canAddWorkFlow())
            holder.work_flow_count.visibility = View.VISIBLE
        else
            holder.work_flow_count.visibility = View.GONE
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: ItemWorkflowHeadBinding = ItemWorkflowHeadBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return Holder(view, mContext)
    }

    /**
     * False when no feature is available, and a service_limit of -1 means no limit. Otherwise the
     * result is true only while the list is shorter than the limit: with a limit of 3, two
     * workflows give true and three give false.
     */
    fun canAddWorkFlow(): Boolean {
        return if (workFlowFeature != null)
            !(workFlowFeature!!.service_limit <= list.size && workFlowFeature!!.service_limit != -1)
        else false
    }

    /**
     * Looked up from SubscriptionManager on every access, so canAddWorkFlow always reads the
     * current value.
     */
    val workFlowFeature: Feature?
        get() = SubscriptionManager.getInstance(mContext).workFlowFeature

    companion object {
        /** A long press hands the workflow and the row's current position to the listener. */
        @JvmStatic
        fun handleLongClick(adapter: WorkFlowAdapter, workFlow: WorkFlow, holder: Holder) {
            adapter.selectListener.onWorkFlowLongClicked(workFlow, holder.adapterPosition)
        }
    }
}

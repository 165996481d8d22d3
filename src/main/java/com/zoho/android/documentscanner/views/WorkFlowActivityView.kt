/*
 * Shows the saved workflows in a settings list where the user can open, create, or multi-select
 * and delete them. The toolbar follows the selection throughout. On construction it inflates the
 * layout and sets up the toolbar, then loads every workflow in the background and binds them to a
 * RecyclerView. The shared `list` backs the adapter: taps and long presses toggle each entry's
 * isSelected flag, and invalidateMenu derives the selection mode and toolbar title from those
 * flags. Workflows open through settingsActionListener on tablets or through
 * WorkFlowActionActivity on phones, and the host returns results via updateItem, createItem and
 * deleteItemFromPosition.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowAdapter
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.apptics.ZAEvents
import java.util.UUID
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete

/**
 * Holds the inflated setting_work_flow layout as its only child. mContext is cast to
 * AppCompatActivity and BaseActivity in several places, so it must be such an activity.
 */
internal class WorkFlowActivityView(val mContext: Context) : FrameLayout(mContext) {
    private var recoverFlowItems: WorkFlow? = null
    private var recoverFlowItemsPos = 0
    private var alertView: AlertDialog? = null
    /**
     * Must be set through setActionListener before any tablet navigation or back press, because
     * those paths dereference it with !!.
     */
    private var settingsActionListener: SettingsActionListener? = null
    internal val workFlowHelper: WorkFlowHelper by lazy {
        WorkFlowHelper
    }
    internal val workFlowChildHelper: WorkFlowItemHelper by lazy {
        WorkFlowItemHelper
    }
    var workFlowAdapter: WorkFlowAdapter? = null
    /**
     * Index of the workflow last opened by a normal tap. -1 means none, and deleteItemFromPosition
     * ignores that value.
     */
    internal var clickedPosition = -1
    /**
     * Written only by invalidateMenu: true while at least one entry is selected, so a plain tap
     * toggles selection instead of opening the workflow.
     */
    internal var isInSelectionMode = false
    /**
     * Null until the background load in initViews finishes. The adapter, the selection logic and
     * the result handlers all work on this same instance.
     */
    internal var list: ArrayList<WorkFlow>? = null
    internal lateinit var layoutView: View
    /**
     * Builds a new ArrayList of the selected entries on every read, so callers get a snapshot. It
     * throws if read while list is still null.
     */
    internal val currentSelectedList: ArrayList<WorkFlow> get() {
        return list!!.filterTo(ArrayList()) { it.isSelected }
    }

    /**
     * setUpToolBar and initViews both look up views inside layoutView, so it is inflated first and
     * added as a child last.
     */
    init {
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.setting_work_flow, null)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        setUpToolBar()
        initViews()
        addView(layoutView)
    }


    /**
     * Reads all workflows off the main thread with Anko doAsync. The onComplete block then builds
     * the adapter, attaches it to the RecyclerView and makes the first invalidateMenu call.
     */
    private fun initViews() {
        doAsync {
            // The result is cast to ArrayList so that entries can later be added and removed in
            // place.
            list = workFlowHelper.getAllWorkFlows() as ArrayList<WorkFlow>
            onComplete {
                enableEmptyCaption()
                workFlowAdapter = WorkFlowAdapter(mContext,list!!,object : WorkFlowAdapter.AdapterListener{
                    override fun onWorkFlowClicked(workFlow: WorkFlow?, position: Int) {
                        // In selection mode a tap toggles that entry and refreshes the toolbar.
                        // Otherwise it records the position and opens the workflow.
                        if (isInSelectionMode){
                            workFlowAdapter?.notifyItemChanged(position)
                            list!![position].isSelected = !list!![position].isSelected
                            invalidateMenu()
                        }else{
                            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_SELECT)
                            clickedPosition = position
                            navigateActionActivity(workFlow!!)
                        }
                    }

                    // A long press toggles selection in either mode. For example, long-pressing
                    // row 2 with nothing selected sets its flag, selectedSize becomes 1, and the
                    // title reads "1 selected".
                    override fun onWorkFlowLongClicked(workFlow: WorkFlow?, position: Int) {
                        list!![position].isSelected = !list!![position].isSelected
                        workFlowAdapter?.notifyItemChanged(position)
                        invalidateMenu()
                    }
                })
                layoutView.findViewById<RecyclerView>(R.id.flow_recycler).layoutManager = LinearLayoutManager(mContext)
                layoutView.findViewById<RecyclerView>(R.id.flow_recycler).adapter = workFlowAdapter
                invalidateMenu()
            }
        }
    }

    /**
     * Picks the inverted or normal back icon and title colour depending on whether the primary
     * dark colour is dark. It then wires back navigation and the add and delete menu actions, and
     * styles the toolbar's children.
     */
    private fun setUpToolBar() {

        if (ColorUtils.isColorDark(R.color.colorPrimaryDark)) {
            layoutView.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
            layoutView.findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            layoutView.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
            layoutView.findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(ContextCompat.getColor(mContext, R.color.black))
        }

        layoutView.findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.workflow)
        layoutView.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            (mContext as AppCompatActivity).onBackPressed()
        }
        layoutView.findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_work_flow_add)
        layoutView.findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            // Every branch falls through to returning false, so each click is reported as
            // unhandled.
            when (it?.itemId) {
                R.id.add_head -> {
                    // canAddWorkFlow gates the action. If it returns false, or the adapter does
                    // not exist yet, the subscription screen opens with plan 2 instead.
                    if (workFlowAdapter?.canAddWorkFlow() == true) {
                        createNewWorkFlow()
                    } else{
                        openSubscriptionActivity(2, "action_workflow")
                    }
                }
                R.id.work_flow_action_delete -> {
                    Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.MULTIPLE_WORKFLOW_DELETE)
                    if (workFlowAdapter?.canAddWorkFlow() == true) {
                        // Deletes each selected workflow and its items on the IO dispatcher. Back
                        // on the main dispatcher, it removes those entries from list and refreshes
                        // the adapter, the empty caption and the menu.
                        CoroutineScope(Dispatchers.Main).launch {
                            val selectedWorkFlows = currentSelectedList
                            withContext(Dispatchers.IO){
                                // currentSelectedList returns a fresh filtered copy, taken on the
                                // main thread, so the IO loop never reads list itself.
                                selectedWorkFlows.forEach { workFlow ->
                                    workFlowHelper.deleteWorkFlow(workFlow.workFlowID!!)
                                    workFlowChildHelper.deleteWorkFlowItems(workFlow.workFlowID!!)
                                }
                            }
                            list?.removeAll(selectedWorkFlows)
                            workFlowAdapter?.notifyDataSetChanged()
                            enableEmptyCaption()
                            invalidateMenu()
                        }

                    } else{
                        openSubscriptionActivity(2, "action_workflow")
                    }
                }
            }
            return@setOnMenuItemClickListener false
        }
        // Apply the custom font to the title and mirror the navigation icon for RTL layouts
        for (i in 0..layoutView.findViewById<Toolbar>(R.id.toolbar).childCount) {
            val view = layoutView.findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                val myTypeface = Typeface.createFromAsset(mContext.assets,
                        "fonts/" + mContext.resources.getString(R.string.docscanner_semibold_default_font))
                view.typeface = myTypeface
            } else if (view is ImageButton && mContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                view.rotationY = 180f
            }
        }
        (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById(R.id.toolbar))
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
    }

    /**
     * Creates an unsaved WorkFlow with a random UUID id and an empty name, and opens it flagged as
     * new and in edit mode. Tablets hand a Bundle to settingsActionListener; phones start
     * WorkFlowActionActivity with request code 35. The entry reaches list only when createItem is
     * given the result.
     */
    private fun createNewWorkFlow() {
        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ADD)
        val workFlow = WorkFlow().also {
            it.workFlowID = UUID.randomUUID().toString()
            it.workFlowName = ""
        }
        if (DisplayUtils.isTablet(mContext)) {
            val workFlowBundle = Bundle()
            workFlowBundle.putParcelable("WORK_FLOW_PARENT", workFlow)
            workFlowBundle.putBoolean("WORK_FLOW_PARENT_NEW", true)
            workFlowBundle.putBoolean("isInEditMode", true)
            settingsActionListener!!.setWorkFlowBundle(workFlowBundle)
            settingsActionListener!!.openWorkFlowActionActivityView()
        } else {
            val intent = Intent(mContext, WorkFlowActionActivity::class.java)
            intent.putExtra("WORK_FLOW_PARENT", workFlow)
            intent.putExtra("WORK_FLOW_PARENT_NEW", true)
            intent.putExtra("isInEditMode", true)
            (mContext as AppCompatActivity).startActivityForResult(intent, 35)
        }
    }

    /**
     * Captures the entry before launching, starts its database delete on the IO dispatcher, and
     * removes the row on the main dispatcher. For example, for position 3 the id of list[3] is
     * deleted and notifyItemRemoved(3) shifts the later rows up.
     */
    private fun deleteWorkActionFromPosition(position: Int, isSwipedOnDelete: Boolean = false) {
        val workflow = list!![position]
        CoroutineScope(Dispatchers.Main).launch {
            async(Dispatchers.IO) {
                workFlowHelper.deleteWorkFlow(workflow.workFlowID!!)
            }
            list?.removeAt(position)
            workFlowAdapter?.notifyItemRemoved(position)
            enableEmptyCaption()
        }
    }


    /**
     * Opens an existing workflow as not new and not in edit mode. Request code 34 on phones
     * separates this from the create flow's 35.
     */
    internal fun navigateActionActivity(workFlow: WorkFlow) {
        if (DisplayUtils.isTablet(mContext)) {
            val workFlowBundle = Bundle()
            workFlowBundle.putParcelable("WORK_FLOW_PARENT", workFlow)
            workFlowBundle.putBoolean("WORK_FLOW_PARENT_NEW", false)
            workFlowBundle.putBoolean("isInEditMode", false)
            settingsActionListener!!.setWorkFlowBundle(workFlowBundle)
            settingsActionListener!!.openWorkFlowActionActivityView()
        } else {
            val intent = Intent(mContext, WorkFlowActionActivity::class.java)
            intent.putExtra("WORK_FLOW_PARENT", workFlow)
            intent.putExtra("WORK_FLOW_PARENT_NEW", false)
            intent.putExtra("isInEditMode", false)
            (mContext as AppCompatActivity).startActivityForResult(intent, 34)
        }

    }

    /**
     * Thin entry points that let the host pass the action screen's result Intent into this view.
     */
    internal fun updateItem(it: Intent?) {
        updateWorkFlowItem(it)
    }

    internal fun createItem(it: Intent?) {
        createWorkFlowItem(it)
    }

    /**
     * Removes the entry last opened by a tap. Nothing happens if no entry has been opened.
     */
    internal fun deleteItemFromPosition() {
        if (clickedPosition != -1)
            deleteWorkActionFromPosition(clickedPosition)
    }

    /**
     * Replaces the entry whose id matches the returned workflow, but only when the names differ.
     * For example, a returned id A named "Mail" replaces entry A named "Email" and redraws that
     * row. A missing extra or an unchanged name leaves list untouched.
     */
    private fun updateWorkFlowItem(data: Intent?) {

        val flowItems = data?.extras?.getParcelable<WorkFlow>("WORK_FLOW_PARENT") as WorkFlow? ?: return

        list?.forEachIndexed { position, it ->
            if (flowItems.workFlowID == it.workFlowID
                    && flowItems.workFlowName != it.workFlowName) {
                // set keeps the list size unchanged, so the surrounding forEachIndexed keeps
                // iterating.
                list?.set(position, flowItems)
                enableEmptyCaption()
                workFlowAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Appends the returned workflow and reports the insertion at the new last index. For example,
     * a list of 4 becomes 5 and row 4 is inserted. Without a WorkFlow extra the method returns
     * early.
     */
    private fun createWorkFlowItem(data: Intent?) {

        val flowItems = data?.extras?.getParcelable<WorkFlow>("WORK_FLOW_PARENT") as WorkFlow? ?: return
        list?.add(flowItems)
        workFlowAdapter?.notifyItemInserted(list?.size?.minus(1) ?: -1)
        enableEmptyCaption()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    private fun getWorkFlowHead(): ArrayList<WorkFlow> {
        val asyncCallable = doAsyncResult {
            workFlowHelper.getAllWorkFlows()
        }
        return asyncCallable.get() as ArrayList<WorkFlow>
    }

    /**
     * Shows the empty caption only when list is loaded and empty. A null list hides it.
     */
    fun enableEmptyCaption() {
        val isEnableCaption = list?.isEmpty() == true
        if (isEnableCaption)
            layoutView.findViewById<CustomTextView>(R.id.set_empty_caption).visibility = View.VISIBLE
        else
            layoutView.findViewById<CustomTextView>(R.id.set_empty_caption).visibility = View.GONE

    }


    /**
     * With nothing selected, it sets RESULT_OK and closes the screen: the listener removes this
     * view on tablets, and the activity finishes on phones. With a selection active, back only
     * clears the selection.
     */
    internal fun onBackPressed() {
        if (currentSelectedList.isEmpty()) {
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK)
            if (DisplayUtils.isTablet(mContext)) {
                settingsActionListener!!.removeView(this)
            } else {
                (mContext as AppCompatActivity).finish()
            }
        } else {
            dismissSelection()
        }
    }

    /**
     * Clears every selection flag, redraws all rows, and lets invalidateMenu leave selection mode.
     */
    private fun dismissSelection() {
        currentSelectedList.forEach{
            it.isSelected = false
        }
        workFlowAdapter?.notifyDataSetChanged()
        invalidateMenu()
    }
    /**
     * Rebuilds the menu from scratch on every call. It then shows either the delete item with an
     * "N selected" title, or the add item with the default title. While list is null it stops
     * after the rebuild and leaves isInSelectionMode unchanged.
     */
    internal fun invalidateMenu(){
        layoutView.findViewById<Toolbar>(R.id.toolbar).menu.clear()
        layoutView.findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_work_flow_add)
        val menu = layoutView.findViewById<Toolbar>(R.id.toolbar).menu
        list?.let {
            val selectedSize = currentSelectedList.size
            if (selectedSize>0) {
                layoutView.findViewById<Toolbar>(R.id.toolbar).title = "$selectedSize selected"
                menu.findItem(R.id.work_flow_action_delete)?.isVisible = true
                isInSelectionMode = true
            }else{
                layoutView.findViewById<Toolbar>(R.id.toolbar).title = mContext.getString(R.string.workflow)
                menu.findItem(R.id.add_head)?.isVisible = true
                isInSelectionMode = false
            }
        }

    }
    /**
     * Starts the subscription screen for a result under REQUEST_CODE_IS_PURCHASED, passing the
     * plan and the purchase action. REORDER_TO_FRONT brings an existing instance in the task
     * forward instead of creating another.
     */
    protected fun openSubscriptionActivity(planToShow: Int, purchaseAction: String) {
        val i = Intent(mContext, InAppSubscriptionsActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        i.putExtra("planToShow", planToShow)
        i.putExtra("purchaseAction", purchaseAction)
        (mContext as AppCompatActivity).startActivityForResult(i, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
    }

}

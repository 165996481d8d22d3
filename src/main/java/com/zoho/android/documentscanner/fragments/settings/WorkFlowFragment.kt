/*
 * Shows the stored workflows in a settings screen, lets the user select several for deletion, and
 * opens an editor activity for one existing workflow or for a newly inserted one. The list is read
 * from the database on an IO coroutine in onViewCreated, and only then is the adapter built around
 * that same list instance. Sync callbacks, editor results and multi-delete all edit `list` in
 * place and then notify the adapter by position. updateToolBar rebuilds the menu from the current
 * selection count and sets isInSelectionMode, which decides what a long click does. Menu clicks go
 * through the companion's handleMenuItemClick, which checks the adapter's feature flag and limit
 * before adding or deleting.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.LayoutDirection
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SettingsFragmentListener
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentWorkFlowBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class WorkFlowFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Every view access in this fragment goes through it, so none may
     * run before the view is created.
     */
    private lateinit var mBinding: FragmentWorkFlowBinding
    /**
     * Stays null until the initial load finishes. handleMenuItemClick treats a null adapter as not
     * allowed and opens the subscription screen instead.
     */
    var workFlowAdapter: WorkFlowAdapter? = null
    /**
     * Null until getWorkFlowHead returns. The adapter is given this same instance, so every add,
     * remove or set here must be followed by an adapter notification at the matching position.
     */
    private var list: ArrayList<WorkFlow>? = null
    /**
     * Written only by updateToolBar. It is true while at least one row is selected.
     */
    private var isInSelectionMode = false
    private lateinit var toolBarBinding: AppToolBarBinding
    val workFlowHelper: WorkFlowHelper by lazy {
        WorkFlowHelper
    }
    private val workFlowChildHelper: WorkFlowItemHelper by lazy {
        WorkFlowItemHelper
    }
    /**
     * Position of the row last opened from a long click, or -1 if none. A cancelled editor result
     * removes the row at this position.
     */
    private var clickedPosition = -1
    private var recoverFlowItems: WorkFlow? = null
    private var recoverFlowItemsPos = 0

    private val syncListener = object : SyncUpdateListenerImpl() {
        override fun onSyncModel(syncModel: String) {
        }

        // Acts only while the fragment is visible and only for "WORKFLOW" records, and it reads
        // the database on IO. Example with list ids [4, 7]: modelId "7" that still exists replaces
        // position 1 and calls notifyItemChanged(1). If id 7 no longer exists, position 1 is
        // removed. modelId "9" found in the database is appended at index 2.
        override fun onSyncUpdated(sync: Sync) {
            if (isVisible) {
                CoroutineScope(Dispatchers.IO).launch {
                    if (sync.syncModel == "WORKFLOW") {
                        val currentList = list
                        if (currentList != null) {
                            val matchingFlows = ArrayList<WorkFlow>()
                            var isMatched = false
                            for (flow in currentList) {
                                // modelId is a string parsed with toInt. A non-numeric value
                                // throws NumberFormatException inside this coroutine.
                                if (flow._id == sync.modelId.toInt()) {
                                    matchingFlows.add(flow)
                                    isMatched = true
                                }
                            }
                            if (isMatched) {
                                // Only the first matching row is used. indexOf finds its position
                                // by equality with the list entries.
                                val matchedWorkFlow = matchingFlows[0]
                                val pos = list?.indexOf(matchedWorkFlow) ?: -1
                                if (pos >= 0) {
                                    // A null result means the record no longer exists in the
                                    // database, so the row is dropped instead of refreshed.
                                    val updatedWorkFlow = workFlowHelper.getWorkFlowById(matchedWorkFlow._id)
                                    if (updatedWorkFlow != null) {
                                        list?.let {
                                            // Adapter notifications, view changes and the list
                                            // edit itself must run on the main thread.
                                            withContext(Dispatchers.Main) {
                                                it.removeAt(pos)
                                                it.add(pos, updatedWorkFlow)
                                                workFlowAdapter?.notifyItemChanged(pos)
                                            }
                                        }
                                    } else {
                                        list?.let {
                                            withContext(Dispatchers.Main) {
                                                it.removeAt(pos)
                                                updateEmptyCaption()
                                                workFlowAdapter?.notifyItemRemoved(pos)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The id is not in the list yet. It is added only if the database
                                // has it, so an unknown id changes nothing.
                                val workFlow = workFlowHelper.getWorkFlowById(sync.modelId.toInt())
                                if (workFlow != null) {
                                    list?.let { flows ->
                                        CoroutineScope(Dispatchers.Main).launch {
                                            // Inserting at flows.size appends. After the add, the
                                            // new row's index is size - 1, which is what the
                                            // adapter is told.
                                            flows.add(flows.size, workFlow)
                                            workFlowAdapter?.notifyItemInserted(flows.size - 1)
                                            updateEmptyCaption()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Request codes come from openWorkFlow: 34 is an existing workflow opened by long click, and
     * 35 is a workflow just created from the menu.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 34) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val bundle = data.extras
                    if (bundle != null) {
                        // The editor returns the workflow's workFlowID string under this key. The
                        // row is then re-read by that id.
                        val flowId = bundle.getString("WORK_FLOW_PARENT")
                        if (flowId != null) {
                            // runBlocking holds the main thread until the IO read returns.
                            val flow = runBlocking(Dispatchers.IO) {
                                workFlowHelper.getWorkFlowByFlowId(flowId)
                            }
                            if (flow != null) {
                                if (list != null) {
                                    for (index in list!!.withIndex()) {
                                        // Rows are matched by workFlowID. The row is replaced only
                                        // when the stored name differs. Example: the list holds
                                        // "A" and the editor saved it as "B", so position 0
                                        // becomes the fresh record. If only other fields changed,
                                        // the old object stays.
                                        if (flow.workFlowID == index.value.workFlowID) {
                                            if (flow.workFlowName != index.value.workFlowName) {
                                                list?.set(index.index, flow)
                                                updateEmptyCaption()
                                                workFlowAdapter?.notifyItemChanged(index.index)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel, the row at clickedPosition is removed from the screen at once. The
                // database work runs separately on IO and is not awaited.
                if (clickedPosition != -1) {
                    // The object is read before removeAt, because removing shifts later rows down
                    // and the coroutine needs this workflow's ids.
                    val flow = list!![clickedPosition]
                    CoroutineScope(Dispatchers.IO).launch {
                        val workFlow = workFlowHelper.getWorkFlowById(flow._id)
                        if (workFlow != null) {
                            // A workflow with no remote id is deleted locally. Otherwise a
                            // "WORKFLOW" sync record with action code 1003 is queued for it.
                            if (workFlow.remoteWorkFlowId == null) {
                                workFlowHelper.deleteWorkFlow(flow.workFlowID!!)
                            } else {
                                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                    "WORKFLOW",
                                    flow._id.toLong(),
                                    1003
                                )
                            }
                        }
                    }
                    list?.removeAt(clickedPosition)
                    workFlowAdapter?.notifyItemRemoved(clickedPosition)
                    updateEmptyCaption()
                }
            }
        }
        // A new workflow was saved in the editor. The toast always shows, but the row is appended
        // only if the returned id resolves to a stored workflow.
        if (requestCode == 35) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(requireContext(),getString(R.string.SAVED),Toast.LENGTH_SHORT).show()
                if (data != null) {
                    val bundle = data.extras
                    if (bundle != null) {
                        val flowId = bundle.getString("WORK_FLOW_PARENT")
                        if (flowId != null) {
                            val flow = runBlocking(Dispatchers.IO) {
                                workFlowHelper.getWorkFlowByFlowId(flowId)
                            }
                            if (flow != null) {
                                list?.add(flow)
                                workFlowAdapter?.notifyItemInserted(list?.size?.minus(1) ?: -1)
                                updateEmptyCaption()
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container. The fragment manager attaches the returned root.
        mBinding = FragmentWorkFlowBinding.inflate(inflater)
        toolBarBinding = mBinding.toolbar
        // Registered here and unregistered in onDestroyView, so sync callbacks arrive only while
        // this view exists.
        registerSyncListener(syncListener)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterSyncListener(syncListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon is tinted with the theme's caption colour, falling back to the listed
        // colour resource.
        val backButtonIcon =
            requireContext().getDrawable(com.zoho.android.documentscanner.R.drawable.ic_backspace)
        backButtonIcon?.setTint(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                com.zoho.android.documentscanner.R.attr.ocrCaptionTextColor,
                com.zoho.android.documentscanner.R.color.ocrCaptionText
            )
        )
        toolBarBinding.toolBar.navigationIcon = backButtonIcon
        toolBarBinding.toolBar.setNavigationOnClickListener {
            activityListener?.onBackToSettings()
        }
        toolBarBinding.toolBar.background = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                com.zoho.android.documentscanner.R.attr.colorSurface,
                com.zoho.android.documentscanner.R.color.white
            )
        )
        toolBarBinding.titleTextView.text = resources.getString(R.string.action_workflow)
        toolBarBinding.titleEditText.visibility = View.GONE
        toolBarBinding.toolBar.inflateMenu(
            com.zoho.android.documentscanner.R.menu.main_menu
        )
        // Every toolbar menu click goes through the companion handler, and returning true marks it
        // consumed.
        toolBarBinding.toolBar.setOnMenuItemClickListener {
            handleMenuItemClick(this, it)
            true
        }
        val childCount: Int = toolBarBinding.toolBar.childCount
        // The range is inclusive. getChildAt returns null for index childCount, which fails the
        // ImageButton check, so that extra step does nothing. In right-to-left layouts, image
        // buttons such as the navigation arrow are mirrored.
        for (i in 0..childCount) {
            val view = toolBarBinding.toolBar.getChildAt(i)
            if (view is ImageButton) {
                if (requireContext().resources.configuration.layoutDirection == LayoutDirection.RTL) {
                    view.rotationY = (180f)
                }
            }
        }
        // The load runs on IO, and the adapter is then built on Main. The isAdded guard stops
        // requireContext from throwing if the fragment was detached during the load.
        CoroutineScope(Dispatchers.IO).launch {
            list = getWorkFlowHead()
            withContext(Dispatchers.Main) {
                if (!isAdded) return@withContext
                updateEmptyCaption()
                // list is non-null here because it was just assigned from getWorkFlowHead, which
                // returns a non-null list.
                workFlowAdapter = WorkFlowAdapter(requireContext(),list!!, object :
                    WorkFlowAdapter.AdapterListener {
                    // A plain click always toggles selection. updateToolBar then recomputes the
                    // selection mode and the title count.
                    override fun onWorkFlowClicked(
                        workFlow: WorkFlow?,
                        position: Int
                    ) {
                        list!![position].isSelected =
                            !list!![position].isSelected
                        workFlowAdapter?.notifyItemChanged(position)
                        updateToolBar()
                    }

                    // In selection mode a long click toggles the row like a plain click. Otherwise
                    // it records the position and opens the editor for an existing workflow
                    // (request 34).
                    override fun onWorkFlowLongClicked(
                        workFlow: WorkFlow?,
                        position: Int
                    ) {
                        if (isInSelectionMode) {
                            workFlowAdapter?.notifyItemChanged(position)
                            list!![position].isSelected =
                                !list!![position].isSelected
                            updateToolBar()
                        } else {
                            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_SELECT)
                            clickedPosition = position
                            openWorkFlow(workFlow!!,false)
                        }
                    }
                })
                mBinding.flowRecycler.layoutManager = LinearLayoutManager(requireContext())
                mBinding.flowRecycler.adapter = workFlowAdapter
                updateToolBar()
            }
        }
    }

    /**
     * The caption shows only when the list has loaded and is empty. A null list, which means still
     * loading, keeps it hidden.
     */
    fun updateEmptyCaption() {
        if (list != null && list!!.isEmpty()) {
            mBinding.setEmptyCaption.visibility = View.VISIBLE
        } else {
            mBinding.setEmptyCaption.visibility = View.GONE
        }
    }
    /**
     * Returns null before the list loads. Otherwise it returns the selected rows in list order,
     * and these are the list's own objects.
     */
    fun getSelectedItems(): ArrayList<WorkFlow>? {
        return list?.filter { it.isSelected } as ArrayList<WorkFlow>?
    }

    /**
     * The menu is cleared and re-inflated each time, so every item starts at its resource
     * visibility before one is switched on. Example: two rows selected makes multi-delete visible,
     * the title "2 selected" and isInSelectionMode true. With none selected, the settings item
     * shows and the normal title returns.
     */
    fun updateToolBar() {
        toolBarBinding.toolBar.menu.clear()
        toolBarBinding.toolBar.inflateMenu(
            com.zoho.android.documentscanner.R.menu.main_menu
        )
        val menu = toolBarBinding.toolBar.menu
        val item = menu.findItem(com.zoho.android.documentscanner.R.id.action_settings)
        if (item != null) {
            // The settings item's title gets a span covering its whole text, set to the theme
            // caption colour.
            val s = SpannableString(item.title.toString())
            s.setSpan(
                ForegroundColorSpan(
                    ColorUtils.resolveThemeAttr(
                        requireContext(),
                        com.zoho.android.documentscanner.R.attr.ocrCaptionTextColor,
                        com.zoho.android.documentscanner.R.color.ocrCaptionText
                    )
                ), 0, s.length, 0
            )
            item.title = s
        }
        // Before the list loads, only the menu and the settings item's colour are updated. The
        // selection state and title are left as they are.
        if (list != null) {
            val selectedWorkFlowItems = getSelectedItems()?.size ?: 0
            if (selectedWorkFlowItems > 0) {
                menu.findItem(com.zoho.android.documentscanner.R.id.action_multi_delete)?.isVisible =
                    true
                isInSelectionMode = true
            } else {
                menu.findItem(com.zoho.android.documentscanner.R.id.action_settings)?.isVisible =
                    true
                isInSelectionMode = false
            }
            if (selectedWorkFlowItems > 0) {
                toolBarBinding.titleTextView.text = "$selectedWorkFlowItems selected"
            } else {
                toolBarBinding.titleTextView.text =
                    requireContext().getString(R.string.action_workflow)
            }
            toolBarBinding.titleTextView.background = null
        }
    }

    /**
     * isInEditMode is true only for a workflow just created from the menu, which maps to request
     * 35. False maps to 34. The same flag is sent under both "WORK_FLOW_PARENT_NEW" and
     * "isInEditMode".
     */
    fun openWorkFlow(workFlow: WorkFlow, isInEditMode: Boolean) {
        if (DisplayUtils.isTablet(requireContext())) {
            // On tablets only the arguments are prepared; no editor screen is opened here
            val bundle = Bundle()
            bundle.putString("WORK_FLOW_PARENT", workFlow.workFlowID)
            bundle.putBoolean("WORK_FLOW_PARENT_NEW",isInEditMode)
            bundle.putBoolean("isInEditMode", isInEditMode)
        } else {
            Log.logDebug("DocScanSyncworkFlow",
                "WORKFLOW : " + workFlow.workFlowName + " " + workFlow.remoteWorkFlowId)
            val intent = Intent(requireContext(), WorkFlowActionActivity::class.java)
            intent.putExtra("WORK_FLOW_PARENT", workFlow.workFlowID)
            intent.putExtra("WORK_FLOW_PARENT_NEW",isInEditMode)
            intent.putExtra("isInEditMode", isInEditMode)
            startActivityForResult(intent,if (isInEditMode) 35 else 34)
        }
    }

    /**
     * Used for back handling. With any selection, the first call clears all selections and
     * refreshes the toolbar, and a later call with nothing selected leaves the screen.
     */
    fun clearSelectionOrExit() {
        if (!getSelectedItems().isNullOrEmpty()) {
            for (flow in getSelectedItems().orEmpty()) {
                flow.isSelected = false
            }
            workFlowAdapter?.notifyDataSetChanged()
            updateToolBar()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Must be set through setActivityListener before the toolbar's navigation button is pressed.
     * Otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var activityListener: SettingsFragmentListener

    fun setActivityListener(activityListener: SettingsFragmentListener) {
        this.activityListener = activityListener
    }

    companion object {

        /**
         * Both actions need workFlowFeature enabled and canAddWorkFlow true. Otherwise the
         * subscription screen opens instead.
         */
        @JvmStatic
        fun handleMenuItemClick(fragment: WorkFlowFragment, item: MenuItem?) {
            // action_settings inserts a new workflow row before opening the editor, so the editor
            // works on a stored record. The row gets a random UUID, a unique name from the helper
            // and the current time in all four date fields. runBlocking holds the calling thread
            // during the insert.
            when (item?.itemId) {
                com.zoho.android.documentscanner.R.id.action_settings -> {
                    val adapter = fragment.workFlowAdapter
                    val feature = adapter?.workFlowFeature
                    if (adapter != null && feature != null && feature.featureEnabled && adapter
                            .canAddWorkFlow()
                    ) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ADD)
                        val flow = WorkFlow()
                        flow.workFlowID = UUID.randomUUID().toString()
                        flow.workFlowName = fragment.workFlowHelper
                            .getUniqueWorkFlowName(fragment.requireContext())
                        flow.createdDate = Date()
                        flow.modifiedDate = Date()
                        flow.uploadWorkFlowLocalVer = Date()
                        flow.uploadWorkFlowRemoteVer = Date()
                        runBlocking(Dispatchers.IO) {
                            val id = DocScannerDatabase.getOrCreateInstance()
                                ?.getWorkFlowServiceDao()?.insertWorkFlow(flow)
                            // The insert returns the new row id. If the database or DAO is
                            // unavailable, the id is null and _id keeps its default.
                            if (id != null) {
                                flow._id = id.toInt()
                            }
                        }
                        fragment.openWorkFlow(flow,true)
                        return
                    }
                    // Reached when the adapter is not loaded yet, the feature is missing or
                    // disabled, or canAddWorkFlow returns false.
                    fragment.openSubscriptionActivity(1, "action_workflow");
                }

                // Multi-delete uses the same feature and limit check as adding.
                com.zoho.android.documentscanner.R.id.action_multi_delete -> {
                    Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.MULTIPLE_WORKFLOW_DELETE)
                    val adapter = fragment.workFlowAdapter
                    val feature = adapter?.workFlowFeature
                    if (adapter != null && feature != null && feature.featureEnabled && adapter
                            .canAddWorkFlow()
                    ) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // For each selected row, the stored record is re-read, falling back to
                            // the list object if none is found. Never-uploaded records are deleted
                            // outright. Uploaded ones are marked removed and updated instead. A
                            // "WORKFLOW" sync record with code 1003 is queued only if
                            // getWorkFlowByFlowId still finds the row after that step, and the
                            // workflow's child items are deleted in every case.
                            val removedFlows = withContext(Dispatchers.IO) {
                                fragment.getSelectedItems()?.let { selectedItems ->
                                    for (flow in selectedItems) {
                                        var workFlow: WorkFlow?
                                        workFlow =
                                            fragment.workFlowHelper.getWorkFlowById(flow._id)
                                        if (workFlow == null) {
                                            workFlow = flow
                                        }
                                        if (workFlow.remoteWorkFlowId == null) {
                                            fragment.workFlowHelper
                                                .deleteWorkFlow(workFlow.workFlowID!!)
                                        } else {
                                            workFlow.removed = true
                                            fragment.workFlowHelper.updateWorkFlow(workFlow)
                                        }
                                        val id = fragment.workFlowHelper
                                            .getWorkFlowByFlowId(workFlow.workFlowID!!)?._id?.toLong()

                                        if (id != null) {
                                            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                                "WORKFLOW",
                                                id,
                                                1003
                                            )
                                        }
                                        fragment.workFlowChildHelper.deleteWorkFlowItems(workFlow.workFlowID!!)
                                    }
                                    // The selected list objects themselves are returned so that
                                    // removeAll below matches them.
                                    selectedItems
                                }
                            }
                            // The list's own objects are removed, not workFlow, which may be a
                            // separate copy read from the database.
                            removedFlows?.let { fragment.list?.removeAll(it) }
                            // Several positions may have gone at once, so the adapter is fully
                            // refreshed. The empty caption and toolbar are then recomputed from
                            // the shortened list.
                            fragment.workFlowAdapter?.notifyDataSetChanged()
                            fragment.updateEmptyCaption()
                            fragment.updateToolBar()
                        }
                    } else {
                        fragment.openSubscriptionActivity(1, "action_workflow");
                    }
                }
            }
        }
    }
    /**
     * Called on an IO coroutine from onViewCreated. The helper's result is cast to ArrayList, so
     * any other List type would throw ClassCastException.
     */
    private fun getWorkFlowHead(): ArrayList<WorkFlow> {
        return workFlowHelper.getAllWorkFlows() as ArrayList<WorkFlow>
    }
}

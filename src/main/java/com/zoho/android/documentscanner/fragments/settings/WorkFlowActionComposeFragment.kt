/*
 * Hosts a Compose screen for editing the actions of a workflow that is being created.
 * onViewCreated resolves that workflow in order: the one held in a field, the one looked up by the
 * id saved in onSaveInstanceState, or a new one from the view model. It then passes the workflow
 * id and two flags that are always true to WorkFlowActionListView2 in a bundle. The composable
 * hands back a notebook selection listener, which is kept in a field, and its back navigation
 * passes the confirmed flag together with the workflow to WorkFlowResultCallback.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.ui.theme.SettingsTheme
import com.zoho.android.documentscanner.compose.views.settings.WorkFlowActionListView2
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.databinding.FragmentWorkFlowActionComposeBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkFlowActionComposeFragment : BaseFragment() {

    /**
     * Set in onCreateView and used in onViewCreated to reach the compose view.
     */
    lateinit var binding: FragmentWorkFlowActionComposeBinding
    /**
     * Scoped to this fragment, so the same view model instance is reused across view recreation.
     */
    val workFlowViewModel : WorkFlowViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentWorkFlowActionComposeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new workflow is created the first time the view is created; a recreated view
        // reuses the same workflow.
        val workFlow = createdWorkFlow
            ?: savedInstanceState?.getString("CREATED_WORK_FLOW_ID")?.let { workFlowViewModel.getWorkFlowForWorkFlowId(it) }
            ?: workFlowViewModel.createNewWorkFlow()
        // Kept so that a later onViewCreated and onSaveInstanceState both see the same workflow.
        createdWorkFlow = workFlow

        // The bundle always marks the parent as new and the screen as in edit mode, whichever
        // branch supplied the workflow.
        val args = Bundle().apply {
            putString("WORK_FLOW_PARENT", workFlow.workFlowID)
            putBoolean("WORK_FLOW_PARENT_NEW", true)
            putBoolean("isInEditMode", true)
        }

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
            // view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SettingsTheme {
                    WorkFlowActionListView2(
                        args,
                        setNoteBookSelectionListener = {
                            noteBookSelectionListener = it
                        },
                        // Going back finishes the screen; a confirmed workflow is returned to the
                        // caller.
                        navigateBack = { confirmed ->
                            WorkFlowResultCallback(workFlow, this@WorkFlowActionComposeFragment).invoke(confirmed)
                        }
                    )
                }
            }
        }

    }

    /** The stored copy of the workflow being created, read again before it is returned. */
    fun createdWorkflow(workFlow: WorkFlow): WorkFlow? =
        workFlowViewModel.getWorkFlowForWorkFlowId(workFlow.workFlowID!!)

    /**
     * Null until the composable calls setNoteBookSelectionListener; replaced each time it calls
     * again.
     */
    private var noteBookSelectionListener : SettingsActivityV2.NoteBookSelectionListener?=null

    /**
     * Lives only as long as this fragment instance; after process death it is null and the saved
     * id is used instead.
     */
    private var createdWorkFlow : WorkFlow? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a null id if no workflow exists yet; on restore, ?.let then skips the lookup and a
        // new workflow is created.
        outState.putString("CREATED_WORK_FLOW_ID", createdWorkFlow?.workFlowID)
    }


}

/*
 * Two tests open WorkFlowActionActivity on an emptied database and read the stored workflows
 * through WorkFlowHelper. The first presses back through the dispatcher and checks that the
 * activity is finishing with RESULT_CANCELED. The second recreates the activity through its
 * controller and compares workflow IDs before and after. Database work runs on a new thread that
 * the test joins, so each read comes after the writes the page made.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Intent
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// The workflow action page (as the share sheet's "create workflow" opens it): it starts a new,
// stored workflow; leaving it with back closes the page with the workflow not confirmed.
@RunWith(RobolectricTestRunner::class)
class WorkFlowActionComposeFragmentTest {

    @Test
    fun theActionPageStartsANewWorkflowAndBackCancels() {
        // Clearing every table first makes the count below independent of rows left by earlier
        // tests.
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val activity = Robolectric.buildActivity(WorkFlowActionActivity::class.java, Intent(context, WorkFlowActionActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(shownFragments(activity).any { it is WorkFlowActionComposeFragment })
        // Written inside the thread and read after join, which makes the write visible to the test
        // thread.
        var stored: Int? = null
        thread { stored = WorkFlowHelper.getAllWorkFlows()?.size }.join()
        // Exactly one row means opening the page created one workflow.
        assertEquals(1, stored)

        // Going through the OnBackPressedDispatcher lets any callback the fragment registered
        // handle it, as a system back would.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        // RESULT_CANCELED is also an activity's default result, so this holds whether the page
        // cancels explicitly or sets no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun turningThePageKeepsItsOneNewWorkflow() {
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        // The controller is kept, not only the activity, because recreate is called on the
        // controller.
        val page = Robolectric.buildActivity(WorkFlowActionActivity::class.java, Intent(context, WorkFlowActionActivity::class.java))
            .setup()
        ShadowLooper.idleMainLooper()
        var created: List<String?>? = null
        // IDs are kept rather than a count, so the later comparison proves the same workflow
        // survived, not a new one in its place.
        thread { created = WorkFlowHelper.getAllWorkFlows()?.map { it.workFlowID } }.join()
        assertEquals(1, created?.size)

        // A rotation recreates the page; it goes on with the workflow it made and makes no other.
        page.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(shownFragments(page.get()).any { it is WorkFlowActionComposeFragment })
        var stored: List<String?>? = null
        thread { stored = WorkFlowHelper.getAllWorkFlows()?.map { it.workFlowID } }.join()
        // Equal lists mean the one original ID is still there and no second workflow was added.
        assertEquals(created, stored)
    }
}

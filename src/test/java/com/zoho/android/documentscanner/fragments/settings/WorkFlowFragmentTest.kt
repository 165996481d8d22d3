/*
 * Two tests run WorkFlowActivity. On an empty database, one invokes the toolbar's action_settings
 * item and checks that the subscription screen is started with the workflow purchase action and
 * that no workflow row appears. The other inserts one workflow, lays the list out by hand, and
 * long-presses its row to check the extras sent to WorkFlowActionActivity. Both first wait for
 * WorkFlowFragment's adapter to be set, by polling with sleeps and looper idles.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// Workflows (settings' "Workflows" entry): the stored workflows are listed and a long press opens
// one's actions; workflows are a paid feature, so for a user without a plan "New workflow" opens
// the subscription screen for the workflow action and creates nothing.
@RunWith(RobolectricTestRunner::class)
class WorkFlowFragmentTest {

    @Test
    fun newWorkflowWithoutAPlanOpensTheSubscriptionScreen() {
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val activity = Robolectric.buildActivity(WorkFlowActivity::class.java, Intent(context, WorkFlowActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = shownFragments(activity).filterIsInstance<WorkFlowFragment>().single()
        // The (empty) list is loaded off the main thread; the gate reads the plan through its adapter.
        for (i in 0 until 100) {
            // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all. The looper is idled
            // each round so work posted back to the main thread is delivered.
            if (fragment.workFlowAdapter != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // Fails here if the 5 seconds ran out, rather than later with a less clear error.
        assertNotNull(fragment.workFlowAdapter)
        val view = fragment.requireView()

        // Invokes the menu item by its id, as a tap on it would, without the toolbar needing a
        // layout pass.
        view.findViewById<Toolbar>(R.id.toolBar).menu.performIdentifierAction(R.id.action_settings, 0)
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InAppSubscriptionsActivity::class.java.name, started.component!!.className)
        assertEquals("action_workflow", started.getStringExtra("purchaseAction"))
        var stored: Int? = null
        thread { stored = WorkFlowHelper.getAllWorkFlows()?.size }.join()
        // stored ?: 0 treats a null list the same as no workflows.
        assertEquals(0, stored ?: 0)
    }

    @Test
    fun aLongPressOpensTheStoredWorkflowsActions() {
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        // A fixed ID lets the extra sent on the long press be checked against it.
        val stored = WorkFlow().apply { workFlowID = "flow-1"; workFlowName = "Invoices" }
        thread { DocScannerDatabase.getOrCreateInstance()!!.getWorkFlowServiceDao().insertWorkFlow(stored) }.join()
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val activity = Robolectric.buildActivity(WorkFlowActivity::class.java, Intent(context, WorkFlowActivity::class.java))
            .setup().get()
        val fragment = shownFragments(activity).filterIsInstance<WorkFlowFragment>().single()
        for (i in 0 until 100) {
            if (fragment.workFlowAdapter != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so its adapter binds
        // the first row; findViewHolderForAdapterPosition returns null for a position with no
        // bound holder.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.flow_recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Invoices", row.findViewById<TextView>(R.id.workflowName).text.toString())

        // Calls the row's long-click listener directly.
        row.performLongClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WorkFlowActionActivity::class.java.name, started.component!!.className)
        // WORK_FLOW_PARENT must carry the stored workflow's ID.
        assertEquals("flow-1", started.getStringExtra("WORK_FLOW_PARENT"))
        // The default passed is true, so reading false shows the extra was really set to false
        // rather than missing.
        assertEquals(false, started.getBooleanExtra("isInEditMode", true))
    }
}

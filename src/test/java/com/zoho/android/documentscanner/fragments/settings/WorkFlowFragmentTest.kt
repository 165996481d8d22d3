package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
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

// Workflows (settings' "Workflows" entry): workflows are a paid feature, so for a user without a
// plan "New workflow" opens the subscription screen for the workflow action and creates nothing.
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
            if (fragment.workFlowAdapter != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertNotNull(fragment.workFlowAdapter)
        val view = fragment.requireView()

        view.findViewById<Toolbar>(R.id.toolBar).menu.performIdentifierAction(R.id.action_settings, 0)
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InAppSubscriptionsActivity::class.java.name, started.component!!.className)
        assertEquals("action_workflow", started.getStringExtra("purchaseAction"))
        var stored: Int? = null
        thread { stored = WorkFlowHelper.getAllWorkFlows()?.size }.join()
        assertEquals(0, stored ?: 0)
    }
}

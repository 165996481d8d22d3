/*
 * Drives a new user's first launch. It empties the database and starts the app, then finds the
 * guest button in the onboarding's Compose tree by its text and clicks it through its semantics
 * action. It then builds the activity that click started and checks that the home list fragment is
 * shown and empty. composeRoot and nodes walk the view tree and then the semantics tree, so the
 * button is found without a Compose test rule.
 */
package com.zoho.android.documentscanner.activities

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// The launch: a new user sees onboarding; going on as a guest opens the (empty) home document list.
@RunWith(RobolectricTestRunner::class)
class DocumentListActivityTest {

    @Test
    fun aNewUserGoingOnAsGuestSeesTheEmptyDocumentList() {
        // A new install has no documents; the database instance (a static) outlives earlier tests of this JVM.
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        val activity = launchStart()
        assertTrue(activity is DocumentListActivity)
        // The shown fragments go into the failure message, so a failed run reports what was on
        // screen instead.
        assertTrue(shownFragments(activity).toString(), shownFragments(activity).any { it is NewOnBoardingFragment })

        val guestText = activity.getString(R.string.continue_as_guest)
        val guest = nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == guestText } == true }
        // Invoking the OnClick action runs the lambda a tap would run; idling the main looper
        // afterwards lets the posted navigation happen before nextStartedActivity is read.
        guest.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // The guest path starts DocumentListActivity again (CLEAR_TOP over a standard activity: a new one).
        val home = Robolectric.buildActivity(DocumentListActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        ShadowLooper.idleMainLooper()

        val shown = shownFragments(home)
        assertTrue(shown.toString(), shown.any { it is NewDocumentListFragment })
        assertTrue(shown.none { it is NewOnBoardingFragment })
        // single() also fails if more than one list fragment is shown.
        assertTrue(shown.filterIsInstance<NewDocumentListFragment>().single().newDocumentListAdapter.currentList.isEmpty())
    }

    /**
     * Depth-first: the view itself if it is a Compose root, otherwise the first root found among
     * its children in order, or null for a leaf that is not one.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }
}

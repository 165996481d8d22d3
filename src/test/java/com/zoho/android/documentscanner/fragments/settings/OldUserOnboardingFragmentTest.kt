/*
 * Runs the previous-users onboarding from start to finish under Robolectric. The test stores
 * preferences, launches the start screen, and finds the Compose close button by walking the
 * semantics tree. It then invokes that button's click action and follows the recorded next intent
 * into a DocumentListActivity it builds by hand. The two private helpers work in sequence:
 * composeRoot finds the view that owns the semantics tree, and nodes flattens that tree so it can
 * be searched.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// A user from an earlier version (onboarding seen, the previous users' onboarding not yet) starts on
// the previous users' onboarding; closing it (the guest path) marks it seen and opens the document list.
@RunWith(RobolectricTestRunner::class)
class OldUserOnboardingFragmentTest {

    @Test
    fun aPreviousUserGoingOnAsGuestReachesTheDocumentList() {
        val context = RuntimeEnvironment.getApplication()
        // Stored before launchStart so the preference is already in place when the start screen is
        // created.
        AppPreferences(context).setShowOnBoardingPreference(false)
        val activity = launchStart()
        // The list of shown fragments is the failure message, so a wrong start screen reports what
        // was shown instead.
        assertTrue(shownFragments(activity).toString(), shownFragments(activity).any { it is OldUserOnboardingFragment })

        // The guest path of this screen is its close button.
        val guest = nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    nodes(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close Button") == true }
            }
        // OnClick's action is nullable, and the !! fails the test if the matched node has none.
        // Invoking it runs the button's handler directly, with no touch input.
        guest.config[SemanticsActions.OnClick].action!!.invoke()
        // Drains the main looper so anything the click posted to the main thread has run before
        // the checks.
        ShadowLooper.idleMainLooper()

        assertFalse(AppPreferences(context).getShowPreviousUsersOnBoarding())
        assertTrue(AppPreferences(context).isGuestUser())
        // Robolectric records the started intent instead of launching it, so the test reads it
        // here and builds the activity itself below.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentListActivity::class.java.name, next.component!!.className)
        // Building from the recorded intent passes along any extras the onboarding put on it.
        val home = Robolectric.buildActivity(DocumentListActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = shownFragments(home)
        assertTrue(shown.toString(), shown.any { it is NewDocumentListFragment })
        assertTrue(shown.none { it is OldUserOnboardingFragment })
    }

    /**
     * Searches the view tree depth first for the first view that implements ViewRootForTest, which
     * Compose's host view does. It returns null when there is none, and the caller's !! turns that
     * into a test failure.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Lazily yields a node and then all its descendants in pre-order. Children of an unmerged node
     * are unmerged too, so the close icon's description sits on a descendant. That is why the
     * search above looks inside each clickable node.
     */
    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }
}

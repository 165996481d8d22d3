package com.zoho.android.documentscanner.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.android.documentscanner.R
import android.content.Intent
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// Settings: the settings screen the home screen opens shows its list.
@RunWith(RobolectricTestRunner::class)
class SettingsActivityV2Test {

    @Test
    fun theSettingsScreenShowsItsList() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        startProviders()
        // As the home screen's navigation button opens it.
        val opened = Intent(context, SettingsActivityV2::class.java)
        val settings = Robolectric.buildActivity(SettingsActivityV2::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()

        val root = findAll(settings.window.decorView).filterIsInstance<ViewRootForTest>().single()
        val texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        for (row in listOf(R.string.title_storage, R.string.label_privacy_security, R.string.nav_drawer_workflow)) {
            assertTrue(texts.toString(), texts.contains(context.getString(row)))
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()
}

package com.zoho.android.documentscanner.compose

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ComposeFrames
import android.content.Intent
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

// Settings: the settings screen the home screen opens shows its list; a default filter picked there
// is the one the editor's codes name and shows on its row, and after it (or the storage screen) the
// user is back on settings to stay.
@RunWith(RobolectricTestRunner::class)
class SettingsActivityV2Test : ComposeFrames {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var settings: SettingsActivityV2
    override val screen get() = settings

    @After
    fun framesRunAgain() = ShadowChoreographer.setPaused(false)

    @Test
    fun theSettingsScreenShowsItsList() {
        open()
        for (row in listOf(R.string.title_storage, R.string.label_privacy_security, R.string.nav_drawer_workflow)) {
            assertTrue(texts().toString(), texts().contains(context.getString(row)))
        }
    }

    @Test
    fun aPickedDefaultFilterShowsOnItsRowAndSettingsStays() {
        open()
        click(context.getString(R.string.title_default_filter))
        waitFor { texts().contains(context.getString(R.string.B_amp_W_filter)) }
        repeat(60) { settle() }
        click(context.getString(R.string.B_amp_W_filter))
        // Black and white is the editor's filter 3.
        assertEquals(3, AppPreferences(context).getDefaultImageFilter())
        waitFor { texts().contains(context.getString(R.string.label_filter_black_and_white_binary)) }
        repeat(60) { settle() }
        assertFalse(texts().toString(), texts().contains(context.getString(R.string.B_amp_W_filter)))

        // The storage screen, then back: settings again, and it stays.
        click(context.getString(R.string.title_storage))
        waitFor { texts().contains(context.getString(R.string.switch_external_storage_title)) }
        composeNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { texts().contains(context.getString(R.string.title_default_filter)) }
        repeat(60) { settle() }
        assertFalse(texts().toString(), texts().contains(context.getString(R.string.switch_external_storage_title)))
    }

    // As the home screen's navigation button opens it.
    private fun open() {
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
            setDefaultImageFilter(1)
        }
        startProviders()
        ShadowChoreographer.setPaused(true)
        settings = Robolectric.buildActivity(SettingsActivityV2::class.java, Intent(context, SettingsActivityV2::class.java)).setup().get()
        waitFor { texts().contains(context.getString(R.string.title_storage)) }
    }
}

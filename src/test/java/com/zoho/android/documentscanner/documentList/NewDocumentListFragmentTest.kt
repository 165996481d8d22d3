package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// The home list shows the folders the app saves.
@RunWith(RobolectricTestRunner::class)
class NewDocumentListFragmentTest {

    @Test
    fun aSavedFolderShowsInTheHomeList() {
        AppPreferences(RuntimeEnvironment.getApplication()).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        // Room refuses the main thread, as the app's own callers know.
        thread {
            FolderHelper.saveFolder(FolderHelper.createNewFolder().apply { folderName = "Receipts" })
        }.join()

        val list = shownFragments(launchStart()).filterIsInstance<NewDocumentListFragment>().single()
        // The list loads on Room's threads and arrives on the main looper.
        var items = list.newDocumentListAdapter.currentList
        for (i in 0 until 100) {
            if (items.isNotEmpty()) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            items = list.newDocumentListAdapter.currentList
        }

        assertTrue(items.toString(), items.any { it is FolderDocument.FolderItem && it.folder.folderName == "Receipts" })
    }
}

package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import org.robolectric.Robolectric
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import com.zoho.android.documentscanner.activities.deviceOnline
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File
import kotlin.concurrent.thread

// A user past onboarding, as the home list tests set it, with an empty database: the static
// DocScannerDatabase outlives earlier tests of this JVM.
fun pastOnboarding(context: Context) {
    background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
    AppPreferences(context).apply {
        setShowOnBoardingPreference(false)
        clearShowPreviousUsersOnBoarding()
    }
}

// The app's work runs on Room's and the coroutines' threads and comes back on the main looper.
fun <T> waitFor(what: String, get: () -> T?): T {
    for (i in 0 until 800) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        get()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

// A photo in the device's shared pictures, as a gallery holds it; a page printed with lines of
// text is large, in big black type (readable pixels need @GraphicsMode(NATIVE)).
fun galleryPhoto(context: Context, name: String, text: List<String> = emptyList()): File {
    val file = File(context.getExternalFilesDir(null), name)
    val bitmap = if (text.isEmpty()) Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888) else Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    val ink = Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true }
    text.forEachIndexed { i, line -> Canvas(bitmap).drawText(line, 80f, 200f + i * 140f, ink) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}

// A saved document with its pages, stored through the app's own helpers (Room refuses the main
// thread, as the app's callers know); page i printed with texts[i - 1] where given.
fun savedDocument(context: Context, name: String, pages: Int, texts: List<List<String>> = emptyList()): Document = background {
    val document = DocumentHelper.createDocument(context, name, 0L)
    document.count = pages
    DocumentHelper.insertDocument(document)
    for (i in 1..pages) {
        val photo = galleryPhoto(context, "${document.uniqueName}_$i.jpg", texts.getOrElse(i - 1) { emptyList() })
        PageHelper.savePage(PageHelper.createNewPage(context).apply {
            documentId = document._id
            orderIndex = i.toDouble()
            page_name = "${name}_page($i)"
            originalPath = photo.path
            previewPath = photo.path
        })
    }
    document
}

fun <T> background(work: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(work) }.join()
    return result!!.getOrThrow()
}

// The home list's rows once they have loaded.
fun homeItems(list: NewDocumentListFragment, what: String, ready: (List<FolderDocument>) -> Boolean): List<FolderDocument> =
    waitFor(what) { list.newDocumentListAdapter.currentList.takeIf(ready) }

// A long press on the first document, then a tap on the other: both selected (with what was already).
fun select(list: NewDocumentListFragment, first: Document, second: Document) {
    val items = list.newDocumentListAdapter.currentList
    val one = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == first._id }
    val two = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == second._id }
    list.onItemLongClick(items[one], one)
    list.onFolderDocumentClick(items[two], two)
}

// The device's network lost or back, as the system tells the app's callbacks.
fun network(online: Boolean) {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val network = connectivity.activeNetwork!!
    if (online) deviceOnline() else shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
    shadowOf(connectivity).networkCallbacks.forEach { if (online) it.onAvailable(network) else it.onLost(network) }
}

// No sync record left waiting.
fun syncEnds() =
    waitFor("the sync's end") { background { DocScannerDatabase.getOrCreateInstance()!!.getSyncDao().getAllWaiting() }.takeIf { it.isEmpty() } }

// A view and every view under it.
fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

// The scan button, the gallery, the photos picked: the tray, then Done saves the document.
fun importPhotos(home: DocumentListActivity, list: NewDocumentListFragment, vararg names: String): Long {
    list.onClick(home.findViewById(R.id.cameraFab))
    val camera = Robolectric.buildActivity(CameraViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    val scan = shownFragments(camera).filterIsInstance<CameraViewFragment>().single()
    CameraViewFragment.binding(scan).galleryBtn.performClick()
    val picker = shadowOf(camera).nextStartedActivityForResult
    val photos = names.map { Uri.fromFile(galleryPhoto(RuntimeEnvironment.getApplication(), it)) }
    val picked = ClipData.newRawUri("", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
    shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
    waitFor("the tray") { CameraViewFragment.binding(scan).doneTxt.takeIf { it.visibility == View.VISIBLE && scan.documentPreviewList.size == names.size && scan.parentFragmentManager.findFragmentByTag("progress_dialog") == null } }
    CameraViewFragment.binding(scan).doneTxt.performClick()
    val opened = waitFor("the saved document") {
        shadowOf(camera).nextStartedActivityForResult?.takeIf { it.intent.component?.className == NewDocumentEditActivity::class.java.name }
    }
    val documentId = opened.intent.getLongExtra("DocumentID", 0L)
    waitFor("the pages saved") { background { PageHelper.getPagesByFolderId(documentId) }?.takeIf { it.size == names.size } }
    return documentId
}

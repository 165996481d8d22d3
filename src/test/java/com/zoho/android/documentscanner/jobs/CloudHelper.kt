package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.nodes
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.work.CoroutineWorker
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The document opened from the home list, its pages, then Share: the editor and its share sheet.
fun openShareSheet(home: DocumentListActivity, document: Document): Pair<NewDocumentEditActivity, NewShareBottomSheet> {
    val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
    val items = homeItems(list, "${document.documentName} in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem && it.document._id == document._id } }
    val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == document._id }
    list.onFolderDocumentClick(items[position], position)
    val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, started(home, NewDocumentEditActivity::class.java)).setup().get()
    editor.mBinding.photos.performClick()
    val pages = waitFor("the page editor") {
        shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
    }
    pages.requireView().findViewById<View>(R.id.action_share_doc).performClick()
    return editor to waitFor("the share sheet") { pages.parentFragmentManager.findFragmentByTag("newShareBottomSheet") as? NewShareBottomSheet }
}

// The sheet's cloud targets as a phone lays them out.
fun shareTargets(sheet: NewShareBottomSheet): RecyclerView = sheet.requireView().findViewById<RecyclerView>(R.id.cloudShareRecyclerView).apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 400)
}

// A cloud target tapped, again until the sheet's files are ready (it says so until then): the screen it starts.
fun <T : Activity> shareTo(editor: Activity, sheet: NewShareBottomSheet, target: String, screen: Class<T>): T = waitFor("$target started") {
    val targets = shareTargets(sheet)
    (0 until targets.childCount).map { targets.getChildAt(it) }.first { it.findViewById<TextView>(R.id.itemName).text == target }.performClick()
    generateSequence { shadowOf(editor).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
}.let { Robolectric.buildActivity(screen, it).setup().get() }

// The next start of a screen of this class; the app's other starts (its banners) are passed over.
fun started(activity: Activity, screen: Class<*>): android.content.Intent = waitFor("${screen.simpleName} started") {
    generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
}

fun startedForResult(activity: Activity, screen: Class<*>) = waitFor("${screen.simpleName} started") {
    generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == screen.name }
}

// The work queued since `before` (ids of work already there), run as WorkManager runs a worker
// with its stored input (Robolectric's JobScheduler never starts enqueued work).
fun runQueued(app: Context, worker: Class<out ListenableWorker>, before: Set<String>): List<Data> {
    // WorkManager stores what is enqueued on its own thread.
    val specs = waitFor("${worker.simpleName} queued") {
        background { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().let { dao -> (dao.getAllWorkSpecIds() - before).map { dao.getWorkSpec(it)!! } } }
            .filter { it.workerClassName == worker.name }.takeIf { it.isNotEmpty() }
    }
    for (spec in specs) {
        val done = SettableFuture.create<Void>().apply { set(null) }
        val parameters = WorkerParameters(UUID.fromString(spec.id), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), Dispatchers.Default, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            DelegatingWorkerFactory(), { _, _, _ -> done }, { _, _, _ -> done })
        val result = background { worker.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(app, parameters).let { if (it is CoroutineWorker) runBlocking { it.doWork() } else (it as androidx.work.Worker).doWork() } }
        assertTrue(result.toString(), result is ListenableWorker.Result.Success)
    }
    return specs.map { it.input }
}

fun queuedWork(app: Context): Set<String> = background { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getAllWorkSpecIds().toSet() }

// The compose screens of every window shown: the activities and the popups (menus) open over them.
fun composeRoots(): List<ViewRootForTest> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
    return views.flatMap { roots(it) }
}

fun composeNodes(): List<SemanticsNode> = composeRoots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode).toList() }

fun texts(node: SemanticsNode): List<String> = nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.asSequence() }.toList()

// What is due on the main thread and one frame of every composition, then their layout. With the
// choreographer paused (ShadowChoreographer.setPaused) frames run only here: an open menu asks
// for a frame after every frame, so the looper would never idle.
fun settle() {
    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (callback as Runnable).run()
    (callback as Choreographer.FrameCallback).doFrame(SystemClock.uptimeMillis() * 1_000_000)
    composeRoots().forEach { it.measureAndLayoutForTest() }
}

fun <T> settled(what: String, get: () -> T?): T {
    for (i in 0 until 300) {
        settle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what: " + composeRoots().map { texts(it.semanticsOwner.unmergedRootSemanticsNode) })
}

// The clickable nodes whose text is `text`, in order, once there is one.
fun clickables(text: String): List<SemanticsNode> = settled("\"$text\" shown") {
    composeNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it) == listOf(text) }.takeIf { it.isNotEmpty() }
}

fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

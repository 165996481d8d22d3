package com.zoho.notebook.editorsdk.compose

import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import com.zoho.notebook.editorsdk.interfaces.EditorListener
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The notes editor view composed in an activity: its web view loads the editor page from the
 * assets, the first content goes to the page once it has loaded, the page's focus message comes
 * back through the JS bridge and brings up the toolbar, and the controller's scripts reach the page.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeEditorViewTest {

    private lateinit var composeView: ComposeView

    /** Runs what the main thread has due, then lays out what the composition changed (Robolectric draws no frames). */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // An earlier test's looper reset can drop the Compose dispatcher's posted run, after which it
        // posts none again: run its queue and a frame by hand.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as Runnable).run()
        (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
        (composeView.getChildAt(0) as? ViewRootForTest)?.measureAndLayoutForTest()
    }

    /** Settles until [done]: effects and launched scripts run with the composition's frames. */
    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            settle()
            if (done()) return
        }
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theEditorLoadsItsPageAndTalksToItThroughTheBridge() {
        // Frames only when settle() runs one: other tests' compositions left in this JVM keep asking for frames.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = host.get()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditorListener::class.java)) { _, _, _ -> null } as EditorListener
        val controller = ComposeEditorController()
        var toolbarHeight = 0
        composeView = ComposeView(activity)
        activity.setContentView(composeView.apply {
            setContent {
                ComposeEditorView(controller = controller, editorListener = listener, isReadOnly = false,
                    initialHtml = "<p>Milk, eggs</p>", onHeightChange = { toolbarHeight = it })
            }
        })
        settleUntil { webViewIn(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }

        val webView = webViewIn(activity.window.decorView)!!
        val page = shadowOf(webView)
        assertEquals("file:///android_asset/editor.html", page.lastLoadedUrl)
        // The page the web view gets, with its stylesheet and script, defines what the controller calls.
        val html = loadEditorHTMLFromContext(activity)
        listOf("class=\"editor\"", "function setEditorContents", "function enterWriteMode", "function insertImage", "function focusEditor")
            .forEach { assertTrue(it, html.contains(it)) }

        // The page loads as a device's web view reports it.
        page.webViewClient.onPageStarted(webView, page.lastLoadedUrl, null)
        page.webViewClient.onPageFinished(webView, page.lastLoadedUrl)
        settleUntil { page.lastEvaluatedJavascript?.startsWith("setEditorContents") == true }
        assertEquals("setEditorContents('<p>Milk, eggs</p>');", page.lastEvaluatedJavascript)
        assertEquals(0, toolbarHeight)

        // The page reports the editor's focus through the bridge; the toolbar shows and the reply goes back.
        val bridge = page.getJavascriptInterface("kmpJsBridgeNative")
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"callbackId":0,"methodName":"focusHandler","params":"{\"action\":\"focus\"}"}""")
        settleUntil { toolbarHeight > 0 && page.lastEvaluatedJavascript?.contains("onCallback") == true }
        assertEquals("window.kmpJsBridge.onCallback(0, \"success\");", page.lastEvaluatedJavascript)
        assertTrue(toolbarHeight > 0)

        controller.insertImage("""{"path":"file:///notes/receipt.png","width":320}""")
        settleUntil { page.lastEvaluatedJavascript?.startsWith("insertImage") == true }
        assertEquals("insertImage({\"path\":\"file:///notes/receipt.png\",\"width\":320});", page.lastEvaluatedJavascript)
        host.destroy()
    }
}

package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

// A screen's Compose content driven a frame at a time (with the Choreographer paused, frames run
// only in settle): its texts, and a tap on the node showing a text.
interface ComposeFrames {
    val screen: Activity

    fun click(text: String) {
        composeNodes().last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).contains(text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    // Runs what the main thread has due and one frame of the composition.
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as Runnable).run()
        (callback as Choreographer.FrameCallback).doFrame(SystemClock.uptimeMillis() * 1_000_000)
        root().measureAndLayoutForTest()
    }

    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: " + texts())
    }

    fun root(): ViewRootForTest = composeRoot(screen.window.decorView)!!

    fun composeNodes(): List<SemanticsNode> = nodes(root().semanticsOwner.unmergedRootSemanticsNode).toList()

    fun texts(node: SemanticsNode = root().semanticsOwner.unmergedRootSemanticsNode): List<String> =
        nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) }.toList()
}

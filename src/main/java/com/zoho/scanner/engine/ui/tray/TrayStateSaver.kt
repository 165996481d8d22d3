package com.zoho.scanner.engine.ui.tray

import android.os.Bundle
import android.view.View

import com.zoho.scanner.engine.core.session.ScanSession

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

import app.webview.logging.b_2

import qb.I_2
import qb.g_2

/**
 * Several two-argument lambdas merged into one class; [kind] selects which one runs.
 */
internal class TrayStateSaver(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind other than 0, 1 or 2 runs the tray state saver branch.
        return when (kind) {
            // second must be a ScanSession.Entry; any other type throws ClassCastException.
            0 -> pageItemKey(first as Int?, second as ScanSession.Entry)
            1 -> CombinedContext.b(first as String, second as CoroutineContext.Element)
            2 -> CoroutineContext.DefaultImpls.a(first as CoroutineContext, second as CoroutineContext.Element)
            else -> {
                val scope = first as a1.c_2
                val tray = second as I_2
                val current = tray.g.value as g_2?
                val bundle: Bundle?
                if (current != null) {
                    val saved = Bundle()
                    // A null result from saveState drops the bundle instead of keeping an empty
                    // one.
                    bundle = if (current.a.saveState(saved) == null) null else saved
                } else {
                    bundle = null
                }
                b_2.d.E0(e.d_2(5, tray, bundle))
                // With no current g_2, both bundle and scrollOffset are null. Otherwise
                // scrollOffset is the pair (scrollX, scrollY).
                mapOf(
                    "pagetitle" to tray.d.value as String?,
                    "lastloaded" to tray.a.value as String?,
                    "bundle" to bundle,
                    "scrollOffset" to (tray.g.value as g_2?)?.let {
                        val view: View = it.a
                        view.scrollX to view.scrollY
                    },
                )
            }
        }
    }
}

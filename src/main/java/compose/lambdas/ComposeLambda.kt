/*
 * Routes one shared two-argument function object to one of fourteen numbered targets, plus a
 * fallback, chosen by the integer kind. Each branch combines the two values captured at
 * construction, first and second, with the invoke arguments p1 and p2. Most kinds render a
 * composable, taking p1 as the Composer. Kind 2 releases remembered slot values, kind 6 reacts to
 * lifecycle events, and kinds 11 to 13 and the fallback return their callee's result. Every input
 * goes through an as cast, so pairing a kind with the wrong argument types throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.lambdas

import androidx.lifecycle.Lifecycle
import collection.NodeSet
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.elements.OverFlowMenu
import com.zoho.android.documentscanner.compose.ui.theme.getTypography
import com.zoho.android.documentscanner.compose.views.detailRow
import com.zoho.android.documentscanner.compose.views.feedbackAttachmentItem
import com.zoho.android.documentscanner.compose.views.settings.CloudServiceView
import com.zoho.android.documentscanner.compose.views.settings.DefaultFilterView
import com.zoho.android.documentscanner.compose.views.settings.LanguageRow
import com.zoho.android.documentscanner.compose.views.settings.OcrLanguageRow
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import com.zoho.android.documentscanner.viewmodels.FeedbackAttachment
import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.ui.ScanConfig
import com.zoho.scanner.engine.ui.crop.cancelActionBar
import com.zoho.scanner.engine.ui.flow.ScanFlow
import com.zoho.scanner.engine.ui.flow.onCaptured
import com.zoho.scanner.engine.ui.flow.setQuad
import com.zoho.scanner.engine.ui.theme.ScanColors
import composition.ComposableContent
import composition.RememberDispatcher
import kotlin.Lazy
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import layout.LayoutScope
import app.database.queries.ComposableHelper
import material.ScopedContent
import app.database.queries.SwitchLambda
import app.database.queries.ThemeColors
import runtime.ChangedFlags
import app.db.query.Composer
import app.db.query.ComposerImpl
import runtime.ComposerSlots
import runtime.NodeLifecycleCallback
import runtime.RememberedHolder
import runtime.RetainedValue
import app.db.query.SnapshotObserver
import slots.SlotEditor

/**
 * Shared two-argument lambda: [kind] selects the target call, and the values captured at the
 * construction site ride along as [first] and [second].
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes its arguments in (first, second, ignored, kind) order and reorders them for the
     * primary constructor; the third argument is dropped.
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Kinds 11, 12, 13 and the fallback return their callee's value straight away; every other
        // branch falls through to the final return of Unit.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The two low bits of changed drive the check: with changed = 2, the low bit is 0
                // and the masked pair equals 2, so the second argument is false; with changed = 3,
                // it is 1 and true.
                val composerImpl = composer as ComposerImpl
                // Skip recomposition when the group is unchanged
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val typography = getTypography()
                    ComposableHelper.applyTheme(
                        first as ThemeColors,
                        null,
                        typography,
                        second as ComposableContent,
                        composer,
                        384,
                        2,
                    )
                } else {
                    // Taken when shouldExecute returns false, so the theme is not applied on this
                    // pass.
                    composerImpl.skipToGroupEnd()
                }
            }
            // p2 is not read here; the captured content renders into the captured layout scope.
            1 -> (first as ScopedContent).render(second as LayoutScope, p1 as Composer, ChangedFlags.updateChangedFlags(1))
            2 -> {
                val changedFlags = p1 as Int
                val composition = first as RememberDispatcher
                // The checks run in order, so a NodeLifecycleCallback is queued into releasedNodes
                // even if it is also a RetainedValue. A RetainedValue that is not a callback
                // matches no branch and is left untouched.
                when (p2) {
                    is NodeLifecycleCallback -> (composition.releasedNodes as NodeSet).add(p2)
                    !is RetainedValue ->
                        when (p2) {
                            is RememberedHolder -> {
                                // The int from p1 is passed to removeData together with the value
                                // being released.
                                val parentObserver = second as SlotEditor
                                ComposerSlots.removeData(parentObserver, changedFlags, p2)
                                // After its slot data is removed, a holder is handed to the
                                // dispatcher to forget.
                                composition.forget(p2)
                            }
                            is SnapshotObserver -> {
                                val parentObserver = second as SlotEditor
                                ComposerSlots.removeData(parentObserver, changedFlags, p2)
                                // Same slot removal as the holder case, but the observer is
                                // disposed directly rather than going through the dispatcher.
                                p2.dispose()
                            }
                            else -> {}
                        }
                }
            }
            // Renders the menu from the captured list and Int-taking callback; p2 is not read.
            3 ->
                OverFlowMenu(
                    first as ArrayList<*>,
                    second as Function1<Int, Unit>,
                    p1 as Composer,
                    ChangedFlags.updateChangedFlags(7),
                )
            4 -> detailRow(first as String, second as String, p1 as Composer, ChangedFlags.updateChangedFlags(1))
            5 ->
                feedbackAttachmentItem(
                    first as FeedbackAttachment,
                    second as Function0<Unit>,
                    p1 as Composer,
                    ChangedFlags.updateChangedFlags(1),
                )
            6 -> {
                // Every event other than ON_RESUME is ignored, and p1 is never read in this kind.
                val event = p2 as Lifecycle.Event
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // The boolean ref acts as a one-shot flag: tracking and login happen only
                        // while it is true.
                        val ref = first as Ref.BooleanRef
                        if (ref.element) {
                            Analytics.trackEvent(
                                ZAEvents.SETTINGS_CLOUD_SERVICES.getDropboxServiceSelect(),
                            )
                            // Clearing the flag before login means later resumes do nothing until
                            // it is set again; reading the Lazy value creates the Dropbox service
                            // only on first access.
                            ref.element = false
                            (second as Lazy<DropBoxClientService>).value.login(false)
                        }
                    }
                    else -> {}
                }
            }
            // Kinds 7 to 10 render a settings row from a captured model and callback, ignore p2,
            // and always pass a changed value rebuilt from 1.
            7 -> CloudServiceView(first as SwitchLambda, second as CloudServiceViewModel, p1 as Composer, ChangedFlags.updateChangedFlags(1))
            8 -> DefaultFilterView(first as AppPreferences, second as Function0<Unit>, p1 as Composer, ChangedFlags.updateChangedFlags(1))
            9 -> OcrLanguageRow(first as OcrLanguage, second as Function0<Unit>, p1 as Composer, ChangedFlags.updateChangedFlags(1))
            10 -> LanguageRow(first as Language, second as Function0<Unit>, p1 as Composer, ChangedFlags.updateChangedFlags(1))
            // Unlike the rendering kinds above, p2 is passed through as the int argument instead
            // of a value rebuilt from a constant.
            11 -> return cancelActionBar(first as Function0<Unit>, second as ScanColors, p1 as Composer, p2 as Int)
            12 -> return setQuad(first as ScanFlow, second as Page, p1 as Quad, p2 as Int)
            // p1 carries the captured page and p2 its diagnostics, alongside the captured flow and
            // config.
            13 -> return onCaptured(first as ScanFlow, second as ScanConfig, p1 as Page, p2 as PageDiagnostics)
            else ->
                return CombinedContext.storeElement(
                    first as Array<CoroutineContext>,
                    second as Ref.IntRef,
                    p1 as Unit,
                    p2 as CoroutineContext.Element,
                )
        }
        // Reached only by kinds 0 to 10, which return Unit whatever their callee produced.
        return Unit
    }
}

/*
 * Holds one function object whose behaviour is picked by kind, with up to four captured values
 * stored in value1 to value4. invoke copies the slots into locals and casts them to whatever types
 * the chosen branch needs. The secondary constructors fix kinds 1, 2 and 3 and put their arguments
 * into the right slots; every other kind comes only from the primary constructor. The branches
 * handle a NavScreens choice, feedback confirmation, notebook selection, the auto-upload list
 * sections, login, a dated database update, a gesture-exclusion effect and, by default, a channel
 * read.
 */
package com.zoho.android.documentscanner.compose

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import N0.j0_2
import N0.k0_2
import X0.q_2
import api.responsemeta.v4_2
import r3.p_2
import tc.Y
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.views.AppTaskRunnable
import com.zoho.android.documentscanner.compose.views.DialogColorListener
import com.zoho.android.documentscanner.compose.views.FeedbackSendListener
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadCheckedItemContent
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadCheckedItemKey
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadCheckedItems
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadUncheckedItemContent
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadUncheckedItemKey
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadUncheckedItems
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadViewSingletons
import com.zoho.android.documentscanner.compose.views.settings.BusinessCardCrmListener
import com.zoho.android.documentscanner.database.dao.DocumentDao_Impl
import com.zoho.android.documentscanner.rating.ZRatingActivity
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import com.zoho.android.documentscanner.viewmodels.FeedbackUiState
import com.zoho.notebook_api_kit.response.ZNNotebook
import com.zoho.scanner.engine.ui.crop.CropEditor
import com.zoho.scanner.engine.ui.crop.CropViewport
import com.zoho.scanner.engine.ui.crop.gestureExclusionEffect
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.Lazy
import java.util.concurrent.CancellationException

// r8 lambda class.
class DispatchingLambda(
    val kind: Int,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val value4: Any?
) : (Any?) -> Any? {

    /**
     * Kind 3. The parameter order differs from the slot order: b goes to value1, c to value2, d to
     * value3 and e1 to value4. invoke reads them back under the same local names, so a new
     * constructor must keep this mapping.
     */
    constructor(
        b: k0_2<List<ListItem>>,
        c: CloudServiceViewModel,
        e1: Lazy<UserPreferences>,
        d: e.m<*>
    ) : this(3, b, c, d, e1)

    /**
     * Kind 1. The view model d goes to value3 and the callback b goes to value1, even though d is
     * listed first.
     */
    constructor(
        d: AppFeedbackViewModel,
        b: () -> Unit,
        c: Context,
        e1: k0_2<FeedbackUiState>
    ) : this(1, b, c, d, e1)

    /**
     * Kind 2. The callback goes to value1, the context to value2, the view model to value3 and the
     * state holder to value4.
     */
    constructor(
        b: (String?, String?) -> Unit,
        d: CloudServiceViewModel,
        c: Context,
        e1: k0_2<Boolean>
    ) : this(2, b, c, d, e1)

    /**
     * Slot types are only checked by the casts inside each branch. A kind whose slots were built
     * with other types fails with a cast exception here, not at construction. Kinds 5 and 6 return
     * the delegated call's result, and the other kinds return Unit.
     */
    override fun invoke(p: Any?): Any? {
        val d = value3
        val b = value1
        val e1 = value4
        val c = value2
        when (kind) {
            0 -> {
                // A null screen runs the callback in value1 and leaves the other slots untouched.
                val screen = p as NavScreens?
                if (screen == null) {
                    (b as () -> Unit)()
                    return Unit
                }
                when (screen) {
                    // The rating score is reset before the rating activity starts, using the
                    // context from value2.
                    NavScreens.RateUs -> {
                        Analytics.trackEvent(ZAEvents.NAVIGATION_VIEW.RATE_US_SELECT)
                        (e1 as Lazy<UserPreferences>).value.resetRatingScore()
                        val ctx = c as Context
                        ctx.startActivity(Intent(ctx, ZRatingActivity::class.java))
                    }
                    else -> {
                        // The enum constant's name is passed as the string, so renaming a
                        // NavScreens constant changes the value handed on.
                        val routeName: String = screen.name
                        p_2.l(
                            d as r3.E_2,
                            routeName,
                        )
                    }
                }
                return Unit
            }

            1 -> {
                // The argument must be a non-null Boolean, or the cast throws.
                val seededValue = p as Boolean
                val appFeedback = d as AppFeedbackViewModel
                // The feedback state is reset on both paths, before the choice is acted on.
                appFeedback.resetState()
                val onFeedbackReset = b as () -> Unit
                val ctx = c as Context
                if (seededValue) {
                    // Post only queues the runnable. When invoke runs on the main thread,
                    // onFeedbackReset below runs before it.
                    Handler(Looper.getMainLooper()).post(
                        AppTaskRunnable(ctx, 0)
                    )
                    onFeedbackReset()
                } else {
                    Handler(Looper.getMainLooper()).post(
                        AppTaskRunnable(ctx, 1)
                    )
                    // The comment is read once, now, so the positive-button listener gets the text
                    // as it was when invoke was called.
                    val commentEt = (e1 as k0_2<FeedbackUiState>).value.comment
                    val builder = k.l(ctx)
                    builder.setMessage(R.string.feedback_confirm_content)
                    builder.setTitle(R.string.feedback_confirm_title)
                    builder.setPositiveButton(
                        R.string.yes,
                        FeedbackSendListener(
                            ctx,
                            commentEt,
                            appFeedback,
                            onFeedbackReset,
                        )
                    )
                    builder.setNegativeButton(R.string.no, Rb.a_2(18))
                    val dialog: k.m = builder.create()
                    // The show listener is set before show(), so it is in place for the first
                    // display.
                    dialog.setOnShowListener(
                        DialogColorListener(dialog, ctx, 1)
                    )
                    dialog.show()
                }
                return Unit
            }

            2 -> {
                val folder = p as ZNNotebook
                val onFolderChange = b as (String?, String?) -> Unit
                // The callback gets the raw, possibly null, name and id, while the view model gets
                // fallbacks. For example, a notebook with id "n1" and a null name gives the
                // callback (null, "n1") and the view model ("n1", the my_notebook string).
                onFolderChange(folder.getName(), folder.getNotebookId())
                val folderId = folder.getNotebookId() ?: ""
                val folderName = folder.getName() ?: (c as Context).getString(R.string.my_notebook)
                (d as CloudServiceViewModel).updateFolderData(folderId, folderName)
                (e1 as k0_2<Any?>).value = false
                return Unit
            }

            3 -> {
                val lazyListScope = p as w0.v_2
                // A header item from the singleton lambda comes before the first section.
                w0.v_2.a(
                    lazyListScope,
                    AutoUploadViewSingletons.getAutoUploadLambda1(),
                )
                val uncheckedState = b as k0_2<*>
                val listItemList = uncheckedState.value as List<ListItem>
                val zohoServiceList = c as CloudServiceViewModel
                // The first section keeps items whose application equals any entry in
                // zohoServices. With services [A] and items A, B, A, it has two items.
                val listItemList2 = listItemList.filter { listItem ->
                    zohoServiceList.zohoServices.any { appName -> appName == listItem.application }
                }
                val lazyListBuilder = lazyListScope as w0.h_2
                // The filtered list's size is passed as the count, so the key and content builders
                // are indexed within listItemList2.
                lazyListBuilder.p(
                    listItemList2.size,
                    AutoUploadCheckedItems(AutoUploadCheckedItemKey, listItemList2),
                    q_2(
                        -632812321,
                        AutoUploadCheckedItemContent(listItemList2, zohoServiceList, e1 as Lazy<UserPreferences>, d as e.m<*>),
                        true,
                    )
                )
                w0.v_2.a(
                    lazyListBuilder,
                    AutoUploadViewSingletons.getAutoUploadLambda3(),
                )
                // The state is read a second time, so the second section is computed from the
                // value current at this point.
                val listItemList3 = uncheckedState.value as List<ListItem>
                // Both filters test with equals, so for an unchanged list the two sections split
                // the items with no overlap. In the example above, this section holds only B.
                val listItemList4 = listItemList3.filter { listItem ->
                    val containsModule = zohoServiceList.zohoServices.contains(listItem.application)
                    !containsModule
                }
                lazyListBuilder.p(
                    listItemList4.size,
                    AutoUploadUncheckedItems(AutoUploadUncheckedItemKey, listItemList4),
                    q_2(
                        -632812321,
                        AutoUploadUncheckedItemContent(listItemList4, zohoServiceList, e1 as Lazy<UserPreferences>, d as e.m<*>),
                        true,
                    )
                )
                return Unit
            }

            4 -> {
                p as Boolean
                val killable = d as Class<*>
                val openBcrContact = e1 as j0_2
                val ctx = c as Context
                val listener = BusinessCardCrmListener(ctx, killable, openBcrContact)
                // value1 must be a SettingsActivityV2, which is the first argument to login. The
                // listener is built from the context, the class in value3 and the j0_2 value in
                // value4.
                val settingsContext = b as SettingsActivityV2
                ZLoginHelper.login(settingsContext, listener)
                return Unit
            }

            5 -> {
                val sqLiteConnection = p as K3.a_2
                val date = d as Date
                // value1 must be a String, value2 the DAO and value4 the id list. The update's
                // result is returned to the caller.
                return DocumentDao_Impl.executeUpdateDatesForIds(
                    b as String,
                    c as DocumentDao_Impl,
                    date,
                    e1 as List<*>,
                    sqLiteConnection,
                )
            }

            6 -> {
                val disposableScope = p as N0.E_2
                val view = c as View
                val parentCoordinates = d as CropEditor
                // The effect gets the viewport from value1, the view from value2, the editor from
                // value3 and the rect holder from value4, and its result is returned.
                return gestureExclusionEffect(
                    b as CropViewport,
                    view,
                    parentCoordinates,
                    e1 as k0_2<androidx.compose.ui.unit.IntRect?>,
                    disposableScope,
                )
            }

            else -> {
                // Any kind other than 0 to 6 falls through to this channel read.
                val channel: ReadableByteChannel = c as ne.k_2
                val context = e1 as CoroutineContext
                val buffer = p as ByteBuffer
                val read: Int
                try {
                    // The count is stored in the IntRef only when the read succeeds. On failure
                    // the exception propagates and the IntRef keeps its earlier value.
                    read = channel.read(buffer)
                } catch (error: Throwable) {
                    var cause = error
                    // A cancelled job's reason takes precedence over the read failure.
                    val cancellation: CancellationException? = runCatching {
                        v4_2.e(context).getCancellationException()
                    }.getOrNull()
                    if (cancellation != null) {
                        cause = cancellation
                    }
                    // Only a SocketTimeoutException is wrapped through Y.b with value3. A
                    // cancellation that replaced the cause is not a timeout, so it is thrown as it
                    // is.
                    throw if (cause is SocketTimeoutException) Y.b(d as Bc.e_2, cause) else cause
                }
                (b as Ref.IntRef).element = read
                return Unit
            }
        }
    }
}

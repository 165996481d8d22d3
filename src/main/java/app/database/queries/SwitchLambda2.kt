/*
 * Picks one behaviour per id, casting the captured arg and the argument p1 to the types that
 * branch needs, so each id must be paired with a matching arg or a ClassCastException follows when
 * it runs. Ids 0 through 28 have their own branches, and every other id, negative ones included,
 * takes the notebook upload branch. Most branches return Unit cast to R; the rest return a Boolean
 * or the result of the call they make. Branches 4 and 13 change shared state inside synchronized
 * blocks.
 */
package app.database.queries

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentContainerView
import com.zoho.android.billing.BillingProcessor
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.merge.MergeDependencyFactory
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.edit.editFromPreview.PreviewNewCropActivity
import com.zoho.android.documentscanner.edit.editFromPreview.PreviewNewCropCallback
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.inAppLibrary.localdb.PurchaseDao_Impl
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidPlanDetailsCallback
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.scanengine.CapturedImage
import com.zoho.android.documentscanner.services.notebook.NoteBookUIServiceActivity
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.viewmodels.LanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel
import com.zoho.notebook_api_kit.response.ZNNotebook
import com.zoho.sign.sdk.repository.ZSSDKResponseMapper
import java.io.File
import listeners.ClickListener

class SwitchLambda2<P1, R>(val arg: Any?, val id: Int) : Function1<P1, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: P1): R {
        return when (id) {
            0 -> {
                // Calls A1.k0_2.g with two zero ints; branch 18 makes the same call per list entry
                // with ints unpacked from a Long.
                A1.k0_2.g(
                    p1 as A1.k0_2,
                    arg as A1.l0_2,
                    0,
                    0
                )
                Unit as R
            }

            1 -> {
                val p1 = p1 as h1.c_2
                val modifier = arg as K0.S0_2
                // sizePx is p1.d() times the float read from modifier.P, so 2 and 6 give 12, the
                // height of the strip built below.
                val cornerSizeDp = (modifier.P.d() as Z1.f_2).a
                val sizePx = p1.d() * cornerSizeDp
                val cornerPath = k1.l.a()
                val shape =
                    K0.F1_2.a(
                        C1.p_2.e(modifier, K0.F1_2.a) as K0.D1_2,
                        M0.n_2.d,
                    ).a(
                        p1.a.j(),
                        p1.a.layoutDirection,
                        p1,
                    )

                // Each shape subtype is added to cornerPath through its own k1.I_2 function; any
                // other subtype throws NoWhenBranchMatchedException.
                when (shape) {
                    is k1.F_2 -> k1.I_2.b(cornerPath, shape.c)
                    is k1.G_2 -> k1.I_2.a(cornerPath, shape.c)
                    is k1.E_2 -> k1.I_2.c(cornerPath, shape.c)
                    else -> throw NoWhenBranchMatchedException()
                }

                // Strip along the bottom edge, as tall as the scaled size
                val containerPath = k1.l.a()
                val left = 0.0f
                // p1.a.j() packs two floats in one Long, the high 32 bits read as right and the
                // low 32 bits as bottom; with right 100, bottom 40 and sizePx 12 the rectangle is
                // (0, 28, 100, 40).
                val top = Float.fromBits((p1.a.j() and 0xffffffffL).toInt()) - sizePx
                val right = Float.fromBits((p1.a.j() shr 32).toInt())
                val bottom = Float.fromBits((p1.a.j() and 0xffffffffL).toInt())
                if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                    k1.l.c("Invalid rectangle, make sure no value is NaN")
                }
                if (containerPath.b == null) {
                    containerPath.b = RectF()
                }
                containerPath.b!!.set(left, top, right, bottom)
                containerPath.a.addRect(containerPath.b!!, k1.l.b(k1.H_2.CounterClockwise))
                val clipPath = k1.l.a()
                clipPath.e(containerPath, cornerPath, 1)
                // clipPath, joined from the strip and cornerPath with mode 1, goes to p1.a inside
                // SwitchLambda id 1 together with modifier, and whatever p1.a returns is this
                // branch's result.
                p1.a(SwitchLambda(1, clipPath, modifier)) as R
            }

            2 -> {
                // True when p1.a equals arg by equals, so two nulls match but exactly one null
                // does not.
                val p1 = p1 as K0.F0_2
                ((p1.a as Any?) == (arg as K0.R1_2)) as R
            }

            3 -> {
                ((arg as N0.z_2) as N0.s_2).c(p1)
                Unit as R
            }

            // Under the lock on effectDispatcher.c, with no runner job in d the wrapped cause is
            // stored in e and ShutDown is sent to u; otherwise ShuttingDown is sent, the runner is
            // cancelled, r is cleared and the rest waits for SwitchLambda id 7 once the runner
            // finishes.
            4 -> {
                val p1 = p1 as Throwable
                val effectDispatcher = arg as N0.O0_2
                val cause = h8.t4_2.a("Recomposer effect job completed", p1)
                synchronized(effectDispatcher.c) {
                    val runnerJob = effectDispatcher.d
                    if (runnerJob == null) {
                        effectDispatcher.e = cause
                        effectDispatcher.u.k(N0.I0.ShutDown)
                    } else {
                        // Shutdown happened - cancel and clear up the effect coroutine.
                        effectDispatcher.u.k(N0.I0.ShuttingDown)
                        runnerJob.cancel(cause)
                        effectDispatcher.r = null
                        runnerJob.invokeOnCompletion(
                            SwitchLambda(
                                7,
                                effectDispatcher,
                                p1
                            ) as (Throwable?) -> Unit
                        )
                    }
                }
                Unit as R
            }

            5 -> {
                val sfm = arg as N0.V0_2
                // The !! throws NullPointerException when g is null, so g must be set before any
                // object is recorded.
                val single = sfm.g!!
                if (sfm.g != single) {
                    N0.y0_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }

                val watchSet = sfm.f
                val soleWatchedObject = sfm.d

                // Three states: a first call with A stores A in d; a second with B builds a
                // k0.O_2, hands it A then B through d, stores it in f and clears d; later calls
                // pass p1 to f.d.
                when {
                    watchSet == null -> {
                        // Reusing mode - may or may not already have a sole object watched
                        if (soleWatchedObject == null) {
                            sfm.d = p1
                        } else {
                            val set = k0.O_2()
                            set.d(soleWatchedObject)
                            set.d(p1)
                            sfm.f = set
                            sfm.d = null
                        }
                    }

                    else -> {
                        // Already managing an ObjectSet
                        if (soleWatchedObject != null) {
                            N0.y0_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                        }
                        watchSet.d(p1)
                    }
                }
                Unit as R
            }

            6 -> {
                val p1 = p1 as R1.q_2
                // Returns field a of arg.a applied to a copy of p1 whose first field is null and
                // whose other four fields are kept.
                val recipe = p1.b
                (arg as R1.e_2).a(
                    R1.q_2(null, recipe, p1.c, p1.d, p1.e)
                ).a as R
            }

            7 -> {
                val p1 = p1 as be.a_2
                // Gives p1 two entries, "type" with de.t0_2.b and "value" with an R5_2.c result
                // named after serializer.a's simple class name, then copies serializer.b into
                // p1.b.
                ae.a_2.d(String.Companion)
                be.a_2.a(p1, "type", de.t0_2.b)
                val serializer = arg as Zd.d_2
                be.a_2.a(
                    p1,
                    "value",
                    api.jsonfactory.R5_2.c(
                        "kotlinx.serialization.Polymorphic<${serializer.a.simpleName}>",
                        be.k_2.b,
                        emptyArray<be.g_2>(),
                    ),
                )
                p1.b = serializer.b
                Unit as R
            }

            8 -> {
                val p1 = p1 as List<*>
                // 完整性检查：确保参数数量是 2 的倍数
                if (p1.size % 2 != 0) {
                    // error throws IllegalStateException, so an odd-length list never reaches the
                    // mapper.
                    error("non-zero remainder")
                }
                // Keys and values alternate, so ["a", 1, "b", 2] becomes {a=1, b=2}; a non-String
                // key throws ClassCastException and a repeated key keeps its last value.
                val map = mutableMapOf<String, Any?>().apply {
                    var index = 0
                    while (index < p1.size) {
                        this[p1[index] as String] = p1[index + 1]
                        index += 2
                    }
                }
                (arg as ZSSDKResponseMapper).invoke(map) as R
            }

            // Returns arg.c.c(p1), or true when arg.c is null.
            9 -> {
                ((arg as a1.e_2).c?.c(p1) ?: true) as R
            }

            10 -> {
                (p1 as K3.a_2)
                (arg as m4.s_2).call() as R
            }

            11 -> {
                (arg as androidx.room.O_2).h = (p1 as L3.a_2)
                Unit as R
            }

            12 -> {
                (arg as androidx.room.X_2).k(p1 as androidx.room.g_2) as R
            }

            13 -> {
                // Under the lock on state.g, holder.c is created on first use and passed with
                // scope to holder.f.m only then, so later calls reuse that set; state.i and
                // holder.b must be non-null or !! throws. Each call hands p1, generation, scope
                // and set to holder.b.
                val state = arg as b1.z_2
                synchronized(state.g) {
                    val holder = state.i!!
                    val scope = holder.b!!
                    val generation = holder.d
                    var set = holder.c

                    if (set == null) {
                        set = k0.H_2()
                        holder.c = set
                        holder.f.m(scope, set)
                    }

                    holder.b(
                        p1,
                        generation,
                        scope,
                        set
                    )
                }

                Unit as R
            }

            14 -> {
                // Looks up the fragment held under this container's view id; when one exists and
                // R() returns false, a new androidx.fragment.app.a_2 on that manager runs
                // p(existingFragment) then m(). A null manager does nothing.
                val view0 = p1 as FragmentContainerView
                val parentFragmentManager = arg as androidx.fragment.app.j0_2?
                val existingFragment = parentFragmentManager?.D(view0.id)
                if (existingFragment != null && !parentFragmentManager!!.R()) {
                    androidx.fragment.app.a_2(parentFragmentManager).run {
                        p(existingFragment)
                        m()
                    }
                }
                Unit as R
            }

            15 -> {
                (p1 as q5.f_2)
                (arg as BillingProcessor).loadProducts()
                Unit as R
            }

            16 -> {
                (p1 as BaseResponse)
                val activity = arg as AppLockActivity
                // Shows a dialog whose Ok button uses ClickListener(17); the response p1 is never
                // read.
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("The link to reset your password has been sent to your mail id. Please check to reset the password")
                builder.setPositiveButton("Ok", ClickListener(17))
                builder.create().show()
                Unit as R
            }

            17 -> {
                (p1 as Boolean)
                (arg as r3.E_2)
                    .m()
                Unit as R
            }

            18 -> {
                val p1 = p1 as A1.k0_2
                val p = arg as ArrayList<Pair<A1.l0_2, Z1.j_2>>
                p.forEach {
                    // Each offset Long packs two ints, high 32 bits first: 0x0000000500000003
                    // gives 5 and 3.
                    val offset = it.second.a
                    A1.k0_2.g(p1, it.first, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                }
                Unit as R
            }

            19 -> {
                (arg as e.m).a(p1 as Array<String>, null)
                Unit as R
            }

            20 -> {
                (p1 as Boolean)
                // Only a true p1 opens this app's details page in system Settings;
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                if (p1) {
                    val context = (arg as Context)
                    with(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    ) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        context.startActivity(this)
                    }
                }
                Unit as R
            }

            21 -> {
                (p1 as String)
                (arg as OcrLanguageListViewModel).setSearchText(p1)
                Unit as R
            }

            22 -> {
                (p1 as String)
                (arg as LanguageListViewModel).setSearchText(p1)
                Unit as R
            }

            // True only for a DocumentItem whose document has arg's uniqueName; any other
            // FolderDocument kind gives false.
            23 -> {
                ((p1 as FolderDocument) is FolderDocument.DocumentItem &&
                        p1.document.uniqueName == (arg as Document).uniqueName) as R
            }

            24 -> {
                DynamicModuleManager.onModuleResult(arg as DynamicModuleManager, p1 as Int?) as R
            }

            25 -> {
                (p1 as d.w_2)
                val it = (arg as PreviewNewCropActivity)
                // With unsaved crop changes the user is asked to discard them; otherwise the
                // activity returns RESULT_CANCELED with an empty Intent and closes.
                if (it.cropView.hasChanges()) {
                    AlertIndicator.showAlert(
                        context = it,
                        title = it.getString(R.string.discard_changes),
                        body = it.getString(R.string.do_you_want_to_discard_current_action),
                        positiveButtonCaption = it.getString(R.string.ok),
                        negativeButtonCaption = it.getString(R.string.cancel),
                        listener = MergeDependencyFactory(18),
                        negListener = PreviewNewCropCallback(it, 2),
                    )
                }
                else
                Intent().also { data ->
                    it.setResult(Activity.RESULT_CANCELED, data)
                    it.finish()
                    // Called after finish so this close uses these animations instead of the
                    // default ones.
                    it.overridePendingTransition(R.anim.anim_no_change, R.anim.right_to_left_out)
                }
                Unit as R
            }

            26 -> {
                PurchaseDao_Impl.delete(arg as PurchaseDao_Impl, p1 as K3.a_2) as R
            }

            27 -> {
                PaidUtils.onGuestPlanStatusFailed(arg as PaidPlanDetailsCallback, p1 as Throwable) as R
            }

            28 -> {
                CapturedImage.exportOriginalToFile(arg as CapturedImage, p1 as File) as R
            }

            else -> {
                // Reached for every id outside 0 to 28; a null notebookId throws
                // NullPointerException before the upload is queued.
                val p1 = p1 as ZNNotebook
                val arg0 = arg as NoteBookUIServiceActivity
                Unit.also { arg0.enqueueFileUpload(1000, p1.notebookId!!, arg0.uploadItems) } as R
            }
        }
    }
}

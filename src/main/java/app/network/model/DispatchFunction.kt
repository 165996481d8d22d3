/*
 * Packs many unrelated two-argument callbacks into one Function2: the integer kind picks the
 * branch that invoke runs, and that branch casts target to the type it expects. The branches copy
 * HTTP headers into several request builders, run Compose bodies and restart lambdas, handle
 * changed-object sets by walking packed slot metadata under a lock, check a flow emission context,
 * flatten a saved map, collate characters and show a toast. Each kind must be paired with a target
 * of the matching type, or invoke fails with a ClassCastException. Only target and kind are
 * stored, and neither changes after construction.
 */
package app.network.model

import android.graphics.RectF
import android.widget.Toast
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.compose.elements.FullScreenLoader
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.views.settings.`ComposableSingletons$CloudServiceViewKt`
import com.zoho.android.documentscanner.services.notebook.NoteBookUIServiceActivity
import com.zoho.scanner.engine.ui.theme.ScanColors
import com.zoho.scanner.engine.ui.tray.TrayScreenKt
import com.zoho.scanner.engine.ui.tray.TrayStateSaver
import java.net.HttpURLConnection
import java.text.Collator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import okhttp3.Request
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaverScope
import io.ktor.client.request.HttpRequestBuilder
import p1.f_2
import sort.SortOrder
import sortmenu.SortMenu

/**
 * Most kinds return Unit. Kind 10 returns the result of its comparison call, 11 returns the
 * updated Int count, 12 returns the flattened list and 14 returns the Collator result. Any kind
 * not matched from 0 to 21 falls through to the Request.Builder branch.
 */
class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind to 1, the only branch that casts target to X0.q_2, whatever arity is passed.
     */
    constructor(target: X0.q_2, arity: Int) : this(target as Any?, 1) {
        val unused1 = K0.k_2.a
        val unused2 = K0.k_2.a
    }

    /**
     * Fixes kind to 16, the branch that passes target to FullScreenLoader as d1.p_2.
     */
    constructor(target: d1.p_2, arity: Int) : this(target as Any?, 16)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Adds every value in the list under the one header name, keeping values already present.
        0 -> run {
            val key = p1 as String
            val values = p2 as List<*>
            (target as HttpRequestBuilder).headers.appendAll(key, values as List<String>)
            Unit
        }
        1 -> run {
            val composer = p1 as N0.n_2
            // The flags come from N0.j_2.Q(439) rather than from p2, so the incoming Int is not
            // used here.
            val flags = N0.j_2.Q(439)
            K0.k_2.b(target as X0.q_2, composer, flags)
            Unit
        }
        2 -> run {
            val name = p1 as String
            val values = p2 as List<*>
            (target as HeaderBuilder).appendAll(name, values as List<String>)
            Unit
        }
        3 -> run {
            // Three separate checks run in turn, so a p2 that matches more than one type gets each
            // matching treatment.
            val owner = target as X0.x_2
            if (p2 is N0.k_2) {
                // The owner.h collection is created lazily on first use and stored back, so later
                // calls add to the same instance.
                var nodes = owner.h as k0.O_2?
                if (nodes == null) {
                    nodes = k0.O_2()
                    owner.h = nodes
                }
                nodes.j(p2)
                (owner.e as O0.e_2).d(p2)
            }
            if (p2 is N0.Q0_2) {
                owner.e(p2)
            }
            if (p2 is N0.E0_2) {
                p2.e()
            }
            Unit
        }
        4 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                throw NullPointerException()
            }
            composer.skipToGroupEnd()
            Unit
        }
        5 -> run {
            val observer = target as N0.i0_2
            val set = p1 as Set<*>
            // Everything below runs while holding observer.b, so key processing, receiver
            // signalling and the final clear cannot interleave with other holders of that lock.
            synchronized(observer.b) {
                val map = observer.c
                @Suppress("UNCHECKED_CAST")
                val action = K0.C0_2(5, set, observer) as (Any?) -> Unit
                // Walk the occupied slots of the map's keys
                val keys = map.b
                val keyMetadata = map.a
                // Example: metadata of 3 longs gives lastKeyGroup 1. An empty array gives -1, so
                // the scan is skipped.
                val lastKeyGroup = keyMetadata.size - 2
                if (lastKeyGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = keyMetadata[group]
                        // The masked value equals the all-high-bits constant only when every byte
                        // has its high bit set and its low bit clear, and such groups are passed
                        // over without looking at slots.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Below the last group the sign bit of the inverted difference is 0,
                            // so count is 8. At group == lastKeyGroup, (0).inv() is -1 and ushr 31
                            // yields 1, so only 7 slots are read.
                            val count = 8 - ((group - lastKeyGroup).inv() ushr 31)
                            for (offset in 0 until count) {
                                // A control byte below 128 has its high bit clear and marks a
                                // filled slot. Shifting right by 8 brings the next slot's byte
                                // into the low position.
                                if ((slots and 0xffL) < 128L) {
                                    action.invoke(keys[(group shl 3) + offset])
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastKeyGroup) {
                            break
                        }
                        group++
                    }
                }
                // Signal every pending receiver, then clear them
                val receivers = observer.e
                val elements = receivers.b
                val metadata = receivers.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (offset in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + offset] as Od.y_2).b(Unit)
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                observer.e.e()
            }
            Unit
        }
        6 -> run {
            val recomposer = target as N0.O0_2
            val set = p1 as Set<*>
            var continuation: Any? = null
            synchronized(recomposer.c) {
                // Changes are recorded only when the state is Idle or a later enum constant. In
                // earlier states the set is ignored and nothing is resumed.
                if ((recomposer.u.value as Recomposer.State) >= Recomposer.State.Idle) {
                    val changes = recomposer.h
                    // The O0.h_2 path scans the wrapped slot arrays directly, while the else path
                    // iterates the set. Both apply the same filter, so the recorded changes match
                    // either way.
                    if (set is O0.h_2) {
                        val wrapped = set.a
                        val elements = wrapped.b
                        val metadata = wrapped.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (offset in 0 until count) {
                                        if ((slots and 0xffL) < 128L) {
                                            val element = elements[(group shl 3) + offset]
                                            // A b1.F_2 element is recorded only if b(1) returns
                                            // true. Any other element is always recorded.
                                            if (element !is b1.F_2 || element.b(1)) {
                                                changes.d(element)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    } else {
                        for (element in set) {
                            if (element is b1.F_2 && !element.b(1)) {
                                continue
                            }
                            changes.d(element)
                        }
                    }
                    // The value from v() is captured inside the lock but resumed only after the
                    // lock is released.
                    continuation = recomposer.v()
                }
            }
            // Resuming outside the synchronized block means code run by resumeWith does not
            // execute while recomposer.c is held.
            if (continuation != null) {
                (continuation as Md.l).resumeWith(Result.success(Unit))
            }
            Unit
        }
        7 -> run {
            val state = target as N0.V0_2
            val set = p1 as Set<*>
            var notifier: Od.l? = null
            synchronized(state.b) {
                val observed = state.e
                // With no observed collection, only the single object state.c is tested against
                // the set. Otherwise the first observed element found in the set is enough.
                if (observed == null) {
                    if (state.c in set) {
                        notifier = state.g
                    }
                } else {
                    val elements = observed.b
                    val metadata = observed.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        scan@ while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (offset in 0 until count) {
                                    if ((slots and 0xffL) < 128L && set.contains(elements[(group shl 3) + offset])) {
                                        notifier = state.g
                                        // The labelled break leaves both loops at the first match,
                                        // since one hit already selects the notifier.
                                        break@scan
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
            }
            // The notifier is chosen under state.b but called after the lock is released. It stays
            // null, and nothing is signalled, when no element matched.
            notifier?.b(Unit)
            Unit
        }
        8 -> run {
            (target as (Any?) -> Any?).invoke(p1)
            Unit
        }
        9 -> run {
            (target as (Any?) -> Any?).invoke(p1)
            Unit
        }
        10 -> run {
            val first = k1.x_2.y(p1 as RectF)
            val second = k1.x_2.y(p2 as RectF)
            // Only the value 17 of target.a takes the first.h(second) path. Every other value
            // calls second.a with first.b().
            when ((target as A1.J_2).a) {
                17 -> first.h(second)
                else -> second.a(first.b())
            }
        }
        11 -> run {
            // Works as one step of a fold over a coroutine context: p1 is the running count and
            // the returned value feeds the next element.
            var count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            // Looks up the collector's element under the same key, so each emission-context
            // element is compared with its counterpart.
            val collectElement = (target as Qd.C_2).b[key]
            if (key === Job.Key) {
                val collectJob = collectElement as Job?
                var emissionParentJob: Job? = null
                var job: Job? = element as Job
                // Skip scope coroutines until the collector's job or another job is reached
                while (job != null) {
                    // Example: if element is a ScopeCoroutine whose parent is collectJob, the loop
                    // steps once to the parent and stops with emissionParentJob == collectJob, so
                    // the check passes.
                    if (job === collectJob || job !is ScopeCoroutine<*>) {
                        emissionParentJob = job
                        break
                    }
                    job = (job as ScopeCoroutine<*>).parent
                }
                if (emissionParentJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParentJob + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A null collectJob can still pass the check when the walk ends at null, but it
                // does not increase the count.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // A differing element drives the count to Int.MIN_VALUE, and later increments from
                // there stay negative for any realistic context size.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }
        12 -> run {
            val scope = p1 as SaverScope
            val list = ArrayList<Any?>()
            // Flatten the saved map into alternating keys and values
            for (entry in ((target as TrayStateSaver).invoke(scope, p2) as Map<*, *>).entries) {
                list.add(entry.key)
                list.add(entry.value)
            }
            list
        }
        13 -> run {
            val set = p1 as Set<*>
            while (true) {
                val observer = target as b1.z_2
                val pending = observer.b
                val old = pending.get()
                // A first notification is stored as the set itself, a second turns the pair into a
                // two-item list, and later ones append to the list.
                val updated: Collection<Any?> = when (old) {
                    null -> set
                    is Set<*> -> listOf(old, set)
                    is List<*> -> old + listOf(set)
                    else -> error("Unexpected notification")
                }
                // The compare-and-set is retried while pending still holds old. If another thread
                // changed it, the outer loop rebuilds updated from the new value.
                do {
                    if (pending.compareAndSet(old, updated)) {
                        // The callback in observer.a is invoked only after this thread's update
                        // has been stored, and only when observer.b() returns true.
                        if (observer.b()) {
                            @Suppress("UNCHECKED_CAST")
                            (observer.a as (Any?) -> Unit).invoke(Ab.b_2(observer, 20))
                        }
                        return@run Unit
                    }
                } while (pending.get() === old)
            }
        }
        14 -> run {
            // A null Char becomes the string "null" through Kotlin's nullable toString, so it is
            // collated like that word.
            val first = (p1 as Char?).toString()
            val second = (p2 as Char?).toString()
            (target as Collator).compare(first, second)
        }
        15 -> run {
            // The target activity is used as the Context for the toast.
            Toast.makeText(
                target as AppLockActivity,
                "Cannot reset password at the moment. Please try again after some time.",
                Toast.LENGTH_SHORT
            ).show()
            Unit
        }
        16 -> run {
            val composer = p1 as N0.n_2
            // As in kind 1, the flags are computed from a constant rather than taken from p2.
            val flags = N0.j_2.Q(1)
            FullScreenLoader(target as d1.p_2, composer, flags)
            Unit
        }
        17 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            // When the low two bits of changed equal 2, the first argument is false, and the
            // composer may skip the body and jump to the group end.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val title = h8.v3_2.b(composer, 2131951869)
                val topBarIcon = `ComposableSingletons$CloudServiceViewKt`.topBarIcon()
                val backAction = target as K0.C0_2
                val backActionChanged = composer.changed(backAction)
                var onBack = composer.rememberedValue()
                // The lambda is rebuilt only when backAction changed or the slot still holds
                // Composer.Empty. Storing it lets later passes reuse the same instance.
                if (backActionChanged || onBack === Composer.Empty) {
                    onBack = Ab.b_2(backAction, 28)
                    composer.updateRememberedValue(onBack)
                }
                @Suppress("UNCHECKED_CAST")
                SettingsTopBar(title, 0, 0L, topBarIcon, onBack as () -> Unit, composer, 3072, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val activity = target as NoteBookUIServiceActivity
                // changedInstance compares by identity, so a new activity instance rebuilds and
                // re-stores the sort callback.
                val activityChanged = composer.changedInstance(activity)
                var onSortSelected = composer.rememberedValue()
                if (activityChanged || onSortSelected === Composer.Empty) {
                    onSortSelected = K0.w0_2(activity, 29)
                    composer.updateRememberedValue(onSortSelected)
                }
                @Suppress("UNCHECKED_CAST")
                SortMenu(onSortSelected as (SortOrder) -> Unit, SortOrder.TITLE_ASC, null, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> run {
            // Passes p2 through unchanged as the restart flags, with the target as the colors
            // argument.
            TrayScreenKt.trayColorsRestart(target as ScanColors, p1 as Composer, p2 as Int)
        }
        20 -> run {
            TrayScreenKt.trayItemRestart(target as f_2, p1 as Composer, p2 as Int)
        }
        21 -> run {
            val key = p1 as String
            val value = p2 as String
            (target as HttpURLConnection).addRequestProperty(key, value)
            Unit
        }
        else -> run {
            val key = p1 as String
            val value = p2 as String
            // Content-Length is not copied to the request builder
            if (key != "Content-Length") {
                (target as Request.Builder).addHeader(key, value)
            }
            Unit
        }
    }
}

/*
 * Packs many small deferred actions into one callable object. The kind number fixed at
 * construction picks which branch invoke runs, and taskArg and taskData are then cast to the types
 * that branch expects. The branches update text-field state, refresh an editor outline, forward
 * view events, move accessibility selection handles, place a dragged text handle, dispatch
 * credential callbacks on executors, manage work constraints and scheduling, create a single DI
 * instance, and build lazy-item and saveable-state holders. If a kind is paired with the wrong
 * argument types, the cast fails only when invoke runs.
 */
package app.flow

import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import api.jsonfactory.JsonEncoder
import api.jsonfactory.JsonSnapshot
import app.adapters.TransactionBody
import app.bridge.BridgeFlag
import app.collections.PendingSet
import app.credentials.CredentialCallback
import app.credentials.CredentialResponse
import app.credentials.play.PlayServicesClient
import app.credentials.play.PlayServicesTask
import app.credentials.request.CredentialError
import app.credentials.request.CredentialResult
import app.db.query.MutableState
import app.db.query.State
import app.di.InstanceContext
import app.di.Logger
import app.di.factory.SingletonFactory
import app.di.logger.LoggerPrintLevel
import app.di.scope.Scope
import app.draw.DrawHolder
import app.draw.DrawTarget
import app.errors.InstanceCreationException
import app.formatting.TextRange
import app.geometry.Bounds
import app.geometry.PackedPoint
import app.holder.StateHolder
import app.input.TextFieldValue
import definitions.DefinitionParameters
import app.layout.EditorInfo
import app.lazy.ItemProvider
import app.lazy.ItemScope
import app.lazy.ItemSnapshot
import app.modifier.ModifierEvent
import app.navigation.Entry
import app.navigation.EntryQueue
import app.navigation.state.EntryStore
import app.platform.AttachListener
import app.platform.AttachableView
import app.platform.ComposeHostView
import app.platform.DeferredTask
import app.platform.LifecycleWatcher
import app.platform.NodeProvider
import app.platform.SwipeState
import app.pointer.PointerDispatcher
import app.registry.TypeKey
import app.saveable.SaveableEntry
import app.saveable.SaveableParent
import app.selection.RangeKeyIndex
import app.selection.TextFieldCore
import app.semantics.NodeRecord
import app.tasks.CallbackTask
import app.unit.SizeSp
import app.work.controllers.ConstraintController
import app.work.controllers.ConstraintListener
import app.work.core.WorkRuntime
import app.work.core.WorkSchedulers
import app.work.trackers.WorkAction
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

/**
 * Kinds 0 to 23 each have their own branch. Any other kind value falls through to the final
 * branch, which builds a StateHolder.
 */
class TaskRunner(
    private val kind: Int,
    private val taskArg: Any?,
    private val taskData: Any?,
) : () -> Any? {

    /**
     * Kind 14 flips the Boolean state and marks the flag dirty. The flag is stored as taskArg and
     * the state as taskData.
     */
    constructor(state: MutableState<Boolean>, flag: BridgeFlag) : this(14, flag, state)

    /**
     * Kind 8 lets the loader supply bounds first and falls back to data from the EditorInfo.
     */
    constructor(loader: () -> Bounds?, info: EditorInfo) : this(8, loader, info)

    /**
     * Kind 19 disposes the entry from the queue.
     */
    constructor(queue: EntryQueue, entry: Entry, ignored: Boolean) : this(19, queue, entry)

    /**
     * Returns Unit for the side-effect kinds. Kinds 2, 3, 7, 8, 9, 23 and the final branch return
     * a computed value instead.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // The state is written only when something differs. A different selection always
            // replaces it. A matching selection replaces it only when the composition differs.
            // When both match, the state is left untouched, which avoids a needless write.
            0 -> {
                val value = taskArg as TextFieldValue
                val current = taskData as MutableState<TextFieldValue>
                if (TextRange.isSameRange(value.selection, current.value.selection)) {
                    if (value.composition != current.value.composition) {
                        current.value = value
                    }
                } else {
                    current.value = value
                }
                Unit
            }
            1 -> {
                // The lambda receives the initial EditorInfo and may fill in its style, wrap and
                // geometry. The values it leaves there are then compared with those recorded in
                // taskData.
                val newInfo = EditorInfo.INITIAL
                (taskArg as Function1<Any?, Any?>).invoke(newInfo)
                val info = taskData as EditorInfo

                val sameStyle: Boolean = info.lastStyle == newInfo.style
                val wrap = newInfo.wrap
                val wrapChanged: Boolean = info.lastWrap != wrap
                // The stored style and wrap are refreshed when either has changed. The host is
                // invalidated only if it was already attached and either the wrap changed, or
                // wrapping is on and the style changed. For example, a style change with wrap off
                // updates the stored values without an invalidate.
                if (!sameStyle || wrapChanged) {
                    info.lastStyle = newInfo.style
                    info.lastWrap = wrap
                    if (info.attached && (wrapChanged || (wrap && !sameStyle))) {
                        info.host.invalidate()
                    }
                }
                // This is set after the check above, so the first run never invalidates the host.
                info.attached = true
                // The outline is rebuilt on every run, whether or not style or wrap changed.
                newInfo.outline = newInfo.style.createOutline(newInfo.size, newInfo.layoutDirection, newInfo.density)
                Unit
            }
            2 -> ComposeHostView.handleKeyEvent(taskArg as ComposeHostView, taskData as KeyEvent)
            3 -> ComposeHostView.handleMotionEvent(taskArg as ComposeHostView, taskData as MotionEvent)
            4 -> {
                val entry = taskArg as SwipeState
                val getterX = entry.getterX
                val getterY = entry.getterY
                val lastX = entry.lastX
                val lastY = entry.lastY

                // Movement is the getter's current value minus the last recorded value. A missing
                // getter or a missing last value counts as no movement on that axis.
                val dxF: Float = if (getterX != null && lastX != null) {
                    ((getterX.getter as () -> Any?).invoke() as Number).toFloat() - lastX
                } else 0.0f
                val dyF: Float = if (getterY != null && lastY != null) {
                    ((getterY.getter as () -> Any?).invoke() as Number).toFloat() - lastY
                } else 0.0f
                // Handle bounds, view invalidation, caching and the selection commit all happen
                // only when at least one axis moved.
                if (dxF != 0.0f || dyF != 0.0f) {
                    val provider = taskData as NodeProvider
                    val virtualId: Int = provider.findVirtualId(entry.wid)

                    val startNode = provider.nodeTree().lookup(provider.startId) as NodeRecord?
                    if (startNode != null) {
                        // An IllegalStateException from boundsOf is caught, so a failure on the
                        // start handle still lets the end handle and the later steps run.
                        try {
                            val handle = provider.startHandle
                            if (handle != null) {
                                val rect = provider.boundsOf(startNode)
                                handle.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // bounds unavailable; keep the handle as it is
                        }
                    }
                    val endNode = provider.nodeTree().lookup(provider.endId) as NodeRecord?
                    if (endNode != null) {
                        try {
                            val handle = provider.endHandle
                            if (handle != null) {
                                val rect = provider.boundsOf(endNode)
                                handle.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // bounds unavailable; keep the handle as it is
                        }
                    }
                    provider.view.invalidate()
                    // The getters are cached under the virtual id, and the selection is committed,
                    // only when this node has semantics with a layout node.
                    val node = provider.nodeTree().lookup(virtualId) as NodeRecord?
                    if (node != null) {
                        val semantics = node.semantics
                        if (semantics != null) {
                            val layoutNode = semantics.layoutNode
                            if (layoutNode != null) {
                                if (getterX != null) {
                                    provider.startCache.put(virtualId, getterX)
                                }
                                if (getterY != null) {
                                    provider.endCache.put(virtualId, getterY)
                                }
                                provider.commitSelection(layoutNode)
                            }
                        }
                    }
                }
                // The last values are recorded on every run, even when nothing moved, so the next
                // run measures from here. For example, a getter at 12.5 with a last value of 10
                // gives dx 2.5 now and 0 next time if it has not changed.
                if (getterX != null) {
                    entry.lastX = (getterX.getter as () -> Any?).invoke() as Float?
                }
                if (getterY != null) {
                    entry.lastY = (getterY.getter as () -> Any?).invoke() as Float?
                }
                Unit
            }
            5 -> {
                val receiver = taskArg as AttachableView
                val listener = taskData as AttachListener
                receiver.removeOnAttachStateChangeListener(listener)
                Unit
            }
            6 -> {
                val observer = taskData as LifecycleWatcher
                (taskArg as androidx.lifecycle.r_2).c(observer)
                Unit
            }
            // Computes where the dragged handle should sit. The result is two floats packed into a
            // Long, with x in the high 32 bits and y in the low 32 bits.
            7 -> {
                val packedWidth = (taskData as MutableState<SizeSp>).value.packedValue
                val core = taskArg as TextFieldCore
                val input = core.currentDragPosition()
                // packed value of an unspecified position
                var packed: Long = 9205357640488583168L
                // The sentinel is kept unless there is a drag position, non-empty text, a handle
                // being dragged and a text layout.
                if (input != null) {
                    val state = core.state
                    val text = if (state != null) state.delegate.text else null
                    if (text != null && text.text.length != 0) {
                        val handle = core.draggingHandle.value as Handle?
                        if (handle != null) {
                            // The selection packs start in the high 32 bits and end in the low 32
                            // bits. Cursor and SelectionStart read the start, and SelectionEnd
                            // reads the end. For example, (3 shl 32) or 7 yields 3 or 7.
                            val pos = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> (core.value().selection shr 32).toInt()
                                Handle.SelectionEnd -> (core.value().selection and 0xffffffffL).toInt()
                            }
                            val layout = core.state?.layout()
                            if (layout != null) {
                                val current = core.state
                                val caretText = if (current != null) current.delegate.text else null
                                if (caretText != null) {
                                    val transformed = core.offsetMapping.toTransformed(pos)
                                    // The transformed offset is clamped to the text length, so an
                                    // offset past the end maps to the last line.
                                    val clamped = transformed.coerceIn(0, caretText.text.length)
                                    // The drag position is converted to layout-local coordinates,
                                    // and x is read as float bits from the high 32 bits.
                                    val x0 = Float.fromBits((layout.toLocal(input.packed) shr 32).toInt())
                                    val result = layout.result
                                    val lineIdx = result.paragraphs.lineForOffset(clamped)
                                    val left = result.lineLeft(lineIdx)
                                    val right = result.lineRight(lineIdx)
                                    // x is clamped to the line's horizontal extent. Using min and
                                    // max accepts left and right in either order.
                                    val point = x0.coerceIn(min(left, right), max(left, right))
                                    // The point is used when the width is 0, or when x0 is no more
                                    // than half the width (integer division) from the clamped x.
                                    // Otherwise the sentinel stays. For example, width 100, x0 180
                                    // and a line edge at 120 give a distance of 60, which is more
                                    // than 50, so the sentinel is kept.
                                    if (packedWidth == 0L || !(abs(x0 - point) > (packedWidth shr 32).toInt() / 2)) {
                                        val tb = result.paragraphs
                                        val top = tb.lineTop(lineIdx)
                                        // y is the vertical middle of the line. For example, top
                                        // 40 and bottom 60 give 50.
                                        val y = (tb.lineBottom(lineIdx) - top) / 2 + top
                                        // Packs the raw bits of x into the high half and the raw
                                        // bits of y into the low half. The mask keeps y from
                                        // spilling into x's bits.
                                        packed = (point.toRawBits().toLong() shl 32) or
                                            (y.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                PackedPoint(packed)
            }
            8 -> {
                // A non-null result from the loader wins. Otherwise a snapshot of the size is
                // returned only while the root node is attached, and null otherwise.
                val loader = taskArg as (() -> Any?)?
                if (loader != null) {
                    val override = loader.invoke() as Bounds?
                    if (override != null) return override
                }
                val info = taskData as EditorInfo
                val attached = if (info.rootNode().isAttached) info else null
                if (attached == null) null else JsonSnapshot.of(0L, JsonEncoder.encode(attached.size))
            }
            // Returns a one-element list that pairs the key with the class.
            9 -> listOf((taskArg as TypeKey) to (taskData as KClass<*>))
            10 -> {
                // Logs the sign-out, then runs the callback task on the given executor rather than
                // on the invoking thread.
                Log.i("PlayServicesImpl", "During clear credential, signed out successfully!")
                val callback = taskData as CredentialCallback
                (taskArg as Executor).execute(CallbackTask(callback, 14))
                Unit
            }
            11 -> {
                // Kinds 11 to 13 each hand the credential response, result or error to a task on
                // the client's own executor instead of running it on the invoking thread.
                val client = taskArg as PlayServicesClient
                val executor = client.executor()
                executor.execute(DeferredTask(27, client, taskData as CredentialResponse))
                Unit
            }
            12 -> {
                val client = taskArg as PlayServicesClient
                val executor = client.executor()
                executor.execute(PlayServicesTask(client, taskData as CredentialResult, 1))
                Unit
            }
            13 -> {
                val client = taskArg as PlayServicesClient
                val executor = client.executor()
                executor.execute(DeferredTask(29, client, taskData as CredentialError))
                Unit
            }
            14 -> {
                val state = taskData as MutableState<Boolean>
                state.value = !state.value
                (taskArg as BridgeFlag).dirty = true
                Unit
            }
            15 -> {
                (taskArg as DrawHolder).onDraw.invoke(taskData as DrawTarget)
                Unit
            }
            16 -> {
                val tracker = (taskArg as ConstraintController).tracker
                val listener = taskData as ConstraintListener
                // The listener is removed under the tracker's lock. Tracking stops only when this
                // call actually removed the listener and left the set empty, so removing an
                // unknown listener never stops tracking again.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            17 -> {
                (taskArg as PendingSet).handle(taskData as Comparable<*>)
                Unit
            }
            18 -> {
                // Passes a WorkAction for this id, wrapped in a TransactionBody, to the database's
                // I, and only afterwards schedules with the manager's configuration, database and
                // schedulers.
                val workManager = taskArg as WorkRuntime
                val database = workManager.workDatabase
                val id = taskData as UUID
                val body = WorkAction(1, workManager, id)
                database.I(TransactionBody(body, 17))
                WorkSchedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
            19 -> {
                (taskArg as EntryQueue).dispose(taskData as Entry)
                Unit
            }
            20 -> {
                // The outer null check skips all work once an instance exists. On success the
                // value is stored at the end, so later calls reuse it.
                val factory = taskArg as SingletonFactory
                if (factory.value == null) {
                    val context = taskData as InstanceContext
                    var value = factory.value
                    if (value == null) {
                        val definition = factory.definition
                        val logger = context.logger as Logger
                        logger.debug("| (+) '$definition'")
                        try {
                            val params = context.parameters as DefinitionParameters?
                            value = definition.factory.invoke(context.scope as Scope, params ?: DefinitionParameters())
                        } catch (th: Exception) {
                            // keep the stack trace up to the first reflection frame
                            val filtered = ArrayList<StackTraceElement>()
                            // For example, frames a, b, sun.reflect.X, c keep only a and b in the
                            // logged message.
                            for (element in th.stackTrace) {
                                if (element.className.startsWith("sun.reflect")) break
                                filtered.add(element)
                            }
                            val message = StringBuilder().append(th).append("\n\t")
                                .append(filtered.joinToString("\n\t")).toString()
                            val msg = "* Instance creation error : could not create instance for '" + definition + "': " + message
                            logger.log(LoggerPrintLevel.ERROR, msg)
                            // The error is logged before the throw, and factory.value stays null,
                            // so a later call tries again.
                            throw InstanceCreationException(
                                "Could not create instance for '" + definition + "'",
                                th,
                                0
                            )
                        }
                    } else if (value == null) {
                        throw IllegalStateException("Single instance created couldn't return value")
                    }
                    factory.value = value
                }
                Unit
            }
            21 -> {
                (taskArg as EntryStore).update(taskData as Entry, false)
                Unit
            }
            22 -> {
                (taskArg as PointerDispatcher).dispatch(taskData as ModifierEvent)
                Unit
            }
            23 -> {
                // Reads the current item snapshot and the visible range when called, and builds an
                // ItemProvider with a RangeKeyIndex over both.
                val snapshot = (taskArg as State<ItemSnapshot>).value
                val scope = taskData as ItemScope
                val range = scope.layout.visibleRange.value as IntRange
                val index = RangeKeyIndex(range, snapshot)
                ItemProvider(scope, snapshot, index)
            }
            else -> {
                // Every kind not listed above, including negative values, builds a StateHolder for
                // the saveable entry with a new empty map.
                val map = emptyMap<Any?, Any?>()
                val entry = taskData as SaveableEntry
                val parent = taskArg as SaveableParent
                StateHolder(parent, map, entry)
            }
        }
    }
}

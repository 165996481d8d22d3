/*
 * Runs one of several unrelated jobs, chosen by the integer kind and read back in run, on three
 * untyped slots that each job casts to the types it expects. The jobs include completing a
 * Completer from a block, finishing WorkProcessor bookkeeping after a worker's future settles,
 * cancelling work found by a name query, registering camera capture callbacks, applying a screen
 * flash, starting focus and metering, handing an event to a transport backend, and sending a
 * player analytics event. The constructors set kind and the slots once and nothing changes them
 * afterwards. A caller must pair each kind with objects of the matching types, because a
 * mismatched slot makes the cast in run throw ClassCastException.
 */
package com.zoho.scanner.engine.ui.flow

import analytics.AnalyticsEvent
import android.hardware.camera2.CameraCharacteristics
import android.util.ArrayMap
import android.util.Rational
import androidx.camera.core.impl.m
import androidx.room.i0_2
import androidx.work.impl.WorkDatabase
import callbacks.ActivityCallback
import callbacks.CloudServiceListLambda
import callbacks.RequestBuilder2
import camera.DeferredRunnable
import camera.FocusMeteringAction
import camera.SurfaceRequestHolder
import com.google.protobuf.l
import com.zoho.scanner.engine.core.model.Page
import control.CameraControl
import control.FocusController
import control.FocusResultListener
import control.FocusTimeoutTask
import control.OnScreenFlashController
import control.StateValue
import events.EventRecord
import events.EventSnapshot
import extras.WorkExtras
import flash.ScreenFlashListener
import futures.Completer
import futures.FutureHolder
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda
import logs.LogManager
import model.PlayerEventTask
import model.WorkLauncher
import operations.ApiRequestConfig
import platform.PlatformInfo
import player.PlayerWrapper
import preview.ApplierScope
import results.ResultCallback
import specs.WorkSpecs
import tasks.RequestBody3
import tasks.SectionRunner
import transport.ConnectorViewSupplier
import util.QueryRunner
import util.SyncCompletionHandler
import work.ExecutionListener
import work.WorkProcessor
import work.WorkRuntime
import work.WorkToken
import work.WorkerWrapper

/**
 * Runnable that performs one of several tasks, chosen by [kind], on the objects it was given.
 */
class FlowTask : Runnable {
    /**
     * General constructor: the caller picks kind and must supply slot objects whose types match
     * that kind's branch in run.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 2, so the block runs through the Lambda branch; the cancel flag, completer and
     * block fill the first, second and third slots.
     */
    constructor(cancelled: AtomicBoolean, completer: Completer<*>, block: Function0<*>) {
        this.kind = 2
        this.first = cancelled
        this.second = completer
        this.third = block as Lambda<*>
    }

    /**
     * Fixes kind to 11 and stores the supplier, record and snapshot in the slots that the kind 11
     * branch reads back.
     */
    constructor(supplier: ConnectorViewSupplier, record: EventRecord, callback: ResultCallback, snapshot: EventSnapshot) {
        this.kind = 11
        this.first = supplier
        this.second = record
        this.third = snapshot
    }

    /**
     * Selects the branch in run. Values 0 to 11 have their own cases, and any other value falls to
     * the player analytics branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Stays true unless the kind 4 branch reads a result from the worker's future.
        var reschedule = true
        when (this.kind) {
            0 -> {
                // Delegates the whole job to ScanFlow.postResult with the flow, the untyped result
                // and the page.
                ScanFlow.postResult(first as ScanFlow, second, third as Page)
            }

            1 -> {
                val completer = second as Completer<Any?>
                val callable = third as Function0<*>
                // When the cancel flag is already set, the completer is left untouched. Otherwise
                // the block's return value, or anything it throws, including Errors, settles the
                // completer.
                if (!(first as AtomicBoolean).get()) {
                    try {
                        completer.setResult(callable.invoke())
                    } catch (throwable: Throwable) {
                        completer.setException(throwable)
                    }
                }
            }

            2 -> {
                val completer = second as Completer<Any?>
                val callable = third as Lambda<*>
                // Same rule as kind 1; only the cast differs, because this constructor stores the
                // block as a Lambda.
                if (!(first as AtomicBoolean).get()) {
                    try {
                        completer.setResult((callable as Function0<*>).invoke())
                    } catch (throwable: Throwable) {
                        completer.setException(throwable)
                    }
                }
            }

            3 -> {
                val state = (first as ApplierScope).content
                state.prepare()
                val invalidated = state.surfaceInvalidated
                val surfaceRequestHolder = second as SurfaceRequestHolder
                // An invalidated surface consumes the flag and cancels this request, completing
                // its cancellation completer with null, so the request is never stored.
                if (invalidated) {
                    state.surfaceInvalidated = false
                    surfaceRequestHolder.cancel()
                    surfaceRequestHolder.cancellationCompleter.setResult(null)
                } else {
                    state.request = surfaceRequestHolder
                    state.listener = third as RequestBody3
                    val size = surfaceRequestHolder.resolution
                    state.targetSize = size
                    state.surfaceCompleted = false
                    // If no surface is ready yet, the holder is resized to the request resolution
                    // so a surface of that size gets created; a 1920x1080 request calls
                    // setFixedSize(1920, 1080).
                    if (!state.tryComplete()) {
                        SyncCompletionHandler.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        state.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }

            4 -> {
                val processor = first as WorkProcessor
                val holder = second as FutureHolder
                val wrapper = third as WorkerWrapper
                try {
                    // This call blocks until the worker's future settles. On interruption or
                    // execution failure reschedule keeps its default of true.
                    reschedule = holder.future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.lock) {
                    val workId = WorkSpecs.toWorkId(wrapper.workSpec)
                    val workSpecId = workId.workSpecId
                    // Removal happens only when the running worker for this id is this same
                    // wrapper, so a newer wrapper registered under the id is kept.
                    if (processor.getRunningWorker(workSpecId) === wrapper) {
                        processor.removeWorker(workSpecId)
                    }
                    LogManager.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Listeners are told under the processor lock, after removal, so they see the
                    // worker already gone.
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, reschedule)
                    }
                }
            }

            5 -> {
                ((first as WorkLauncher).processor as WorkProcessor).startWork(second as WorkToken, third as WorkExtras)
            }

            6 -> {
                val message = first as l
                val number = message.a
                val target = second
                val builder = third as RequestBuilder2
                (target as ActivityCallback).handle(number, message.c as CloudServiceListLambda, builder)
            }

            7 -> {
                // Selects the ids of work specs linked through workname to the name in the second
                // slot, excluding the states listed in the query.
                val queries = (first as WorkDatabase).Q()
                val query = i0_2.B(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                query.V(1, second as String)
                val database = queries.database
                database.d()
                val cursor = QueryRunner.query(database, query, false)
                val ids = try {
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.D()
                }
                // Each matching id is cancelled separately through the WorkRuntime in the third
                // slot; an empty result cancels nothing.
                for (id in ids) {
                    ApiRequestConfig.cancelWorkById(third as WorkRuntime, id)
                }
            }

            8 -> {
                val callbackSet = (first as CameraControl).captureCallbackSet
                val callbacks = callbackSet.callbacks as HashSet<m>
                val callback = third as m
                // The callback goes into the set and is mapped to its executor under the same key.
                // Registering the same callback again leaves the set unchanged and replaces its
                // executor.
                callbacks.add(callback)
                (callbackSet.executors as ArrayMap<m, Executor>)[callback] = second as Executor
            }

            9 -> {
                val controller = first as OnScreenFlashController
                SyncCompletionHandler.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The deadline is three seconds after now; at a current time of 1000 ms it is 4000
                // ms.
                val deadline = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                // The listener is read from the AtomicReference when the task runs, not when it
                // was built.
                val listener = (second as AtomicReference<*>).get() as ScreenFlashListener
                controller.screenFlash.applyFlash(deadline, listener)
                (third as Completer<Any?>).setResult(null)
            }

            10 -> {
                val focusController = first as FocusController
                val completer = second as Completer<Any?>
                val meteringAction = third as FocusMeteringAction
                // An inactive camera fails the completer at once and leaves the controller state
                // unchanged.
                if (!focusController.isActive) {
                    completer.setException(DeferredRunnable("Camera is not active."))
                } else {
                    val rect = (focusController.control.cropRegionHolder.current as StateValue).getCropRegion()
                    // Without a preview ratio the crop region gives it; a 4000x3000 crop yields
                    // 4/3.
                    val aspectRatio = if (focusController.previewAspectRatio != null) {
                        focusController.previewAspectRatio
                    } else {
                        val cropRect = (focusController.control.cropRegionHolder.current as StateValue).getCropRegion()
                        Rational(cropRect.width(), cropRect.height())
                    }
                    // A missing maximum region count is passed as 0.
                    val afMax = focusController.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                    val afList = focusController.getMeteringRectangles(meteringAction.afPoints, afMax ?: 0, aspectRatio, rect, 1)
                    val aeMax = focusController.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                    val aeList = focusController.getMeteringRectangles(meteringAction.aePoints, aeMax ?: 0, aspectRatio, rect, 2)
                    val awbMax = focusController.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                    val awbList = focusController.getMeteringRectangles(meteringAction.awbPoints, awbMax ?: 0, aspectRatio, rect, 4)
                    // When no point maps to a rectangle in any of the three lists, the action
                    // fails and no listener, handle or completer is touched.
                    if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                        completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    } else {
                        val previousListener = focusController.sessionListener
                        (focusController.control.callbackHolder.callbacks as HashSet<Any?>).remove(previousListener)
                        // Only one action may be pending at a time, so an earlier completer still
                        // waiting is failed and cleared before the new one is stored.
                        val previousCompleter = focusController.runningActionCompleter
                        if (previousCompleter != null) {
                            previousCompleter.setException(DeferredRunnable("Cancelled by another startFocusAndMetering()"))
                            focusController.runningActionCompleter = null
                        }
                        (focusController.control.callbackHolder.callbacks as HashSet<Any?>).remove(null)
                        val autoCancelHandle = focusController.autoCancelHandle
                        if (autoCancelHandle != null) {
                            autoCancelHandle.cancel(true)
                            focusController.autoCancelHandle = null
                        }
                        focusController.runningActionCompleter = completer
                        val afRects = afList.toTypedArray()
                        val aeRects = aeList.toTypedArray()
                        val awbRects = awbList.toTypedArray()
                        val currentListener = focusController.sessionListener
                        val control = focusController.control
                        (control.callbackHolder.callbacks as HashSet<Any?>).remove(currentListener)
                        val autoCancelHandle2 = focusController.autoCancelHandle
                        if (autoCancelHandle2 != null) {
                            autoCancelHandle2.cancel(true)
                            focusController.autoCancelHandle = null
                        }
                        val timeoutHandle = focusController.timeoutHandle
                        if (timeoutHandle != null) {
                            timeoutHandle.cancel(true)
                            focusController.timeoutHandle = null
                        }
                        focusController.afRects = afRects
                        focusController.aeRects = aeRects
                        focusController.awbRects = awbRects
                        val sessionUpdateId: Long
                        // With AF rectangles the AF pass is marked in progress and triggered after
                        // the session update. Without them focus counts as already completed.
                        if (afRects.size > 0) {
                            focusController.afInProgress = true
                            focusController.focusCompleted = false
                            sessionUpdateId = control.updateSession()
                            focusController.triggerAf(true)
                        } else {
                            focusController.afInProgress = false
                            focusController.focusCompleted = true
                            sessionUpdateId = control.updateSession()
                        }
                        focusController.afState = 0
                        // The listener receives the id returned by updateSession and whether
                        // resolveAfMode(1) returned 1.
                        val autoFocusMode = control.resolveAfMode(1) == 1
                        val resultListener = FocusResultListener(focusController, autoFocusMode, sessionUpdateId)
                        focusController.sessionListener = resultListener
                        control.addResultListener(resultListener)
                        // Each start raises the counter, so both tasks scheduled here carry the
                        // new id; from 4 they carry 5, while tasks from earlier starts carry
                        // smaller ids.
                        val timeoutId = focusController.focusTimeoutCounter + 1L
                        focusController.focusTimeoutCounter = timeoutId
                        val timeoutTask = FocusTimeoutTask(focusController, timeoutId, 1)
                        val unit = TimeUnit.MILLISECONDS
                        val scheduler = focusController.scheduler
                        // The timeout task always runs 5000 ms after the start, whether or not an
                        // auto-cancel is set.
                        focusController.timeoutHandle = scheduler.schedule(timeoutTask, 5000L, unit)
                        val autoCancelDuration = meteringAction.autoCancelDuration
                        // Auto-cancel is scheduled only for a positive duration; 3000 schedules it
                        // at 3000 ms and 0 schedules nothing.
                        if (autoCancelDuration > 0L) {
                            focusController.autoCancelHandle = scheduler.schedule(FocusTimeoutTask(focusController, timeoutId, 2), autoCancelDuration, unit)
                        }
                    }
                }
            }

            11 -> {
                val callback = second as EventRecord
                val backendName = callback.backendName
                val metrics = third as EventSnapshot
                val wrapper = first as ConnectorViewSupplier
                val logger = ConnectorViewSupplier.LOGGER
                try {
                    val backend = wrapper.backendRegistry.get(backendName)
                    // An unregistered backend name is only logged here and no event is sent.
                    if (backend == null) {
                        val reason = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(reason)
                        IllegalArgumentException(reason)
                    } else {
                        // The backend decorates the snapshot, and the decorated payload is sent
                        // with the supplier and record through the guard's critical section.
                        val payload = (backend as BackendDecorator).decorate(metrics)
                        val guard = wrapper.guard
                        (guard as SectionRunner).runCriticalSection(RequestBody3(wrapper, callback, payload))
                    }
                } catch (e: Exception) {
                    // Any Exception from lookup, decoration or scheduling is caught here and
                    // logged with its message, and is not rethrown.
                    logger.warning("Error scheduling event " + e.message)
                }
            }

            else -> {
                // Reached for every kind outside 0 to 11; it sends event 1022 with the collector's
                // current event time.
                val task = first as PlayerEventTask
                val apiLevel = PlatformInfo.apiLevel
                val player = (task.wrapper as PlayerWrapper).player
                val collector = player.analyticsCollector
                collector.sendEvent(collector.currentEventTime(), 1022, AnalyticsEvent(0))
            }
        }
    }
}

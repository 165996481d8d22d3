/*
 * Wraps a target and an integer kind so that one class can run any of many unrelated actions, each
 * casting target to the type its kind expects. It also serves as a future callback. On success it
 * runs the same action as run and ignores the result. On failure it always treats target as a
 * camera control state and fails that state's pending completer. Kind 2 and onFailure share the
 * pendingCompleter field; each completes the completer and then sets the field to null, so a later
 * call finds nothing to complete.
 */
package app.runner

import actions.PendingAction

import audiosource.AudioSource
import audiosource.AudioSourceState

import camera.CameraTask
import camera.CaptureCallbackHolder
import camera.QueuedItemProcessor
import camera.MessageFormatter

import controller.ControllerHolder

import core.AnimationFrameListener

import engine.ScriptResultCallback

import errors.FailureResult

import D.Camera2ControlState

import holder.RetryHolder

import input.ExitDialogCallback
import input.TextInputCommand

import keyboard.KeyboardController

import androidx.camera.core.Logger

import overlay.DetachableView

import pipeline.PipelineStage

import processing.ApiRequestConfig
import processing.ProcessingNode

import registry.ComponentRegistry

import requests.RequestBuilder

import results.OperationCallback

import app.dispatch2.DispatchRunnable

import selector.SelectorLauncher

import sync.ElementTransitionRunnable
import sync.HandlerMap
import sync.PayloadBuilder
import sync.SyncCompletionHandler

import androidx.concurrent.futures.CallbackToFutureAdapter

import recording.RecorderHolder
import recording.CallbackHolder
import video.VideoCaptureHolder
import video.VideoOutput

import widget.LayoutOwnerView
import widget.ScheduledUpdate
import widget.SettlingTracker

import android.os.Process
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.Z_2

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.zoho.android.documentscanner.applock.biometric.BiometricPrintHandler

class TaskRunner(
    val target: Any?,
    val kind: Int,
) : Runnable, FutureCallback<Any?> {
    override fun onSuccess(result: Any?) = run()

    /** Kind 2: the options update failed, so the waiting completer fails with it. */
    override fun onFailure(t: Throwable) {
        val builder = target as Camera2ControlState
        (builder.pendingCompleter as CallbackToFutureAdapter.Completer<Any?>?)?.setException(t)
        builder.pendingCompleter = null
    }

    override fun run() {
        when (kind) {
            0 -> (target as CarouselLayoutManager).requestLayout()
            1 -> BiometricPrintHandler.notifySuccess(target as BiometricPrintHandler)
            2 -> {
                val builder = target as Camera2ControlState
                // Kind 2 completes any waiting completer with null; when none is waiting, nothing
                // happens.
                val completer = builder.pendingCompleter as CallbackToFutureAdapter.Completer<Any?>?
                if (completer != null) {
                    completer.set(null)
                    builder.pendingCompleter = null
                }
            }
            3 -> (target as ScheduledUpdate).perform()
            4 -> (target as PendingAction).invoke()
            5 -> {
                val owner = target as LayoutOwnerView
                with(owner) {
                    // Kind 5 runs a forced measure and layout, then a semantics check, each inside
                    // its own trace section. The finally blocks keep the sections balanced if a
                    // step throws. The pending flag is cleared only after both steps return, so an
                    // exception leaves it set.
                    Trace.beginSection("measureAndLayout")
                    try {
                        layoutDelegate.measureAndLayout(true)
                    } finally {
                        Trace.endSection()
                    }
                    Trace.beginSection("checkForSemanticsChanges")
                    try {
                        checkForSemanticsChanges()
                    } finally {
                        Trace.endSection()
                    }
                    pendingMeasureAndLayout = false
                }
            }
            6 -> {
                val function = target as QueuedItemProcessor
                // Kind 6 works under the processor's lock. It clears the pending future, then
                // takes the queued item and nulls the field before processing, so each item is
                // handled once. Note that process runs while the lock is still held.
                synchronized(function.lock) {
                    function.pendingFuture = null
                    function.queuedItem?.also {
                        function.queuedItem = null
                        function.process(it)
                    }
                }
            }
            7 -> (target as CameraTask).execute()
            8 -> (target as ScriptResultCallback).dispatch()
            9 -> {
                // Kind 9 triggers the stage only when the registry has a processor node; a null
                // processor does nothing.
                val node = ((target as CaptureCallbackHolder).owner as ComponentRegistry).processor as ProcessingNode?
                if (node != null) {
                    node.stage.trigger()
                }
            }
            // Kind 10 reports full progress, 100, but only if a capture callback is set.
            10 -> (target as ApiRequestConfig).captureCallback?.onCaptureProcessProgressed(100)
            11 -> {
                val view = (target as DetachableView).view
                val parent: ViewParent? = view.parent
                // Kind 11 detaches the view. A view with no parent, or with a parent that is not a
                // ViewGroup, is left as it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            12 -> {
                // Kind 12 sets the current thread's priority to -16 and then runs the wrapped
                // Runnable; the new priority stays on that thread after the run ends.
                Process.setThreadPriority(-16)
                (target as Runnable).run()
            }
            13 -> RequestBuilder.submit(target as RequestBuilder)
            // Kind 14 finishes the operation with a null result.
            14 -> (target as OperationCallback).run { onResult(null) }
            15 -> (target as FirebaseInstallations).id
            16 -> (target as PayloadBuilder).close()
            17 -> with(target as SyncCompletionHandler) {
                // The flag is set before update so that the update sees the finished state; kind
                // 21 follows the same order with stopped and refresh.
                finished = true
                update()
            }
            18 -> (target as MessageFormatter).release()
            19 -> (target as Z_2).b()
            // Kinds 20 and 22 cancel every transition handler in a map; a null map is skipped.
            20 -> ((target as AnimationFrameListener).attachment as HandlerMap?)?.values?.forEach { handler ->
                (handler as ElementTransitionRunnable).cancel()
            }
            21 -> with(target as PipelineStage) {
                stopped = true
                refresh()
            }
            22 -> ((target as ComponentRegistry).handlers as HandlerMap?)?.values?.forEach { handler ->
                (handler as ElementTransitionRunnable).cancel()
            }
            23 -> (target as SelectorLauncher).run {
                // Kind 23 reports the launch failure to the launcher's callback, with code 3,
                // instead of throwing.
                callback().onError(
                    FailureResult(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.",
                        3,
                    )
                )
            }
            24 -> {
                val callback = target as ExitDialogCallback
                // Kind 24 first clears the pending update so that a new one can be scheduled, then
                // applies the queued text-input commands.
                callback.pendingUpdate = null
                val view = callback.view
                val wasFocused = view.isFocused
                val commands = callback.commands
                // If this view is not focused but another focused view is a text editor, the
                // queued commands are dropped and run returns at once, leaving that editor's input
                // untouched.
                if (!wasFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                // Collapse the queued commands into one restart decision and one keyboard decision.
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val items = commands.items
                val size = commands.size
                for (i in 0 until size) {
                    val command = items[i] as TextInputCommand
                    // StartInput and StopInput each set both decisions. A later ShowKeyboard or
                    // HideKeyboard changes only the keyboard decision, and only while restart is
                    // not false. For example, StartInput then HideKeyboard gives restart true and
                    // show false, while StopInput then ShowKeyboard keeps show false.
                    when (command) {
                        TextInputCommand.StartInput -> {
                            restartInput = true
                            showKeyboard = true
                        }
                        TextInputCommand.StopInput -> {
                            restartInput = false
                            showKeyboard = false
                        }
                        TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                            if (restartInput != false) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is emptied before acting, even when no decision was made.
                commands.clear()
                val host = callback.host
                // A restart that begins input happens before the keyboard change, and a restart
                // that stops input happens after it. So after StopInput the keyboard is hidden
                // first and the input connection is restarted last.
                if (restartInput == true) {
                    ((host.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(host.view as View)
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        ((host.attachment as ControllerHolder).controller as KeyboardController).showKeyboard()
                    } else {
                        ((host.attachment as ControllerHolder).controller as KeyboardController).hideKeyboard()
                    }
                }
                if (restartInput == false) {
                    ((host.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(host.view as View)
                }
            }
            25 -> {
                // Kind 25 retries video setup unless the attempt was cancelled. It logs the retry
                // count and adds a follow-up task to the recorder's pending future, to run on the
                // recorder's executor.
                val attempt = (target as RetryHolder).attempt as CallbackHolder
                if (!attempt.cancelled) {
                    Logger.d("Recorder", "Retry setupVideo #${attempt.retryCount}")
                    val recorder = attempt.recorder as RecorderHolder
                    recorder.pendingFuture().addListener(
                        DispatchRunnable(
                            attempt,
                            attempt.requestHolder as SurfaceRequest,
                            attempt.settings as Timebase,
                            13,
                        ),
                        recorder.executor,
                    )
                }
            }
            26 -> (target as VideoCaptureHolder).refresh()
            27 -> run {
                (target as VideoOutput).run {
                    // Kind 27 completes the output's completer with null.
                    completer.set(null)
                }
            }
            28 -> (target as SettlingTracker).run {
                // Kind 28 clears the posted flag first so that another settle step can be posted.
                settlePosted = false
                val behavior = behaviorRef as SideSheetBehavior<*>
                // Keep settling while the drag helper still moves; otherwise the state is applied
                // only while the sheet is settling.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    continueSettling(targetState)
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    // If the sheet has already left the settling state, targetState is not
                    // applied, and whatever state it reached meanwhile is kept.
                    setStateInternal(targetState)
                }
            }
            else -> {
                val source = target as AudioSource
                // Ordinal 1 (STARTED) moves the source to CONFIGURED, so it stops sending audio;
                // ordinal 2 only warns; any other ordinal does nothing.
                when (source.state.ordinal) {
                    1 -> {
                        source.state = AudioSourceState.CONFIGURED
                        // The state changes before updateSendingAudio so that the update sees
                        // CONFIGURED.
                        source.updateSendingAudio()
                    }
                    2 -> Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    else -> {}
                }
            }
        }
    }
}

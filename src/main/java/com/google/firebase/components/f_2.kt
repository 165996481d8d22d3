/*
 * Packs many small deferred actions into one Runnable class. The integer kind picks an action,
 * which is carried out on the stored target and argument after casting them to the types that
 * branch expects. Callers build an instance and hand it to anything that runs Runnables. Nothing
 * happens until run is called, and a target or argument of the wrong type fails with
 * ClassCastException only at that point. The three fields are the only state, and each call to run
 * repeats the chosen action.
 */
package com.google.firebase.components

import android.app.Activity
import android.content.Context
import android.os.Process
import android.os.StrictMode
import android.text.Editable
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.room.q0_2
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ImageDownload
import com.zoho.android.documentscanner.adapters.TextOcrPageAdapter
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.applock.Foreground
import com.zoho.android.documentscanner.applock.PinFragment
import com.zoho.android.documentscanner.applock.SixDigitPinFragment
import com.zoho.android.documentscanner.edit.resize.NewResizeActivity
import com.zoho.android.documentscanner.edit.resize.PreviewNewResizeActivity
import com.zoho.android.documentscanner.inAppPurchase.NewInAppSubsFragment
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.utils.ResizableImageView
import com.zoho.android.documentscanner.utils.share.SharePagesAdapter
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.ui.flow.ScanFlow
import com.zoho.scanner.xcamera.CameraXManager
import com.zoho.scanner.xcamera.CameraxPreview
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.databinding.BottomSheetEditorFieldsCountBinding
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorFieldsCountBottomSheetFragment
import base.BaseActivity
import billing.PricingResult
import camera.CameraProviderReadyListener
import dispatch.ChangeEvent
import dispatch.EventDispatcher
import download.DownloadResult
import events.PendingEvent
import events.Registry
import futures.CompletableResult
import compose.resources.TaggedHolder
import json.JsonFieldWriter
import lifecycle.LifecycleActivity
import lifecycle.LifecycleCallback
import media.CloudServiceListLambda
import media.FixedDurationSource
import observers.LifecycleObserverAdapter
import output.JsonOutput
import playback.LayoutRefreshRunnable
import preview.AutoFitTextureView
import preview.TextureViewHolder
import strictmode.PolicyViolation
import surface.SurfaceRequestHolder
import work.DispatchingTask
import java.util.concurrent.Callable

class f_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        val target = this.target
        val argument = this.argument
        when (kind) {
            0 -> {
                ComponentRuntime.d(target as k_2, argument as Provider<*>)
            }
            1 -> {
                ((target as Map.Entry<*, *>).key as EventHandler<Any?>).handle(argument as Event<Any?>)
            }
            2 -> {
                // The thread priority from c is applied first, and then the StrictMode thread
                // policy from d when it is non-null. The wrapped Runnable runs on the current
                // thread after both are set.
                val builder = target as com.google.firebase.concurrent.a_2
                Process.setThreadPriority(builder.c)
                builder.d?.let(StrictMode::setThreadPolicy)
                (argument as Runnable).run()
            }
            3 -> {
                val callable = target as Callable<*>
                // The holder is completed in both outcomes: with the callable's value, or with any
                // Exception it throws. A Throwable that is not an Exception escapes run and leaves
                // the holder uncompleted.
                val tcs: CompletableResult = (argument as androidx.databinding.n_2).b as com.google.firebase.concurrent.i_2
                try {
                    tcs.setResult(callable.call())
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            4 -> {
                ImageDownload.k(target as ImageDownload, argument as DownloadResult)
            }
            5 -> {
                TextOcrPageAdapter.showKeyboard(target as TextOcrPageAdapter, argument as TextOcrPageAdapter.Holder)
            }
            6 -> {
                TextOcrPageVPAdapter.focusAndShowKeyboard(target as TextOcrPageVPAdapter.Holder, argument as TextOcrPageVPAdapter)
            }
            7 -> {
                Foreground.checkBackground(target as Foreground, argument as Activity)
            }
            8 -> {
                // Acts only when the Editable holds exactly one character, so lengths 0 or 2 do
                // nothing. The if/else passes isComeFromSetting through as the flag.
                if ((target as Editable).length == 1) {
                    argument.let {
                        if ((it as PinFragment).isComeFromSetting) it.submitPin(true) else it.submitPin(false)
                    }
                }
            }
            9 -> {
                // The same one-character rule as the four-digit PIN branch, but calling
                // onAllDigitsEntered.
                if ((target as Editable).length == 1) {
                    (argument as SixDigitPinFragment).let {
                        if ((it).isComeFromSetting) it.onAllDigitsEntered(true) else it.onAllDigitsEntered(false)
                    }
                }
            }
            10 -> {
                NewResizeActivity.adjustResizeLayout(target as FrameLayout, argument as NewResizeActivity)
            }
            11 -> {
                PreviewNewResizeActivity.syncPaperLayout(target as FrameLayout, argument as PreviewNewResizeActivity)
            }
            12 -> {
                NewInAppSubsFragment.showPricingAfterLoad(target as NewInAppSubsFragment, argument as PricingResult)
            }
            13 -> {
                (target as WDExternalShareActivity).also {
                    // A throwable without a message shows "Upload Failed : null". The activity is
                    // finished after the toast is queued.
                    it.toast("Upload Failed : ${(argument as Throwable).message}")
                    it.finish()
                }
            }
            14 -> {
                // Fixes the width to the measured width and reassigns layoutParams so the view
                // applies the change. It then resets the holder's resize image and hides its
                // border.
                val container = target as FrameLayout
                container.layoutParams.apply {
                    width = container.measuredWidth
                    container.layoutParams = this
                }
                container.requestLayout()
                argument.let {
                    val holder = (it as SharePagesAdapter.ViewHolder)
                    ResizableImageView.resetSize(holder.getResizeImage())
                    holder.getResizeImage().setBorderVisible(false)
                }
            }
            15 -> {
                ScanFlow.renderPage(target as ScanFlow, argument as Page)
            }
            16 -> {
                CameraXManager.onCameraProviderReady(target as CameraXManager, argument as CameraProviderReadyListener)
            }
            17 -> {
                CameraxPreview.updateCaption(target as CameraxPreview, argument as String)
            }
            18 -> {
                ZSSDKFieldsEditActivity.Companion.let {
                    (target as ActivityZsSdkFieldsEditBinding).signSdkFieldsEditScrollview.also { scrollView ->
                        scrollView.w(0 - scrollView.scrollX, (argument as LinearLayout).bottom - scrollView.scrollY, false)
                    }
                }
            }
            19 -> {
                ZSSDKEditorFieldsCountBottomSheetFragment.Companion.let {
                    (target as BottomSheetEditorFieldsCountBinding).fieldsCountScrollView.also { scrollView ->
                        scrollView.w(0 - scrollView.scrollX, (argument as View).bottom - scrollView.scrollY, false)
                    }
                }
            }
            20 -> {
                (target as BaseActivity).getSystemService(Context.INPUT_METHOD_SERVICE).let {
                    (it as? InputMethodManager)
                }?.showSoftInput(argument as View, 1)
            }
            21 -> {
                val activity = target as LifecycleActivity
                val callback = argument as LifecycleCallback
                activity.getLifecycle().a(LifecycleObserverAdapter(3, callback, activity))
            }
            22 -> {
                ((target as TaggedHolder).value as AutoFitTextureView).surfaceRequests.provideSurface(argument as SurfaceRequestHolder)
            }
            23 -> {
                val holder = target as TextureViewHolder
                val request = holder.surfaceRequest
                // The request and surface are cleared only when the argument is the very same
                // object by identity. A different request leaves both in place. Any pending
                // canceller is cancelled and cleared in either case.
                if (request != null && request === argument as SurfaceRequestHolder) {
                    holder.surfaceRequest = null
                    holder.surface = null
                }
                holder.pendingCanceller?.let { canceller ->
                    canceller.cancel()
                    holder.pendingCanceller = null
                }
            }
            24 -> {
                (target as Registry).also { registry ->
                    val event = argument as ChangeEvent<*>
                    // Every listener gets the event with false while registry.lock is held.
                    // Listener callbacks therefore run under the lock, and other code
                    // synchronizing on it cannot change the list mid-loop.
                    synchronized(registry.lock) {
                        for (listener in registry.listeners) {
                            listener.onChanged(event, false)
                        }
                    }
                }
            }
            25 -> {
                JsonFieldWriter.write(target as JsonOutput, argument as LongSparseArray<*>)
            }
            26 -> {
                // The violation is logged and then rethrown, so it propagates out of run onto
                // whichever thread executes this task.
                val violation = argument as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", violation)
                throw violation
            }
            27 -> {
                ((target as DispatchingTask).dispatcher as EventDispatcher).dispatch(argument as PendingEvent<*, *>, 3)
            }
            28 -> {
                (target as LayoutRefreshRunnable).also { runnable ->
                    val seekMap = argument as CloudServiceListLambda
                    // The incoming seek map is kept only while timeline is null. Otherwise a
                    // fixed-duration source built from the same constant used in the unbounded
                    // check is stored.
                    runnable.pendingSeekMap = if (runnable.timeline == null) seekMap else FixedDurationSource(-9223372036854775807L)
                    runnable.positionUs = seekMap.durationUs
                    // Unbounded only when the runnable's durationUs is -1 and the seek map reports
                    // that constant. A seek map duration of 5000000 with durationUs -1 gives false
                    // and playbackState 1.
                    val unbounded = runnable.durationUs == -1L && seekMap.durationUs == -9223372036854775807L
                    runnable.isUnbounded = unbounded
                    runnable.playbackState = if (unbounded) 7 else 1
                    // positionUs and isUnbounded are set before this call, so the listener sees
                    // the new values. Nothing is rescheduled once released is set.
                    runnable.listener.onPositionUpdated(runnable.positionUs, seekMap.isLive, runnable.isUnbounded)
                    if (!runnable.released) runnable.scheduleNext()
                }
            }
            else -> {
                (target as q0_2).also {
                    val task = argument as Runnable
                    // The finally block calls a() on the target even when the task throws. The
                    // exception still propagates afterwards.
                    try { task.run() } finally { it.a() }
                }
            }
        }
    }
}

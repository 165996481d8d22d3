/*
 * Runs one small, deferred action chosen by an integer kind, passing along three untyped
 * arguments. The actions include completing network and service callbacks, updating
 * playback-queue, camera-surface, audio and encoder state, finishing fragment transitions and
 * refreshing screens. A caller builds the instance with its arguments and kind, then hands it to a
 * thread, handler or executor. run() sends kinds 0 to 28 each to their own private handler, and
 * sends every other kind to the upload-result handler. Each handler casts first, second and third
 * by position to the types it expects, so a wrong argument fails with a ClassCastException when
 * run() executes, not at construction.
 */
package app.dispatch2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.Timebase
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.Logger
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.TransitionBounds
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.AnimationEffects
import androidx.fragment.app.TransitionEffects
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.core.android.AuthActivity
import com.google.firebase.messaging.EnhancedIntentService
import com.zoho.android.documentscanner.adapters.SidebarTagsAdapter
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.edit.editFromCamera.adapter.CameraPagesViewPagerAdapter
import com.zoho.android.documentscanner.edit.editFromPreview.adapter.PreviewPagesViewPagerAdapter
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.fragments.RecyclerRefreshRunnable
import com.zoho.android.documentscanner.inAppPurchase.NewInAppSubsFragment
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CollectionRequiredFieldsFragment
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CollectionsLinkFragment
import java.io.IOException
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.ArrayList
import java.util.Objects
import audio.AudioCallback
import audio.AudioHolder
import audio.AudioOwner
import auth.AuthStateHolder
import callbacks.CallbackOwner
import callbacks.SettingsScreenLambda
import camera.CaptureSession
import camera.ImageCaptureCallback
import common.AudioStreamCallback
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.TaskCompletionSource
import android.os.Build
import emoji.EmojiFontHolder
import emoji.EmojiLoadCallback
import emoji.EmojiLoader
import emoji.FontProviderHolder
import encoder.EncoderCallback
import encoder.EncoderInput
import encoder.EncoderOwner
import encoder.EncoderRunnable
import encoder.EncoderSession
import encoder.EncoderState
import encoder.ErrorInfo
import encoder.ListenerHolder
import futures.RequestListener
import helpers.AuthIntentResolver
import helpers.b
import androidx.emoji2.text.EmojiCompat
import helpers.FontProviderLookup
import listeners.AudioSourceCallback
import mediaqueue.MediaQueueTracker
import com.google.android.exoplayer2.source.MediaSource
import app.dispatch3.ModeDispatcher
import network.RequestLambda
import playback.PreviewHolder
import player.AnalyticsHolder
import player.PlayerListenerHolder
import player.PreviewRunnable
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import retrofit2.Callback
import retrofit2.Response
import recording.CallbackHolder
import recording.EncoderSetupTask
import recording.RecorderHolder
import androidx.camera.video.MediaSpec
import recording.RecorderVideoSource
import recording.SessionFutureTask
import recording.SessionCallback
import recording.VideoState
import state.LoadState
import state.StateOwner
import tasks.ListenerTask
import toggles.ToggleState

/**
 * Holds no state beyond the three argument references and kind. Kind picks the branch, and the
 * meaning and required type of first, second and third depend entirely on that branch.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {

    // The int argument is not used; this constructor always creates kind 22.
    constructor(
        first: EncoderCallback?,
        ignoredKind: Int,
        second: String?,
        third: Throwable?
    ) : this(first, second, third, 22)

    /**
     * Dispatches on kind only. Handlers return nothing, and any exception a handler throws leaves
     * run() and reaches whatever thread or executor called it.
     */
    override fun run() {
        when (kind) {
            0 -> {
                safe(first, second, third)
            }

            1 -> {
                invoke(first, second, third)
            }

            2 -> {
                onResponse(first, second, third)
            }

            3 -> {
                onFailure(first, second, third)
            }

            4 -> {
                storeNotifier(first, second, third)
            }

            5 -> {
                register(first, second, third)
            }

            6 -> {
                groupIndex(first, second, third)
            }

            7 -> {
                isCancelled(first, second, third)
            }

            8 -> {
                notEmpty(first, second, third)
            }

            9 -> {
                OnFailureCallback(first, second, third)
            }

            10 -> {
                shutdown(first, second, third)
            }

            11 -> {
                schedule(first, second, third)
            }

            12 -> {
                `continue`(first, second, third)
            }

            13 -> {
                handleSurfaceRequest(first, second, third)
            }

            14 -> {
                failure(first, second, third)
            }

            15 -> {
                tokenId(first, second, third)
            }

            16 -> {
                handleRequestFailureResult(first, second, third)
            }

            17 -> {
                intent(first, second, third)
            }

            18 -> {
                getUrl(first, second, third)
            }

            19 -> {
                endTransition(first, second, third)
            }

            20 -> {
                TokInfo(first, second, third)
            }

            21 -> {
                view(first, second, third)
            }

            22 -> {
                appVersion(first, second, third)
            }

            23 -> {
                finishStop(first, second, third)
            }

            24 -> {
                addObserver(first, second, third)
            }

            25 -> {
                ExecutorHolder(first, second, third)
            }

            26 -> {
                enqueue(first, second, third)
            }

            27 -> {
                TagsInfo(first, second, third)
            }

            28 -> {
                LoadedCallback(first, second, third)
            }

            else -> {
                // Any kind outside 0 to 28 lands here, including negative values, so a mistyped
                // kind is treated as an upload result rather than rejected.
                handleUploadResult(first, second, third)
            }
        }
    }

    /**
     * Logs the finished listener, then removes it from the monitor's entries by equality. Only the
     * first matching entry is removed, and a listener that is absent or null-unmatched leaves the
     * list unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun safe(first: Any?, second: Any?, third: Any?) {
        val monitor = first as RequestMonitor
        Log.d(
            "RequestMonitor",
            "RequestListener " + second + " done " + monitor
        )
        val listener = third as RequestListener?
        (monitor.entries as MutableList<Any?>).remove(listener)
    }

    /**
     * Checks the wrapped call's cancel flag when run() executes. A call canceled before then
     * reaches the callback's onFailure with an IOException("Canceled") and never reaches
     * onResponse, even if a response in third is present. Otherwise third, possibly null, is
     * delivered as the response.
     */
    private fun invoke(first: Any?, second: Any?, third: Any?) {
        val call = (first as SettingsScreenLambda).call as RequestLambda
        if (call.call.isCanceled()) {
            second as Callback<Any?>
            second.onFailure(call, IOException("Canceled"))
        } else {
            second as Callback<Any?>
            second.onResponse(call, third as Response<Any?>?)
        }
    }

    /**
     * Despite its name, this always reports a failure: the throwable in third goes to the
     * callback's onFailure together with the same wrapped call that invoke() uses.
     */
    private fun onResponse(first: Any?, second: Any?, third: Any?) {
        val call = (first as SettingsScreenLambda).call as RequestLambda
        second as Callback<Any?>
        second.onFailure(call, third as Throwable?)
    }

    /**
     * Forwards the executor and the image-capture callback, either possibly null, to the capture
     * session's dispatch.
     */
    private fun onFailure(first: Any?, second: Any?, third: Any?) {
        (first as CaptureSession).dispatch(second as Executor?, third as ImageCaptureCallback?)
    }

    /**
     * Rebuilds the media queue tracker from the builder in second, then refreshes the timeline
     * last, so the update sees the new queue and period ids.
     */
    @Suppress("UNCHECKED_CAST")
    private fun storeNotifier(first: Any?, second: Any?, third: Any?) {
        val holder = first as AnalyticsHolder
        val queue = (second as ImmutableList.Builder<MediaSource.MediaPeriodId>).build()
        val collector = holder.analytics
        val player: Player = collector.player
        val tracker = collector.queueTracker
        // Replaces the whole tracked queue on every run, even when the new queue is empty.
        tracker.queue = ImmutableList.copyOf(queue)
        // The playing and reading ids change only for a non-empty queue; an empty queue leaves the
        // previous ids in place. For example, a queue [A, B] makes A the playing period and third
        // the reading period.
        if (!queue.isEmpty()) {
            tracker.playingPeriodId = queue.get(0)
            tracker.readingPeriodId = third as MediaSource.MediaPeriodId
        }
        // The current period is derived only when none is set yet, using the player, the new queue
        // and the playing id, so an existing current id survives the queue change.
        if (tracker.currentPeriodId == null) {
            tracker.currentPeriodId = MediaQueueTracker.findCurrentPeriodId(
                player,
                tracker.queue,
                tracker.playingPeriodId,
                tracker.period
            )
        }
        tracker.updateTimeline(player.currentTimeline)
    }

    /**
     * Delegates layout of one captured temporary page into its pager view holder.
     */
    private fun register(first: Any?, second: Any?, third: Any?) {
        first as CameraPagesViewPagerAdapter
        second as CameraPagesViewPagerAdapter.PageViewHolder
        third as TempPage
        first.applyPageLayout(second, third)
    }

    /**
     * Sends event id 1010 through the player's event collector, stamped with the collector's
     * current event time. The platform SDK version is read here but not used.
     */
    private fun groupIndex(first: Any?, second: Any?, third: Any?) {
        first as PreviewHolder
        @Suppress("UNUSED_VARIABLE")
        val platformVersion = Build.VERSION.SDK_INT
        val collector = (first.listener as PlayerListenerHolder).engine.eventCollector
        collector.sendEvent(collector.currentEventTime(), 1010, PreviewRunnable(16))
    }

    /**
     * Delegates resizing of one saved page inside its preview pager view holder.
     */
    private fun isCancelled(first: Any?, second: Any?, third: Any?) {
        first as PreviewPagesViewPagerAdapter
        second as PreviewPagesViewPagerAdapter.PageViewHolder
        third as Page
        first.updatePageSize(second, third)
    }

    /**
     * Runs exactly one of the two runnables: second when the load state is active and third
     * otherwise. The flag is read once, when run() executes.
     */
    private fun notEmpty(first: Any?, second: Any?, third: Any?) {
        if ((first as LoadState).isActive) {
            (second as Runnable).run()
        } else {
            (third as Runnable).run()
        }
    }

    /**
     * Hands the state owner and map entry, either possibly null, to the mode dispatcher's consume.
     */
    private fun OnFailureCallback(first: Any?, second: Any?, third: Any?) {
        (first as ModeDispatcher).consume(second as StateOwner?, third as Map.Entry<*, *>?)
    }

    /**
     * Same choice as notEmpty, keyed on the toggle's enabled flag: second when enabled, third when
     * disabled.
     */
    private fun shutdown(first: Any?, second: Any?, third: Any?) {
        if ((first as ToggleState).enabled) {
            (second as Runnable).run()
        } else {
            (third as Runnable).run()
        }
    }

    /**
     * Launches the authorization intent if it resolves to an activity, and otherwise calls b on
     * the activity with the session id. Only ActivityNotFoundException is caught, and it finishes
     * the activity and returns before the shared auth state is written. Any other exception
     * propagates. On both successful paths the session id is stored in AuthStateHolder.
     */
    private fun schedule(first: Any?, second: Any?, third: Any?) {
        val authActivity = first as AuthActivity
        val authIntent = second as Intent
        val sessionId = third as String

        android.util.Log.d("com.dropbox.core.android.AuthActivity", "running startActivity in handler")
        try {
            if (AuthIntentResolver.resolve(authActivity.applicationContext, authIntent) != null) {
                authActivity.startActivity(authIntent)
            } else {
                authActivity.b(sessionId)
            }
        } catch (e: ActivityNotFoundException) {
            android.util.Log.e("com.dropbox.core.android.AuthActivity", "Could not launch intent. User may have restricted profile", e)
            authActivity.finish()
            return
        }

        AuthStateHolder.state = sessionId
    }

    /**
     * Swaps in a new surface request and timebase. A previous request that was never serviced is
     * told no surface will come, so its requester is not left waiting after it is replaced.
     */
    private fun `continue`(first: Any?, second: Any?, third: Any?) {
        first as RecorderHolder
        val previousSurface: SurfaceRequest? = first.surfaceRequest
        if (previousSurface != null && !previousSurface.isServiced()) {
            previousSurface.willNotProvideSurface()
        }
        val newSurface: SurfaceRequest? = second as SurfaceRequest?
        val newSession: Timebase? = third as Timebase?
        first.surfaceRequest = newSurface
        first.streamConfig = newSession
        // The stored fields are updated before configureSurface runs, so that call sees the new
        // request. A null second clears the request and still configures.
        first.configureSurface(newSurface, newSession, true)
    }

    /**
     * Decides whether a camera surface request needs a new video encoder session. An already
     * serviced request skips straight to the warning. Otherwise the current session state decides:
     * ordinals 0, 2 and 4 always build a new session, and any ordinal other than 0 to 4 throws.
     */
    private fun handleSurfaceRequest(first: Any?, second: Any?, third: Any?) {
        val cameraHolder = first as CallbackHolder
        val request = second as SurfaceRequest
        val serviced = request.isServiced()
        val recorder = cameraHolder.recorder as RecorderHolder

        if (!serviced) {
            val recordingSessionState = recorder.videoSource
            var hasPersistentRecording = false
            // In states 1 and 3 a session that already serves this request is kept.
            when (recordingSessionState.state.ordinal) {
                0, 2, 4 -> {
                }

                1, 3 -> {
                    hasPersistentRecording = recordingSessionState.surfaceRequest === request
                }

                else -> {
                    throw IllegalStateException(
                        "State " + recordingSessionState.state + " is not handled"
                    )
                }
            }
            // Builds a fresh video source from the recorder's encoder factory and executors, and
            // uses the current media spec and video profile for setup.
            if (!hasPersistentRecording) {
                val encoderFactory = recorder.encoderFactory
                val executor = recorder.executor
                val threadExecutor = recorder.sequentialExecutor
                val videoSource = RecorderVideoSource(encoderFactory, threadExecutor, executor)
                val videoRequest = RecorderHolder.currentValue(recorder.stateSource) as MediaSpec
                val streamInfo = recorder.videoProfile

                val createVideoRecordRequest: ListenableFuture<Any?>
                // Configuring is allowed only from the source's first state. In any other state
                // the result is an already-failed future carrying an IllegalStateException, and no
                // setup work starts.
                if (videoSource.state.ordinal != 0) {
                    createVideoRecordRequest = Futures.immediateFailedFuture(
                        IllegalStateException("configure() shouldn't be called in " + videoSource.state)
                    )
                } else {
                    videoSource.state = VideoState.INITIALIZING
                    videoSource.surfaceRequest = request
                    Logger.d("VideoEncoderSession", "Create VideoEncoderSession: $videoSource")
                    // The ready and released futures are created before setup starts, so the setup
                    // task and the session callback can complete them.
                    videoSource.readyFuture = CallbackToFutureAdapter.getFuture(SessionFutureTask(videoSource, 0))
                    videoSource.releasedFuture = CallbackToFutureAdapter.getFuture(SessionFutureTask(videoSource, 1))
                    val streamConfig = third as Timebase?
                    val setupFuture = CallbackToFutureAdapter.getFuture(
                        EncoderSetupTask(videoSource, request, streamConfig, streamInfo, videoRequest, 0)
                    )
                    Futures.addCallback(setupFuture, SessionCallback(videoSource, 22), videoSource.executor)
                    // Cancelling the returned wrapper does not cancel the setup future, so a
                    // caller dropping interest cannot abort encoder setup halfway.
                    createVideoRecordRequest = Futures.nonCancellationPropagating(setupFuture)
                }
                // The new source replaces the recorder's source before the result callback is
                // attached. The callback then runs on the sequential executor and returns here, so
                // the warning below is only reached for requests that were ignored.
                recorder.videoSource = videoSource
                Futures.addCallback(createVideoRecordRequest, CallbackOwner(
                    cameraHolder,
                    videoSource,
                    false,
                    12
                ), threadExecutor)
                return
            }
        }

        // Reached for serviced requests and for requests already held by a persistent recording in
        // states 1 or 3.
        Logger.w(
            "Recorder",
            "Ignore the SurfaceRequest $request isServiced: " + request.isServiced() + " VideoEncoderSession: " + recorder.videoSource + " has been configured with a persistent in-progress recording.")
    }

    /**
     * Must run on the main thread; the check fails otherwise. The cancelled flag is set before the
     * callback is removed from the session config.
     */
    @Suppress("UNCHECKED_CAST")
    private fun failure(first: Any?, second: Any?, third: Any?) {
        Preconditions.checkState(Threads.isMainThread(), "Surface update cancellation should only occur on main thread.")

        val isCancelled: AtomicBoolean = first as AtomicBoolean
        val surface = third as CameraCaptureCallback
        val sessionConfigBuilder = second as SessionConfig.Builder

        isCancelled.set(true)

        sessionConfigBuilder.removeCameraCaptureCallback(surface)
    }

    /**
     * Accepts an audio callback only in the holder's first state, storing the executor and
     * listener, either possibly null, together. States 1 and 2 throw an AssertionError, and any
     * other state returns without changing anything.
     */
    private fun tokenId(first: Any?, second: Any?, third: Any?) {
        val holder = first as AudioHolder
        when (holder.state.ordinal) {
            0 -> {
                val executor: Executor? = second as Executor?
                val listener: AudioSourceCallback? = third as AudioSourceCallback?
                holder.callbackExecutor = executor
                holder.callback = listener
            }

            1, 2 -> {
                throw AssertionError(
                    "The audio recording callback must be registered before the audio source is started."
                )
            }
        }
    }

    /**
     * Installs a stream callback and its executor, and re-registers the platform recording
     * callback with that executor. This requires the stream not to be started, and the stream must
     * pass ensureOpen.
     */
    private fun handleRequestFailureResult(first: Any?, second: Any?, third: Any?) {
        val q: AudioOwner = first as AudioOwner
        val listener = second as AudioStreamCallback?
        val executor = third as Executor

        Preconditions.checkState(
            !q.stream.started.get(), "AudioStream can not be started when setCallback."
        )
        q.stream.ensureOpen()

        q.stream.callback = listener
        q.stream.callbackExecutor = executor
        // An existing recording callback is unregistered first and then reused, because it is only
        // created when none exists. For example, a second call with a new executor re-registers
        // the same AudioCallback under the new executor instead of leaving it registered twice.
        if (q.stream.recordingCallback != null) {
            q.stream.audioRecord.unregisterAudioRecordingCallback(q.stream.recordingCallback!!)
        }
        if (q.stream.recordingCallback == null) {
            q.stream.recordingCallback = AudioCallback(q.stream)
        }
        q.stream.audioRecord.registerAudioRecordingCallback(executor, q.stream.recordingCallback!!)
    }

    /**
     * Starts asynchronous emoji font loading on the given worker pool. Every failure while
     * locating the provider or starting the load, including the missing-provider case thrown on
     * purpose, is routed to the metadata callback's onFailed, and the pool is shut down.
     */
    private fun intent(first: Any?, second: Any?, third: Any?) {
        val emojiLoader = first as EmojiLoader
        val loadedCallback: EmojiCompat.MetadataRepoLoaderCallback = second as EmojiCompat.MetadataRepoLoaderCallback
        val workExecutor: ThreadPoolExecutor = third as ThreadPoolExecutor
        try {
            val provider: FontProviderHolder? = FontProviderLookup.find(emojiLoader.context)
            if (provider == null) {
                val cause: Throwable =
                    RuntimeException("EmojiCompat font provider not available on this device.")
                throw cause
            }
            val fontLoader: EmojiFontHolder =
                provider.loader as EmojiFontHolder
            // The worker executor is assigned under the loader's lock so that a loader reading it
            // concurrently sees either the old or the new value, never a partial update.
            synchronized(fontLoader.lock) {
                fontLoader.executor = workExecutor
            }
            // Wraps the caller's callback with the executor before loading starts.
            val finalLoaderCallback = EmojiLoadCallback(loadedCallback, workExecutor)
            provider.loader.load(finalLoaderCallback)
        } catch (t: Throwable) {
            loadedCallback.onFailed(t)
            workExecutor.shutdown()
        }
    }

    /**
     * Switches the mediator's upstream from the previous LiveData to the new one. Removal comes
     * first, so values from the old source stop reaching the mediator; a null previous source
     * skips removal. The new source's values are then copied straight into the mediator.
     */
    private fun getUrl(first: Any?, second: Any?, third: Any?) {
        val liveData = (first as CallbackOwner).target as MediatorLiveData<Any?>
        val previousValue: LiveData<Any?>? = second as LiveData<Any?>?
        val newValue: LiveData<Any?> = third as LiveData<Any?>
        if (previousValue != null) {
            liveData.removeSource(previousValue)
        }
        liveData.addSource(newValue) { liveData.value = it }
    }

    /**
     * Ends the pending view transition on the container before marking the animation effect in
     * third complete.
     */
    private fun endTransition(first: Any?, second: Any?, third: Any?) {
        val container = first as ViewGroup
        container.endViewTransition(second as View?)
        AnimationEffects.complete(third)
    }

    /**
     * Forwards all three arguments unchanged to the shared-element end handling.
     */
    private fun TokInfo(first: Any?, second: Any?, third: Any?) {
        TransitionEffects.sharedElementEnd(first, second, third)
    }

    /**
     * Fills the rect in third with the on-screen bounds of the view in second, using the
     * transition implementation in first.
     */
    private fun view(first: Any?, second: Any?, third: Any?) {
        val rect = third as Rect
        val fragment = second as View
        TransitionBounds.getBoundsOnScreen(first as FragmentTransitionImpl, rect, fragment)
    }

    /**
     * Used by the secondary constructor with kind 22. It wraps the message and throwable, either
     * of which may be null, into one error report for the encoder callback.
     */
    private fun appVersion(first: Any?, second: Any?, third: Any?) {
        val error = second as String?
        val throwable = third as Throwable?
        val errorDescription = ErrorInfo(error, throwable)
        val builder = first as EncoderCallback
        builder.reportError(errorDescription)
    }

    /**
     * Completes an encoder stop. A codec not in the ERROR state is either flushed or stopped
     * first; then onDestroy always runs. After that the state read at that moment decides between
     * release, or reset and return to CONFIGURED with a possible restart.
     */
    private fun finishStop(first: Any?, second: Any?, third: Any?) {
        val encoderSession = first as EncoderSession
        val data = second as ArrayList<*>
        val onDestroy = third as Runnable

        if (encoderSession.state != EncoderState.ERROR) {
            if (data.isNotEmpty()) {
                Logger.d(encoderSession.tag, "encoded data and input buffers are returned")
            }

            // Flushing is chosen only for an EncoderInput without skipFlush on a device without
            // the stop-after-surface-removal quirk, and codecFlushed records it. Every other case
            // stops the codec instead.
            if (encoderSession.input is EncoderInput && !encoderSession.skipFlush) {
                val compatCheck = DeviceQuirks.getAll().get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java)
                if (compatCheck == null) {
                    encoderSession.codec.flush()
                    encoderSession.codecFlushed = true
                } else {
                    encoderSession.codec.stop()
                }
            } else {
                encoderSession.codec.stop()
            }
        }

        onDestroy.run()

        // The state is read after onDestroy runs, so any transition made by onDestroy decides the
        // path below.
        val beforeState = encoderSession.state
        if (beforeState == EncoderState.PENDING_RELEASE) {
            encoderSession.release()
            return
        }

        // A flushed codec is kept configured, while a stopped one is reset before the state
        // returns to CONFIGURED.
        if (!encoderSession.codecFlushed) {
            encoderSession.reset()
        }

        encoderSession.moveToState(EncoderState.CONFIGURED)

        // A start requested during the stop is replayed now. The paused variant starts and then
        // pauses, in that order, because pause follows a running encoder.
        if (beforeState == EncoderState.PENDING_START || beforeState == EncoderState.PENDING_START_PAUSED) {
            encoderSession.start()
            if (beforeState == EncoderState.PENDING_START_PAUSED) {
                encoderSession.pause()
            }
        }
    }

    /**
     * Registers the observer with its executor; registering the same observer again replaces the
     * executor kept for it. The latest value is then posted at once on that executor, so a new
     * observer does not wait for the next change.
     */
    private fun addObserver(first: Any?, second: Any?, third: Any?) {
        val l = first as ListenerHolder
        val observer = second as Observable.Observer<Any?>
        val executor = third as Executor
        l.observers[observer] = executor

        val allEvents = l.latestValue
        executor.execute(ListenerTask(23, observer, allEvents))
    }

    /**
     * Posts the encoder callback on the supplied executor unless the encoder is in ERROR. A null
     * callback or executor throws a NullPointerException out of run(). Only a rejected post is
     * caught and logged.
     */
    private fun ExecutorHolder(first: Any?, second: Any?, third: Any?) {
        val executor: Executor? = second as Executor?
        val callback: EncoderCallback? = third as EncoderCallback?
        val encoder: EncoderSession = (first as EncoderOwner).encoder

        if (encoder.state == EncoderState.ERROR) {
            return
        }

        try {
            Objects.requireNonNull(callback)
            executor!!.execute(EncoderRunnable(callback, 1))
        } catch (e: RejectedExecutionException) {
            Logger.e(encoder.tag, "Unable to post to the supplied executor.", e)
        }
    }

    /**
     * The finally block completes the task with a null result even if handleIntent throws, so
     * anyone waiting on the task is released. The exception still propagates from run().
     */
    private fun enqueue(first: Any?, second: Any?, third: Any?) {
        try {
            (first as EnhancedIntentService).handleIntent(second as Intent)
        } finally {
            (third as TaskCompletionSource<Void?>).setResult(null)
        }
    }

    /**
     * Refreshes the sidebar tag list. The tag adapter is updated even when the recycler is null,
     * and is skipped when the fragment has no adapter yet.
     */
    @Suppress("UNCHECKED_CAST")
    private fun TagsInfo(first: Any?, second: Any?, third: Any?) {
        val rd: RecyclerView? = first as RecyclerView?
        if (rd != null) {
            rd.setVisibility(View.VISIBLE)

        }
        val adapter: SidebarTagsAdapter? = (second as DocumentListFragment).sidebarTagsAdapter

        if (adapter != null) {
            adapter.updateTags(third as List<Nothing>)

        }
        // Layout and redraw are requested after the adapter update so they reflect the new tags.
        // The posted refresh runnable runs later, from the view's message queue.
        if (rd != null) {
            rd.requestLayout()
        }
        if (rd != null) {
            rd.invalidate()
        }

        if (rd != null) {
            rd.post(RecyclerRefreshRunnable(rd, 0))
        }
    }

    /**
     * Passes the activity, the fragment and the loaded plan list on to the fragment's
     * billing-plans handler.
     */
    @Suppress("UNCHECKED_CAST")
    private fun LoadedCallback(first: Any?, second: Any?, third: Any?) {
        val activity: FragmentActivity = first as FragmentActivity
        NewInAppSubsFragment.onBillingPlansLoaded(activity, second as NewInAppSubsFragment, third as List<Nothing>)
    }

    /**
     * Reports an upload result with a toast chosen by the raw response's isSuccessful, then closes
     * the share activity.
     */
    private fun handleUploadResult(first: Any?, second: Any?, third: Any?) {
        val result = first as Response<Any?>

        if (result.raw().isSuccessful) {
            (second as WDExternalShareActivity).toast("Upload Success")
        } else {
            (second as WDExternalShareActivity).toast("Upload Failed")
        }
        // Only the exact string "CollectionLink" hides the collections-link progress. Any other
        // value, including null, dismisses the required-fields progress. A fragment that is null
        // is skipped, and finish() is called in every case.
        if ((third as String?) == "CollectionLink") {
            val fragment: CollectionsLinkFragment? =
                (second as WDExternalShareActivity).collectionsLinkFragment
            fragment?.hideProgressDialog()
        } else {
            val fragment: CollectionRequiredFieldsFragment? =
                (second as WDExternalShareActivity).requireFieldFragment
            fragment?.dismissProgressDialog()
        }
        (second as WDExternalShareActivity).finish()
    }
}

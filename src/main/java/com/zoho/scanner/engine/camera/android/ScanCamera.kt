/*
 * Runs a CameraX scanning session. bind attaches preview, analysis and capture use cases to a
 * lifecycle. analyze handles each analysis frame on one analysis thread: it updates the tracked
 * outline, feeds the gate and publishes a LiveState. The corner model runs on its own thread, one
 * run at a time, and posts its result back to the analysis thread. When the gate reports Fire,
 * capture runs on the main thread, and StillCapture decodes, detects and saves the still through
 * Stages. onCaptureResult then reports back to the gate. Except for the auto-capture switch, gate
 * calls made after construction run on the analysis executor. Listener calls are posted to the
 * main thread and dropped once closed.
 */
package com.zoho.scanner.engine.camera.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.camera.capture.StillCapture
import com.zoho.scanner.engine.camera.frame.QrDecoder
import com.zoho.scanner.engine.camera.frame.Sharpness
import com.zoho.scanner.engine.camera.frame.YuvFrame
import com.zoho.scanner.engine.camera.live.LiveOutline
import com.zoho.scanner.engine.core.android.toRgbImage
import com.zoho.scanner.engine.core.android.writeJpeg
import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Normalized
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.session.AutoCaptureGate
import com.zoho.scanner.engine.detect.PageDetector
import com.zoho.scanner.engine.detect.StillPageFinder
import com.zoho.scanner.engine.detect.android.LiteRtCornerModelRunner
import com.zoho.scanner.engine.detect.classical.HoughPageDetector
import com.zoho.scanner.engine.detect.model.CornerModelDetector
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The scanning camera: CameraX preview, live page outline on analysis frames (tracked between
 * corner-model runs), auto-capture gate, QR decoding, and still capture through [StillCapture].
 * Listener calls are made on the main thread.
 */
class ScanCamera(private val context: Context, private val config: Config) : AutoCloseable {

    /** [stillsDir] receives the captured stills; [autoCapture] is the gate's starting state. */
    data class Config(
        val stillsDir: File,
        val autoCapture: Boolean = true,
        /** Long side of the frames the live outline works on. */
        val analysisLongSide: Int = 320,
    )

    /**
     * analyze checks only for QR; DOCUMENT and BUSINESS_CARD both take the same outline path.
     */
    enum class Mode { DOCUMENT, BUSINESS_CARD, QR }

    /** One analysed frame: the outline in normalized frame coordinates and the gate's verdict. */
    data class LiveState(
        val outline: Quad<Normalized>?,
        val confidence: Float,
        val gate: AutoCaptureGate.GateState,
        val sharpness: Float,
        val deviceStill: Boolean?,
        val awaitingNewPage: Boolean,
        val modelAgeMs: Long,
        /** Upright size of the analysed frame that [outline] is normalized to. */
        val frame: ImageSize,
    )

    /**
     * onCaptureStarted and onBarcode have empty defaults, so only onLive, onPage and onError must
     * be implemented.
     */
    interface Listener {
        fun onLive(state: LiveState)
        fun onCaptureStarted(auto: Boolean) {}
        fun onPage(page: com.zoho.scanner.engine.core.model.Page, diagnostics: PageDiagnostics)
        fun onError(error: Throwable)
        fun onBarcode(result: QrDecoder.Result) {}
    }

    /**
     * Read by analyze for each frame and written from any thread; Volatile makes a switch visible
     * to the next frame.
     */
    @Volatile
    var mode: Mode = Mode.DOCUMENT

    private val main = Handler(Looper.getMainLooper())
    /**
     * Single-thread executors keep frames in order, stop the model from running twice at once, and
     * keep capture callbacks off the main thread.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "scan-analysis") }
    private val modelExecutor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "scan-model") }
    private val captureExecutor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "scan-capture") }

    private val outline = LiveOutline()
    private val gate = AutoCaptureGate().apply { autoCaptureEnabled = config.autoCapture }
    private val qr = QrDecoder()
    /**
     * Set when a model run is queued and cleared in runLiveModel's finally, so frames that arrive
     * while the model works are tracked without a new run.
     */
    private val modelBusy = AtomicBoolean(false)
    /**
     * Blocks a second capture until onCaptureResult clears it, whether the capture succeeded or
     * failed.
     */
    private val captureInFlight = AtomicBoolean(false)
    /**
     * Only changed in analyze; the id ties a model result to the frame the run started on.
     */
    private var frameId = 0L

    // The corner model needs its asset; without it the classical detector finds the page.
    private val liveDetector: PageDetector = try {
        CornerModelDetector(LiteRtCornerModelRunner(context))
    } catch (e: Exception) {
        HoughPageDetector()
    }
    /**
     * Reported in each page's diagnostics.
     */
    private val modelBackend = if (liveDetector is CornerModelDetector) "litert" else "hough"
    /**
     * Hough is passed as the second detector only when the live detector is the corner model; when
     * Hough is already live, null is passed instead.
     */
    private val finder = StillPageFinder(liveDetector, if (liveDetector is HoughPageDetector) null else HoughPageDetector())
    private val stillCapture = StillCapture(Stages())

    private var provider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var listener: Listener? = null
    @Volatile private var closed = false

    // Last live values, read when a capture starts.
    @Volatile private var lastState: LiveState? = null
    @Volatile private var lastAnalysisQuad: Quad<Analysis>? = null
    @Volatile private var lastCornerScores: List<Float>? = null

    /**
     * The use cases are bound on the main thread once the provider future completes, and nothing
     * is bound if close already ran. unbindAll comes first, so a second bind replaces the use
     * cases rather than adding to them. Failures reach the listener instead of being thrown.
     */
    fun bind(owner: LifecycleOwner, previewView: PreviewView, listener: Listener) {
        this.listener = listener
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            if (closed) return@addListener
            try {
                val p = future.get()
                provider = p
                val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
                // Keep-only-latest drops frames that arrive while analyze is still busy, so the
                // outline never works through a backlog of old frames.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also { it.setAnalyzer(analysisExecutor, ::analyze) }
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                imageCapture = capture
                p.unbindAll()
                camera = p.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis, capture)
            } catch (e: Exception) {
                notifyError(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Does nothing before bind has produced a camera.
     */
    fun setTorch(on: Boolean) {
        camera?.cameraControl?.enableTorch(on)
    }

    fun setAutoCapture(on: Boolean) {
        gate.autoCaptureEnabled = on
    }

    /** Forgets the last captured page so the gate may fire on the same page again. */
    fun rearm() {
        // Posted to the analysis executor, so the reset never interleaves with a gate.onFrame
        // already running.
        analysisExecutor.execute { gate.reset() }
    }

    /**
     * x and y are view coordinates in previewView; the metering action cancels itself after three
     * seconds.
     */
    fun focusAt(previewView: PreviewView, x: Float, y: Float) {
        val point = previewView.meteringPointFactory.createPoint(x, y)
        camera?.cameraControl?.startFocusAndMetering(
            FocusMeteringAction.Builder(point).setAutoCancelDuration(3, TimeUnit.SECONDS).build()
        )
    }

    /** Takes a still; [auto] tells the listener whether the gate fired it. One capture at a time. */
    fun capture(auto: Boolean) {
        // Before bind there is no ImageCapture; the failure is reported to the listener, not
        // thrown.
        val capture = imageCapture ?: return notifyError(IllegalStateException("Camera not bound"))
        // A call made while another capture is in flight returns without notice.
        if (!captureInFlight.compareAndSet(false, true)) return
        // Live values are snapshotted now, so the still is matched with the outline shown when the
        // capture was asked for, not with a later frame.
        val state = lastState
        val analysisQuad = lastAnalysisQuad
        main.post { listener?.onCaptureStarted(auto) }
        val id = UUID.randomUUID().toString()
        config.stillsDir.mkdirs()
        val attempt = stillCapture.start(
            id, File(config.stillsDir, "$id.jpg"), state?.outline, state?.confidence ?: 0f, lastCornerScores,
        ) { result -> onCaptureResult(result, auto, state, analysisQuad) }
        // CameraX calls back on captureExecutor, so the attempt's onImage and onCameraError run
        // off the main thread.
        capture.takePicture(captureExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) = attempt.onImage(image)
            override fun onError(exception: ImageCaptureException) = attempt.onCameraError(exception)
        })
    }

    private fun onCaptureResult(result: StillCapture.Result, auto: Boolean, live: LiveState?, analysisQuad: Quad<Analysis>?) {
        // Cleared before anything else, so a new capture may start as soon as any result, failure
        // included, is known.
        captureInFlight.set(false)
        when (result) {
            is StillCapture.Result.Success -> {
                analysisExecutor.execute {
                    // Auto and manual successes reach the gate through different calls, each with
                    // the analysis quad snapshotted when capture began.
                    if (auto) gate.onCaptureFinished(true, analysisQuad) else gate.onManualCapture(analysisQuad)
                }
                val page = result.page
                val diagnostics = PageDiagnostics(
                    pageId = page.id,
                    autoCaptured = auto,
                    detectorId = result.detected.detectorId,
                    source = page.detection.source,
                    confidence = page.detection.confidence,
                    liveConfidence = live?.confidence ?: 0f,
                    refineAccepted = result.detected.refineAccepted,
                    refineShiftFraction = result.detected.refineShiftFraction,
                    detectTimedOut = result.detectTimedOut,
                    orientation = result.orientation,
                    stillSize = page.stillSize,
                    modelBackend = modelBackend,
                    timingsMs = result.timingsMs,
                    heapMb = ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) shr 20).toInt(),
                    liveModelAgeMs = live?.modelAgeMs,
                )
                main.post { if (!closed) listener?.onPage(page, diagnostics) }
            }
            is StillCapture.Result.Failure -> {
                // The gate learns of a failed capture without a quad.
                analysisExecutor.execute { gate.onCaptureFinished(false) }
                notifyError(result.error)
            }
        }
    }

    /**
     * Runs on the analysis executor for each frame CameraX delivers. The finally always closes the
     * ImageProxy, which CameraX needs before it hands over the next frame.
     */
    private fun analyze(image: ImageProxy) {
        try {
            if (closed) return
            val frame = image.toYuvFrame()
            if (mode == Mode.QR) {
                // A decoder exception counts as no code found in this frame.
                val found = try { qr.decode(frame) } catch (e: Exception) { null }
                if (found != null) main.post { if (!closed) listener?.onBarcode(found) }
                // QR mode still publishes a state with no outline and a Searching gate, so the
                // overlay stops drawing the page.
                publish(LiveState(null, 0f, AutoCaptureGate.GateState.Searching, 0f, null, false, 0L, frame.uprightSize))
                return
            }
            val id = ++frameId
            val now = System.currentTimeMillis()
            // The same scaled size, with a long side of analysisLongSide, is used for tracking,
            // for the model input and for normalizing the quad.
            val size = frame.outputSize(config.analysisLongSide)
            val live = outline.onFrame(id, now, frame.gray(size))
            // Only one model run at a time. A frame that finds the model busy is only tracked, and
            // a finished run reports against the id of the frame it started on.
            if (modelBusy.compareAndSet(false, true)) {
                val rgb = frame.rgb(size)
                modelExecutor.execute { runLiveModel(id, rgb, size) }
            }
            // Normalized against SHARPNESS_HALF_POINT; a null result is passed to the gate as null
            // but published as 0.
            val sharpness = Sharpness.normalized(Sharpness.edgeCrispness(frame.centralLuma()), SHARPNESS_HALF_POINT)
            val gateState = gate.onFrame(AutoCaptureGate.FrameSignal(now, size, live.quad, live.confidence, sharpness))
            // Kept in analysis pixels for the gate calls after a capture; the published outline is
            // the normalized copy.
            lastAnalysisQuad = live.quad
            lastCornerScores = live.cornerScores
            val normalized = live.quad?.let { Transform.toNormalized<Analysis>(size).map(it) }
            publish(LiveState(normalized, live.confidence, gateState, sharpness ?: 0f, null, gate.awaitingNewPage, live.modelAgeMs, size))
            // Posted to the main thread; if a capture is already in flight, this capture(true)
            // returns at captureInFlight.
            if (gateState == AutoCaptureGate.GateState.Fire) main.post { if (!closed) capture(true) }
        } catch (e: Exception) {
            notifyError(e)
        } finally {
            image.close()
        }
    }

    /**
     * Runs on the model executor. The detector's normalized quad is scaled to analysis pixels and
     * handed back to the analysis executor, so outline changes only on that thread. modelBusy is
     * cleared in finally even on failure; otherwise no further model run could start.
     */
    private fun runLiveModel(id: Long, rgb: RgbImage, size: ImageSize) {
        try {
            val result = liveDetector.detect(rgb)
            val quad = result?.let { Transform.fromNormalized<Analysis>(size).map(it.quad) }
            analysisExecutor.execute { outline.onModelResult(id, quad, result?.confidence ?: 0f, result?.cornerScores) }
        } catch (e: Exception) {
            notifyError(e)
        } finally {
            modelBusy.set(false)
        }
    }

    /**
     * lastState is written on the calling thread before the post, so capture sees the newest state
     * even if the main thread has not shown it yet.
     */
    private fun publish(state: LiveState) {
        lastState = state
        main.post { if (!closed) listener?.onLive(state) }
    }

    private fun notifyError(error: Throwable) {
        main.post { if (!closed) listener?.onError(error) }
    }

    /**
     * A second call returns at once. Queued main-thread callbacks are removed. The detector is
     * closed as a task on the single model thread, after any queued run, so it is never closed
     * during a detect. shutdown lets queued tasks finish.
     */
    override fun close() {
        if (closed) return
        closed = true
        listener = null
        main.removeCallbacksAndMessages(null)
        provider?.unbindAll()
        analysisExecutor.shutdown()
        modelExecutor.execute { (liveDetector as? AutoCloseable)?.close() }
        modelExecutor.shutdown()
        captureExecutor.shutdown()
        stillCapture.close()
    }

    /** The still pipeline over CameraX images. */
    private inner class Stages : StillCapture.Stages<ImageProxy> {
        /**
         * Turns the bitmap by the camera's rotationDegrees so the still is upright; for example,
         * 90 turns a 4000x3000 image into 3000x4000. At 0 the bitmap is used as it is.
         */
        override fun decode(image: ImageProxy): RgbImage {
            val bitmap = image.toBitmap()
            val rotation = image.imageInfo.rotationDegrees
            val upright = if (rotation == 0) bitmap else
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
            return upright.toRgbImage()
        }

        override fun release(image: ImageProxy) = image.close()

        override fun save(still: RgbImage, target: File) = still.writeJpeg(target)

        override fun detect(
            still: RgbImage,
            live: Quad<StillPx>?,
            liveConfidence: Float,
            liveCornerScores: List<Float>?,
            trustLive: Boolean,
        ): StillCapture.Detected {
            val outcome = finder.find(still, live, liveConfidence, liveCornerScores, trustLive)
            return StillCapture.Detected(
                outcome.detection, outcome.timingsMs, outcome.detectorId,
                outcome.refine?.accepted, outcome.refine?.maxShiftFraction,
            )
        }
    }

    private fun ImageProxy.toYuvFrame(): YuvFrame {
        // Only the Y row stride, U row stride and V pixel stride go into YuvFrame.
        val (yp, up, vp) = planes
        // Copies a plane's remaining bytes, which moves the buffer's position, so each plane is
        // read once here.
        fun bytes(i: Int) = planes[i].buffer.let { b -> ByteArray(b.remaining()).also { b.get(it) } }
        val crop = cropRect
        // The crop rectangle is passed as left, top, right, bottom.
        return YuvFrame(
            width, height, bytes(0), yp.rowStride, bytes(1), bytes(2), up.rowStride, vp.pixelStride,
            intArrayOf(crop.left, crop.top, crop.right, crop.bottom), imageInfo.rotationDegrees,
        )
    }

    private companion object {
        /** Edge crispness that counts as half sharp. */
        const val SHARPNESS_HALF_POINT = 1.0f
    }
}

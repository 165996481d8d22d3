/*
 * Hosts a camera preview inside a portrait 3:4 frame. It draws the engine's detected document
 * outline over the preview and turns the engine's live-frame, capture, page, error and barcode
 * events into callbacks for the hosting activity. bind creates the ScanCamera. pause, resume and
 * most setters funnel into refreshCameraState, which derives the engine mode and whether
 * auto-capture runs from shared flags. A capture sets captureInFlight and plays a flash and a
 * page-flying animation built from the preview bitmap and the last outline; the flag clears when a
 * page or an error arrives. release detaches the image callback and closes the camera, and a page
 * arriving afterwards has its still file deleted instead of being delivered.
 */
package com.zoho.android.documentscanner.scanengine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.utils.Log
import com.zoho.scanner.engine.camera.android.OutlineOverlayView
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.camera.frame.QrDecoder
import com.zoho.scanner.engine.core.geometry.Normalized
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.session.AutoCaptureGate
import com.zoho.scanner.model.BarcodeContactInfoData
import com.zoho.scanner.model.BarcodeDataModel
import androidx.camera.view.PreviewView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.ResultParser
import java.io.File

internal class EngineCameraView(context: CameraViewActivity) : FrameLayout(context) {

    /**
     * FILL_CENTER scales the feed to cover the whole frame, cropping any overflow; captureFeedback
     * maps normalized outline coordinates onto the view's full width and height.
     */
    private val previewView = PreviewView(context).apply {
        setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
        setScaleType(PreviewView.ScaleType.FILL_CENTER)
    }
    private val overlay = OutlineOverlayView(context)

    /**
     * Coarse guidance derived from each live frame; only a change of hint fires a listener.
     */
    enum class Hint { CAPTURING, UNSTABLE, SEARCHING, READY }

    enum class ScanMode { EDGE, NORMAL, BARCODE }

    interface ImageCallback {
        fun onImageCaptured(image: CapturedImage)
        fun onImageFailed(message: String?)
    }

    private val main = Handler(Looper.getMainLooper())
    private var camera: ScanCamera? = null
    private var paused = false
    /**
     * Written by release and read in deliverPage, so a page arriving after release is discarded.
     */
    @Volatile
    private var released = false
    private var scanMode = ScanMode.EDGE
    private var edgeDetecting = true
    /**
     * Outline drawing, hints and auto-capture all need this: not paused, in EDGE mode, and edge
     * detection on.
     */
    private val outlineActive get() = !paused && scanMode == ScanMode.EDGE && edgeDetecting
    private var autoCaptureAllowed = false
    private var businessCard = false
    private var torchOn = false
    // Set on the first live frame after start; the torch is re-applied then and reset on stop.
    private var torchApplied = false
    /**
     * True from onCaptureStarted until onPage or onError; capture refuses to start another while
     * it is set.
     */
    private var captureInFlight = false
    // Last outline seen before capturing; the capture animation crops the still to it.
    private var lastOutline: Quad<Normalized>? = null
    /**
     * The flying page drawable currently on the window overlay; clearStandIn recycles its bitmap
     * and nulls this.
     */
    private var standIn: BitmapDrawable? = null
    private val flash = View(context).apply { setBackgroundColor(Color.WHITE); alpha = 0f }
    /**
     * Posted STAND_IN_MAX_MS after each capture animation starts, so the page image is removed
     * even if no result clears it sooner.
     */
    private val dropStandIn = Runnable { clearStandIn() }
    // Mirrors the engine's awaiting-new-page state.
    private var awaitingNewPage = false
    /**
     * When false, awaiting-new-page changes are still tracked but not reported, and
     * isAwaitingNewPage returns false.
     */
    private var documentChangeGate = false
    private var documentChangeListener: DocumentChangeListener? = null
    private var imageCallback: ImageCallback? = null
    private var autoFrameListener: (() -> Unit)? = null
    private var captureStateListener: (() -> Unit)? = null
    private var stabilityListener: ((Boolean) -> Unit)? = null
    private var blurListener: ((Boolean, Float) -> Unit)? = null
    private var lastHint: Hint? = null
    private var barcodeCallback: ((BarcodeDataModel) -> Unit)? = null
    /**
     * Supplies the window rect the captured page flies to; when it is null or returns null, a rect
     * at the bottom-left of this view is used.
     */
    var captureTarget: (() -> Rect?)? = null

    interface DocumentChangeListener {
        fun onDocumentLeft()
        fun onDocumentUnchanged()
    }

    // Portrait 3:4 frame that fits inside the offered size.
    private class AspectFrame(context: Context) : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val w = MeasureSpec.getSize(widthMeasureSpec)
            val h = MeasureSpec.getSize(heightMeasureSpec)
            val width: Int
            val height: Int
            // Example: offered 1080x1920, h=1920 is not below 1080*4/3=1440, so the frame is
            // 1080x1440. Offered 1080x1200, 1200 is below 1440, so the frame is 900x1200. A height
            // of 0 takes the width-driven branch.
            if (h in 1..<w * 4 / 3) {
                width = h * 3 / 4
                height = h
            } else {
                width = w
                height = w * 4 / 3
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
            )
        }
    }

    init {
        val frame = AspectFrame(context).apply {
            addView(previewView, LayoutParams(MATCH, MATCH))
            addView(this@EngineCameraView.overlay, LayoutParams(MATCH, MATCH))
            addView(flash, LayoutParams(MATCH, MATCH))
        }
        // Centering spreads the space left over by a non-3:4 parent evenly on both sides.
        addView(frame, LayoutParams(MATCH, MATCH, Gravity.CENTER))
    }

    /**
     * Calls after the first are ignored. The stills directory is wiped and recreated first, so
     * files left from earlier sessions are deleted before the camera writes new ones there.
     */
    fun bind(owner: LifecycleOwner) {
        if (camera != null) return
        val stillsDir = File(context.cacheDir, "scan-engine/stills")
        stillsDir.deleteRecursively()
        stillsDir.mkdirs()
        camera = ScanCamera(
            context.applicationContext,
            ScanCamera.Config(stillsDir, false),
        ).also {
            it.bind(owner, previewView, listener)
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                torchApplied = false
            }
        })
        // Setters called before bind only updated fields, so the current mode and auto-capture
        // flags are pushed to the new camera here.
        refreshCameraState()
    }
    fun pause() { paused = true; refreshCameraState() }
    fun resume() { paused = false; refreshCameraState() }

    fun release() {
        clearStandIn()
        released = true
        imageCallback = null
        camera?.close()
        camera = null
        main.removeCallbacksAndMessages(null)
    }

    fun setImageCaptureCallback(callback: ImageCallback) {
        imageCallback = callback
    }

    fun setCaptureStateListener(listener: () -> Unit) {
        captureStateListener = listener
    }

    /**
     * The torch state is remembered so onLive re-applies it on the first live frame after each
     * start.
     */
    fun setFlashEnable(on: Boolean) {
        torchOn = on
        camera?.setTorch(on)
    }

    fun rearm() { camera?.rearm() }
    /**
     * Outline and ready colors get the same value, so the overlay shows no distinct ready color
     * afterwards; the stroke width is fixed at 15 px.
     */
    fun setOverlayColor(color: Int) {
        overlay.outlineColor = color
        overlay.readyColor = color
        overlay.strokeWidthPx = 15f
    }

    fun enableEdgeDetection() { edgeDetecting = true; refreshCameraState() }
    fun disableEdgeDetection() { edgeDetecting = false; refreshCameraState() }
    fun setAutoCapture(on: Boolean) { autoCaptureAllowed = on; refreshCameraState() }
    fun setAutoFrameListener(listener: (() -> Unit)) { autoFrameListener = listener }

    fun setBusinessCardMode(enabled: Boolean) { businessCard = enabled; refreshCameraState() }

    fun setCameraMode(mode: ScanMode) { scanMode = mode; refreshCameraState() }

    fun setBarcodeResultCallback(callback: (BarcodeDataModel) -> Unit) { barcodeCallback = callback }

    fun setDeviceStabilityListener(listener: (Boolean) -> Unit) { stabilityListener = listener }
    fun setBlurStateListener(listener: (Boolean, Float) -> Unit) { blurListener = listener }

    fun setDocumentChangeGateEnabled(enabled: Boolean) { documentChangeGate = enabled }
    fun setDocumentChangeListener(listener: DocumentChangeListener) { documentChangeListener = listener }
    /**
     * True only while the gate is enabled and the last tracked frame said the engine awaits a new
     * page.
     */
    fun isAwaitingNewPage(): Boolean = documentChangeGate && awaitingNewPage

    private val listener = object : ScanCamera.Listener {
        override fun onLive(state: ScanCamera.LiveState) {
            // The first live frame after bind, or after onStop reset the flag, re-enables the
            // torch; setting the flag also marks the camera ready for capture.
            if (!torchApplied) {
                torchApplied = true
                if (torchOn) camera?.setTorch(true)
            }
            // While paused, frames still run the torch step, but no state, outline or hint is
            // updated.
            if (paused) return
            setAwaitingNewPage(state.awaitingNewPage)
            // Frames during Capturing don't replace the outline, so captureFeedback crops to where
            // the document was before capture began.
            if (state.gate != AutoCaptureGate.GateState.Capturing) lastOutline = state.outline
            if (outlineActive) {
                overlay.show(state)
                val waitReason = (state.gate as? AutoCaptureGate.GateState.Waiting)?.reason
                // Order decides ties: a capture under way wins over movement, and movement over
                // search reasons. Example: a Waiting frame with reason BLURRY and deviceStill
                // false yields UNSTABLE, not SEARCHING.
                val hint = when {
                    state.gate is AutoCaptureGate.GateState.Holding ||
                        state.gate == AutoCaptureGate.GateState.Fire ||
                        state.gate == AutoCaptureGate.GateState.Capturing -> Hint.CAPTURING
                    state.deviceStill == false ||
                    waitReason == AutoCaptureGate.WaitReason.DEVICE_MOVING ||
                    waitReason == AutoCaptureGate.WaitReason.OUTLINE_MOVING -> Hint.UNSTABLE
                    state.gate == AutoCaptureGate.GateState.Searching ||
                    waitReason == AutoCaptureGate.WaitReason.BLURRY ||
                    waitReason == AutoCaptureGate.WaitReason.LOW_CONFIDENCE ||
                    waitReason == AutoCaptureGate.WaitReason.IMPLAUSIBLE_OUTLINE -> Hint.SEARCHING
                    else -> Hint.READY
                }
                // A run of identical frames causes one call; lastHint is reset to null when the
                // outline stops being active, so the next hint fires again.
                if (hint != lastHint) {
                    lastHint = hint
                    when (hint) {
                        Hint.CAPTURING -> captureStateListener?.invoke()
                        Hint.UNSTABLE -> stabilityListener?.invoke(false)
                        // SEARCHING reports blur as true with the frame's sharpness, even when the
                        // cause is plain searching, low confidence or an implausible outline.
                        Hint.SEARCHING -> blurListener?.invoke(true, state.sharpness)
                        Hint.READY -> stabilityListener?.invoke(true)
                    }
                }
            }
        }

        // Flash and haptics run for manual and automatic captures; only automatic ones notify the
        // auto-frame listener.
        override fun onCaptureStarted(auto: Boolean) {
            captureInFlight = true
            captureFeedback()
            if (auto) autoFrameListener?.invoke()
        }

        override fun onPage(page: Page, diagnostics: PageDiagnostics) {
            captureInFlight = false

            deliverPage(page, diagnostics)
        }

        override fun onError(error: Throwable) {
            Log.logErrorWithThrowable(TAG, "Scan engine error", error)
            if (captureInFlight) {
                captureInFlight = false
                clearStandIn()
                imageCallback?.onImageFailed(error.message)
            }
        }

        override fun onBarcode(result: QrDecoder.Result) {
            // Barcodes are dropped unless the view is in BARCODE mode, not paused, and has a
            // callback.
            if (paused || scanMode != ScanMode.BARCODE) return
            val callback = barcodeCallback ?: return
            val model = BarcodeDataModel()
            model.setContent(result.text)
            model.setFormat(result.format)
            // Unknown format names fall back to QR code.
            val format = runCatching { BarcodeFormat.valueOf(result.format) }.getOrDefault(BarcodeFormat.QR_CODE)
            // ZXing classifies the raw text by content; a contact payload becomes an
            // AddressBookParsedResult whose non-null fields are copied into the contact data,
            // while any other result gives a model with only content and format.
            val parsed = ResultParser.parseResult(Result(result.text, null, null, format))
            if (parsed is AddressBookParsedResult) {
                val contact = BarcodeContactInfoData()
                parsed.names?.let { contact.setNames(it) }
                parsed.nicknames?.let { contact.setNickname(it) }
                parsed.phoneNumbers?.let { contact.setPhoneNumber(it) }
                parsed.phoneTypes?.let { contact.setPhoneType(it) }
                parsed.emails?.let { contact.setEmail(it) }
                parsed.emailTypes?.let { contact.setEmailType(it) }
                parsed.addresses?.let { contact.setAddress(it) }
                parsed.addressTypes?.let { contact.setAddressType(it) }
                parsed.birthday?.let { contact.setBirthday(it) }
                parsed.org?.let { contact.setOrg(it) }
                parsed.note?.let { contact.setNote(it) }
                parsed.instantMessenger?.let { contact.setInstantMessenger(it) }
                parsed.geo?.let { contact.setGeo(it) }
                parsed.pronunciation?.let { contact.setPronunciation(it) }
                parsed.title?.let { contact.setTitle(it) }
                parsed.urLs?.let { contact.setWebsite(it) }
                model.setBarcodeContactInfoData(contact)
            }
            callback(model)
        }
    }

    /**
     * Ownership of the image and its still file passes to the callback; with no callback or after
     * release, the file is deleted so nothing is left in the cache.
     */
    private fun deliverPage(page: Page, diagnostics: PageDiagnostics) {
        android.util.Log.i(TAG, "page ${diagnostics.toEventProperties()}")
        val image = CapturedImage(System.currentTimeMillis(), page, diagnostics)
        val callback = imageCallback
        if (released || callback == null) {
            image.deleteStillFile()
            return
        }
        callback.onImageCaptured(image)
    }

    // Captures only after the first live frame and while no capture is pending; otherwise reports failure.
    fun capture() {
        // torchApplied doubles as "a live frame has been seen" and is reset on stop, so a capture
        // after onStop is refused until frames resume.
        if (camera != null && torchApplied && !captureInFlight) {
            camera?.capture(false)
        } else {
            // Posting makes the failure reach the callback later on the main thread, not inside
            // the caller's capture call; release removes it if still pending.
            main.post { reportCameraNotReady() }
        }
    }

    private fun reportCameraNotReady() {
        imageCallback?.onImageFailed("Camera not ready")
    }

    /**
     * Converts screen coordinates to preview-local ones and ignores taps outside the preview.
     * Example: preview at screen y 200, rawY 150 gives y=-50, so the tap is dropped.
     */
    fun focusAt(rawX: Float, rawY: Float) {
        val location = IntArray(2)
        previewView.getLocationOnScreen(location)
        val x = rawX - location[0]
        val y = rawY - location[1]
        if (x !in 0f..previewView.width.toFloat() || y !in 0f..previewView.height.toFloat()) return
        camera?.focusAt(previewView, x, y)
    }

    /**
     * The overlay is cleared even before bind. BARCODE wins over business card, so barcode mode
     * with businessCard true still selects QR. The mode is only written when it differs.
     */
    fun refreshCameraState() {
        if (!outlineActive) {
            overlay.clear()
            lastHint = null
        }
        val engineCamera = camera ?: return
        val mode = if (scanMode == ScanMode.BARCODE) ScanCamera.Mode.QR else if (businessCard) ScanCamera.Mode.BUSINESS_CARD else ScanCamera.Mode.DOCUMENT
        if (engineCamera.mode != mode) engineCamera.mode = mode
        engineCamera.setAutoCapture(outlineActive && autoCaptureAllowed)
    }

    // Reports changes of the awaiting-new-page state to the listener while the gate is enabled.
    private fun setAwaitingNewPage(value: Boolean) {
        // Repeated values return early, so each listener call marks a real transition; the state
        // is stored even while the gate is off, and enabling the gate later doesn't replay it.
        if (value == awaitingNewPage) return
        awaitingNewPage = value
        if (!documentChangeGate) return
        val listener = documentChangeListener
        if (value) listener?.onDocumentUnchanged() else listener?.onDocumentLeft()
    }

    /**
     * The flash restarts from FLASH_ALPHA even if a previous fade is still running. Without a
     * preview bitmap, only haptics and flash happen.
     */
    private fun captureFeedback() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        flash.animate().cancel()
        flash.alpha = FLASH_ALPHA
        flash.animate().alpha(0f).setDuration(FLASH_MS).start()

        val snapshot = previewView.bitmap ?: return
        clearStandIn()

        // Visual crop: only the document, not the dead space around it.
        val quad = lastOutline
        // Takes the bounding box of the outline corners clamped to 0..1. A box 5% or less wide or
        // tall falls back to the whole frame. Example: x from 0.1 to 0.9 and y from 0.2 to 0.8
        // give RectF(0.1, 0.2, 0.9, 0.8).
        val crop = quad
            ?.let { q ->
                RectF(
                    q.corners.map { it.x.coerceIn(0.0, 1.0).toFloat() }.min(),
                    q.corners.map { it.y.coerceIn(0.0, 1.0).toFloat() }.min(),
                    q.corners.map { it.x.coerceIn(0.0, 1.0).toFloat() }.max(),
                    q.corners.map { it.y.coerceIn(0.0, 1.0).toFloat() }.max(),
                )
            }
            ?.takeIf { it.width() > 0.05f && it.height() > 0.05f }
            ?: RectF(0f, 0f, 1f, 1f)
        // Clamping keeps createBitmap in bounds: with a 1080-wide snapshot, crop left 0.1 and
        // width 0.8 give left 108 and width 864, and width never exceeds 1080-108.
        val left = (crop.left * snapshot.width).toInt().coerceIn(0, snapshot.width - 1)
        val top = (crop.top * snapshot.height).toInt().coerceIn(0, snapshot.height - 1)
        val width = (crop.width() * snapshot.width).toInt().coerceIn(1, snapshot.width - left)
        val height = (crop.height() * snapshot.height).toInt().coerceIn(1, snapshot.height - top)
        val pageBitmap = Bitmap.createBitmap(snapshot, left, top, width, height)

        // Fly from the document position in the preview to the capture target.
        val previewOnScreen = IntArray(2)
        previewView.getLocationInWindow(previewOnScreen)
        val fullScreen = Rect(
            previewOnScreen[0], previewOnScreen[1],
            previewOnScreen[0] + previewView.width, previewOnScreen[1] + previewView.height,
        )
        val from = Rect(
            fullScreen.left + (crop.left * previewView.width).toInt(),
            fullScreen.top + (crop.top * previewView.height).toInt(),
            fullScreen.left + (crop.right * previewView.width).toInt(),
            fullScreen.top + (crop.bottom * previewView.height).toInt(),
        )
        // The fallback target is 80 dp wide and 110 dp tall, 10 dp in from this view's left edge
        // and flush with its bottom, in window coordinates.
        val target = captureTarget?.invoke() ?: run {
            val buttonOnScreen = IntArray(2)
            getLocationInWindow(buttonOnScreen)
            val d = resources.displayMetrics.density
            val x = buttonOnScreen[0]
            val bottom = buttonOnScreen[1] + this.height
            Rect(x + (10 * d).toInt(), bottom - (110 * d).toInt(), x + (90 * d).toInt(), bottom)
        }
        // A uniform scale fits the page inside the target while keeping its aspect. Example:
        // 864x864 into 200x300 gives scale about 0.23, so the page ends about 200x200, centered in
        // the target.
        val scale = minOf(target.width().toFloat() / from.width(), target.height().toFloat() / from.height())
        val endWidth = (from.width() * scale).toInt()
        val endHeight = (from.height() * scale).toInt()
        val end = Rect(
            target.centerX() - endWidth / 2,
            target.centerY() - endHeight / 2,
            target.centerX() + endWidth / 2,
            target.centerY() + endHeight / 2,
        )

        // Freeze the preview, then fly the page from document position to the target.
        val windowOverlay = rootView.overlay
        // The frozen full snapshot covers the live preview during the hold and the flight; it and
        // the snapshot bitmap are dropped when the animation ends.
        val frozen = BitmapDrawable(resources, snapshot).apply {
            setBounds(previewOnScreen[0], previewOnScreen[1], previewOnScreen[0] + previewView.width, previewOnScreen[1] + previewView.height)
        }
        val page = BitmapDrawable(resources, pageBitmap).apply { setBounds(from) }
        windowOverlay.add(frozen)
        windowOverlay.add(page)
        // clearStandIn or the timeout may remove this page before the animation finishes.
        standIn = page
        ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = HOLD_MS
            duration = FLY_MS
            interpolator = DecelerateInterpolator(1.5f)
            addUpdateListener {
                val t = it.animatedValue as Float
                val left = from.left + (end.left - from.left) * t
                val top = from.top + (end.top - from.top) * t
                val right = from.right + (end.right - from.right) * t
                val bottom = from.bottom + (end.bottom - from.bottom) * t
                page.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                // The page fades from alpha 230 to 0 as it flies.
                page.alpha = ((1f - t) * 230).toInt()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    windowOverlay.remove(frozen)
                    snapshot.recycle()
                    if (standIn !== page) windowOverlay.remove(page)
                }
            })
        }.start()
        main.removeCallbacks(dropStandIn)
        main.postDelayed(dropStandIn, STAND_IN_MAX_MS)
    }

    // Removes the flying page from the window overlay and recycles its bitmap.
    fun clearStandIn() {
        main.removeCallbacks(dropStandIn)
        standIn?.let {
            // Nulling the field first makes a second call a no-op.
            standIn = null
            rootView.overlay.remove(it)
            it.bitmap?.recycle()
        }
    }

    private companion object {
        const val TAG = "EngineCamera"
        const val MATCH = FrameLayout.LayoutParams.MATCH_PARENT
        const val FLASH_ALPHA = 0.8f
        const val FLASH_MS = 280L
        /**
         * The page sits at its document position this long before it starts flying.
         */
        const val HOLD_MS = 450L
        const val FLY_MS = 500L
        const val STAND_IN_MAX_MS = 10_000L
    }
}

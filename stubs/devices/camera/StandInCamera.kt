// Stand-in for the device's camera (a device that can't be had here): one back camera that CameraX
// opens through its own configuration, ProcessCameraProvider.configureInstance(StandInCamera.config(picture)),
// which a run or test makes before the scan screen starts; the app's code is unchanged. The camera
// looks at the picture it was given: image analysis gets it as YUV_420_888 frames ten times a second
// and every still taken is that picture as a JPEG, both at the stream's size. Preview surfaces get no
// frames (nothing draws them here); torch, focus, zoom and exposure are accepted and change nothing.
package devices.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.ImageReader
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Builds one back camera for CameraX out of three providers. The use-case config factory gives
 * image capture and image analysis readers that add themselves to the shared readers list. Both
 * the frame loop, started when use cases attach, and still-capture requests find their readers by
 * matching a stream surface against that list. Each image is drawn from whatever picture holds
 * when the image is made, scaled to the reader's size. No part of it reaches camera hardware, so
 * its state, controls and info are fixed values.
 */
object StandInCamera {
    /** What the camera looks at; a run or test may put another picture in front of it. */
    @Volatile
    var picture: Bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)

    private val sizes = listOf(Size(1280, 960), Size(640, 480))
    private val readers = mutableListOf<PictureReader>()

    fun config(picture: Bitmap): CameraXConfig {
        this.picture = picture
        return CameraXConfig.Builder()
            .setCameraFactoryProvider { context, _, _, _, _, _ -> Factory(context) }
            .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
            .setUseCaseConfigFactoryProvider { context -> ConfigFactory(Camera2UseCaseConfigFactory(context)) }
            .build()
    }

    // The stream's surfaces that the camera's readers own (a preview's surface is none of them).
    private fun readerOf(surface: DeferrableSurface): PictureReader? {
        val future = surface.surface
        val target = if (future.isDone) runCatching { future.get() }.getOrNull() else null
        return synchronized(readers) { readers.firstOrNull { it.getSurface() === target } }
    }

    private class Factory(context: Context) : CameraFactory {
        private val camera = Camera()
        override fun getCamera(cameraId: String): CameraInternal = camera
        override fun getAvailableCameraIds(): Set<String> = setOf(ID)
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator
        /**
         * No platform CameraManager is given here, whereas the Camera2 factory hands back the
         * system's one.
         */
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> = ConstantObservable.withValue(listOf(CameraIdentifier.create(ID)))
        override fun onCameraIdsUpdated(cameraIds: List<String>) = Unit
    }

    private object Coordinator : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) = Unit
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode(): Int = mode
        override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
        override fun shutdown() = Unit
        override fun onCamerasUpdated(cameraIds: List<String>) = Unit
    }

    // Each use case gets the first size CameraX offers it from the camera's list.
    private object SurfaceManager : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: androidx.camera.core.impl.StreamUseCase): SurfaceConfig =
            SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW, streamUseCase)

        override fun getSuggestedStreamSpecs(
            cameraMode: Int, cameraId: String, existingSurfaces: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<androidx.camera.core.impl.UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean,
        ) = SurfaceStreamSpecQueryResult(
            newUseCaseConfigsSupportedSizeMap.mapValues { (_, offered) -> StreamSpec.builder(offered.firstOrNull() ?: sizes[0]).build() },
            existingSurfaces.associateWith { it.toStreamSpec(OptionsBundle.emptyBundle()) }, 30,
        )

        override fun onCamerasUpdated(cameraIds: List<String>) = Unit
    }

    // The app's use cases read and take pictures through the camera's own readers.
    private class ConfigFactory(private val defaults: UseCaseConfigFactory) : UseCaseConfigFactory {
        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config? {
            val config = MutableOptionsBundle.from(defaults.getConfig(captureType, captureMode) ?: return null)
            val readers = ImageReaderProxyProvider { width, height, format, maxImages, _ -> PictureReader(width, height, format, maxImages) }
            when (captureType) {
                UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE -> config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers)
                UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS -> config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers)
                else -> Unit
            }
            return OptionsBundle.from(config)
        }
    }

    private class Camera : CameraInternal {
        private val attached = mutableListOf<UseCase>()
        private var frames: ScheduledExecutorService? = null
        private val control = Control()
        private val info = Info()

        override fun open() = Unit
        override fun close() = Unit
        override fun release(): ListenableFuture<Void> = Futures.immediateFuture<Void>(null).also { stopFrames() }
        /**
         * The state stays OPEN no matter what open() or close() were called, unlike the Camera2
         * implementation, whose state moves through opening and closing states.
         */
        override fun getCameraState(): Observable<CameraInternal.State> = ConstantObservable.withValue(CameraInternal.State.OPEN)
        override fun getCameraControlInternal(): CameraControlInternal = control
        override fun getCameraInfoInternal(): CameraInfoInternal = info

        override fun attachUseCases(useCases: Collection<UseCase>) {
            synchronized(attached) { attached.addAll(useCases.filter { it !in attached }) }
            useCases.forEach { it.onSessionStart(); it.onCameraControlReady() }
            if (frames == null) frames = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in-camera").apply { isDaemon = true } }
                .also { it.scheduleWithFixedDelay(::streamFrame, 0, 100, TimeUnit.MILLISECONDS) }
        }

        override fun detachUseCases(useCases: Collection<UseCase>) {
            useCases.forEach { it.onSessionStop() }
            val empty = synchronized(attached) { attached.removeAll(useCases.toSet()); attached.isEmpty() }
            if (empty) stopFrames()
        }

        private fun stopFrames() {
            frames?.shutdownNow()
            frames = null
        }

        // One frame to every analysis reader among the use cases' stream surfaces.
        private fun streamFrame() {
            val targets = synchronized(attached) { attached.flatMap { it.sessionConfig.surfaces } }
                .mapNotNull(::readerOf).filter { it.imageFormat == ImageFormat.YUV_420_888 }
            targets.forEach { it.deliver(null) }
        }

        override fun onUseCaseActive(useCase: UseCase) = Unit
        override fun onUseCaseInactive(useCase: UseCase) = Unit
        override fun onUseCaseUpdated(useCase: UseCase) = Unit
        override fun onUseCaseReset(useCase: UseCase) = Unit
    }

    // A still for each capture request, on the request's own surfaces.
    private class Control : CameraControlInternal {
        private var flashMode = 0

        override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
            for (config in captureConfigs) {
                // Each request's image is queued before its callbacks hear onCaptureStarted, and
                // no onCaptureCompleted ever follows, unlike a Camera2 capture, which reports the
                // start first and later the completion with a capture result.
                config.surfaces.mapNotNull(::readerOf).forEach { it.deliver(config.tagBundle) }
                config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
            }
            return Futures.immediateFuture(captureConfigs.map { null })
        }

        override fun getFlashMode(): Int = flashMode
        override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
        override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) = Unit
        override fun clearZslConfig() = Unit
        override fun setZslDisabledByUserCaseConfig(disabled: Boolean) = Unit
        override fun isZslDisabledByByUserCaseConfig(): Boolean = true
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        override fun addInteropConfig(config: Config) = Unit
        override fun clearInteropConfig() = Unit
        override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
        override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
        /**
         * Every focus action reports success, with focused set to true, where a device may report
         * that focus was not reached.
         */
        override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> = Futures.immediateFuture(FocusMeteringResult.create(true))
        override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
        /**
         * Any ratio succeeds even though the zoom state pins the range at 1 to 1, whereas
         * CameraX's own zoom control fails a ratio outside the range with an
         * IllegalArgumentException.
         */
        override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
        /**
         * The index is echoed back as set although exposure compensation is reported unsupported
         * with a range of 0 to 0, whereas CameraX's own control fails an index outside the range.
         */
        override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(value)
    }

    private class Info : CameraInfoInternal {
        override fun getCameraId(): String = ID
        override fun getLensFacing(): Int = CameraSelector.LENS_FACING_BACK
        override fun getSensorRotationDegrees(): Int = 0
        override fun getSensorRotationDegrees(relativeRotation: Int): Int = 0
        override fun hasFlashUnit(): Boolean = true
        override fun getTorchState(): LiveData<Int> = MutableLiveData(0)
        override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
        override fun getExposureState(): ExposureState = Exposure
        override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
        override fun getImplementationType(): String = "stand-in"
        /**
         * The info object itself stands in for the characteristics, where Camera2 returns a
         * CameraCharacteristics, so code that casts the result to that type fails here.
         */
        override fun getCameraCharacteristics(): Any = this
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) = Unit
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) = Unit
        override fun getCameraQuirks(): Quirks = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase(): Timebase = Timebase.UPTIME
        override fun getSupportedOutputFormats(): Set<Int> = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
        override fun getSupportedResolutions(format: Int): List<Size> = sizes
        override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
        override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported(): Boolean = false
        override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
        override fun getSensorRect(): Rect = Rect(0, 0, sizes[0].width, sizes[0].height)
        override fun isPreviewStabilizationSupported(): Boolean = false
        override fun isVideoStabilizationSupported(): Boolean = false
    }

    private object Exposure : ExposureState {
        override fun getExposureCompensationIndex(): Int = 0
        override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
        override fun getExposureCompensationStep(): Rational = Rational.ZERO
        override fun isExposureCompensationSupported(): Boolean = false
    }

    /** A reader on one of the camera's streams: the picture as that stream's format and size. */
    private class PictureReader(private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int) : ImageReaderProxy {
        private val identity = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
        private val target: Surface = identity.surface
        private val queue = ArrayDeque<ImageProxy>()
        private var open = 0
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null

        init { synchronized(readers) { readers += this } }

        // Like a device's reader, a frame that finds every buffer taken is dropped.
        fun deliver(tags: TagBundle?) {
            val image = synchronized(this) {
                if (open + queue.size >= maxImages) return
                PictureImage(this, width, height, format, tags ?: TagBundle.emptyBundle()).also { queue.addLast(it) }
            }
            listener?.let { (l, executor) -> executor.execute { l.onImageAvailable(this) } }
        }

        @Synchronized fun released() { open-- }

        @Synchronized override fun acquireLatestImage(): ImageProxy? {
            while (queue.size > 1) queue.removeFirst()
            return acquireNextImage()
        }

        @Synchronized override fun acquireNextImage(): ImageProxy? = queue.removeFirstOrNull()?.also { open++ }
        override fun close() {
            synchronized(readers) { readers -= this }
            identity.close()
        }
        override fun getHeight(): Int = height
        override fun getWidth(): Int = width
        override fun getImageFormat(): Int = format
        override fun getMaxImages(): Int = maxImages
        override fun getSurface(): Surface = target
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) { this.listener = listener to executor }
        override fun clearOnImageAvailableListener() { listener = null }
    }

    private class PictureImage(private val reader: PictureReader, private val width: Int, private val height: Int, private val format: Int, private val tags: TagBundle) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        private val planes: Array<ImageProxy.PlaneProxy> = render(Bitmap.createScaledBitmap(picture, width, height, true))
        private val info = object : ImageInfo {
            private val timestamp = System.nanoTime()
            override fun getTagBundle(): TagBundle = tags
            override fun getTimestamp(): Long = timestamp
            override fun getRotationDegrees(): Int = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        private var closed = false

        // JPEG: one plane of the picture's bytes; YUV_420_888: full-size Y, half-size U and V (BT.601).
        private fun render(scaled: Bitmap): Array<ImageProxy.PlaneProxy> {
            if (format == ImageFormat.JPEG) {
                val jpeg = ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
                return arrayOf(Plane(ByteBuffer.wrap(jpeg), 0, 0))
            }
            val argb = IntArray(width * height).also { scaled.getPixels(it, 0, width, 0, 0, width, height) }
            val (cw, ch) = (width + 1) / 2 to (height + 1) / 2
            val y = ByteArray(width * height)
            val u = ByteArray(cw * ch)
            val v = ByteArray(cw * ch)
            for (row in 0 until height) for (col in 0 until width) {
                val c = argb[row * width + col]
                val (r, g, b) = Triple(c shr 16 and 255, c shr 8 and 255, c and 255)
                y[row * width + col] = ((66 * r + 129 * g + 25 * b + 128 shr 8) + 16).toByte()
                if (row % 2 == 0 && col % 2 == 0) {
                    u[row / 2 * cw + col / 2] = ((-38 * r - 74 * g + 112 * b + 128 shr 8) + 128).toByte()
                    v[row / 2 * cw + col / 2] = ((112 * r - 94 * g - 18 * b + 128 shr 8) + 128).toByte()
                }
            }
            return arrayOf(Plane(ByteBuffer.wrap(y), width, 1), Plane(ByteBuffer.wrap(u), cw, 1), Plane(ByteBuffer.wrap(v), cw, 1))
        }

        override fun close() {
            if (closed) return
            closed = true
            reader.released()
        }
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat(): Int = format
        override fun getHeight(): Int = height
        override fun getWidth(): Int = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes
        override fun getImageInfo(): ImageInfo = info
        /**
         * No android.media.Image lies behind these frames, unlike CameraX's ImageReader-backed
         * proxies, which wrap one, so only the planes carry the pixels.
         */
        override fun getImage(): android.media.Image? = null
    }

    private class Plane(private val buffer: ByteBuffer, private val rowStride: Int, private val pixelStride: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = rowStride
        override fun getPixelStride(): Int = pixelStride
        override fun getBuffer(): ByteBuffer = buffer.duplicate()
    }

    private const val ID = "0"
}

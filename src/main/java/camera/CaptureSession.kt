package camera

import java.util.concurrent.Executor

/** Capture results are delivered to an [ImageCaptureCallback] on the executor given. */
interface CaptureSession {
    fun dispatch(executor: Executor?, callback: ImageCaptureCallback?)
}

interface ImageCaptureCallback

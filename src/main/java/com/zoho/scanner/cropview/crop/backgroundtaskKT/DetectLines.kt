package com.zoho.scanner.cropview.crop.backgroundtaskKT

import com.zoho.scanner.cropview.crop.BitmapRegenerationListener
import com.zoho.scanner.cropview.crop.XCropper
import com.zoho.scanner.utils.Log
import georegression.struct.point.Point2D_F32
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs edge detection off the main thread, with one overload for XCropper and one for XCropperBg.
 * Both keep the same flow.
 */
class DetectLinesKT {

    /**
     * This interface will be implemented by the listener who wants to know when the EdgeDetection of
     * the bitmap has been completed
     */
    interface EdgeDetectionListener {

        /**
         * This method will be invoked when scanner completed detecting edge
         *
         * @param detectionPoints (list of Point2D_F32) which contains the four points of the edge
         */
        fun onEdgeDetected(detectionPoints: List<Point2D_F32>)
    }

    /**
     * This interface will be notified when the EdgeDetection of the bitmap has been completed
     * on the background thread
     */
    interface DetectEdgeBackgroundListener {

        fun onSourcePointsDetected(sourcePoints: List<Point2D_F32>)
    }

    /**
     * Invokes the detectEdgeOnBackground method on an IO coroutine for finding the edge
     * of the given image.
     *
     * @param xCropper (XCropper) Contains the values required for the detection
     * @param src (list of Point2D_F32) Points to use as the edge, null to detect them
     * @param isNeedAutoEdge Whether need automatically detect edge or not
     * @param edgeDetectionListener Listener to notify when the Edge detection completes
     */
    fun detectEdges(
        xCropper: XCropper, src: List<Point2D_F32>?,
        isNeedAutoEdge: Boolean, edgeDetectionListener: EdgeDetectionListener
    ) {
        // Each call makes a new scope and does not return the job. The result reaches the caller
        // only through edgeDetectionListener.
        CoroutineScope(Dispatchers.IO).launch {
            detectEdgeOnBackground(
                xCropper,
                src,
                isNeedAutoEdge,
                object : DetectEdgeBackgroundListener {
                    override fun onSourcePointsDetected(sourcePoints: List<Point2D_F32>) {
                        // Switches to the main dispatcher so onEdgeDetected runs on the UI thread,
                        // whichever thread detection finished on.
                        CoroutineScope(Dispatchers.Main).launch {
                            edgeDetectionListener.onEdgeDetected(sourcePoints)
                        }
                    }
                }
            )
        }
    }

    /**
     * This method would perform the edge detection of the given image on a background thread
     *
     * @param xCropper          (XCropper) holds the image on which the edges have to be found
     * @param src               (list of Point2D_F32) points to use as the edge, null to detect them
     * @param isNeedAutoEdge    Whether need automatically detect edge or the full corners are taken
     * @param backgoundListener [DetectEdgeBackgroundListener] which will be called when the edge detection process has been completed
     */
    suspend fun detectEdgeOnBackground(
        xCropper: XCropper,
        src: List<Point2D_F32>?,
        isNeedAutoEdge: Boolean,
        backgoundListener: DetectEdgeBackgroundListener
    ) {
        // Width and height come from the rotated bitmap, so the detected corners are in its
        // coordinate space.
        val width = xCropper.rotateBitmap.width
        val height = xCropper.rotateBitmap.height
        // Set only on OutOfMemoryError. It stops the delivery at the end so that the listener is
        // called once, from the retry, and not with null corners.
        var exceptionOnDetection = false
        var corners : List<Point2D_F32>? = src
        // A non-null src skips detection, and those points are stored and delivered as they are.
        if (corners == null) {
            if (isNeedAutoEdge) {
                try {
                    corners = xCropper.detectorObject.getImageCorners(xCropper.rotateBitmap.bitmap, width, height)
                } catch (e: OutOfMemoryError) {
                    exceptionOnDetection = true
                    Log.d(
                        "ZCropper",
                        "OutMemory Exception is being handled on edge detection. " + e.message
                    )
                    // Retry the detection once the bitmap has been regenerated
                    xCropper.generateBitmapForCurrentScaleRatio(object :
                        BitmapRegenerationListener {
                        override fun onBitmapRegenerated() {
                            // onBitmapRegenerated is not a suspend function, so the retry is run
                            // inside runBlocking on the callback's thread. corners is still null
                            // here because the assignment threw, so the retry detects the edges
                            // again. Each further OutOfMemoryError starts another regeneration and
                            // retry.
                            runBlocking {
                                detectEdgeOnBackground(
                                    xCropper,
                                    corners,
                                    isNeedAutoEdge,
                                    backgoundListener
                                )
                            }

                        }
                    })
                }
            } else {
                // With auto edge off, the corners of the whole image are used.
                corners = xCropper.detectorObject.getFullCorners(width, height)
            }
        }
        // On OutOfMemoryError the points are delivered after the bitmap has been regenerated
        if (!exceptionOnDetection) {
            xCropper.setAutoDetectionPoints(corners)
            // Delivers what setAutoDetectionPoints stored on xCropper, not the local corners list.
            backgoundListener.onSourcePointsDetected(xCropper.autoDetectionPoints)
        }
    }

    //-------------------------------------------------- XCropModel method ---------------------------------------------------------

    /**
     * Invokes the detectEdgeOnBackground method on an IO coroutine for finding the edge
     * of the given image.
     *
     * @param xCropModel Contains the values required for the detection
     * @param src (list of Point2D_F32) Points to use as the edge, null to detect them
     * @param isNeedAutoEdge Whether need automatically detect edge or not
     * @param edgeDetectionListener Listener to notify when the Edge detection completes
     */
    fun detectEdges(
        xCropModel: XCropperBg, src: List<Point2D_F32>?,
        isNeedAutoEdge: Boolean, edgeDetectionListener: EdgeDetectionListener
    ) {
        // Same threading as the XCropper overload: detection on IO, and the callback posted to
        // Main.
        CoroutineScope(Dispatchers.IO).launch {
            detectEdgeOnBackground(
                xCropModel,
                src,
                isNeedAutoEdge,
                object : DetectEdgeBackgroundListener {
                    override fun onSourcePointsDetected(sourcePoints: List<Point2D_F32>) {
                        CoroutineScope(Dispatchers.Main).launch {
                            edgeDetectionListener.onEdgeDetected(sourcePoints)
                        }
                    }
                }
            )
        }
    }

    /**
     * This method would perform the edge detection of the given image on a background thread
     *
     * @param xCropModel        (XCropperBg) holds the image on which the edges have to be found
     * @param src               (list of Point2D_F32) points to use as the edge, null to detect them
     * @param isNeedAutoEdge    Whether need automatically detect edge or the full corners are taken
     * @param backgoundListener [DetectEdgeBackgroundListener] which will be called when the edge detection process has been completed
     */
    suspend fun detectEdgeOnBackground(
        xCropModel: XCropperBg,
        src: List<Point2D_F32>?,
        isNeedAutoEdge: Boolean,
        backgoundListener: DetectEdgeBackgroundListener
    ) {
        // The !! throws if rotateBitmap is null, before any detection or listener call.
        val width = xCropModel.rotateBitmap!!.width
        val height = xCropModel.rotateBitmap!!.height
        var exceptionOnDetection = false
        var corners : List<Point2D_F32>? = src
        if (corners == null) {
            if (isNeedAutoEdge) {
                try {
                    corners = xCropModel.detectorObject.getImageCorners(
                        xCropModel.rotateBitmap!!.bitmap,
                        width, height
                    )
                } catch (e: OutOfMemoryError) {
                    exceptionOnDetection = true
                    Log.d( "ZCropper","OutMemory Exception is being handled on edge detection. " + e.message)
                    // Retry the detection once the bitmap has been regenerated
                    xCropModel.generateBitmapForCurrentScaleRatio(object :
                        BitmapRegenerationListener {
                        override fun onBitmapRegenerated() {
                            // Same retry as the XCropper overload. corners is still null here, so
                            // detection runs again.
                            runBlocking {
                                detectEdgeOnBackground(
                                    xCropModel,
                                    corners,
                                    isNeedAutoEdge, backgoundListener
                                )
                            }
                        }
                    })
                }
            } else {
                corners = xCropModel.detectorObject.getFullCorners(width, height)
            }
        }
        // On OutOfMemoryError the points are delivered after the bitmap has been regenerated
        if (!exceptionOnDetection) {
            xCropModel.setAutoDetectionPoints(corners)
            backgoundListener.onSourcePointsDetected(xCropModel.autoDetectionPoints)
        }
    }

    //----------------------------------------------------end-----------------------------------------------------------------
}

package com.zoho.scanner.engine.detect.android

import android.content.Context
import com.zoho.scanner.engine.detect.model.CornerModelOutput
import com.zoho.scanner.engine.detect.model.CornerModelRunner
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter

/**
 * On-device corner runner over LiteRT, wrapping the 4-corner model loaded from the app's assets.
 *
 * Throws if the asset is absent rather than degrading.
 *
 * The I/O buffers are shared between calls; the caller serializes [run].
 */
class LiteRtCornerModelRunner(
    context: Context,
    assetName: String = ZLABS_MODEL_ASSET,
    threads: Int = 2,
    configure: Interpreter.Options.() -> Unit = {},
) : CornerModelRunner {

    companion object {
        /** The production corner-model asset name. */
        const val ZLABS_MODEL_ASSET = "model.tflite"

        // Output tensor indices of the keypoints [1,1,4,2] and the keypoint scores [1,1,4].
        private const val KEYPOINTS = 1
        private const val KEYPOINT_SCORES = 4

        private fun map(context: Context, asset: String): MappedByteBuffer {
            // openFd needs the asset stored uncompressed in the APK and throws if it is missing.
            // The start offset and declared length select the asset's bytes within the package
            // file. The mapping stays valid after the stream and descriptor are closed.
            context.assets.openFd(asset).use { fd ->
                FileInputStream(fd.fileDescriptor).use { fis ->
                    return fis.channel.map(FileChannel.MapMode.READ_ONLY, fd.startOffset, fd.declaredLength)
                }
            }
        }
    }

    private val interpreter = Interpreter(map(context, assetName), Interpreter.Options().apply {
        setNumThreads(threads)
        // configure runs after setNumThreads, so it can override the thread count.
        configure()
    })

    // Read from the input tensor rather than compiled in.
    override val inputSize: Int

    private val inputBuffer: ByteBuffer

    // Every output is bound, not just the two consumed.
    private val outputs: Map<Int, Any>

    init {
        val input = interpreter.getInputTensor(0)
        val shape = input.shape()
        // The input must be NHWC float32 [1, n, n, 3] with a square image, since inputSize is
        // taken from one side.
        check(shape.size == 4 && shape[0] == 1 && shape[1] == shape[2] && shape[3] == 3 &&
            input.dataType() == DataType.FLOAT32) { "Unexpected model input ${shape.contentToString()} ${input.dataType()}" }
        inputSize = shape[1]

        // Only outputs 1 and 4 are read, but the count is pinned at six so those indices keep
        // their meaning.
        check(interpreter.getOutputTensorCount() == 6) { "Expected 6 outputs, got ${interpreter.getOutputTensorCount()}" }
        check(interpreter.getOutputTensor(KEYPOINTS).shape().contentEquals(intArrayOf(1, 1, 4, 2))) { "Unexpected keypoint output ${interpreter.getOutputTensor(KEYPOINTS).shape().contentToString()}" }
        check(interpreter.getOutputTensor(KEYPOINT_SCORES).shape().contentEquals(intArrayOf(1, 1, 4))) { "Unexpected keypoint-score output ${interpreter.getOutputTensor(KEYPOINT_SCORES).shape().contentToString()}" }

        // Direct buffers in every slot.
        inputBuffer = ByteBuffer.allocateDirect(inputSize * inputSize * 3 * Float.SIZE_BYTES).order(ByteOrder.nativeOrder())
        // Keyed by output tensor index. Each buffer is sized from that tensor's own byte count.
        outputs = (0 until interpreter.getOutputTensorCount()).associateWith {
            ByteBuffer.allocateDirect(interpreter.getOutputTensor(it).numBytes()).order(ByteOrder.nativeOrder())
        }
    }

    /**
     * Runs the single-input model on an [inputSize] x [inputSize] x 3 float image.
     */
    override fun run(input: FloatArray): CornerModelOutput {
        require(input.size == inputSize * inputSize * 3) { "Input must be ${inputSize}x${inputSize}x3" }

        // Resets the position so the float view and the interpreter both start at byte 0.
        inputBuffer.rewind()
        inputBuffer.asFloatBuffer().put(input)

        // The interpreter writes from each buffer's current position, so every buffer is reset
        // before each call.
        outputs.values.forEach { (it as ByteBuffer).rewind() }
        interpreter.runForMultipleInputsOutputs(arrayOf(inputBuffer), outputs)
        return CornerModelOutput(
            floats(KEYPOINTS, 8),
            floats(KEYPOINT_SCORES, 4),
        )
    }

    // Reads the first n floats of the output at the given index, flattened.
    private fun floats(index: Int, n: Int): FloatArray {
        val buffer = outputs.getValue(index) as ByteBuffer
        // Reads from byte 0 whatever position run left. Keypoints give 8 floats: four corners of
        // two values each.
        buffer.rewind()
        val result = FloatArray(n)
        buffer.asFloatBuffer().get(result)
        return result
    }

    // Releases the native interpreter; run must not be called afterwards.
    override fun close() = interpreter.close()
}

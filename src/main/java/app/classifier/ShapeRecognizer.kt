/*
 * Runs a TensorFlow Lite model over 3D landmark coordinates and returns a score for each label.
 * The constructor memory-maps the model from the app assets and reads labels.txt one label per
 * line. It also sizes one input and one output TensorBuffer from the model's first tensors.
 * Callers fill the input with loadLandmarks and then call recognize, which reads those shared
 * buffers, so the calls must come in that order.
 */
package app.classifier

import android.content.Context
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.TensorProcessor
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.label.TensorLabel
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

class ShapeRecognizer(context: Context) {

    private var inputBuffer: TensorBuffer
    private var outputBuffer: TensorBuffer
    private var labels: List<String>
    private var interpreter: Interpreter


    init {
        val assetFileDescriptor = context.assets.openFd("shape_recognition_extra_v1_0_0.tflite")
        val fileChannel = FileInputStream(assetFileDescriptor.fileDescriptor).channel
        val startOffset = assetFileDescriptor.startOffset
        val declaredLength = assetFileDescriptor.declaredLength

        // The mapping stays valid after the channel and descriptor are closed, so closing them
        // next does not affect the interpreter.
        val buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        fileChannel.close()
        assetFileDescriptor.close()
        labels = context.assets.open("labels.txt").bufferedReader().useLines { it.toList() }
        interpreter = Interpreter(buffer.asReadOnlyBuffer())

        inputBuffer = TensorBuffer.createFixedSize(
            interpreter.getInputTensor(0).shape(),
            interpreter.getInputTensor(0).dataType()
        )

        outputBuffer = TensorBuffer.createFixedSize(
            interpreter.getOutputTensor(0).shape(),
            interpreter.getOutputTensor(0).dataType()
        )
    }


    fun recognize():MutableMap<String, Float>{
        // Resets position and limit before the interpreter writes into the buffer again.
        outputBuffer.buffer.clear()
        interpreter.runForMultipleInputsOutputs(
            arrayOf(inputBuffer.buffer),  hashMapOf<Int, Any>(Pair(0, outputBuffer.buffer))
        )
        val processorBuilder = TensorProcessor.Builder()
        // Casting to FLOAT32 gives float scores whatever the output tensor's type, and TensorLabel
        // then pairs them with the labels by position.
        val tensorProcessor = processorBuilder.add(CastOp(DataType.FLOAT32)).build()
        val tbuffer = tensorProcessor.process(outputBuffer)
        val labelsDictionary = TensorLabel(labels, tbuffer)

        return labelsDictionary.mapWithFloatValue
    }

    fun loadLandmarks(landmarks: ArrayList<Landmark>) {
        inputBuffer.buffer.clear()
        // 64 * 3 * 4 = 768 bytes, room for 64 landmarks of three 4-byte floats; a 65th landmark
        // makes putFloat throw BufferOverflowException.
        val byteBuffer = ByteBuffer.allocate(64 * 3 * 4).order(ByteOrder.nativeOrder())
        for (landmark in landmarks) {
            byteBuffer.putFloat(landmark.x)
            byteBuffer.putFloat(landmark.y)
            byteBuffer.putFloat(landmark.z)
        }
        inputBuffer.loadBuffer(byteBuffer)
    }
}

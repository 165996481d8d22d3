/*
 * Text recognizer that runs a MetricsTextDetector on a given executor. Construction queues a
 * creation event, describing thick or thin storage and Latin script, on the shared executor.
 * detect checks the image and the detector state, returning a failed task for any problem and
 * otherwise submitting the work to the task queue along with the cancellation token.
 */
package textrecognition;

import androidx.databinding.CallbackAdapter;

import api.jsonfactory.TaskAwaiter;

import app.interop.DataProcessor;
import app.interop.EventBuilder;
import app.interop.EventRecord;
import app.interop.PercentileCalculator;
import app.interop.ProcessorData;
import app.interop.SplitKey;
import app.interop.StorageType;
import app.interop.TextScript;

import callables.TaskCallable;

import callbacks.ResultCallback;

import common.ExecutorHolder;
import common.ModuleFeatures;

import dispatch.TaskDispatcher;

import errors.VisionException;

import image.InputImage;

import meta.MetaBuilder;

import options.RecognizerOptions;

import platform.ContentRequestBody;

import services.Feature;

import tasks.RecognitionTask;

import text.TextRecognizer;

import java.util.concurrent.Executor;

public final class OnDeviceTextDetector extends vision.core.MobileVisionBase implements TextRecognizer {

    public final RecognizerOptions options;

    public OnDeviceTextDetector(
            MetricsTextDetector metricsTextDetector,
            Executor executor,
            PercentileCalculator percentileCalculator,
            RecognizerOptions options) {
        super(metricsTextDetector, executor);
        this.options = options;
        MetaBuilder metaBuilder = new MetaBuilder();
        StorageType storageType = options.isThickClient() ? StorageType.TYPE_THICK : StorageType.TYPE_THIN;
        metaBuilder.modelType = storageType;
        EventBuilder eventBuilder = new EventBuilder(3, false);
        DataProcessor dataProcessor = new DataProcessor(0);
        dataProcessor.delegate = TextScript.LATIN;
        eventBuilder.processorData = new ProcessorData(dataProcessor);
        EventRecord eventRecord = new EventRecord(eventBuilder);
        metaBuilder.eventRecord = eventRecord;
        ResultCallback callback = new ResultCallback(metaBuilder, 1);
        SplitKey key = SplitKey.ON_DEVICE_TEXT_CREATE;
        String percentage = percentileCalculator.getTag();
        // The creation event is handed to ExecutorHolder rather than logged inline, and it is
        // tagged with the calculator's tag.
        ExecutorHolder.INSTANCE.execute(
                new TaskDispatcher(3, percentileCalculator, callback, key, percentage));
    }

    @Override
    public final Feature[] getFeatures() {
        // A thick client declares no extra module features, while a thin client declares the text
        // feature.
        return this.options.isThickClient()
                ? ModuleFeatures.NO_FEATURES
                : new Feature[]{ModuleFeatures.TEXT_FEATURE};
    }

    public final RecognitionTask detect(InputImage inputImage) {
        // Synchronized, so the closed check and the submission happen together with respect to
        // other synchronized calls on this detector.
        synchronized (this) {
            ContentRequestBody.checkNotNull(inputImage, "InputImage can not be null");
            // Problems come back as failed tasks rather than thrown exceptions: code 14 for a
            // closed detector and code 3 for a small image. Both sides must be at least 32 pixels,
            // so a 32×32 image passes while 31×100 fails.
            if (this.closed.get()) {
                return TaskAwaiter.failedTask(new VisionException(
                        "This detector is already closed!",
                        14));
            } else if (inputImage.width < 32 || inputImage.height < 32) {
                return TaskAwaiter.failedTask(new VisionException(
                        "InputImage width and height should be at least 32!",
                        3));
            } else {
                // The work runs on this.executor through the task queue, and the callable carries
                // this detector and the image.
                return taskQueue.submit(this.executor, new TaskCallable(1, this, inputImage), (CallbackAdapter) cancellationSource.token);
            }
        }
    }
}

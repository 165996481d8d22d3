/*
 * Wraps a Detector so that each detection that succeeds or fails with a VisionException is timed
 * and reported. detectText runs the detector under the instance lock. logEvent then sends a
 * per-call log entry, queues an aggregated record on the shared executor, and sends a telemetry
 * record through the throttler's client at most once per 30 minutes. The static isFirstCall flag
 * is shared by all instances and is cleared after the first successful detection, so later events
 * report firstCall false.
 */
package textrecognition;

import android.content.Context;
import android.os.SystemClock;

import androidx.databinding.CallbackAdapter;

import app.interop.DataProcessor;
import app.interop.DetectorErrorCode;
import app.interop.EventBuilder;
import app.interop.PercentileCalculator;
import app.interop.ProcessorData;
import app.interop.SplitKey;
import app.interop.SplitRecord;
import app.interop.TextScript;

import clients.LogClient;

import common.ExecutorHolder;
import common.SdkContext;

import errors.VisionException;

import events.DetectionLogEntry;

import image.InputImage;

import legacy.LegacyDetector;

import listeners.TimestampListener;

import logging.SplitInstallTask;

import options.RecognizerOptions;

import platform.MethodRecord;
import platform.TelemetryPayload;

import text.TextResult;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import shapes.HexagonShape;

public final class MetricsTextDetector extends base.TextItemBase {
    public static final vision.core.ImageUtils2 TASK_OPTIONS = vision.core.ImageUtils2.INSTANCE;

    public static final LegacyDetector DIFF_CALLBACK = new LegacyDetector(5);
    /**
     * Static, so every instance shares it and DetectorCreator can read it; it is set to false only
     * after a successful detectText.
     */
    public static boolean isFirstCall = true;
    public final PercentileCalculator eventLogger;
    public final Detector detector;
    public final HexagonShape throttler;
    public final RecognizerOptions modelOptions;

    public MetricsTextDetector(PercentileCalculator eventLogger, Detector detector, RecognizerOptions modelOptions) {
        super(DIFF_CALLBACK);
        this.eventLogger = eventLogger;
        this.detector = detector;
        SdkContext c = SdkContext.getInstance();
        Context context = c.getApplicationContext();
        this.throttler = new HexagonShape(context);
        this.modelOptions = modelOptions;
    }

    /**
     * Runs the detector on the input image and logs the outcome.
     * @param inputImage the image to detect text on.
     * @return {@link TextResult} produced by the detector.
     * @throws VisionException when detection fails.
     */
    public final TextResult detectText(InputImage inputImage) throws VisionException {
        // The lock serializes detections on this instance, so one call's start time, logging and
        // isFirstCall update never interleave with another's.
        synchronized (this) {
            long logStartTime = SystemClock.elapsedRealtime();
            try {
                // detectImage does not declare the checked exception it may throw
                if (false) {
                    throw (VisionException) null;
                }
                TextResult textResult = this.detector.detectImage(inputImage);
                logEvent(DetectorErrorCode.NO_ERROR, logStartTime, inputImage);
                // Cleared only after logging, so the first successful call still reports firstCall
                // true.
                isFirstCall = false;
                return textResult;
            } catch (VisionException exception) {
                // Code 14 maps to MODEL_NOT_DOWNLOADED and any other code to UNKNOWN_ERROR; the
                // exception is rethrown after logging so callers still see it, and isFirstCall
                // stays unchanged.
                logEvent(
                        exception.code == 14
                                ? DetectorErrorCode.MODEL_NOT_DOWNLOADED
                                : DetectorErrorCode.UNKNOWN_ERROR,
                        logStartTime,
                        inputImage);
                throw exception;
            }
        }
    }

    /**
     * Elapsed time comes from the monotonic clock, so changes to the wall clock cannot distort it.
     * For example, a start of 10,000 ms and a reading of 10,250 ms give 250 ms, which goes into
     * the per-call entry, the aggregated record and the telemetry record.
     */
    public final void logEvent(
            DetectorErrorCode errorCode, long logStartTime, InputImage inputImage) {
        long elapsedTime = SystemClock.elapsedRealtime() - logStartTime;
        DetectionLogEntry resultWrapper = new DetectionLogEntry(this, elapsedTime, errorCode, inputImage);
        eventLogger.log(resultWrapper, SplitKey.ON_DEVICE_TEXT_DETECT);
        EventBuilder eventBuilder2 = new EventBuilder(2, false);
        eventBuilder2.errorCode = errorCode;
        eventBuilder2.firstCall = isFirstCall;
        DataProcessor dataProcessor = new DataProcessor(0);
        dataProcessor.delegate = TextScript.LATIN;
        eventBuilder2.processorData = new ProcessorData(dataProcessor);
        SplitRecord aggregatedBuilder = new SplitRecord(eventBuilder2);
        SplitInstallTask task = new SplitInstallTask(
                this.eventLogger,
                SplitKey.AGGREGATED_ON_DEVICE_TEXT_DETECTION,
                aggregatedBuilder,
                elapsedTime,
                new CallbackAdapter(this, 8));
        ExecutorHolder.INSTANCE.execute(task);

        // The telemetry record needs wall-clock times: it gets both now and now minus the elapsed
        // time, e.g. 1,000,000 and 999,750 for a 250 ms call.
        long l = System.currentTimeMillis();
        HexagonShape logger = this.throttler;
        int logEventCode = this.modelOptions.isThickClient()
                ? 24317
                : 24306;
        long timeSuccessLocal = l - elapsedTime;
        int errorCodes = errorCode.getCode();

        synchronized (logger) {
            // A lastLogTime of -1 means nothing has been sent yet. With the last send at 0 ms, a
            // call at 1,800,000 ms is skipped because the gap must exceed 30 minutes, while a call
            // at 1,800,001 ms is sent.
            long elapsedTimeMs = SystemClock.elapsedRealtime();
            // sends at most one telemetry record per 30 minutes
            if (((AtomicLong) logger.lastLogTime).get() == -1
                    || elapsedTimeMs - ((AtomicLong) logger.lastLogTime).get() > TimeUnit.MINUTES.toMillis(30)) {
                MethodRecord[] items = new MethodRecord[1];
                items[0] = new MethodRecord(
                        logEventCode,
                        errorCodes,
                        0,
                        timeSuccessLocal,
                        l,
                        null,
                        null,
                        0,
                        -1);
                TelemetryPayload request = new TelemetryPayload(0, Arrays.asList(items));
                LogClient client = (LogClient) logger.client;
                client.log(request).addListener(new TimestampListener(logger, elapsedTimeMs, 7));
            }
        }
    }
}

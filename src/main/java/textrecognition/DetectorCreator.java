/*
 * Builds the text detector for a set of recognizer options. It looks up the calculator named by
 * the options' library name and chooses the underlying detector from the installed services APK
 * version. It then wraps that detector in a MetricsTextDetector for logging.
 */
package textrecognition;

import android.content.Context;

import app.interop.CalculatorLookup;
import app.interop.PercentileCalculator;

import common.SdkContext;

import engines.ModuleTextDetector;

import legacy.LegacyDetector;

import options.RecognizerOptions;

import services.ServicesAvailability;

import app.media.MessageBase;

public final class DetectorCreator extends MessageBase {
    public final SdkContext context;

    public DetectorCreator(SdkContext context) {
        super(11);
        this.context = context;
    }

    @Override
    public final Object createValue(Object obj) {
        RecognizerOptions modelOptions = (RecognizerOptions) obj;
        PercentileCalculator splitExtractor = CalculatorLookup.forName(modelOptions.getLibraryName());
        boolean firstCall = MetricsTextDetector.isFirstCall;
        // With APK version 204699999 and a thin client the legacy detector is chosen; at 204700000
        // or above, or with the thick client, the module detector is chosen.
        Context appContext = this.context.getApplicationContext();
        // older service versions fall back to the legacy detector unless the thick client is used
        Detector detector = ServicesAvailability.getApkVersion(appContext) < 204700000 && !modelOptions.isThickClient()
                ? new LegacyDetector(appContext)
                : new ModuleTextDetector(appContext, modelOptions, splitExtractor);
        // The same calculator goes to the module detector and to the metrics wrapper, so detection
        // and logging share one instance.
        return new MetricsTextDetector(splitExtractor, detector, modelOptions);
    }
}

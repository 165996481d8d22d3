/*
 * Holds final references to the DetectorCreator and ExecutorSelector, paired by
 * ComponentFactoryImpl's provider variant.
 */
package textrecognition;

import common.ExecutorSelector;

public final class DetectorComponent {
    public final DetectorCreator factory;
    public final ExecutorSelector config;
    public DetectorComponent(DetectorCreator detectorCreator, ExecutorSelector executorSelector) {
        this.factory = detectorCreator;
        this.config = executorSelector;
    }
}

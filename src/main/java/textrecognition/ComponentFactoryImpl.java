/*
 * Component factory with two variants chosen by kind. Kind 0 builds a DetectorCreator from the
 * SdkContext, and any other value builds a DetectorComponent from that DetectorCreator plus an
 * ExecutorSelector. The provider variant therefore depends on the container already being able to
 * supply a DetectorCreator.
 */
package textrecognition;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.ExecutorSelector;
import common.SdkContext;

public final class ComponentFactoryImpl implements ComponentFactory {
    public static final ComponentFactoryImpl DETECTOR_FACTORY = new ComponentFactoryImpl(0);
    public static final ComponentFactoryImpl PROVIDER_FACTORY = new ComponentFactoryImpl(1);

    public final int kind;

    public ComponentFactoryImpl(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Only 0 selects the creator path; PROVIDER_FACTORY's 1, and any other number, falls
        // through to default.
        switch (this.kind) {
            case 0:
                SdkContext context = componentContainer.get(SdkContext.class);
                return new DetectorCreator(context);
            default:
                DetectorCreator dependent = componentContainer.get(DetectorCreator.class);
                ExecutorSelector executorSelector = componentContainer.get(ExecutorSelector.class);
                return new DetectorComponent(dependent, executorSelector);
        }
    }
}

/*
 * Singleton component factory that returns a new PreloadFailureLogger, but only when the container
 * holds no WorkbookCreator components.
 */
package vision.core;

import A1.n0_2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ComponentRegistrar2 implements ComponentFactory {
    public static final ComponentRegistrar2 INSTANCE = new ComponentRegistrar2();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set<WorkbookCreator> loggers = componentContainer.setOf(WorkbookCreator.class);
        PreloadFailureLogger component = new PreloadFailureLogger();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();

        Iterator<WorkbookCreator> iterator = loggers.iterator();
        // Any WorkbookCreator in the set makes create throw whatever n0_2.h returns for the
        // iterator, so nothing is returned.
        if (iterator.hasNext()) {
            throw n0_2.h(iterator);
        }

        return component;
    }
}

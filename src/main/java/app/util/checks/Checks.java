/*
 * Shared mode-27 instances of three service types, plus a null check that throws
 * NullPointerException with the given message.
 */
package app.util.checks;

import handlers.ServiceHandler;

import app.calendar.AppServices;

import adapters.ServiceAdapter;

public abstract class Checks {

    public static final ServiceHandler emptyHandler = new ServiceHandler(27, false);

    /**
     * Mode 27 makes this instance print as "EmptyConsumer".
     */
    public static final AppServices emptyConsumer = new AppServices(27);

    public static final ServiceAdapter emptyAdapter = new ServiceAdapter(27);

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}

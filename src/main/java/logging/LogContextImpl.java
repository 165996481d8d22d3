package logging;

import R9.h_2;

import java.util.HashMap;

/**
 * A Map for storing logging context.
 */
public final class LogContextImpl extends HashMap<String, String> implements LogContextMap {
    /**
     * attributes.i(map) produces the context string that Logger2 passes to log.
     */
    public final h_2 attributes = new h_2();
}

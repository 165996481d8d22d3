package logging;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * A Map for storing logging context.
 */
public final class LogContextImpl extends HashMap<String, String> implements LogContextMap {
    /**
     * attributes.toJson(map) produces the context string that Logger2 passes to log.
     */
    public final Gson attributes = new Gson();
}

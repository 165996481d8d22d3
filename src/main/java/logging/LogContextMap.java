package logging;

import java.util.Map;

/**
 * A Map of logging context values.
 */
public interface LogContextMap extends Map<String, String> {

}

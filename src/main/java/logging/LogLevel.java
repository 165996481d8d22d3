package logging;

/**
 * Log levels, most severe first.
 */
public enum LogLevel {
    /**
     * Declaration order is severity order. Logger2 compares ordinals, so reordering these changes
     * what gets filtered.
     */
    ERROR, WARN, INFO, VERBOSE
}

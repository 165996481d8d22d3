/*
 * Maps each LogLevel to an android.util.Log priority and writes the message under the given tag
 * with Log.println.
 */
package api.jsonfactory;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import logging.LogLevel;

public abstract class LogPrinter {
    public static final void log(LogLevel level, String tag, String message) {
        switch (level) {
            case Verbose:
                // The integers are the Log priority values: 2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6
                // ERROR.
                Log.println(2, tag, message);
                return;
            case Debug:
                Log.println(3, tag, message);
                return;
            case Info:
                Log.println(4, tag, message);
                return;
            case Warn:
                Log.println(5, tag, message);
                return;
            case Error:
                Log.println(6, tag, message);
                return;
            default:
                // Reached if LogLevel holds a constant with no case here. A null level throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
        }
    }
}

/*
 * Formats log entries for the current thread. Each static helper fetches the thread's context map,
 * turns it into JSON with the map's own Gson, and hands it to the shared INSTANCE's log with a
 * severity and a suppression flag. log drops the call when the severity is less severe than level
 * or when the flag is set. Otherwise it builds a UTC timestamp, a context fragment and a
 * stack-trace string.
 */
package logging;

import android.content.pm.PackageManager;
import android.util.Log;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Leveled logger that adds the current thread's context to each message.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();
    /**
     * VERBOSE is the last enum constant, so compareTo in log never exceeds 0 and level alone
     * filters out no severity.
     */
    public final LogLevel level = LogLevel.VERBOSE;

    public final Object lock = new Object();

    public static void logInfo(String message) {
        LogLevel severity = LogLevel.INFO;
        // The cast holds because THREAD_CONTEXT creates LogContextImpl values; a different map
        // installed with THREAD_CONTEXT.set would throw ClassCastException here.
        LogContextImpl context = (LogContextImpl) LogContext.getContext();
        // Gson writes the map as a JSON object, for example {"thread_id":"12"} on thread 12.
        String contextAsString = context.attributes.toJson(context);
        INSTANCE.log(severity, contextAsString, message, null, false);
    }

    public static void logVerbose(String message) {
        LogLevel severity = LogLevel.VERBOSE;
        LogContextImpl context = (LogContextImpl) LogContext.getContext();
        String contextAsString = context.attributes.toJson(context);
        INSTANCE.log(severity, contextAsString, message, null, false);
    }

    public static void logVerboseSuppressed(String message) {
        LogLevel severity = LogLevel.VERBOSE;
        LogContextImpl context = (LogContextImpl) LogContext.getContext();
        String contextAsString = context.attributes.toJson(context);
        // Passing true as the suppression flag makes log return at its first check.
        INSTANCE.log(severity, contextAsString, message, null, true);
    }

    public static void logWarn(String message) {
        LogLevel severity = LogLevel.WARN;
        LogContextImpl context = (LogContextImpl) LogContext.getContext();
        String contextAsString = context.attributes.toJson(context);
        INSTANCE.log(severity, contextAsString, message, null, false);
    }

    public static void logError(String message, Exception exception) {
        LogLevel severity = LogLevel.ERROR;
        LogContextImpl context = (LogContextImpl) LogContext.getContext();
        String contextAsString = context.attributes.toJson(context);
        INSTANCE.log(severity, contextAsString, message, exception, true);
    }

    public static void logPackageError(String message, PackageManager.NameNotFoundException exception){
        LogLevel severity = LogLevel.ERROR;
        LogContextImpl context = (LogContextImpl) LogContext.getContext();
        String contextAsString = context.attributes.toJson(context);
        INSTANCE.log(severity, contextAsString, message, exception, false);
    }


    public final void log(LogLevel severity, String context, String message, Exception exception, boolean logTheBugReport) {

        // compareTo follows declaration order ERROR, WARN, INFO, VERBOSE. With level WARN, INFO
        // gives 2 - 1 = 1 > 0 and returns, while ERROR gives -1 and continues.
        if (severity.compareTo(level) > 0 || logTheBugReport) {
            return; // Below the configured level, or suppressed
        }
        TextUtils.isEmpty(message);
        Date now = new Date();

        // A new SimpleDateFormat is made per call because instances are not thread-safe; UTC keeps
        // stamps independent of the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeStamp =sdf.format(now);

        // When TextUtils.isEmpty(context) is true the context part is left out. Otherwise it appears as " -
        // context] ".
        String contextString = TextUtils.isEmpty(context) ? "" : " - " + context + "] ";
        // A null exception adds nothing; otherwise a newline comes before the full stack trace.
        String exceptionString = exception == null ? "" : "\n" + Log.getStackTraceString(exception);

        synchronized (lock) {
            return;
        }
    }
}

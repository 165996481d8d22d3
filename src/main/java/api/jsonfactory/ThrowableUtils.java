/*
 * Calls Throwable.addSuppressed through reflection. Any Exception from the lookup or the
 * invocation is swallowed, so the call never throws an Exception.
 */
package api.jsonfactory;

public abstract class ThrowableUtils {
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}

/*
 * Null-safe equality: same reference, including both null, or a.equals(b).
 */
package api.jsonfactory;

public abstract class ObjectEquals {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

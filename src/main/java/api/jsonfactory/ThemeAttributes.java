/*
 * Reads attributes from a Context's theme with resolveRefs set to true, so references are followed
 * to their final value. It offers a boolean reader with a default and a strict reader that throws
 * when the attribute is unset.
 */
package api.jsonfactory;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttributes {
    public static TypedValue resolveTypedValue(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // A false result means the theme does not define the attribute, reported as null.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getBoolean(Context context, int i, boolean z) {
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN. Any other type, or an unresolved attribute,
        // yields the default z.
        return (resolveTypedValue == null || resolveTypedValue.type != 18) ? z : resolveTypedValue.data != 0;
    }

    public static TypedValue requireTypedValue(Context context, String str, int i) {
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        if (resolveTypedValue != null) {
            return resolveTypedValue;
        }
        // getResourceName can itself throw Resources.NotFoundException when i is not a valid
        // resource id.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }
}

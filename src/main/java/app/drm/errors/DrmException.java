/*
 * Abstract checked exception that keeps a public description string alongside the Throwable
 * message and cause.
 */
package app.drm.errors;

import android.text.TextUtils;

public abstract class DrmException extends Exception {
    public String description;

    // an empty message is reported as null
    public final String getMessage() {
        String str = super.getMessage();
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return null;
    }

    /**
     * The first string becomes description and the second the message. The other constructors
     * leave description null for subclasses to fill.
     */
    public DrmException(String str, String str2, Exception exc) {
        super(str2, exc);
        this.description = str;
    }

    public DrmException() {
    }

    public DrmException(String str) {
        super(str);
    }
}

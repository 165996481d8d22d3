/*
 * Holds a shared static logger and a singleton instance, with no behavior of its own.
 */
package vision.core;

import m4.l;

public final class ImageUtils2 {
    public static final l LOGGER = new l("MLKitImageUtils", "");
    public static final ImageUtils2 INSTANCE = new ImageUtils2();
}

// Stand-in for the shapes SDK's image URL helper (com.zoho.shapes.util.ShapeObjectUtil): the image
// server's size factoring is not in the tree, so a URL is asked for as it is.
package com.zoho.shapes.util;

import android.content.Context;

public final class ShapeObjectUtil {
    private ShapeObjectUtil() {}

    public static String factoredUrl(Context context, String url) {
        return url;
    }
}

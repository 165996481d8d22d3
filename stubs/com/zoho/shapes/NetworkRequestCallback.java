// Stand-in for the shapes SDK's network callback (com.zoho.shapes.NetworkRequestCallback), which
// the layout builders pass to shape views. The renderer that calls it is not in the tree.
package com.zoho.shapes;

public interface NetworkRequestCallback {
    void onImageRequest(String url, boolean isInternal);
}

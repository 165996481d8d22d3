// Stand-in for the shapes SDK's network API (com.zoho.shapes.ShapeNetworkRequestApi), which the
// host app may give ShapeApiImpl for pictures and media; the app gives none.
package com.zoho.shapes;

public interface ShapeNetworkRequestApi {
}

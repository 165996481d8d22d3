// Stand-in for the shapes SDK's GIF request callback (com.zoho.shapes.GifDrawableCallBack): the GIF
// as a downloaded file or as already cached, and its resource cleared.
package com.zoho.shapes;

public interface GifDrawableCallBack {
    void onGifFileLoaded(String path);
    void onGifCacheLoaded();
    void onResourceCleared();
}

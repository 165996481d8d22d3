// Stand-in for the shapes SDK's network API (com.zoho.shapes.ShapeNetworkRequestApi), which the
// host app may give ShapeApiImpl for pictures and media; the app gives none.
package com.zoho.shapes;

import android.graphics.Bitmap;

import com.zoho.shapes.view.PictureView;

import java.io.File;

public interface ShapeNetworkRequestApi {
    void getHeadersForAudio(AudioStatusCallBack callBack);
    void requestGifDrawable(String url, GifDrawableCallBack callBack);
    File getVideoSourceFromUri(String url);
    void requestForVideoStream(String url, VideoStatusApiCallBack callBack);
    Bitmap requestInternalImage(String url, PictureView pictureView, ShapeApiImpl.SlideType slideType, boolean isVisible);
    Bitmap requestExternalImage(String url, PictureView pictureView, ShapeApiImpl.SlideType slideType, boolean isVisible);
}

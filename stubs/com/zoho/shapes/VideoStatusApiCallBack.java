// Stand-in for the shapes SDK's video request callback (com.zoho.shapes.VideoStatusApiCallBack):
// the stream's status, headers and base URL, or a failure.
package com.zoho.shapes;

import java.util.HashMap;

public interface VideoStatusApiCallBack {
    void onSuccess(VideoStatusResponse videoStatusResponse, HashMap<String, String> header, String finalVideoUrl);
    void onFailure();
}

/*
 * Holds one of two deferred recognition calls, picked by constructor. The first overload, kind 0,
 * reports a ready recognition source and its details to the extraction activity. The second, kind
 * 1, runs the live model on a camera frame. The generic fields carry different types per kind, and
 * run casts them back in the same order.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.businesscard.ParallelRecognitionCoordinator;
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails;
import com.zoho.scanner.engine.camera.android.ScanCamera;
import com.zoho.scanner.engine.core.geometry.ImageSize;
import com.zoho.scanner.engine.core.image.RgbImage;

public final class ExtractionRecognitionRunnable implements Runnable {
    public final int kind;
    public final long time;
    public final Object first;
    public final Object second;
    public final Object third;
    public ExtractionRecognitionRunnable(long time, BusinessCardExtractionActivity activity, ParallelRecognitionCoordinator.RecognitionSource source, BusinessCardDetails details){this.kind=0;this.time=time;this.first=activity;this.second=source;this.third=details;}
    /**
     * Here the time field carries the frame timestamp that is passed on to runLiveModel.
     */
    public ExtractionRecognitionRunnable(ScanCamera scanCamera, RgbImage rgbImage, ImageSize imageSize, long timestamp){this.kind=1;this.first=scanCamera;this.second=rgbImage;this.third=imageSize;this.time=timestamp;}
    @Override public final void run(){switch(kind){ case 0:BusinessCardExtractionActivity.onRecognitionSourceReady(time, (BusinessCardExtractionActivity) first, (ParallelRecognitionCoordinator.RecognitionSource) second, (BusinessCardDetails) third);break;default:ScanCamera.runLiveModel((ScanCamera) first, (RgbImage) second, (ImageSize) third, time);break;}}
}

/*
 * Decodes barcodes from still images and from live camera preview frames, using one lazily created
 * reader and hint map held by a shared instance. init() registers a frame callback with
 * CameraManager. Preview frames are handed to one AsyncTask per camera path, and a new task starts
 * only after the previous one on that path has finished. recognizeBarcode() runs a separate task
 * on a Bitmap or a file path and reports through RecognitionManagerImpl's callback, while preview
 * matches go to the camera's own barcode callback. Every decode resets the shared reader in a
 * finally block, and a d_2 parse result is turned into contact details.
 */
package com.zoho.scanner.barcode;

import F7.i_2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;

import com.zoho.scanner.barcode.model.BarcodeData;
import com.zoho.scanner.camera.CameraManager;
import com.zoho.scanner.camera.ZCameraView;
import com.zoho.scanner.cameratwo.ZCameraTwoView;
import com.zoho.scanner.listeners.FrameCallback;
import com.zoho.scanner.listeners.ZCameraCallback;
import com.zoho.scanner.model.BarcodeContactInfoData;
import com.zoho.scanner.model.BarcodeDataModel;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.utils.CameraUtils;
import com.zoho.scanner.xcamera.CameraXManager;
import com.zoho.scanner.zocr.RecognitionError;
import com.zoho.scanner.zocr.RecognitionIntent;
import com.zoho.scanner.zocr.RecognitionManagerImpl;
import com.zoho.scanner.zocr.RecognitionResult;
import com.zoho.scanner.zocr.ZohoOCRPreference;
import com.zoho.scanner.zocr.ZohoScanEngine;

import app.interop.V_2;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import la.a_2;
import la.c_2;
import la.f_2;
import la.j_2;
import la.k_2;
import la.m;

import qa.d_2;
import qa.n_2;

import ra.g_2;
import ra.h_2;

/**
 * If the feature of Scanner comes to recognize the Barcode,these class is also used
 */
public class ZBadgeRecognizer {
    /**
     * Created on the first getInstance() call. The public constructor still allows other,
     * independent instances.
     */
    private static ZBadgeRecognizer barcodeScanner = null;
    /**
     * Used as the error title in every failure result built by RecognizeBarcode.
     */
    private final String regError = "Barcode recognition failed";
    /**
     * Shared by all decode tasks. Each task calls reset() on it in a finally block once its decode
     * is over.
     */
    private k_2 reader = null;
    /**
     * Built once and allows every format. The camera-two processor copies it before adding
     * TRY_HARDER, so this map only ever holds the format entry.
     */
    private Map<c_2, Object> decodeHintType = null;
    /**
     * At most one camera-one task is kept. It is replaced only after it reaches FINISHED.
     */
    private ImageCameraV1BarcodeProcessor imageCamerav1BarcodeProcessor = null;
    /**
     * Shared by the camera-two and CameraX paths, with the same replace-only-when-FINISHED rule.
     */
    private ImageCamera2BarcodeProcessor imageCamera2BarcodeProcessor = null;
    private ZohoOCRPreference ocrPreference = null;
    /**
     * Set true in each task's onPreExecute. Only the two preview processors set it back to false
     * in their onPostExecute.
     */
    private boolean isBarcodeProcessing;
    /**
     * Written by the camera-one preview hook just before a camera-one task is started, then read
     * by that task to size its frame.
     */
    private Camera.Size cameraPreviewSize;

    public ZBadgeRecognizer() {

    }

    /**
     * Accepts null. After recycling, the bitmap's pixels are freed and it must not be drawn or
     * read.
     */
    private void clearBitmap(Bitmap mImage) {
        if (mImage != null) {
            mImage.recycle();
        }
    }

    private Camera.Size getCameraPreviewSize() {
        return cameraPreviewSize;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ZBadgeRecognizer getInstance() {
        if (barcodeScanner == null) {
            barcodeScanner = new ZBadgeRecognizer();
        }
        return barcodeScanner;
    }

    private ZohoOCRPreference getOcrPreference() {
        if (ocrPreference == null) {
            ocrPreference = new ZohoOCRPreference();
        }
        return ocrPreference;
    }

    /**
     * Copies each non-null field of the parsed contact onto a new BarcodeContactInfoData and skips
     * the setter for null fields. A null argument returns an empty object rather than null.
     */
    private BarcodeContactInfoData parseBarcode(d_2 contactResult) {
        BarcodeContactInfoData barcodeContactInfoData = new BarcodeContactInfoData();
        if (contactResult != null) {
            if (contactResult.b != null) {
                barcodeContactInfoData.setNames(contactResult.b);
            }
            if (contactResult.c != null) {
                barcodeContactInfoData.setNickname(contactResult.c);
            }
            if (contactResult.e != null) {
                barcodeContactInfoData.setPhoneNumber(contactResult.e);
            }
            if (contactResult.f != null) {
                barcodeContactInfoData.setPhoneType(contactResult.f);
            }
            if (contactResult.g != null) {
                barcodeContactInfoData.setEmail(contactResult.g);
            }
            if (contactResult.h != null) {
                barcodeContactInfoData.setEmailType(contactResult.h);
            }
            if (contactResult.k != null) {
                barcodeContactInfoData.setAddress(contactResult.k);
            }
            if (contactResult.l != null) {
                barcodeContactInfoData.setAddressType(contactResult.l);
            }
            if (contactResult.n != null) {
                barcodeContactInfoData.setBirthday(contactResult.n);
            }
            if (contactResult.m_2 != null) {
                barcodeContactInfoData.setOrg(contactResult.m_2);
            }
            if (contactResult.j != null) {
                barcodeContactInfoData.setNote(contactResult.j);
            }
            if (contactResult.i != null) {
                barcodeContactInfoData.setInstantMessenger(contactResult.i);
            }
            if (contactResult.q != null) {
                barcodeContactInfoData.setGeo(contactResult.q);
            }
            if (contactResult.d != null) {
                barcodeContactInfoData.setPronunciation(contactResult.d);
            }
            if (contactResult.o != null) {
                barcodeContactInfoData.setTitle(contactResult.o);
            }
            if (contactResult.p != null) {
                barcodeContactInfoData.setWebsite(contactResult.p);
            }
        }
        return barcodeContactInfoData;
    }

    /**
     * Delivers a still-image result to the callback held by RecognitionManagerImpl's singleton. It
     * is called from onPostExecute, so it runs on the main thread.
     */
    private void sendResult(RecognitionResult recognitionResult) {
        RecognitionManagerImpl.getInstance().getCallBack().onRecognitionCompleted(recognitionResult);
    }

    /**
     * On the first call, creates an EnumMap whose only entry lists every a_2 constant as a
     * possible format. Later calls return the same map.
     */
    public Map<c_2, Object> getDecodeHintType() {
        if (decodeHintType == null) {
            //decode hint types
            decodeHintType = new EnumMap<>(c_2.class);
            decodeHintType.put(c_2.POSSIBLE_FORMATS, EnumSet.allOf(a_2.class));
        }
        return decodeHintType;
    }

    /**
     * Created on the first call. The same reader serves still-image and preview tasks alike.
     */
    public k_2 getReader() {
        if (reader == null) {
            reader = new f_2();
        }
        return reader;
    }

    /**
     * Creates the reader and hints up front, registers the preview hooks, then reports success to
     * the engine's init listener. Nothing in this method reports a failure.
     */
    public void init() {
        getReader();
        getDecodeHintType();
        // Only the three preview-frame hooks below do any work. The other overrides are empty or
        // return null.
        CameraManager.getInstance().addBarcodeCallback(new FrameCallback() {
            @Override
            public void cancellingTimer() {

            }

            @Override
            public ImageBitmapModel getCameraCropPoints(Long imageID, int cameraRotationCount, Bitmap imageBitmap) {
                return null;
            }

            @Override
            public void getCameraOnePreviewCallback(ZCameraView mCamera) {

            }

            @Override
            public void getCameraTwoPreviewCallback(ZCameraTwoView ZCameraTwoView) {

            }

            @Override
            public void getCameraXPreviewCallback(CameraXManager mCamera) {

            }

            @Override
            public void getEdgeDataCallback(RecognitionIntent recognitionIntent, WeakReference cameraTwoViewWeakReference, boolean haveRegisterCropCallback) {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onPreviewCameraXFrame(CameraXManager mCamera) {
                // frames are only decoded while the camera is in barcode mode (3)
                if (getOcrPreference().getCameraMode(mCamera.getContext()) == 3) {
                    executeCameraV2Detection(mCamera);
                }
            }

            @Override
            public void onPreviewFrame(byte[] imageData, Camera mCamera, ZCameraView mCameraView) {
                if (getOcrPreference().getCameraMode(mCameraView.getContext()) == 3) {
                    // Must be stored before the task is created, because
                    // ImageCameraV1BarcodeProcessor reads it in doInBackground to give the frame
                    // its width and height.
                    cameraPreviewSize = mCamera.getParameters().getPreviewSize();
                    executeCameraV1Detection(imageData, mCameraView);
                }
            }

            @Override
            public void onPreviewFrame(ZCameraTwoView mCameraTwoView) {
                if (getOcrPreference().getCameraMode(mCameraTwoView.getContext()) == 3) {
                    executeCameraV2Detection(mCameraTwoView);
                }
            }

            // Keeps at most one camera-one task in flight. PENDING runs the task built from the
            // frame that created it, FINISHED builds a fresh task from this frame, and a frame
            // arriving while the task is RUNNING is dropped.
            private void executeCameraV1Detection(byte[] data, ZCameraView cameraView) {
                if (imageCamerav1BarcodeProcessor == null) {
                    imageCamerav1BarcodeProcessor = new ImageCameraV1BarcodeProcessor(data, cameraView, ZBadgeRecognizer.this);
                }
                switch (imageCamerav1BarcodeProcessor.getStatus()) {
                    case PENDING:
                        imageCamerav1BarcodeProcessor.execute();
                        break;
                    case FINISHED:
                        imageCamerav1BarcodeProcessor = new ImageCameraV1BarcodeProcessor(data, cameraView, ZBadgeRecognizer.this);
                        imageCamerav1BarcodeProcessor.execute();
                        break;
                }
            }

            // Same one-task-at-a-time rule as the camera-one path. v2Camera is either a
            // ZCameraTwoView or a CameraXManager, and the task pulls its bitmap from it only when
            // it runs.
            private void executeCameraV2Detection(Object v2Camera) {
                if (imageCamera2BarcodeProcessor == null) {
                    imageCamera2BarcodeProcessor = new ImageCamera2BarcodeProcessor(v2Camera, ZBadgeRecognizer.this);
                }
                switch (imageCamera2BarcodeProcessor.getStatus()) {
                    case PENDING:
                        imageCamera2BarcodeProcessor.execute();
                        break;
                    case FINISHED:
                        imageCamera2BarcodeProcessor = new ImageCamera2BarcodeProcessor(v2Camera, ZBadgeRecognizer.this);
                        imageCamera2BarcodeProcessor.execute();
                        break;
                }
            }
        });
        // Called once registration is done. The message is the only detail passed to the listener.
        ZohoScanEngine.getInstance().getInitListener().onInitSuccess("Barcode initiated success");
    }

    /**
     * The object to recognize may be a Bitmap or a file path String. Any other type, or a file
     * that decodes to null, produces a "bad input data" failure. The result arrives later through
     * sendResult.
     */
    public void recognizeBarcode(RecognitionIntent recognitionIntent) {
        Long imageID = recognitionIntent.getImageID();
        Object mImage = recognitionIntent.getObjectToRecognize();
        new RecognizeBarcode(ZBadgeRecognizer.this, mImage).execute(imageID);
    }

    /**
     * One-shot still-image decoder. It holds the recognizer weakly and returns a result tagged
     * with the image ID passed to execute().
     */
    public static class RecognizeBarcode extends AsyncTask<Long, Void, RecognitionResult> {
        WeakReference<ZBadgeRecognizer> zBadgeRecognizerWeakReference;
        Object mImage;
        /**
         * Longest-side thresholds in pixels, used to pick a downscale divisor before decoding.
         */
        int max = 4000, medium = 3000, small = 2000;

        public RecognizeBarcode(ZBadgeRecognizer zBadgeRecognizer, Object mImage) {
            this.zBadgeRecognizerWeakReference = new WeakReference<>(zBadgeRecognizer);
            this.mImage = mImage;
        }

        private void clearBitmap(Bitmap mImage) {
            if (mImage != null) {
                mImage.recycle();
            }
        }

        /**
         * Builds a result with the success flag false. errMessage can be null when the caught
         * exception has no message.
         */
        private RecognitionResult sendFailureMessage(ZBadgeRecognizer zBadgeRecognizer, String errMessage, Long imageID) {
            RecognitionError err = new RecognitionError(zBadgeRecognizer.regError, errMessage);
            RecognitionResult result = new RecognitionResult(err, false);
            result.setImageID(imageID);
            return result;
        }

        private RecognitionResult sendSuccessBarcodeResult(BarcodeData barcodeData, Long imageID) {
            RecognitionResult result = new RecognitionResult(barcodeData, true);
            result.setImageID(imageID);
            return result;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            zBadgeRecognizerWeakReference.get().isBarcodeProcessing = true;
        }

        /**
         * Runs off the main thread. It downsizes the image, reads its pixels, decodes them with
         * the shared reader and wraps the outcome in a result, so every path returns a result
         * rather than throwing.
         */
        @SuppressLint("WrongThread")
        @Override
        public RecognitionResult doInBackground(Long... imageId) {
            ZBadgeRecognizer zBadgeRecognizer = zBadgeRecognizerWeakReference.get();
            Bitmap mImage = null;
            Bitmap newBitmap = null;
            try {
                // A Bitmap is used as given. A String is treated as a path and decoded from disk,
                // which gives null for an unreadable file.
                if (this.mImage instanceof Bitmap) {
                    mImage = (Bitmap) this.mImage;
                    newBitmap = mImage;
                } else if (this.mImage instanceof String) {
                    mImage = BitmapFactory.decodeFile((String) this.mImage);
                    newBitmap = mImage;
                }
                if (mImage != null) {
                    int newW = mImage.getWidth();
                    int newH = mImage.getHeight();
                    // Picks the divisor from the longest side: above 4000 both sides are divided
                    // by 4, above 3000 by 3, above 2000 by 2, and otherwise the size is kept. For
                    // example, 4032x3024 becomes 1008x756 and 2500x1800 becomes 1250x900, with
                    // integer division dropping any remainder.
                    int highestPos = Math.max(mImage.getWidth(), mImage.getHeight());
                    if (highestPos > max) {
                        newW = mImage.getWidth() / 4;
                        newH = mImage.getHeight() / 4;
                    } else if (highestPos > medium) {
                        newW = mImage.getWidth() / 3;
                        newH = mImage.getHeight() / 3;
                    } else if (highestPos > small) {
                        newW = mImage.getWidth() / 2;
                        newH = mImage.getHeight() / 2;
                    }
                    // newBitmap is repointed here, so the finally block recycles the scaled
                    // bitmap.
                    mImage = Bitmap.createScaledBitmap(mImage, newW, newH, false);
                    newBitmap = mImage;
                    // One packed ARGB int per pixel, read row by row with a stride of newW.
                    int[] pixels = new int[newW * newH];
                    mImage.getPixels(pixels, 0, newW, 0, 0, newW, newH);

                    j_2 source = new j_2(newW, newH, pixels);
                    i_2 bitmap = new i_2(new h_2(source), 22);

                    // A fresh all-formats map is built here instead of reusing
                    // getDecodeHintType(). Still images get no TRY_HARDER hint.
                    Map<c_2, Object> decodeHintType = new EnumMap<>(c_2.class);
                    decodeHintType.put(c_2.POSSIBLE_FORMATS, EnumSet.allOf(a_2.class));
                    m result = zBadgeRecognizer.getReader().a(bitmap, decodeHintType);
                    BarcodeData barcodeData = new BarcodeData();
                    // Only a d_2 parse result adds contact details. Any other barcode keeps just
                    // its content and format name.
                    V_2 parsedResult = n_2.g(result);
                    if ((parsedResult instanceof d_2)) {
                        BarcodeContactInfoData barcodeContactInfoData = zBadgeRecognizer.parseBarcode((d_2) parsedResult);
                        barcodeData.setBarcodeContactInfoData(barcodeContactInfoData);
                    }
                    barcodeData.setContent(result.a);
                    barcodeData.setFormat(result.d.name());
                    return sendSuccessBarcodeResult(barcodeData, imageId[0]);
                } else {
                    return sendFailureMessage(zBadgeRecognizer, "bad input data", imageId[0]);
                }
            } catch (Exception e) {
                // Any exception from reading or decoding becomes a failure result carrying that
                // exception's message.
                return sendFailureMessage(zBadgeRecognizer, e.getMessage(), imageId[0]);
            } finally {
                // Runs on every path. It resets the shared reader for the next task and recycles
                // whatever newBitmap last pointed to.
                zBadgeRecognizer.getReader().reset();
                clearBitmap(newBitmap);
            }
        }

        @Override
        public void onPostExecute(RecognitionResult recognitionResult) {
            super.onPostExecute(recognitionResult);
            zBadgeRecognizerWeakReference.get().sendResult(recognitionResult);
        }
    }

    /**
     * Decodes one preview bitmap taken from a ZCameraTwoView or a CameraXManager. It tries the
     * frame as captured, then rotated, and hands any match to that camera's barcode callback.
     */
    public static class ImageCamera2BarcodeProcessor extends AsyncTask<Long, Void, BarcodeDataModel> {
        WeakReference<Object> zCameraTwoViewWeakReference;
        WeakReference<ZBadgeRecognizer> zBadgeRecognizerWeakReference;
        Bitmap mImage;

        public ImageCamera2BarcodeProcessor(Object zCameraTwoViewWeakReference, ZBadgeRecognizer zBadgeRecognizer) {
            this.zCameraTwoViewWeakReference = new WeakReference<>(zCameraTwoViewWeakReference);
            this.zBadgeRecognizerWeakReference = new WeakReference<>(zBadgeRecognizer);
        }

        /**
         * Returns null for a null or recycled bitmap and for any exception, so a frame without a
         * readable barcode just yields null.
         */
        private BarcodeDataModel decodeBarcodeFromBitmap(ZBadgeRecognizer zBadgeRecognizer, Bitmap bitmap) {
            if (bitmap != null && !bitmap.isRecycled()) {
                BarcodeDataModel model = null;
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

                    j_2 source = new j_2(width, height, pixels);
                    h_2 rbmp = new h_2(source);
                    m result = null;
                    i_2 binaryBitmap = new i_2(rbmp, 22);

                    // Copied so that TRY_HARDER stays local to this decode and the shared hint map
                    // is left unchanged.
                    Map<c_2, Object> decodeHintType = new EnumMap<>(zBadgeRecognizer.getDecodeHintType());
                    // Enable TRY_HARDER for preview frames
                    decodeHintType.put(c_2.TRY_HARDER, true);
                    try {
                        result = zBadgeRecognizer.getReader().a(binaryBitmap, decodeHintType);
                    } catch (la.h_2 e) {
                        // If the first attempt throws la.h_2, the same source is retried wrapped
                        // in g_2 instead of h_2. Any other exception, or a failed retry, goes to
                        // the outer catch and yields null.
                        g_2 scmp = new g_2(source);
                        result = zBadgeRecognizer.getReader().a(new i_2(scmp, 22), decodeHintType);
                    }

                    model = new BarcodeDataModel();
                    V_2 parsedResult = n_2.g(result);
                    if ((parsedResult instanceof d_2)) {
                        BarcodeContactInfoData barcodeContactInfoData = zBadgeRecognizer.parseBarcode((d_2) parsedResult);
                        model.setBarcodeContactInfoData(barcodeContactInfoData);
                    }
                    model.setContent(result.a);
                    model.setFormat(result.d.name());
                } catch (Exception e) {
                    return null;
                } finally {
                    zBadgeRecognizer.getReader().reset();
                }
                return model;
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            zBadgeRecognizerWeakReference.get().isBarcodeProcessing = true;
        }

        @SuppressLint("WrongThread")
        @Override
        public BarcodeDataModel doInBackground(Long... params) {
            ZBadgeRecognizer zBadgeRecognizer = zBadgeRecognizerWeakReference.get();
            try {
                // A ZCameraTwoView supplies its transformed image, or the texture view's current
                // bitmap when that is null. Any other referent is cast to CameraXManager and asked
                // for its preview bitmap.
                if (zCameraTwoViewWeakReference.get() instanceof ZCameraTwoView) {
                    ZCameraTwoView zCameraTwoView = (ZCameraTwoView) zCameraTwoViewWeakReference.get();
                    mImage = zCameraTwoView.getTransformImage();
                    if (mImage == null) {
                        mImage = zCameraTwoView.getAutoFitTextureView().getBitmap();
                    }
                } else {
                    CameraXManager zCameraTwoView = (CameraXManager) zCameraTwoViewWeakReference.get();
                    mImage = zCameraTwoView.getPreviewBitmap();
                }
                if (mImage != null && !mImage.isRecycled()) {
                    BarcodeDataModel model = decodeBarcodeFromBitmap(zBadgeRecognizer, mImage);

                    if (model == null) {
                        // When the captured frame fails, up to three rotated copies are tried in
                        // the order 90, 180, 270, stopping at the first match.
                        int[] angleList = new int[]{90, 180, 270};
                        for (int angle : angleList) {
                            Bitmap rotateBitmap = CameraUtils.getCameraRotateBitmap(mImage, angle);
                            // Skips a null rotation and one that returned the source itself, so
                            // mImage is not recycled inside the loop. Each rotated copy is
                            // recycled right after its attempt.
                            if (rotateBitmap != null && rotateBitmap != mImage) {
                                try {
                                    model = decodeBarcodeFromBitmap(zBadgeRecognizer, rotateBitmap);
                                } finally {
                                    zBadgeRecognizer.clearBitmap(rotateBitmap);
                                }
                                if (model != null) {
                                    break;
                                }
                            }
                        }
                    }
                    return model;
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            } finally {
                // Recycles the captured frame and resets the reader whether the decode matched,
                // failed or threw.
                zBadgeRecognizer.clearBitmap(mImage);
                zBadgeRecognizer.getReader().reset();
            }
        }

        /**
         * Looks up the callback only when the task ends, so a camera collected in the meantime
         * gets nothing. A null model also sends nothing, and the processing flag is cleared in
         * every case.
         */
        @Override
        public void onPostExecute(BarcodeDataModel model) {
            super.onPostExecute(model);
            ZCameraCallback.BarcodeDataCallback barcodeDataCallback = null;
            Object camera = zCameraTwoViewWeakReference.get();
            if (camera instanceof ZCameraTwoView) {
                barcodeDataCallback = ((ZCameraTwoView) camera).getBarcodeDataCallback();
            } else if (camera != null) {
                barcodeDataCallback = ((CameraXManager) camera).getBarcodeDataCallback();
            }
            if (model != null && barcodeDataCallback != null) {
                barcodeDataCallback.barcodeSuccess(model);
            }
            zBadgeRecognizerWeakReference.get().isBarcodeProcessing = false;
        }
    }

    /**
     * Decodes a raw camera-one preview buffer using the preview size recorded by the frame hook.
     */
    public static class ImageCameraV1BarcodeProcessor extends AsyncTask<Long, Void, BarcodeDataModel> {
        WeakReference<ZCameraView> zCameraViewWeakReference;
        WeakReference<ZBadgeRecognizer> zBadgeRecognizerWeakReference;
        byte[] nv1bytes;

        public ImageCameraV1BarcodeProcessor(byte[] data, ZCameraView zCameraViewWeakReference, ZBadgeRecognizer zBadgeRecognizer) {
            this.zCameraViewWeakReference = new WeakReference<>(zCameraViewWeakReference);
            this.zBadgeRecognizerWeakReference = new WeakReference<>(zBadgeRecognizer);
            this.nv1bytes = data;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            zBadgeRecognizerWeakReference.get().isBarcodeProcessing = true;
        }

        @Override
        public BarcodeDataModel doInBackground(Long... params) {
            ZBadgeRecognizer zBadgeRecognizer = zBadgeRecognizerWeakReference.get();
            // Relies on onPreviewFrame having stored the size before this task was created.
            Camera.Size previewSize = zBadgeRecognizer.getCameraPreviewSize();
            // The source covers the whole frame, from offset 0,0 across the full preview width and
            // height.
            la.i_2 source = new la.i_2(nv1bytes, previewSize.width, previewSize.height, 0, 0, previewSize.width, previewSize.height);

            h_2 rbmp = new h_2(source);
            m result = null;
            i_2 binaryBitmap = new i_2(rbmp, 22);
            BarcodeDataModel model = null;
            try {
                // Uses the shared hints unchanged, with no TRY_HARDER, no second binarization and
                // no rotation retries.
                result = zBadgeRecognizer.getReader().a(binaryBitmap, zBadgeRecognizer.getDecodeHintType());
                model = new BarcodeDataModel();
                V_2 parsedResult = n_2.g(result);

                if ((parsedResult instanceof d_2)) {
                    BarcodeContactInfoData barcodeContactInfoData = zBadgeRecognizer.parseBarcode((d_2) parsedResult);
                    model.setBarcodeContactInfoData(barcodeContactInfoData);
                }
                model.setContent(result.a);
                model.setFormat(result.d.name());
            } catch (Exception e) {
                // Any exception yields null, which onPostExecute treats as no result.
                return null;
            } finally {
                zBadgeRecognizer.getReader().reset();
            }
            return model;
        }

        /**
         * Only a non-null model reaches the view's barcode callback. The processing flag is
         * cleared either way.
         */
        @Override
        public void onPostExecute(BarcodeDataModel model) {
            super.onPostExecute(model);
            ZCameraView zCameraView = zCameraViewWeakReference.get();
            ZCameraCallback.BarcodeDataCallback barcodeDataCallback = zCameraView != null ? zCameraView.getBarcodeDataCallback() : null;
            if (model != null && barcodeDataCallback != null) {
                barcodeDataCallback.barcodeSuccess(model);
            }
            zBadgeRecognizerWeakReference.get().isBarcodeProcessing = false;
        }
    }
}

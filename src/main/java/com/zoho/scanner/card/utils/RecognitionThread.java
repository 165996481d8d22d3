/*
 * Runs one business-card recognition job and reports its outcome as a RecognitionResult through
 * RecognitionManagerImpl's callback on the main looper. run either hands the image path to
 * AIRecognitionManager or calls the BCR SDK, which reports back through onRecognize and then
 * onImageProcessed. onRecognize stores the contact in mContactInfo, and onImageProcessed parses it
 * into the result. If the SDK returns a nonzero code and ZCardRecognizer.hasBCRInitSuccess is
 * false, a path-based job falls back to ML Kit text recognition: runGoogleOcr creates the
 * recognizer and then recognizeText uses it. Every success and failure branch ends in sendResult.
 */
package com.zoho.scanner.card.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pelrofen.sdk.BCRSDK;
import com.pelrofen.sdk.ContactInfo;
import com.zoho.scanner.card.ZCardRecognizer;
import com.zoho.scanner.card.ai.AIRecognitionListener;
import com.zoho.scanner.card.ai.AIRecognitionManager;
import com.zoho.scanner.card.ai.model.AIResponse;
import com.zoho.scanner.model.BCRContact;
import com.zoho.scanner.utils.Log;
import com.zoho.scanner.utils.StorageUtil;
import com.zoho.scanner.zocr.RecognitionError;
import com.zoho.scanner.zocr.RecognitionManagerImpl;
import com.zoho.scanner.zocr.RecognitionResult;

import com.google.mlkit.vision.common.InputImage;

import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import com.google.mlkit.vision.text.TextRecognition;

import java.io.File;
import java.io.IOException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class RecognitionThread implements Runnable,
        BCRSDK.ResultCallback {

    private static final String TAG = "ScanTracker";

    /**
     * Set by runGoogleOcr for each OCR run just before recognizeText reads it.
     */
    private TextRecognizer recognizer;

    private int[] mLanguages;
    private String mPath;
    private Long cardImageID;
    private byte[] mImgArr;
    private Context mContext;
    /**
     * Written by onRecognize only for codes of 0 or more and read by onImageProcessed; if it is
     * still null there, no result is sent for the job.
     */
    private ContactInfo mContactInfo = null;
    /**
     * Only the path constructor sets these two flags, so byte-array jobs keep both false and
     * always take the BCR SDK branch.
     */
    private boolean useAI;
    private boolean isLocal;

    /**
     * The path constructor leaves mImgArr null, so BCR recognition uses the file path.
     */
    public RecognitionThread(Context context, String path, Long cardImageID, int[] languages, boolean isLocalImage, boolean  useAIRecognition) {
        mContext = context;
        mPath = path;
        this.cardImageID = cardImageID;
        mLanguages = languages;
        this.useAI = useAIRecognition;
        this.isLocal = isLocalImage;
    }

    /**
     * mPath stays null here, so this job can neither use AI recognition nor fall back to Google
     * OCR.
     */
    public RecognitionThread(Context context, byte[] imgArrays, Long cardImageID, int[] languages) {
        mContext = context;
        mImgArr = imgArrays;
        this.cardImageID = cardImageID;
        mLanguages = languages;
    }

    @Override
    public synchronized void run() {
        Log.d(TAG, "Recognition start, useAI=" + useAI + ", isLocal=" + isLocal
                + ", imageID=" + cardImageID + ", path=" + mPath);

        if (useAI) {
            recognizeUsingAI();
        } else {
            recognizeUsingBCRSDK();
        }
    }

    private void recognizeText(InputImage image, File imgFile) {
        Log.d(TAG, "Google OCR processing image: " + imgFile.getPath());
        // runGoogleOcr sets recognizer just before this call.
        Task<Text> result = recognizer.process(image);
        // The completion listener captures this local copy, so it closes the client that processed
        // this image even if the field is later reassigned.
        final TextRecognizer activeRecognizer = recognizer;
        result.addOnCompleteListener(new OnCompleteListener<Text>() {
            @Override
            public void onComplete(Task<Text> task) {
                activeRecognizer.close();
            }
        });
        // Success is delivered on the main thread, while the failure listener below is registered
        // without an executor.
        result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Text>() {
            @Override
            public void onSuccess(Text textResult) {
                Log.d(TAG, "Google OCR success, textLength=" + textResult.getText().length());
                // The raw recognized text goes through the regex parser, and the result points at
                // the original file, whereas the SDK branch stores a copied file.
                BCRContact bcrContact = BusinessCardParser.parseCardWithRegex(textResult.getText());
                bcrContact.setImgPath(imgFile.getPath());
                RecognitionResult result = new RecognitionResult(bcrContact, true);
                result.setImageID(cardImageID);
                sendResult(result);
            }
        });

        result.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "Google OCR failure: " + e.getMessage());
                // Uses the same code 404 and recError entry -8 as sendOcrFailure, so the caller
                // sees both OCR failure paths alike.
                RecognitionError recognitionError = new RecognitionError(404,
                        new Components().recError.get(-8));
                RecognitionResult recognitionResult = new RecognitionResult(recognitionError,
                        false);
                recognitionResult.setImageID(cardImageID);
                recognitionResult.setSuccess(false);
                sendResult(recognitionResult);
            }
        });
    }

    /**
     * InputImage.fromFilePath can throw IOException; recognizeUsingBCRSDK catches it and reports
     * an OCR failure.
     */
    private void runGoogleOcr(String imgPath) throws IOException {
        Log.d(TAG, "Google OCR started for path: " + imgPath);
        File imgFile = new File(imgPath);
        // A missing file is logged and reported as an OCR failure for this image.
        if (imgFile.exists()) {
            InputImage image = InputImage.fromFilePath(mContext, Uri.fromFile(imgFile));
            // A fresh client is made for each run and is closed by recognizeText once processing
            // completes.
            this.recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            recognizeText(image, imgFile);
        } else {
            Log.e(TAG, "Google OCR failed, file does not exist: " + imgPath);
            sendOcrFailure();
        }
    }

    private void sendOcrFailure() {
        RecognitionError recognitionError = new RecognitionError(404,
                new Components().recError.get(-8));
        RecognitionResult recognitionResult = new RecognitionResult(recognitionError, false);
        recognitionResult.setImageID(cardImageID);
        recognitionResult.setSuccess(false);
        sendResult(recognitionResult);
    }

    @Override
    public boolean onRecognize(int position, ContactInfo contactInfo) {
        Log.d(TAG, "BCR SDK onRecognize, code=" + position);
        if(position >= 0) {
            mContactInfo = contactInfo;
        }
        return true;
    }

    @Override
    public boolean onImageProcessed(int position, String imgPath) {
        Log.d(TAG, "BCR SDK onImageProcessed, code=" + position + ", path=" + imgPath);
        if(position >= 0) {
            if (mContactInfo != null) {
                Log.d(TAG, "BCR SDK parsing contact and sending result");
                File imgFile = new File(imgPath);
                // The processed image is copied through StorageUtil, and the copy's path is stored
                // on the parsed contact.
                String copiedFile = StorageUtil.copyTo(mContext, imgFile);
                BCRContact bcrContact = BusinessCardParser.parseCard(mContactInfo, copiedFile);
                RecognitionResult result = new RecognitionResult(bcrContact, true);
                result.setImageID(cardImageID);
                sendResult(result);
            } else {
                Log.e(TAG, "BCR SDK onImageProcessed skipped, contact info is null");
            }
        }
        return true;
    }

    @Override
    public boolean onReceivePrecisedResult(int position, ContactInfo contactInfo) {
        Log.d(TAG, "BCR SDK onReceivePrecisedResult, code=" + position + ", contactInfo=" + contactInfo);
        return false;
    }

    private void recognizeUsingBCRSDK() {
        Log.d(TAG, "BCR SDK recognition started");
        // Starts at 0, so when neither a path nor bytes are present no error branch runs and
        // nothing is reported.
        int ret = 0;
        int[] langs = mLanguages;
        // A null or empty language list falls back to the single code 11.
        if (langs == null || langs.length == 0) {
            langs = new int[]{11};
        }
        if (mPath != null) {
            Log.d(TAG, "BCR SDK recognizing from path: " + mPath);
            ret = BCRSDK.getInstance().RecognizeCard(mPath, langs, true, false, this);
        } else if (mImgArr != null) {
            Log.d(TAG, "BCR SDK recognizing from byte array, size=" + mImgArr.length);
            ret = BCRSDK.getInstance().RecognizeCard(mImgArr, langs, true, false, this);
        } else {
            Log.d(TAG, "BCR SDK recognition skipped, no image source available");
        }

        // A nonzero code either becomes the error result directly, for example ret -3 giving
        // RecognitionError(-3, recError.get(-3)), or, when the SDK never initialized, triggers the
        // OCR fallback.
        if (ret != 0) {
            Log.d(TAG, "BCR SDK recognition failed, ret=" + ret);
            if (ZCardRecognizer.hasBCRInitSuccess) {
                RecognitionError recognitionError = new RecognitionError(ret, new Components().recError.get(ret));
                RecognitionResult recognitionResult = new RecognitionResult(recognitionError, false);
                recognitionResult.setImageID(cardImageID);
                recognitionResult.setSuccess(false);
                sendResult(recognitionResult);
            } else {
                Log.d(TAG, "BCR SDK not initialized, falling back to Google OCR");
                // Without a path there is no fallback, so a byte-array job whose SDK failed to
                // initialize sends no result.
                if (mPath != null) {
                    try {
                        runGoogleOcr(mPath);
                    } catch (IOException e) {
                        Log.e(TAG, "Google OCR failed to start: " + e.getMessage());
                        e.printStackTrace();
                        sendOcrFailure();
                    }
                }

            }
        }
    }

    /**
     * Posts to the main looper and looks up the manager's callback only when the posted task runs.
     */
    private void sendResult(RecognitionResult result) {
        Log.d(TAG, "Card result sent, success=" + result.isSuccess() + ", imageID=" + cardImageID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RecognitionManagerImpl.getInstance().getCallBack().onRecognitionCompleted(result);
            }
        });
    }

    private void recognizeUsingAI() {
        Log.d(TAG, "AI recognition started, isLocal=" + isLocal + ", path=" + mPath);
        // AI recognition needs a file path; without one the job ends with an AI failure result.
        if (mPath == null) {
            Log.e(TAG, "AI recognition failed, image path not available");
            sendAIRecognitionFailure("Image path not available");
            return;
        }

        AIRecognitionListener aiRecognitionListener = new AIRecognitionListener() {
            @Override
            public void onRecognitionSuccess(AIResponse aiResponse) {
                Log.d(TAG, "AI recognition success, status=" + aiResponse.getStatus()
                        + ", code=" + aiResponse.getCode());
                // The AI response is parsed against the original path; unlike the SDK branch, no
                // copy is made.
                BCRContact bcrContact = BusinessCardParser.parseCard(aiResponse, mPath);
                RecognitionResult result = new RecognitionResult(bcrContact, true);
                result.setImageID(cardImageID);
                sendResult(result);
            }

            @Override
            public void onRecognitionFailure(String errorMessage) {
                Log.e(TAG, "AI recognition failure: " + errorMessage);
                sendAIRecognitionFailure(errorMessage);
            }
        };

        AIRecognitionManager.INSTANCE.recognizeBusinessCard(mPath, isLocal, aiRecognitionListener);
    }

    private void sendAIRecognitionFailure(String errorMessage) {
        Log.d(TAG, "Sending AI recognition failure result, error=" + errorMessage);
        // All AI failures use code -13 and carry the listener's message text.
        RecognitionError error = new RecognitionError(-13, errorMessage);
        RecognitionResult result = new RecognitionResult(error, false);
        result.setImageID(cardImageID);
        result.setSuccess(false);
        sendResult(result);
    }
}

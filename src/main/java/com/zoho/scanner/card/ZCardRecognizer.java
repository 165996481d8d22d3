/*
 * Runs business-card recognition through the BCR native engine. init starts an AsyncTask that
 * copies two data files into an app-private folder, starts the engine with the configured API key
 * and reports the resulting status to a listener, setting the static hasBCRInitSuccess flag on
 * status 0. recognizeCard takes a RecognitionIntent whose object is either a Bitmap or a file
 * path. A Bitmap is first written to a JPEG in the app's files directory; either way, a
 * RecognitionThread is then started with the path, languages, flags and cardImageID. That ID is
 * instance state shared by the synchronized recognizeCard and the bitmap store callback.
 */
package com.zoho.scanner.card;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelrofen.nativelib.BCREngine;
import com.pelrofen.sdk.BCRSDK;
import com.zoho.scanner.card.utils.Components;
import com.zoho.scanner.card.utils.RecognitionThread;
import com.zoho.scanner.listeners.RecognizerInitListener;
import com.zoho.scanner.utils.Log;
import com.zoho.scanner.utils.StorageUtil;
import com.zoho.scanner.zocr.RecognitionIntent;
import com.zoho.scanner.zocr.ZohoScanEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class ZCardRecognizer {


    private static final String TAG = "ZCardRecognizer";
    private static final int DEFAULT_LANG_SIZE = 3;
    /**
     * Set to true in CardEngineInitTask.onPostExecute on status 0, whether or not a listener was
     * given; this class never sets it back to false.
     */
    public static boolean hasBCRInitSuccess = false;
    /**
     * Overwritten by every recognizeCard call and read only when a RecognitionThread is built. For
     * bitmaps that happens after the file store completes, when the ID of that request is set again
     * under this object's lock.
     */
    private Long cardImageID = 0L;

    /**
     * Path variant: delegates straight to startCardRecognize, which reads cardImageID when the
     * RecognitionThread is built, so the ID set just before in recognizeCard is the one passed on.
     */
    private void recognizeText(String imagePath, Context context, int[] recogLanguages, boolean isLatinCharSet, boolean zohoCard) {
        startCardRecognize(imagePath, context, recogLanguages, isLatinCharSet, zohoCard);
    }

    private void startCardRecognize(String imagePath, Context applicationContext, int[] recogLanguages, boolean isLatinCharSet, boolean zohoCard) {
        // Each request gets its own new Thread and nothing is returned, so the caller does not
        // wait for recognition.
        new Thread(new RecognitionThread(applicationContext, imagePath, cardImageID, recogLanguages, isLatinCharSet, zohoCard)).start();
    }

    private void recognizeText(Bitmap image, Context context, int[] recogLanguages, boolean isLatinCharSet, boolean zohoCard) {
            // Every bitmap goes to its own file. The imageID handed to the callback is ignored and
            // the cardImageID of this request is used instead.
            final Long requestImageID = cardImageID;
            StorageUtil.storeBitmapInFilePath(image, context.getFilesDir().getAbsolutePath() + File.separator + "card_" + UUID.randomUUID() + ".jpg", new StorageUtil.ImageStoreInFileCallBack() {
                @Override
                public void storeImageFileInFailure(String storedImagePath) {
                    // On a failed store only a debug line is logged: no recognition thread starts
                    // and no listener is told.
                    Log.d("ScanTracker", "Card Mode storeImageFileInFailure");
                }

                @Override
                public void storeImageFileInSuccess(String storedImagePath, Long imageID) {
                    // Locking on the outer instance makes restoring cardImageID and reading it in
                    // startCardRecognize one step, so a recognizeCard call, which locks the same
                    // object, cannot change the ID in between.
                    synchronized (ZCardRecognizer.this) {
                        cardImageID = requestImageID;
                        // Goes through the static recognizeStoredImage into the path variant of
                        // recognizeText, so bitmaps and paths reach RecognitionThread the same
                        // way.
                        recognizeStoredImage(ZCardRecognizer.this, storedImagePath, context, recogLanguages, isLatinCharSet, zohoCard);
                    }
                }
            }, 0L);
    }

    /**
     * Builds a RecognitionThread from raw image bytes and the languages only, without the
     * latin-charset and zohoCard flags.
     */
    private void startCardRecognize(byte[] imageBytes,Context applicationContext,int[] recognitionLang)
    {
        new Thread(new RecognitionThread(applicationContext,imageBytes,cardImageID,recognitionLang)).start();
    }

    public static void ReleaseEngine() {
        BCREngine.ReleaseEngine();
    }
    /**
     * Takes the target instance explicitly, so a stored file path can be recognized on that
     * instance with its current cardImageID.
     */
    public static void recognizeStoredImage(ZCardRecognizer zCardRecognizer, String storedImagePath, Context context, int[] recogLanguages, boolean isLatinCharSet,boolean zohoCard) {
        zCardRecognizer.recognizeText(storedImagePath, context, recogLanguages, isLatinCharSet, zohoCard);
    }

    private static ZCardRecognizer cardScanner;

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static ZCardRecognizer getInstance() {
        if (cardScanner == null) {
            cardScanner = new ZCardRecognizer();
        }
        return cardScanner;
    }


    /**
     * Returns at once; the outcome reaches mListener on the main thread through onPostExecute.
     */
    public void init(Context applicationContext, RecognizerInitListener mListener) {

        CardEngineInitTask cardEngineInitTask = new CardEngineInitTask(mListener);

        cardEngineInitTask.execute(applicationContext);
    }


    /**
     * Status 0 means success, 101 means no API key, and 207 means native-library loading failed;
     * any other value is whatever InitEngine returned. onPostExecute turns nonzero codes into
     * messages through Components.initError.
     */
    public static class CardEngineInitTask extends AsyncTask<Context, Void, Integer> {

        private static final int ERROR_NATIVE_LIB_NOT_FOUND = 207;
        private final RecognizerInitListener mListener;

        public CardEngineInitTask(RecognizerInitListener listener) {
            mListener = listener;
        }

        @Override
        public Integer doInBackground(Context... contexts) {

            // Read from a static field when the task runs, so the key must be set before init is
            // called; a null key returns 101, which initError maps to an app-key message.
            String apiKey = ZohoScanEngine.bcrApiKey;
            if (apiKey == null) {
                return 101; //api key error
            }

            // Only the first Context is used; init passes exactly one.
            Context context = contexts[0];

            File bcrSdkFolder = Components.getBcrSdkFolder(context);
            // Created once; an existing folder and the files already copied into it are reused on
            // later inits.
            if (bcrSdkFolder.exists() == false) {
                bcrSdkFolder.mkdirs();
            }

            try {
                // Both files must be on disk before InitEngine, which receives their absolute
                // paths; copyTmpData returns the path whether or not its copy succeeded.
                String webPath = copyTmpData(bcrSdkFolder.getAbsolutePath() + File.separator + Components.BCR_TEMPLATE, Components.BCR_TEMPLATE, context);
                String addressPath = copyTmpData(bcrSdkFolder.getAbsolutePath() + File.separator + Components.BCR_ADDRESS_PARSER, Components.BCR_ADDRESS_PARSER, context);
                // Runs on the background thread; its integer result becomes the task's status, and
                // the update callback does nothing.
                int isEngineInit = BCRSDK.getInstance().InitEngine(context, bcrSdkFolder, webPath, addressPath, apiKey, new BCRSDK.OnUpdateCallback() {
                    @Override
                    public void onEngineUpdate(String oldEngine, String newEngine) {
                        // Engine update event
                    }
                });
                Log.d(TAG, isEngineInit + "");
                return isEngineInit;
            } catch (UnsatisfiedLinkError error) {
                // Native loading failures map to a specific code instead of crashing.
                Log.e(TAG, "BCR native library not found", error);
                return ERROR_NATIVE_LIB_NOT_FOUND;
            } catch (NoSuchMethodError error) {
                Log.e(TAG, "BCR native library or ABI mismatch", error);
                return ERROR_NATIVE_LIB_NOT_FOUND;
            }
        }

        /**
         * Copies the named asset to path once: any existing file, even an empty one, is kept and
         * its path returned at once. Bytes are streamed in 1 KB chunks; if the copy throws, the
         * partial file is deleted and the path is still returned.
         */
        private String copyTmpData(String path, String fileName, Context context) {
            File out = new File(path);
            if (out.exists()) {
                return out.getAbsolutePath();
            }

            if (out.exists() && out.length() == 0) {

            } else {
                AssetManager assetManager = context.getResources().getAssets();
                InputStream in = null;
                OutputStream output = null;
                try {
                    in = assetManager.open(fileName);
                    output = new FileOutputStream(out);

                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        output.write(buf, 0, len);
                    }
                    output.close();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Deleting the partial file makes the next init try the copy again, since the
                    // early return skips only files that exist.
                    out.delete();
                } finally {
                    try {
                        if (output != null)
                            output.close();

                        if (in != null)
                            in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            return out.getAbsolutePath();
        }

        @Override
        public void onPostExecute(Integer status) {
            super.onPostExecute(status);

            // Any status other than 0 counts as failure, including the negative and positive codes
            // alike.
            if (status == 0) {
                hasBCRInitSuccess = true;
            }
            if (mListener != null) {
                if (status != 0) {
                    String errorMsg = "Init BCR failed";
                    // A new Components is built just to read its instance map. A code with no
                    // entry keeps the generic "Init BCR failed" text; for example 207 yields the
                    // native-library message, prefixed with TAG.
                    String statusMsg = new Components().initError.get(status);
                    if (statusMsg != null) {
                        errorMsg = statusMsg;
                    }
                    mListener.onInitError(TAG + ": " + errorMsg, status);
                } else {
                    // Both callbacks are reached only when a listener was given.
                    hasBCRInitSuccess = true;
                    mListener.onInitSuccess("Bcr Initiated success");
                }
            }


        }
    }

    /**
     * Synchronized, so the cardImageID write and, for paths, the RecognitionThread construction
     * finish before another request can change the ID. isLocal() feeds the latin-charset flag and
     * canUseAI() the zohoCard flag. An object that is neither a Bitmap nor a String, including
     * null, is dropped after the start log, with no callback.
     */
    public synchronized void recognizeCard(RecognitionIntent recognitionIntent) {
        Log.d("ScanTracker","Recongnition request start");
        int[] recogLang = recognitionIntent.getLanguages();
        boolean isLatinCharSet = recognitionIntent.isLocal();
        boolean zohoCard = recognitionIntent.canUseAI();

        if (recognitionIntent.getObjectToRecognize() instanceof Bitmap) {
            Bitmap image = (Bitmap) recognitionIntent.getObjectToRecognize();
            // Set before the bitmap store begins; recognizeText captures it as this request's ID
            // for the store callback.
            cardImageID = recognitionIntent.getImageID();
            if (image != null) {
                recognizeText(image, recognitionIntent.getContext(), recogLang, isLatinCharSet, zohoCard);
            }
        } else if (recognitionIntent.getObjectToRecognize() instanceof String) {
            String imagePath = (String) recognitionIntent.getObjectToRecognize();
            cardImageID = recognitionIntent.getImageID();
            if (imagePath != null) {
                recognizeText(imagePath, recognitionIntent.getContext(), recogLang, isLatinCharSet, zohoCard);
            }
        }
    }

}

/*
 * Imports one file sent from a browser form. The request body is parsed into temporary files, and
 * the optional path parameter picks the target folder. The first parameter whose key names a
 * parsed file has its file renamed to the browser's file name under the Temp directory. That file
 * is typed by its extension and handed to WebFileUploader. The request thread then blocks on a
 * latch until the upload callback fires or a minute passes, and the outcome becomes the HTTP
 * answer.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.model.Document;
import com.zoho.android.documentscanner.utils.UserPreferences;
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession;
import com.zoho.android.documentscanner.wifiShare.protocols.http.NanoHTTPD;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status;
import com.zoho.android.documentscanner.wifiShare.uploader.WebFileUploader;
import com.zoho.android.documentscanner.wifiShare.util.DataUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Dispatcher class for uploading received files
 */
public class UploadFileDispatcher implements IDispatcher {

    /**
     * Name of the subdirectory of the app's internal files directory that received files are moved
     * into.
     */
    public static final String DIR_IN_SDCARD = "Temp";

    private Context context;

    public UploadFileDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Builds the path anew on each call and does not create the directory, so callers must create
     * it before writing into it.
     */
    public File storagePath() {
        File uploadDir = new File(context.getFilesDir() + File.separator + DIR_IN_SDCARD);
        return uploadDir;
    }

    @Override
    public Response handle(IHTTPSession session) {

        // Filled by parseBody with each uploaded field name mapped to the local path of that
        // part's saved content, which the later lookup by parameter key relies on.
        final Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return Response.newFixedLengthResponse(
                    "Internal Error IO Exception: " + ioe.getMessage());
        } catch (NanoHTTPD.ResponseException re) {
            re.printStackTrace();
            // Protocol errors keep the status that the exception carries and send its message as
            // plain text.
            return Response.newFixedLengthResponse(re.getStatus(), "text/plain", re.getMessage());
        }


        if (!files.isEmpty()) {
            Map<String, List<String>> parms = session.getParameters();
            // Zero is passed on to the uploader when the request has no path parameter.
            long folderId = 0;
            if (parms.get("path") != null) {
                // Every slash is stripped, so "/Receipts/" and "Receipts" resolve the same folder
                // name.
                String folderName = parms.get("path").get(0).replaceAll("/", "");
                folderId = DataUtil.INSTANCE.getFolderIdForName(folderName);
            }
            // Only the first parameter that matches a parsed file is imported, because the loop
            // returns after it; with several files, the map's iteration order decides which one
            // that is.
            for (Map.Entry<String, List<String>> entry : parms.entrySet()) {
                String key = entry.getKey();
                List<String> entity = entry.getValue();
                String fileName = files.get(key);

                if (!TextUtils.isEmpty(fileName)) {
                    String filePath = fileName;
                    if (entity != null && entity.size() > 0) {
                        // The received copy takes the name the browser sent, which gives its type
                        // (and a PDF's document name).
                        String filename = entity.get(entity.size() - 1);
                        // Only the last path segment is kept, so a sent name like "a/b/scan.pdf"
                        // lands as "scan.pdf" directly inside the Temp directory.
                        File named = new File(storagePath(), new File(filename).getName());
                        // The directory must exist before the rename; if renameTo fails, filePath
                        // keeps the original temporary path.
                        storagePath().mkdirs();
                        if (new File(fileName).renameTo(named)) filePath = named.getPath();
                    }
                    final File file = new File(filePath);
                    final List<File> uploadFiles = new ArrayList<>();
                    uploadFiles.add(file);

                    // The type is guessed from the file name's extension, for example a .pdf name
                    // gives application/pdf; an unknown extension falls back to
                    // application/octet-stream.
                    String mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                    if (mimeType == null) mimeType = "application/octet-stream";

                    // The listener deletes the received copy whether the upload succeeds or fails,
                    // and the answer waits for it.
                    final String[] failure = {null};
                    // Either callback counts this down exactly once, which releases the await
                    // below.
                    final CountDownLatch imported = new CountDownLatch(1);
                    new WebFileUploader(context).uploadWebFile(uploadFiles, mimeType, new WebFileUploader.WebUploadListener() {
                        public void onWebFileUploadSuccess(Document document) {
                            for (File fileToDelete : uploadFiles) {
                                fileToDelete.delete();
                            }
                            // Only a successful import flags the main screen to refresh.
                            new UserPreferences(DocScanApplication.context).saveShouldRefreshMainScreenPreference(true);
                            imported.countDown();
                        }

                        public void onWebFileUploadFailed(String errorMessage) {
                            for (File fileToDelete : uploadFiles) {
                                fileToDelete.delete();
                            }
                            failure[0] = errorMessage;
                            imported.countDown();
                        }
                    }, folderId);

                    try {
                        // An import that reports nothing within a minute counts as failed.
                        if (!imported.await(60, TimeUnit.SECONDS)) failure[0] = "Import timed out";
                    } catch (InterruptedException e) {
                        // An interruption also counts as a failure and reports the exception's
                        // message.
                        failure[0] = e.getMessage();
                    }
                    if (failure[0] != null) {
                        // Failures answer 500 with the message as plain text.
                        return Response.newFixedLengthResponse(Status.INTERNAL_ERROR, "text/plain", failure[0]);
                    }
                    // Success answers with an empty JSON object.
                    return Response.newFixedLengthResponse("{}");
                }
            }
        }
        // Reached when no file part arrived or no parameter key matched one; the text "404" is
        // sent as the body.
        return Response.newFixedLengthResponse("404");
    }
}

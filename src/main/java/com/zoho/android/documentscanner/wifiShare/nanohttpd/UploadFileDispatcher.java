package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.model.Document;
import com.zoho.android.documentscanner.utils.UserPreferences;
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession;
import com.zoho.android.documentscanner.wifiShare.protocols.http.NanoHTTPD;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response;
import com.zoho.android.documentscanner.wifiShare.uploader.WebFileUploader;
import com.zoho.android.documentscanner.wifiShare.util.DataUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatcher class for uploading received files
 */
public class UploadFileDispatcher implements IDispatcher {

    public static final String DIR_IN_SDCARD = "Temp";

    private Context context;

    public UploadFileDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Folder named "Temp" under the app's internal files dir; it is not created here.
     */
    public File storagePath() {
        File uploadDir = new File(context.getFilesDir() + File.separator + DIR_IN_SDCARD);
        return uploadDir;
    }

    @Override
    public Response handle(IHTTPSession session) {

        final Map<String, String> files = new HashMap<>();
        try {
            // Fills files with form field names mapped to the paths of the saved upload files.
            session.parseBody(files);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return Response.newFixedLengthResponse(
                    "Internal Error IO Exception: " + ioe.getMessage());
        } catch (NanoHTTPD.ResponseException re) {
            re.printStackTrace();
            return Response.newFixedLengthResponse(re.getStatus(), "text/plain", re.getMessage());
        }


        if (!files.isEmpty()) {
            Map<String, List<String>> parms = session.getParameters();
            long folderId = 0;
            // Only the first "path" value is used, with every slash removed ("/Invoices/" becomes
            // "Invoices"). Without it, folderId stays 0.
            if (parms.get("path") != null) {
                String folderName = parms.get("path").get(0).replaceAll("/", "");
                folderId = DataUtil.INSTANCE.getFolderIdForName(folderName);
            }
            for (Map.Entry<String, List<String>> entry : parms.entrySet()) {
                String key = entry.getKey();
                List<String> entity = entry.getValue();
                // Parameters with no matching uploaded file are skipped.
                String fileName = files.get(key);

                if (!TextUtils.isEmpty(fileName)) {
                    String filePath = fileName;
                    if (entity != null && entity.size() > 0) {
                        String filename = entity.get(entity.size() - 1);


                    }
                    final File file = new File(filePath);
                    final List<File> uploadFiles = new ArrayList<>();
                    uploadFiles.add(file);

                    String mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());

                    // The listener deletes the received copy whether the upload succeeds or fails.
                    new WebFileUploader(context).uploadWebFile(uploadFiles, mimeType, new WebFileUploader.WebUploadListener() {
                        public void onWebFileUploadSuccess(Document document) {
                            for (File fileToDelete : uploadFiles) {
                                fileToDelete.delete();
                            }
                            // On success, flags the main screen for a refresh.
                            new UserPreferences(DocScanApplication.context).saveShouldRefreshMainScreenPreference(true);
                        }

                        public void onWebFileUploadFailed(String errorMessage) {
                            for (File fileToDelete : uploadFiles) {
                                fileToDelete.delete();
                            }
                        }
                    }, folderId);

                    try {
                        // Waits two seconds before answering, and an interruption is only logged.
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        Log.d("Upload", e.getMessage());
                    }
                    // Returns after the first matching file, so any later files in the same
                    // request are not uploaded.
                    return Response.newFixedLengthResponse("{}");
                }
            }
        }
        // Sent as the body text when no uploaded file matches a parameter.
        return Response.newFixedLengthResponse("404");
    }
}

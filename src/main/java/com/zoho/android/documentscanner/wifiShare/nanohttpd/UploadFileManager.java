/*
 * Extends the default temporary-file manager so that upload parts arriving with a usable file name
 * are stored under that name in a wifiBook folder of the app's external documents directory. Parts
 * without a usable name fall back to default temp files. Named files are tracked in a separate
 * list; clear() runs the default cleanup and then forgets that list.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.DefaultTempFileManager;
import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.ITempFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles temporary files of uploads, keeping named ones in a dedicated directory
 */
public class UploadFileManager extends DefaultTempFileManager {

    public static final String DIR_IN_SDCARD = "wifiBook";

    private final File dir;

    /**
     * Holds only the named files created here; unnamed ones are managed by the superclass.
     */
    private final List<ITempFile> files;

    public UploadFileManager(Context context) {
        dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + DIR_IN_SDCARD);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        files = new ArrayList<ITempFile>();
    }

    @Override
    public void clear() {
        super.clear();
        files.clear();
    }

    @Override
    public ITempFile createTempFile(String filename_hint) throws Exception {
        // Only the last path segment of the hint is used, and empty, "." and ".." names are
        // refused, so a hint like "docs/x.pdf" becomes "x.pdf" inside dir.
        String name = TextUtils.isEmpty(filename_hint) ? null : new File(filename_hint).getName();
        if (!TextUtils.isEmpty(name) && !".".equals(name) && !"..".equals(name)) {
            UploadFile tempFile = new UploadFile(dir, name);
            files.add(tempFile);
            return tempFile;
        }
        return super.createTempFile(filename_hint);
    }

}

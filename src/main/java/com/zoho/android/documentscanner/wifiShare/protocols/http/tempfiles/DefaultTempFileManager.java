/*
 * Creates temporary files in the folder named by java.io.tmpdir and creates that folder if it is
 * missing. Each file is remembered so clear() can delete them all. The filename hint is ignored,
 * so names come from DefaultTempFile.
 */
package com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Keeps a request's temporary files in the system temp folder and deletes them on clear. */
public class DefaultTempFileManager implements ITempFileManager {

    private final File tmpdir;
    private final List<ITempFile> tempFiles = new ArrayList<>();

    public DefaultTempFileManager() {
        tmpdir = new File(System.getProperty("java.io.tmpdir"));
        if (!tmpdir.exists()) {
            tmpdir.mkdirs();
        }
    }

    @Override
    public void clear() {
        // Deletion errors are swallowed so that one failing file does not stop the rest. The list
        // is emptied afterwards regardless.
        for (ITempFile file : tempFiles) {
            try {
                file.delete();
            } catch (Exception ignored) {
            }
        }
        tempFiles.clear();
    }

    @Override
    public ITempFile createTempFile(String filename_hint) throws Exception {
        DefaultTempFile tempFile = new DefaultTempFile(tmpdir);
        tempFiles.add(tempFile);
        return tempFile;
    }
}

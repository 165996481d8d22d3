/*
 * A temp file for an upload, placed under the given name inside the given folder. open creates or
 * truncates the file and keeps its stream; getName gives the absolute path; delete closes the
 * stream if open was called, and the file stays on disk.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.ITempFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** An uploaded file kept under its own name in the upload folder. */
public class UploadFile implements ITempFile {

    private final File file;
    private OutputStream stream;

    public UploadFile(File dir, String name) {
        file = new File(dir, name);
    }

    @Override
    public void delete() throws Exception {
        if (stream != null) stream.close();
    }

    @Override
    public String getName() {
        // HTTPSession puts this path into the files map under the upload's field name.
        return file.getAbsolutePath();
    }

    @Override
    public OutputStream open() throws Exception {
        stream = new FileOutputStream(file);
        return stream;
    }
}

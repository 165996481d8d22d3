/*
 * Wraps one empty file created in the given folder, named with a "WifiShare-" prefix and the
 * default suffix. It also keeps the last stream that open() made for it. delete() closes that
 * stream before removing the file. A file that is already gone counts as deleted, and a failed
 * removal throws.
 */
package com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A uniquely named file in the given folder. */
public class DefaultTempFile implements ITempFile {

    private final File file;
    private OutputStream stream;

    public DefaultTempFile(File tempdir) throws IOException {
        // createTempFile creates the file on disk, so it exists from construction on.
        file = File.createTempFile("WifiShare-", "", tempdir);
    }

    @Override
    public void delete() throws Exception {
        if (stream != null) stream.close();
        if (file.exists() && !file.delete()) {
            throw new Exception("could not delete temporary file: " + file.getAbsolutePath());
        }
    }

    @Override
    public String getName() {
        return file.getAbsolutePath();
    }

    @Override
    public OutputStream open() throws Exception {
        stream = new FileOutputStream(file);
        return stream;
    }
}

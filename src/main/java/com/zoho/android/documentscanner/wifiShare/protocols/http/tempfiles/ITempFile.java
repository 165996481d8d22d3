package com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles;

import java.io.OutputStream;

/** A file an uploaded part is written to. */
public interface ITempFile {
    void delete() throws Exception;

    /** The file's absolute path. */
    String getName();

    OutputStream open() throws Exception;
}

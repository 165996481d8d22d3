package com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles;

/** Makes the files a request's uploads go to, and removes them when the request is done. */
public interface ITempFileManager {
    void clear();

    ITempFile createTempFile(String filename_hint) throws Exception;
}

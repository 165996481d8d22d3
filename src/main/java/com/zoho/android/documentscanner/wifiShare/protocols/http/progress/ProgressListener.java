package com.zoho.android.documentscanner.wifiShare.protocols.http.progress;

/** Told how much of a request body has been read, and asked for the last values told. */
public interface ProgressListener {
    void update(long pBytesRead, long pContentLength);

    long getBytesRead();

    long getContentLength();
}

/*
 * Supplies a new UploadFileManager on each create call, so each caller gets its own list of named
 * uploads, all stored in the same wifiBook directory.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import android.content.Context;

import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.ITempFileManager;
import com.zoho.android.documentscanner.wifiShare.util.IFactory;

public class UploadFileManagerFactory implements IFactory<ITempFileManager> {

    @Override
    public ITempFileManager create(Context context) {
        return new UploadFileManager(context);
    }

}

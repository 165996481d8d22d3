/*
 * Runs the app's local HTTP server on port 2020 and maps each request path to the dispatcher that
 * answers it. The constructor builds the HttpServer and passes it this object, a ProgressListener.
 * loadServerResource fills the route table, and startServer and stopServer then control whether
 * the server runs. Upload progress is shared through this object: update stores the latest byte
 * counts, and the GET /upload dispatcher, built with a reference to this object, can read them
 * back through the two getters.
 */
package com.zoho.android.documentscanner.wifiShare;

import android.content.Context;

import com.zoho.android.documentscanner.wifiShare.nanohttpd.CreateDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.DeleteDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.DeviceInfoDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.DownloadDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.GetDocInfoDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.HomeDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.HttpServer;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.ListDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.LongPollingDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.MoveDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.ResourceDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.UploadFileDispatcher;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.UploadFileProgressDispathcer;
import com.zoho.android.documentscanner.wifiShare.nanohttpd.WifiShareAuthDispatcher;
import com.zoho.android.documentscanner.wifiShare.protocols.http.progress.ProgressListener;
import com.zoho.android.documentscanner.wifiShare.protocols.http.request.Method;

import java.io.IOException;

public class WebServer implements ProgressListener {

    /**
     * Set once in the constructor and never reassigned, so every other method can use it without a
     * null check.
     */
    private HttpServer mhttp = null;
    private Context mcontext;
    /**
     * Latest progress values written by update. Both stay 0 until the first call, so the getters
     * return 0 before any progress has been reported.
     */
    private long mBytesRead;
    private long mContentLength;

    public WebServer(Context context) {
        mcontext = context;
        // Binds to the fixed port 2020 and passes this object as the third argument, which makes
        // it the ProgressListener behind the getters below.
        mhttp = new HttpServer(mcontext, 2020, this);
    }

    public void loadServerResource() {
        // Each register call returns the server, which lets the calls chain into one route table.
        // The entries ending in .* cover whole folders of the web page's scripts and assets, the
        // others name single files, and ResourceDispatcher serves all of them. GET and POST on
        // /upload go to different dispatchers. The GET one is built with this object instead of
        // the Context, so it can reach the progress values stored by update.
        mhttp.register(Method.GET, "/", new HomeDispatcher(mcontext))
                .register(Method.GET, "/auth", new WifiShareAuthDispatcher(mcontext))
                .register(Method.GET, "/list", new ListDispatcher(mcontext))
                .register(Method.GET, "/download", new DownloadDispatcher(mcontext))
                .register(Method.POST, "/create", new CreateDispatcher(mcontext))
                .register(Method.POST, "/move", new MoveDispatcher(mcontext))
                .register(Method.POST, "/delete", new DeleteDispatcher(mcontext))
                .register(Method.GET, "/upload", new UploadFileProgressDispathcer(this))
                .register(Method.POST, "/upload", new UploadFileDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/component/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/data/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/lyte-dom/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/rc/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/router/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/test/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/custom-elements.min.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/custom-elements-es5-adapter.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/lyte.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/lyte.min.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/lyte-es5.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/lyte-es5.min.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/polyfill-bundle.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower_components/lyte/template.min.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/build/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/components/helpers/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/components/javascript/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/data-store.models/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/icon-assets/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/routes/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/utils/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/vendor/jquery/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/vendor/js/.*", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/app.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/wifiShareAuthentication.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/bower.json", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/index.html", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/router.js", new ResourceDispatcher(mcontext))
                .register(Method.GET, "/getDeviceInfo", new DeviceInfoDispatcher(mcontext))
                .register(Method.POST, "/upload", new UploadFileDispatcher(mcontext))
                .register(Method.GET, "/docInfo", new GetDocInfoDispatcher(mcontext))
                .register(Method.POST, "/longpolling", new LongPollingDispatcher());

        // Called only after the full route table is registered; its return value is ignored.
        mhttp.wasStarted();
    }

    /**
     * Any IOException raised while starting is passed to the caller unhandled.
     */
    public void startServer() throws IOException {
        mhttp.start();
    }

    public void stopServer() {
        // Stops only a server that reports itself alive; when isAlive is false, this method does
        // nothing.
        if (mhttp.isAlive()) {
            mhttp.stop();
        }
    }

    @Override
    public void update(long pBytesRead, long pContentLength) {
        // Overwrites the earlier values instead of adding to them. For example, update(512, 2048)
        // followed by update(1024, 2048) leaves 1024 of 2048, so a reader sees the upload as half
        // done.
        mBytesRead = pBytesRead;
        mContentLength = pContentLength;
    }

    @Override
    public long getBytesRead() {
        return mBytesRead;
    }

    @Override
    public long getContentLength() {
        return mContentLength;
    }
}

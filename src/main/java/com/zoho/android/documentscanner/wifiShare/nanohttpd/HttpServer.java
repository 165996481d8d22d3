/*
 * Routes Wi-Fi share requests to dispatchers. register appends a route made of a method, a
 * compiled path pattern and a dispatcher. serve walks the routes in the order they were registered
 * and hands the session to the first route whose method equals the request's and whose pattern
 * matches the whole decoded URI. A request that no route matches gets a plain-text 404. The server
 * also gives NanoHTTPD the temp file manager made by UploadFileManagerFactory for uploads, and the
 * progress listener passed at construction, which sessions report body reads to.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import android.content.Context;

import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession;
import com.zoho.android.documentscanner.wifiShare.protocols.http.NanoHTTPD;
import com.zoho.android.documentscanner.wifiShare.protocols.http.progress.ProgressListener;
import com.zoho.android.documentscanner.wifiShare.protocols.http.request.Method;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status;
import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.ITempFileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The Wi-Fi share server: each request goes to the first dispatcher registered for its method
 * whose path pattern matches the whole path. Uploads are kept in the upload folder and their
 * progress is told to the listener.
 */
public class HttpServer extends NanoHTTPD {

    private static final class Route {
        final Method method;
        final Pattern path;
        final IDispatcher dispatcher;

        Route(Method method, Pattern path, IDispatcher dispatcher) {
            this.method = method;
            this.path = path;
            this.dispatcher = dispatcher;
        }
    }

    private final Context context;
    private final ProgressListener progressListener;
    private final List<Route> routes = new ArrayList<>();

    public HttpServer(Context context, int port, ProgressListener progressListener) {
        super(port);
        this.context = context;
        this.progressListener = progressListener;
    }

    public HttpServer register(Method method, String pathPattern, IDispatcher dispatcher) {
        // Each pattern compiles once, here. register returns this so calls can be chained. Because
        // order decides the winner, a broad pattern such as "/.*" registered early hides every
        // later route for that method.
        routes.add(new Route(method, Pattern.compile(pathPattern), dispatcher));
        return this;
    }

    @Override
    protected ITempFileManager createTempFileManager() {
        return new UploadFileManagerFactory().create(context);
    }

    @Override
    protected ProgressListener getProgressListener() {
        return progressListener;
    }

    @Override
    public Response serve(IHTTPSession session) {
        for (Route route : routes) {
            // matches() needs the whole URI, so the pattern "/files" does not match
            // "/files/a.pdf". The method is compared with ==.
            if (route.method == session.getMethod() && route.path.matcher(session.getUri()).matches()) {
                return route.dispatcher.handle(session);
            }
        }
        return Response.newFixedLengthResponse(Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }
}

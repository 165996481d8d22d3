package com.zoho.android.documentscanner.wifiShare.protocols.http;

import com.zoho.android.documentscanner.wifiShare.protocols.http.request.Method;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** One request as the dispatchers see it. */
public interface IHTTPSession {

    /** Header names in lower case. */
    Map<String, String> getHeaders();

    InputStream getInputStream();

    Method getMethod();

    /** Query and form parameters; for an uploaded file, its original file name. */
    Map<String, List<String>> getParameters();

    String getQueryParameterString();

    /** The path without the query, decoded. */
    String getUri();

    String getRemoteIpAddress();

    /**
     * Reads the body. Form fields join the parameters; each uploaded file is written to a file of
     * the server's temp file manager and {@code files} maps its field name to that file's path.
     * Any other body is put in {@code files} under "postData".
     */
    void parseBody(Map<String, String> files) throws IOException, NanoHTTPD.ResponseException;
}

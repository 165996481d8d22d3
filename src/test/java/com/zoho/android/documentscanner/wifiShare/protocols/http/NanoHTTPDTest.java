/*
 * Each test gets a NanoHTTPD subclass on loopback and a free port. Its `serve` parses the body and
 * records any file part's saved path and contents. It replies with the method, the URI and every
 * parameter sorted by name, and turns any exception into a 500 carrying the exception text. The
 * tests send real HttpURLConnection requests: a GET with a percent-encoded query, a multipart POST
 * with a text field and a file part, and a TRACE.
 */
package com.zoho.android.documentscanner.wifiShare.protocols.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Wi-Fi share server reads query and multipart uploads and answers over a real socket. */
public class NanoHTTPDTest {

    private NanoHTTPD server;
    /**
     * Maps each form field name to the path `parseBody` stored for it; JUnit creates a new
     * instance per test, so each test starts with this empty.
     */
    private final Map<String, String> uploaded = new HashMap<>();
    /**
     * Collects the text of every uploaded "file" part as UTF-8.
     */
    private final StringBuilder uploadedContent = new StringBuilder();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back with
        // getListeningPort().
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                try {
                    Map<String, String> files = new HashMap<>();
                    // A GET has no body, so `files` stays empty and only the query parameters are
                    // filled.
                    session.parseBody(files);
                    uploaded.putAll(files);
                    // The value under the field name is a path to the part's saved bytes, which is
                    // why it is read as a file.
                    String path = files.get("file");
                    if (path != null) {
                        uploadedContent.append(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
                    }
                    Map<String, List<String>> parms = session.getParameters();
                    StringBuilder reply = new StringBuilder(session.getMethod() + " " + session.getUri());
                    // The TreeSet sorts the keys so the reply order is fixed; for the upload that
                    // gives "file=[scan.txt] path=[/Invoices]", each value list printed in
                    // brackets by its toString.
                    for (String key : new java.util.TreeSet<>(parms.keySet())) {
                        reply.append(' ').append(key).append('=').append(parms.get(key));
                    }
                    return Response.newFixedLengthResponse(Status.OK, NanoHTTPD.MIME_PLAINTEXT, reply.toString());
                } catch (Exception e) {
                    return Response.newFixedLengthResponse(Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, e.toString());
                }
            }
        };
        server.start();
    }

    @After
    public void stop() {
        // Stopping releases the socket so the next test's server starts clean.
        server.stop();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    @Test
    public void getDecodesPathAndQuery() throws Exception {
        // %2F and %20 must come back decoded, so the parameter reads "/My Folder".
        URL url = new URL("http://127.0.0.1:" + server.getListeningPort() + "/list?path=%2FMy%20Folder&x=1");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("GET /list path=[/My Folder] x=[1]", read(connection.getInputStream()));
    }

    @Test
    public void multipartUploadKeepsFileAndFields() throws Exception {
        String boundary = "----boundary42";
        // The "-- not a boundary" line starts with two dashes but not the boundary, so the parser
        // must keep it as content. The CRLF before the closing delimiter belongs to the delimiter,
        // so the stored text ends at "boundary".
        String body = "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"path\"\r\n\r\n"
                + "/Invoices\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"scan.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\n"
                + "line one\r\nline two\r\n-- not a boundary\r\n"
                + "--" + boundary + "--\r\n";
        URL url = new URL("http://127.0.0.1:" + server.getListeningPort() + "/upload");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // A fixed length sends Content-Length, so the server knows exactly how many body bytes to
        // read.
        connection.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, connection.getResponseCode());
        // A file part is reported as a parameter whose value is its filename, next to the plain
        // "path" field.
        assertEquals("POST /upload file=[scan.txt] path=[/Invoices]", read(connection.getInputStream()));
        assertTrue(uploaded.containsKey("file"));
        assertEquals("line one\r\nline two\r\n-- not a boundary", uploadedContent.toString());
    }

    @Test
    public void unknownMethodIsRefused() throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.getListeningPort() + "/x");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // HttpURLConnection accepts TRACE as a method name, so the request does reach the server,
        // and the expected answer is 405.
        connection.setRequestMethod("TRACE");
        assertEquals(405, connection.getResponseCode());
    }
}

/*
 * Parses one HTTP request from a connection's stream. The constructor buffers the stream and reads
 * the request line, query parameters, decoded path and headers at once. The body stays unread
 * until parseBody is called. parseBody limits the body to Content-Length through BodyStream and
 * reports every read to the progress listener. It then splits a multipart/form-data body into temp
 * files and parameters, or reads the whole body as form fields or as one postData string. Query
 * and body parameters share a single map from name to a list of values.
 */
package com.zoho.android.documentscanner.wifiShare.protocols.http;

import com.zoho.android.documentscanner.wifiShare.protocols.http.progress.ProgressListener;
import com.zoho.android.documentscanner.wifiShare.protocols.http.request.Method;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status;
import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.ITempFile;
import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.ITempFileManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads one request from a connection: request line and headers at once, the body on demand. */
class HTTPSession implements IHTTPSession {

    /**
     * This limit covers the request line plus the header lines, counted in characters without line
     * ends; going past it raises a 400.
     */
    private static final int MAX_HEADER_SIZE = 8192;
    /**
     * Takes the boundary with or without quotes and stops at a quote or semicolon:
     * 'multipart/form-data; boundary="xyz"' gives xyz.
     */
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    /**
     * Requiring a space or semicolon before name stops "filename=" from matching as the field
     * name.
     */
    private static final Pattern DISPOSITION_NAME = Pattern.compile("[ ;]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern DISPOSITION_FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private final ITempFileManager tempFileManager;
    private final InputStream inputStream;
    private final String remoteIp;
    private final ProgressListener progressListener;
    /**
     * Keys are lower-cased in readHead, and a repeated header keeps only its last value.
     */
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, List<String>> parms = new HashMap<>();
    private Method method;
    private String uri;
    private String queryParameterString;

    HTTPSession(ITempFileManager tempFileManager, InputStream inputStream, String remoteIp,
                ProgressListener progressListener) throws IOException, NanoHTTPD.ResponseException {
        this.tempFileManager = tempFileManager;
        // readLine reads one byte at a time, so the stream is buffered. parseBody reads the body
        // from this same buffer, so bytes already buffered past the headers are still read as
        // body.
        this.inputStream = new BufferedInputStream(inputStream);
        this.remoteIp = remoteIp;
        this.progressListener = progressListener;
        readHead();
    }

    private void readHead() throws IOException, NanoHTTPD.ResponseException {
        String requestLine = readLine();
        if (requestLine == null || requestLine.isEmpty()) {
            throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Syntax error.");
        }
        // Splits on single spaces: "GET /a%20b?x=1 HTTP/1.1" gives the method GET and the target
        // "/a%20b?x=1"; the version is not checked.
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) {
            throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Missing URI.");
        }
        method = Method.lookup(parts[0]);
        if (method == null) {
            throw new NanoHTTPD.ResponseException(Status.METHOD_NOT_ALLOWED, "Unsupported method: " + parts[0]);
        }
        String target = parts[1];
        // The query is split off before decoding, so an encoded "?" stays in the path. The raw
        // query is also kept in queryParameterString.
        int query = target.indexOf('?');
        if (query >= 0) {
            queryParameterString = target.substring(query + 1);
            decodeParms(queryParameterString);
            target = target.substring(0, query);
        }
        uri = decode(target);
        String line;
        // The count starts with the request line; line ends are not counted.
        int size = requestLine.length();
        while ((line = readLine()) != null && !line.isEmpty()) {
            size += line.length();
            if (size > MAX_HEADER_SIZE) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Headers too large.");
            }
            int colon = line.indexOf(':');
            // Lines with no colon, or with a colon as the first character, are skipped.
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
    }

    /** One line up to CRLF (or LF), without it; null at the end of the stream. */
    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = inputStream.read()) != -1) {
            if (b == '\n') break;
            if (b != '\r') line.write(b);
        }
        // An empty line returns "", which ends the header loop; null comes back only when the
        // stream ends with nothing read.
        if (b == -1 && line.size() == 0) return null;
        return line.toString("UTF-8");
    }

    private static String decode(String str) {
        // URLDecoder also turns "+" into a space. A bad escape such as "%zz" throws
        // IllegalArgumentException, and the raw text is kept instead.
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }

    /**
     * Repeated names add up: "a=1&a=2" gives a → [1, 2].
     */
    private void addParm(String name, String value) {
        List<String> values = parms.get(name);
        if (values == null) {
            values = new ArrayList<>();
            parms.put(name, values);
        }
        values.add(value);
    }

    private void decodeParms(String query) {
        if (query == null) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                // Names are trimmed but values are not; a pair with no "=" is stored with an empty
                // value.
                addParm(decode(pair.substring(0, eq)).trim(), decode(pair.substring(eq + 1)));
            } else {
                addParm(decode(pair).trim(), "");
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    @Override
    public Map<String, List<String>> getParameters() {
        return parms;
    }

    @Override
    public String getQueryParameterString() {
        return queryParameterString;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getRemoteIpAddress() {
        return remoteIp;
    }

    @Override
    public void parseBody(Map<String, String> files) throws IOException, NanoHTTPD.ResponseException {
        long size = -1;
        String contentLength = headers.get("content-length");
        if (contentLength != null) {
            try {
                size = Long.parseLong(contentLength);
            } catch (NumberFormatException ignored) {
            }
        }
        // A missing, unparsable or negative length leaves a limit of 0, so BodyStream returns no
        // body bytes at all.
        if (size < 0) size = 0;
        // The buffer sits on top of BodyStream, so it cannot read past the declared body.
        InputStream body = new BufferedInputStream(new BodyStream(inputStream, size));
        String contentType = headers.get("content-type");
        if (contentType != null && contentType.toLowerCase(Locale.US).startsWith("multipart/form-data")) {
            Matcher boundary = BOUNDARY.matcher(contentType);
            if (!boundary.find()) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST,
                        "BAD REQUEST: Content type is multipart/form-data but boundary missing.");
            }
            decodeMultipart(boundary.group(1), body, files);
            return;
        }
        // A body that is not multipart is read whole into memory.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = body.read(buffer)) > 0) {
            data.write(buffer, 0, read);
        }
        String text = data.toString("UTF-8");
        if (contentType != null && contentType.toLowerCase(Locale.US).startsWith("application/x-www-form-urlencoded")) {
            // Form-encoded fields go into the same map as the query parameters.
            decodeParms(text);
        } else if (!text.isEmpty()) {
            files.put("postData", text);
        }
    }

    private void decodeMultipart(String boundary, InputStream body, Map<String, String> files)
            throws IOException, NanoHTTPD.ResponseException {
        // Every part ends at CRLF--boundary, and that CRLF belongs to the delimiter, not to the
        // part's data.
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The body opens with the boundary line, which has no CRLF before it.
        copyUntil(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), null);
        while (true) {
            // After a boundary comes either "--", which closes the body, or CRLF, which starts
            // another part.
            int first = body.read();
            int second = body.read();
            if (first == '-' && second == '-') return;
            if (first != '\r' || second != '\n') {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Malformed multipart body.");
            }
            String name = null;
            String fileName = null;
            String line;
            // A part's headers end at an empty line. Only Content-Disposition is read; other part
            // headers are skipped.
            while ((line = readLine(body)) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("content-disposition")) {
                    Matcher nameMatcher = DISPOSITION_NAME.matcher(line);
                    if (nameMatcher.find()) name = nameMatcher.group(1);
                    Matcher fileMatcher = DISPOSITION_FILENAME.matcher(line);
                    if (fileMatcher.find()) fileName = fileMatcher.group(1);
                }
            }
            if (name == null) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Part without a name.");
            }
            boolean found;
            // A part with a non-empty filename is streamed to a temp file. files maps the field to
            // that file's path, and the parameter keeps the client's file name.
            if (fileName != null && !fileName.isEmpty()) {
                ITempFile tempFile;
                OutputStream out;
                try {
                    // If creating or opening the temp file fails, the request gets a 500 with the
                    // exception's message.
                    tempFile = tempFileManager.createTempFile(fileName);
                    out = tempFile.open();
                } catch (Exception e) {
                    throw new NanoHTTPD.ResponseException(Status.INTERNAL_ERROR, e.getMessage());
                }
                try {
                    found = copyUntil(body, delimiter, out);
                } finally {
                    // The temp file's stream is closed even when copying throws.
                    out.close();
                }
                files.put(name, tempFile.getName());
                addParm(name, fileName);
            } else {
                ByteArrayOutputStream value = new ByteArrayOutputStream();
                found = copyUntil(body, delimiter, value);
                addParm(name, value.toString("UTF-8"));
            }
            // This check comes after the part is stored, so files already holds a truncated part
            // when the 400 is raised.
            if (!found) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Multipart body ends early.");
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') break;
            if (b != '\r') line.write(b);
        }
        if (b == -1 && line.size() == 0) return null;
        return line.toString("UTF-8");
    }

    /**
     * Copies bytes to out (when given) until the delimiter, which is consumed; false when the
     * stream ends first. The delimiter starts with a byte that appears nowhere else in it, so a
     * broken match can only restart at the byte that broke it.
     */
    private static boolean copyUntil(InputStream in, byte[] delimiter, OutputStream out) throws IOException {
        // Example with delimiter "\r\n--b" and input "x\r\r\n--b": x is written; the first \r
        // starts a match; the second \r breaks it, so one \r is written and the match restarts
        // there; then \n--b completes it. The output is "x\r" and the method returns true.
        int matched = 0;
        int b;
        while ((b = in.read()) != -1) {
            // "& 0xff" turns the signed byte into the 0–255 value that read() returns.
            if (b == (delimiter[matched] & 0xff)) {
                matched++;
                if (matched == delimiter.length) return true;
                continue;
            }
            if (matched > 0) {
                // The bytes held back as a partial match turned out to be data, so they are
                // written before the byte that broke the match.
                if (out != null) out.write(delimiter, 0, matched);
                matched = 0;
                if (b == (delimiter[0] & 0xff)) {
                    matched = 1;
                    continue;
                }
            }
            if (out != null) out.write(b);
        }
        return false;
    }

    /** The request body: at most its declared length, with the bytes read told to the listener. */
    private class BodyStream extends FilterInputStream {
        private final long length;
        private long read;

        BodyStream(InputStream in, long length) {
            super(in);
            this.length = length;
        }

        @Override
        public int read() throws IOException {
            // Once the declared length is reached, reads end, and any later bytes on the
            // connection stay unread.
            if (read >= length) return -1;
            int b = super.read();
            if (b >= 0) progress(1);
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            if (read >= length) return -1;
            // Asks only for what remains: with length 100, 90 already read and count 8192, only 10
            // bytes are requested.
            int n = super.read(buffer, offset, (int) Math.min(count, length - read));
            if (n > 0) progress(n);
            return n;
        }

        private void progress(int n) {
            read += n;
            // After every read, the listener gets the running total and the declared length.
            if (progressListener != null) progressListener.update(read, length);
        }
    }
}

/*
 * Static factories build each reply and send writes it to an output stream in one pass. Text
 * bodies are encoded as UTF-8 and measured in bytes up front. Stream bodies carry a length given
 * by the caller, and a negative length switches send to chunked framing. Headers added before send
 * are written in insertion order, after Content-Type and Date. send closes the body stream when it
 * is done, even if writing fails.
 */
package com.zoho.android.documentscanner.wifiShare.protocols.http.response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One HTTP reply: status, MIME type, headers and a body read from a stream, sent either with a
 * Content-Length or in chunks when the length is unknown.
 */
public class Response {

    private final Status status;
    private final String mimeType;
    private final InputStream data;
    private final long contentLength;
    private final boolean chunked;
    /**
     * Insertion order is kept for output. A second put with the same name (the match is
     * case-sensitive) replaces the first value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected Response(Status status, String mimeType, InputStream data, long totalBytes) {
        this.status = status;
        this.mimeType = mimeType;
        // A null body becomes an empty stream with length 0. So newChunkedResponse with null data
        // still goes out as Content-Length: 0, not chunked.
        this.data = data == null ? new ByteArrayInputStream(new byte[0]) : data;
        this.contentLength = data == null ? 0 : totalBytes;
        // Only a negative length, such as the -1 from newChunkedResponse, selects chunked
        // encoding.
        this.chunked = this.contentLength < 0;
    }

    /** An HTML reply with status OK. */
    public static Response newFixedLengthResponse(String msg) {
        return newFixedLengthResponse(Status.OK, "text/html", msg);
    }

    public static Response newFixedLengthResponse(Status status, String mimeType, String txt) {
        // The length is a byte count, not a character count: "é" adds 2 bytes.
        byte[] bytes = txt == null ? new byte[0] : txt.getBytes(StandardCharsets.UTF_8);
        // A charset is added only when absent: "text/html" becomes "text/html; charset=UTF-8". A
        // null type stays null, so no Content-Type line is written.
        String type = mimeType != null && !mimeType.contains("charset") ? mimeType + "; charset=UTF-8" : mimeType;
        return new Response(status, type, new ByteArrayInputStream(bytes), bytes.length);
    }

    public static Response newFixedLengthResponse(Status status, String mimeType, InputStream data, long totalBytes) {
        return new Response(status, mimeType, data, totalBytes);
    }

    public static Response newChunkedResponse(Status status, String mimeType, InputStream data) {
        return new Response(status, mimeType, data, -1);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public Status getStatus() {
        return status;
    }

    public String getMimeType() {
        return mimeType;
    }

    public InputStream getData() {
        return data;
    }

    /** Writes the status line, headers and body, then closes the body stream. */
    public void send(OutputStream outputStream) throws IOException {
        // A new formatter on each call avoids sharing SimpleDateFormat, which keeps mutable state,
        // between threads.
        SimpleDateFormat gmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status.getDescription()).append("\r\n");
        if (mimeType != null) head.append("Content-Type: ").append(mimeType).append("\r\n");
        // A caller-supplied "Date" header suppresses the generated one. The match is
        // case-sensitive.
        if (!headers.containsKey("Date")) head.append("Date: ").append(gmt.format(new Date())).append("\r\n");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("Connection: close\r\n");
        if (chunked) {
            head.append("Transfer-Encoding: chunked\r\n");
        } else {
            head.append("Content-Length: ").append(contentLength).append("\r\n");
        }
        head.append("\r\n");
        outputStream.write(head.toString().getBytes(StandardCharsets.UTF_8));
        byte[] buffer = new byte[16 * 1024];
        try {
            if (chunked) {
                int read;
                // A read of 0 bytes ends the body just as end of stream (-1) does.
                while ((read = data.read(buffer)) > 0) {
                    // Chunk sizes are hex: a full 16384-byte read is announced as "4000".
                    outputStream.write(String.format("%x\r\n", read).getBytes(StandardCharsets.US_ASCII));
                    outputStream.write(buffer, 0, read);
                    outputStream.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                }
                // A zero-length chunk and an empty trailer end the chunked body.
                outputStream.write("0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            } else {
                long left = contentLength;
                while (left > 0) {
                    // Never asks for more than remains, so no more than contentLength bytes are
                    // sent. The int cast is within range because the value is at most 16384.
                    int read = data.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (read <= 0) break;
                    outputStream.write(buffer, 0, read);
                    left -= read;
                }
            }
            outputStream.flush();
        } finally {
            // Runs on both success and exception, so the body stream is released either way.
            data.close();
        }
    }
}

/*
 * Runs an HTTP server. start binds a socket, on all addresses when no hostname is given, and
 * starts a daemon thread that accepts connections; each connection is then handled on its own
 * daemon thread. For each connection, handle reads one request: it builds an HTTPSession with a
 * new temp file manager and the progress listener and passes it to serve. ResponseException and
 * other exceptions become plain-text error replies. After the reply is sent, the temp files are
 * cleared and the socket is closed. Subclasses route requests by overriding serve and may also
 * override createTempFileManager and getProgressListener. stop closes the socket, which ends the
 * accept loop, and then waits for the accept thread to finish.
 */
package com.zoho.android.documentscanner.wifiShare.protocols.http;

import com.zoho.android.documentscanner.wifiShare.protocols.http.progress.ProgressListener;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status;
import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.DefaultTempFileManager;
import com.zoho.android.documentscanner.wifiShare.protocols.http.tempfiles.ITempFileManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A small HTTP/1.1 server: it accepts connections on its port, reads one request from each,
 * hands it to serve and writes back the reply, one thread per connection.
 */
public abstract class NanoHTTPD {

    public static final String MIME_PLAINTEXT = "text/plain";
    public static final String MIME_HTML = "text/html";

    /** A request that can't be served; its status and message become the reply. */
    public static final class ResponseException extends Exception {
        private final Status status;

        public ResponseException(Status status, String message) {
            super(message);
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    protected final String hostname;
    protected final int myPort;
    /**
     * Volatile makes the socket set by start visible to threads that call stop, isAlive or
     * getListeningPort.
     */
    private volatile ServerSocket myServerSocket;
    private Thread myThread;

    public NanoHTTPD(int port) {
        this(null, port);
    }

    public NanoHTTPD(String hostname, int port) {
        this.hostname = hostname;
        this.myPort = port;
    }

    public void start() throws IOException {
        final ServerSocket serverSocket = new ServerSocket();
        // Set before bind, so a restarted server can bind the port while old connections linger in
        // TIME_WAIT.
        serverSocket.setReuseAddress(true);
        serverSocket.bind(hostname == null ? new InetSocketAddress(myPort) : new InetSocketAddress(hostname, myPort));
        myServerSocket = serverSocket;
        myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends after stop closes the socket: the pending accept throws, and
                // isClosed then returns true.
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        Thread connection = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        }, "WifiShare request");
                        // Daemon threads do not keep the VM running on their own.
                        connection.setDaemon(true);
                        connection.start();
                    } catch (IOException e) {
                        // accept fails once the socket is closed by stop.
                    }
                }
            }
        }, "WifiShare server");
        myThread.setDaemon(true);
        myThread.start();
    }

    private void handle(Socket socket) {
        // A new manager is made for each connection, so the finally block can clear just this
        // request's uploads, whatever the outcome.
        ITempFileManager tempFileManager = createTempFileManager();
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            Response response;
            try {
                // A socket with no remote address is reported as 127.0.0.1.
                String remoteIp = socket.getInetAddress() == null ? "127.0.0.1" : socket.getInetAddress().getHostAddress();
                response = serve(new HTTPSession(tempFileManager, in, remoteIp, getProgressListener()));
            } catch (ResponseException re) {
                // Parsing errors from HTTPSession, such as a 400 for headers that are too large,
                // become replies with their own status and message.
                response = Response.newFixedLengthResponse(re.getStatus(), MIME_PLAINTEXT, re.getMessage());
            } catch (Exception e) {
                response = Response.newFixedLengthResponse(Status.INTERNAL_ERROR, MIME_PLAINTEXT,
                        "SERVER INTERNAL ERROR: " + e.getMessage());
            }
            // A subclass's serve may return null, and that becomes a 500.
            if (response == null) {
                response = Response.newFixedLengthResponse(Status.INTERNAL_ERROR, MIME_PLAINTEXT,
                        "SERVER INTERNAL ERROR: Serve() returned a null response.");
            }
            response.send(out);
        } catch (IOException ignored) {
            // The client went away.
        } finally {
            // Runs whether the reply was sent or the client went away.
            tempFileManager.clear();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void stop() {
        try {
            if (myServerSocket != null) myServerSocket.close();
            // join waits for the accept loop to see the closed socket and exit.
            if (myThread != null) myThread.join();
        } catch (Exception ignored) {
        }
    }

    public final boolean isAlive() {
        // wasStarted is checked first, so the fields read after it are not null.
        return wasStarted() && !myServerSocket.isClosed() && myThread.isAlive();
    }

    public final boolean wasStarted() {
        return myServerSocket != null && myThread != null;
    }

    public final int getListeningPort() {
        // Returns the port actually bound, which matters when the server is built with port 0 so
        // the system picks a free port.
        return myServerSocket == null ? -1 : myServerSocket.getLocalPort();
    }

    /** The files each request's uploads go to; cleared when the request is done. */
    protected ITempFileManager createTempFileManager() {
        return new DefaultTempFileManager();
    }

    /** Told how much of each request body has been read; none by default. */
    protected ProgressListener getProgressListener() {
        return null;
    }

    public Response serve(IHTTPSession session) {
        return Response.newFixedLengthResponse(Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }
}

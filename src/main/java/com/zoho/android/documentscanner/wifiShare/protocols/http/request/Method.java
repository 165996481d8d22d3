package com.zoho.android.documentscanner.wifiShare.protocols.http.request;

/** The HTTP methods the Wi-Fi share server routes by. */
public enum Method {
    GET, PUT, POST, DELETE, HEAD, OPTIONS;

    /** The method named by a request line, or null for one the server does not know. */
    public static Method lookup(String method) {
        if (method == null) return null;
        try {
            return valueOf(method.toUpperCase(java.util.Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

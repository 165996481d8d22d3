package com.zoho.android.documentscanner.wifiShare.protocols.http.response;

/** HTTP status codes the server answers with. */
public enum Status {
    OK(200, "OK"),
    CREATED(201, "Created"),
    NO_CONTENT(204, "No Content"),
    BAD_REQUEST(400, "Bad Request"),
    UNAUTHORIZED(401, "Unauthorized"),
    FORBIDDEN(403, "Forbidden"),
    NOT_FOUND(404, "Not Found"),
    METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
    INTERNAL_ERROR(500, "Internal Server Error");

    private final int requestStatus;
    private final String description;

    Status(int requestStatus, String description) {
        this.requestStatus = requestStatus;
        this.description = description;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    /** The status line's text after the version, such as "200 OK". */
    public String getDescription() {
        return requestStatus + " " + description;
    }
}

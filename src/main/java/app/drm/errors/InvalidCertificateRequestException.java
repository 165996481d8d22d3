/*
 * Final DrmException whose message-only constructor sets a fixed description, while the
 * three-argument constructor takes the caller's.
 */
package app.drm.errors;

public final class InvalidCertificateRequestException extends DrmException {
    public InvalidCertificateRequestException(String str) {
        super(str);
        this.description = "Device certificate request is invalid";
    }

    /**
     * Leaves both message and description null.
     */
    public InvalidCertificateRequestException() {
    }

    public InvalidCertificateRequestException(String str, String str2, Exception exc) {
        super(str, str2, exc);
    }
}

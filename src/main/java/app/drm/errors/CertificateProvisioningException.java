/*
 * Final DRM exception that passes description, message and cause straight to DrmException.
 */
package app.drm.errors;

public final class CertificateProvisioningException extends DrmException {
    public CertificateProvisioningException(String str, String str2, Exception exc) {
        super(str, str2, exc);
    }
}

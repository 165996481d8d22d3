// Stand-in for the native engine entry of the business-card recognition SDK (com.pelrofen), whose
// native library no registry serves. With no engine loaded there is nothing to release.
package com.pelrofen.nativelib;

public final class BCREngine {
    private BCREngine() {}

    public static void ReleaseEngine() {
    }
}

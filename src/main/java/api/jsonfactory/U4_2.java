package api.jsonfactory;

import androidx.webkit.WebViewFeature;

/** AndroidX WebKit: whether the WebView on this device supports a feature. */
public final class U4_2 {
    private U4_2() {}

    public static boolean a(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}

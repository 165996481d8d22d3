/*
 * OkHttp interceptor that reports progress by delegating to `NetworkProvider`, with kind choosing
 * the sign or guest variant.
 */
package com.zoho.sign.sdk.network;

import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ProgressInterceptor2 implements Interceptor {
    public final int kind;
    public final ZSSDKProgressListener listener;
    public final String tag;

    public ProgressInterceptor2(ZSSDKProgressListener listener, String tag, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.tag = tag;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) {
        // Kind 0 uses `interceptSign` and any other kind `interceptGuest`. The listener and tag
        // are passed through, and `NetworkProvider`'s response is returned as is.
        switch (this.kind) {
            case 0:
                return NetworkProvider.interceptSign(this.listener, this.tag, chain);
            default:
                return NetworkProvider.interceptGuest(this.listener, this.tag, chain);
        }
    }
}

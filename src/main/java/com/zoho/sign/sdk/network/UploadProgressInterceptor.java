/*
 * OkHttp interceptor for upload progress. It hands the chain, listener and tag to a
 * `NetworkProvider` upload method.
 */
package com.zoho.sign.sdk.network;

import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UploadProgressInterceptor implements Interceptor {
    public final int kind;
    public final ZSSDKUploadProgressListener listener;
    public final String tag;

    public UploadProgressInterceptor(ZSSDKUploadProgressListener listener, String tag, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.tag = tag;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) {
        // The mapping is the reverse of `ProgressInterceptor2`: here kind 0 selects the guest
        // variant and any other kind the sign variant. A kind value copied between the two classes
        // therefore changes behaviour.
        switch (this.kind) {
            case 0:
                return NetworkProvider.interceptUploadGuest(this.listener, this.tag, chain);
            default:
                return NetworkProvider.interceptUploadSign(this.listener, this.tag, chain);
        }
    }
}

/*
 * Request that uses a response only as a completion signal. After the base class has decoded a
 * delivered response, handleResponse calls onSuccess on the stored listener and never reads the
 * body. If no listener was given, nothing happens.
 */
package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.IAMErrorListener;

import java.util.HashMap;
import java.util.Map;

public class IAMAsyncRequest extends IAMRequest {

    private SuccessListener successListener;

    public IAMAsyncRequest(String url, HashMap params, Map headers,
                           IAMErrorListener iamErrorListener, IAMErrorListener successListener) {
        super(url, params, headers, iamErrorListener);
        this.successListener = successListener;
    }

    /**
     * Final, so no subclass can change this success path.
     */
    @Override
    public final void handleResponse(IAMResponse response) {
        if(successListener != null)
            successListener.onSuccess();
    }
}

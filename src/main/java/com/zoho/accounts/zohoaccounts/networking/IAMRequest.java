/*
 * Base for Volley requests that always go out as GET, with any parameters appended to the URL as
 * query parameters. Each request has a 60-second timeout and no retries. Parsing never fails; it
 * wraps the raw bytes and headers in an IAMResponse. Delivery decodes that response and passes it
 * to the subclass's handleResponse, or reports an invalid_json_response error when it is null.
 * Header maps from the base class and the caller are merged per request.
 */
package com.zoho.accounts.zohoaccounts.networking;

import android.net.Uri;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMErrorListener;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

abstract class IAMRequest extends Request {

    /**
     * 60 * 1000 = 60000 ms, passed to DefaultRetryPolicy as the timeout for the single attempt.
     */
    public final static int REQUEST_TIMEOUT_MS = 60 * 1000;
    /**
     * Zero retries means a timed-out or failed attempt is reported at once rather than resent, so
     * the 1.0 backoff never takes effect.
     */
    public final static int MAX_RETRIES = 0;
    private byte[] body;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private JsonObjectRequest requestBody;

    public IAMRequest(String url, HashMap params, Map headers,
                      IAMErrorListener iamErrorListener) {
        // buildUrl runs before the fields are set, so the parameters travel in the URL of this
        // GET, not in a body.
        super(Method.GET, buildUrl(url, params), iamErrorListener);
        this.headers = headers;
        this.params = params;
        this.body = null;
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, MAX_RETRIES, 1.0f));
        // Server errors are not retried either, so a 5xx response goes straight to the error
        // listener.
        setShouldRetryServerErrors(false);

    }

    // Adds the given parameters to the URL when there are any.
    private static String buildUrl(String url, HashMap params) {
        // params must not be null, since isEmpty is called on it. An empty map leaves the URL
        // exactly as parsed.
        Uri builtUri = Uri.parse(url);
        if (!params.isEmpty()) {
            builtUri = IAMOAuth2SDKImpl.Companion.appendQueryParams(builtUri, params);
        }
        builtUri.toString();
        return builtUri.toString();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (body != null) {
            byte[] body = Base64.encode(this.body, Base64.NO_WRAP);
            new String(body);
            return body;
        }
        return super.getBody();
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        // Base headers are copied into a new map and this request's headers are laid over them, so
        // a duplicate key takes the request's value. For example, base {A=1} and own {A=2} give
        // {A=2}.
        Map headers = new HashMap<>(super.getHeaders());
        if (this.headers != null && !this.headers.isEmpty()) {
            headers.putAll(this.headers);
            headers.toString();
        }
        return headers;
    }

    @Override
    public final Map getParams() throws AuthFailureError {
        Map params = new HashMap<>(super.getHeaders());
        if (this.params != null && !this.params.isEmpty()) {
            Objects.toString(this.params);
            params.putAll(this.params);
        }
        return params;
    }

    /**
     * Called only from deliverResponse, with a non-null response that has already been decoded.
     */
    public abstract void handleResponse(IAMResponse response);

    @Override
    public final void deliverResponse(Object response) {
        // parseNetworkResponse always builds an IAMResponse, so this cast holds for Volley's own
        // results. A null still goes to deliverError, with the invalid_json_response code name as
        // its message.
        IAMResponse resp = (IAMResponse) response;
        if (resp != null) {
            // Decoding happens before the subclass sees the response.
            resp.decodeData();
            Objects.toString(resp.getHeader());
            handleResponse(resp);
        } else {
            deliverError(new VolleyError(IAMErrorCodes.invalid_json_response.name()));
        }
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        // Never returns an error. Whatever response Volley passes here becomes a success carrying
        // the raw body bytes, the header map and this request's cache entry.
        return Response.success(new IAMResponse(response.data, response.headers), getCacheEntry());
    }
}

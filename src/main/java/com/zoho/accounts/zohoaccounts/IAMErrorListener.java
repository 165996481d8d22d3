package com.zoho.accounts.zohoaccounts;

import com.android.volley.Response;
import com.zoho.accounts.zohoaccounts.networking.SuccessListener;

/**
 * Receives the outcome of a request to the accounts server: onSuccess, or the Volley error.
 */
public interface IAMErrorListener extends Response.ErrorListener, SuccessListener {
}

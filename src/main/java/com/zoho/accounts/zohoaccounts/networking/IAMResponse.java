/*
 * Holds a response's raw body bytes and header map. Both are set once in the constructor and never
 * replaced, and only the header map has a getter.
 */
package com.zoho.accounts.zohoaccounts.networking;

import java.util.Map;

public final class IAMResponse {

    private final byte[] data;
    private final Map<String, String> header;

    public IAMResponse(byte[] data, Map header) {
        this.data = data;
        this.header = header;
    }


    public final Map getHeader() {
        return header;
    }

    public final void decodeData() {
        new String(data);
    }
}

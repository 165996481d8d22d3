package com.zoho.accounts.zohoaccounts.database;

/**
 * A row of IAMOAuthTokens: one token of an account, of a type (refresh, access, temporary …),
 * with its scopes, expiry time and API domain.
 */
public class TokenTable {
    public String ZUID;
    public String token;
    public String scopes;
    public long expiry;
    public String type;
    public String apiDomain;
    public String state;

    public TokenTable() {
    }

    public TokenTable(String ZUID, String token, String scopes, long expiry, String type) {
        this.ZUID = ZUID;
        this.token = token;
        this.scopes = scopes;
        this.expiry = expiry;
        this.type = type;
    }
}

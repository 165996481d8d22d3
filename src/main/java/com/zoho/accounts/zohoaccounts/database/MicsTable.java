package com.zoho.accounts.zohoaccounts.database;

/**
 * A row of MICSCache: the in-app message payload cached for an account until its expiry.
 */
public class MicsTable {
    public String ZUID;
    public String payloadData;
    public long expiry;
}

/*
 * Data holder pairing a status code string with a status message string.
 */
package com.zoho.messenger.api.constants;

public class UserStatus {
    private String scode;
    private String smsg;
}

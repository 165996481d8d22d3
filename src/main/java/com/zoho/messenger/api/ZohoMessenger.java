/*
 * Inherits PEXLibrary's shared static adapter table and adds only a default id constant.
 */
package com.zoho.messenger.api;

public class ZohoMessenger extends PEXLibrary {
    public static final int DEFAULT_MESSENGER_ID = 0;
}

/*
 * Adds nothing to PEXLibrary and shares the same static adapter table.
 */
package com.zoho.messenger.api;

public class ZohoService extends PEXLibrary {
}

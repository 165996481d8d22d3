/*
 * Marker interface with no methods, implemented by several handler classes.
 */
package com.zoho.messenger.api.handler;

public interface ChatInterface {
}

package com.zoho.messenger.api.handler;

/**
 * What the messenger asks of the app to open its connection: the domain (app key) and the
 * subdomain (user name) the socket URL is built from.
 */
public interface ConnectionInterface {
    String getAppKey();

    String getUserName();
}

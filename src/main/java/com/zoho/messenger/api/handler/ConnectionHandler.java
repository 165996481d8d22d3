/*
 * Abstract callback base: subclasses must supply the app key and user name. The connection and
 * status callbacks default to doing nothing, so subclasses override only the ones they need.
 */
package com.zoho.messenger.api.handler;

public abstract class ConnectionHandler implements ConnectionInterface {
    public abstract String getAppKey();

    public abstract String getUserName();

    public void onConnectionChanged(boolean connected) {
    }

    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onStatusUpdate(String status, String url, String msg) {
    }
}

/*
 * Wraps a single long config value, which getConfig returns boxed as a Long.
 */
package com.zoho.messenger.api.config;

public class WmsConfig {
    private long config;

    public WmsConfig(int value) {
        this.config = 111;
    }

    public WmsConfig() {
        this.config = 0;
    }

    public final Long getConfig() {
        return this.config;
    }
}

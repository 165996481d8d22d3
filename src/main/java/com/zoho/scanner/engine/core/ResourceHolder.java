/*
 * Declares no members, and its private constructor blocks instantiation from outside.
 */
package com.zoho.scanner.engine.core;

public final class ResourceHolder {

    private ResourceHolder() {
    }
}

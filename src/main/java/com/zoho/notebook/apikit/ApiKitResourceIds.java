/*
 * Holder class with no members; its private constructor blocks instantiation.
 */
package com.zoho.notebook.apikit;

public final class ApiKitResourceIds {
    private ApiKitResourceIds() {
    }
}

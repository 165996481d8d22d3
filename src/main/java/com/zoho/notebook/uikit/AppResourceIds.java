/*
 * Non-instantiable holder class with a private constructor and no members.
 */
package com.zoho.notebook.uikit;

public final class AppResourceIds {
    private AppResourceIds() {
    }
}

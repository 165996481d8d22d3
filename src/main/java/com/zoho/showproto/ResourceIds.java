/*
 * Declares a final class whose private constructor keeps it from being instantiated.
 */
package com.zoho.showproto;

public final class ResourceIds {
    private ResourceIds(){}
}

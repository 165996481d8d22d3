/*
 * Empty class with no members, state or behavior.
 */
package com.zoho.android.documentscanner;

public class DataBindingTriggerClass {
}

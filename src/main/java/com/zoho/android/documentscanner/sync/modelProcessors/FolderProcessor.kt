/*
 * Declares a class with no members, state or behavior.
 */
package com.zoho.android.documentscanner.sync.modelProcessors

class FolderProcessor {
}

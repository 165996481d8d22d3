/*
 * Declares an empty generic interface that FolderDocumentFuntionalListener implements.
 */
package com.zoho.android.documentscanner.interfaces

public interface BaseFolderDocFunctionalListener<T>

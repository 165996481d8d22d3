/*
 * Single-method callback for code that must be notified when printing finishes.
 */
package com.zoho.android.documentscanner.interfaces;

public interface PrintListener {
  void onPrintFinished();
}

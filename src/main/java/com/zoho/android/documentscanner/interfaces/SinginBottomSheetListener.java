package com.zoho.android.documentscanner.interfaces;

/**
 * Receives the outcome of the sign-in bottom sheet: sign in, skip or dismiss.
 */
public interface SinginBottomSheetListener {
  /**
   * Called When a user interacts sign in button
   */
  void onSignIn();

  /**
   * Called when the user interacts skip button
   */
  void onSkip();

  /**
   * Called when the user interacts outside the bottom screen
   *
   */
  void onDismiss();
}

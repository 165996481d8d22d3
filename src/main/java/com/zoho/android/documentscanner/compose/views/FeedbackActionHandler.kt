/*
 * Wraps one feedback view model setter as a single-argument function, picking the setter by the
 * action code fixed at construction.
 */
package com.zoho.android.documentscanner.compose.views

import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel

internal class FeedbackActionHandler(
  private val viewModel: AppFeedbackViewModel,
  private val action: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    // Codes other than 0 and 1 all reach setName, and a null or mistyped value makes the cast
    // throw.
    when (action) {
      0 -> viewModel.setEmail(value as String)
      1 -> viewModel.setSending(value as Boolean)
      else -> viewModel.setName(value as String)
    }
  }
}

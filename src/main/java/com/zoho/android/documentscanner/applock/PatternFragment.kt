package com.zoho.android.documentscanner.applock

import androidx.fragment.app.Fragment

/**
 * Overrides nothing, so it has no view or behaviour beyond Fragment.
 */
class PatternFragment : Fragment()

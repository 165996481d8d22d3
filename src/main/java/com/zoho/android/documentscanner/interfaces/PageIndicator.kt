/*
 * Makes a page indicator a ViewPager page-change listener, adding no members.
 */
package com.zoho.android.documentscanner.interfaces

import androidx.viewpager.widget.ViewPager

public interface PageIndicator : ViewPager.OnPageChangeListener

/*
 * Passes a tracking state's value to the shared device tracking store and returns the theme
 * dark-mode listener, which may be null.
 */
package com.zoho.apptics.common

import com.zoho.apptics.core.di.AppticsCoreGraph

object AppticsSettings {

    fun setTrackingState(trackingState: AppticsTrackingState) {
        AppticsCoreGraph.appticsDeviceTrackingState.setDeviceTrackingState(trackingState.value)
    }

    private var themeDarkModeListener: ThemeDarkModeListener? = null

    fun getThemeDarkModeListener(): ThemeDarkModeListener? {
        return themeDarkModeListener
    }
}

/*
 * Transition factories and small setters for the settings navigation host, all sharing one
 * popInclusive flag. That flag picks the slide direction: when set, screens move in from the left
 * edge instead of the right.
 */
package com.zoho.android.documentscanner.compose

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry

/* Slides in the opposite direction while a pop-inclusive navigation is in progress. */
internal fun settingsExitTransition(
    popInclusive: MutableState<Boolean>
): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally { if (popInclusive.value) -it else it }
}

/**
 * When the flag is set, the entering screen starts at minus its full width, e.g. -1080 on a 1080
 * px host, and a reset to false is queued 300 ms later on the main looper; the offset is read
 * before that reset runs.
 */
internal fun settingsEnterTransition(
    popInclusive: MutableState<Boolean>
): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    if (popInclusive.value) {
        // Reset the flag shortly after the transition has started.
        Handler(Looper.getMainLooper()).postDelayed({ popInclusive.value = false }, 300L)
    }
    slideInHorizontally { if (popInclusive.value) -it else it }
}

/**
 * The Boolean argument is ignored; each call just clears the flag.
 */
internal fun clearPopInclusive(popInclusive: MutableState<Boolean>): (Boolean) -> Unit = {
    popInclusive.value = false
}

internal fun textFieldValueSetter(state: MutableState<TextFieldValue>): (TextFieldValue) -> Unit = {
    state.value = it
}

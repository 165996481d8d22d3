/*
 * Shows a search header whose text field takes focus on first composition and drops focus when the
 * soft keyboard is dismissed. SearchBar arranges a leading icon button, the text field and a
 * trailing close icon in a ConstraintLayout. The text field's end anchor changes with whether text
 * is present. The keyboard helpers chain together: isKeyboardVisible measures the window,
 * rememberIsKeyboardOpen turns global layout passes into a Compose State, and
 * clearFocusOnKeyboardDismiss reads that State only while its element is focused.
 */
package com.zoho.android.documentscanner.compose.elements

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun SearchBar(searchText: String,searchHint: String,
                                onSearchTextChanged:(String)->Unit,onCloseClicked:()->Unit){
    // Remembered so the same requester survives recompositions; it is attached to the text field
    // below and used by the LaunchedEffect at the end.
    val focusRequester = remember { FocusRequester() }
    BoxWithConstraints(
        Modifier.fillMaxWidth()
            .statusBarsPadding()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background)
    ){
        ConstraintLayout {
            val (searchIcon, searchBarBox, closeBtn) = createRefs()
            IconButton(onClick = { onCloseClicked() }, modifier = Modifier.constrainAs(searchIcon) {
                start.linkTo(parent.start)
                height = Dimension.wrapContent
            }.padding(start = 6.dp)) {
                Icon(
                    contentDescription = "Search Icon",
                    imageVector = Icons.Filled.Search
                )
            }
            // clearFocusOnKeyboardDismiss is chained onto the field's modifier, so closing the
            // keyboard also removes focus from the field.
            SourceTextField2(searchText, searchHint, MaterialTheme.typography.titleMedium,
                { onSearchTextChanged(it) }, contentAlignment = Alignment.CenterStart,
                modifier = Modifier.focusRequester(focusRequester).constrainAs(searchBarBox) {
                    start.linkTo(searchIcon.end)
                    // The text field stretches to the parent's end while the close button has nothing to clear
                    end.linkTo(if (searchText.isEmpty()) parent.end else closeBtn.start)
                    height = Dimension.wrapContent
                    // fillToConstraints makes the width span from the icon's end to whichever end
                    // anchor is chosen above, so the field resizes when the text becomes empty or
                    // non-empty.
                    width = Dimension.fillToConstraints
                }.clearFocusOnKeyboardDismiss())
            Icon(
                painter = painterResource(2131231201),
                contentDescription = "Close Button",
                modifier = Modifier.constrainAs(closeBtn) {
                    end.linkTo(parent.end)
                    height = Dimension.wrapContent
                }.padding(horizontal = 10.dp).clickable {
                    // With text present, a tap only clears it (for example "abc" becomes ""); a
                    // second tap on the now-empty field calls onCloseClicked.
                    if (searchText.isNotEmpty()) {
                        onSearchTextChanged("")
                    } else {
                        onCloseClicked()
                    }
                },
                tint = Color.Unspecified,
            )
        }
    }
    // The constant key runs this effect once per entry into composition, not on every
    // recomposition, so focus is requested only when the bar first appears.
    LaunchedEffect("FocusToSearchBar") {
        focusRequester.requestFocus()
    }
}

// The keyboard counts as open when more than 15% of the root view's height is hidden at the bottom.
fun View.isKeyboardVisible(): Boolean {
    val rect = Rect()
    // A keyboard covering the bottom of the window lowers rect.bottom. With a root height of 2000
    // and rect.bottom at 1200, 800 > 300 gives true; with rect.bottom at 1950, 50 > 300 gives
    // false.
    this.getWindowVisibleDisplayFrame(rect)
    val screenHeight = rootView.height
    return (screenHeight - rect.bottom) > (screenHeight * 0.15)
}

// Clears focus once the keyboard closes after having been shown while this element was focused.
fun Modifier.clearFocusOnKeyboardDismiss(onKeyBoardDismissed: (() -> Unit)? = null): Modifier = composed {
    // Without the second flag, gaining focus while the keyboard is still closed would read
    // "closed" and clear focus at once; focus is cleared only after an open-to-closed transition.
    var isFocused by remember { mutableStateOf(false) }
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }
    // The keyboard State and its layout listener exist only inside this branch, so losing focus
    // disposes them.
    if (isFocused) {
        val isKeyboardOpen by rememberIsKeyboardOpen()
        val focusManager = LocalFocusManager.current
        // Keyed on the keyboard state, so the effect restarts on each open or close change.
        LaunchedEffect(isKeyboardOpen) {
            if(isKeyboardOpen){
                keyboardAppearedSinceLastFocused=true
            }
            else {
                if(keyboardAppearedSinceLastFocused){
                    focusManager.clearFocus()
                    onKeyBoardDismissed?.invoke()
                }
            }
        }
    }
    onFocusEvent {
        // Acts only when focus actually changes, and resets the flag on each fresh gain of focus.
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}

@Composable
fun rememberIsKeyboardOpen(): State<Boolean> {
    val view = LocalView.current
    // The starting value is measured synchronously, so the first composition already sees the
    // current keyboard state. Each later global layout pass re-measures it.
    return produceState(initialValue = view.isKeyboardVisible()) {
        val viewTreeObserver = view.viewTreeObserver
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            value = view.isKeyboardVisible()
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Removes the listener from the same observer it was added to when the caller leaves
        // composition.
        awaitDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

/*
 * Builds the onboarding screens for phones and tablets in Jetpack Compose. OnboardingLayout is the
 * first screen. It shows a background, an animated carousel of document images under a scan frame,
 * a headline and the sign-in choices. OnboardingContent is a second screen that picks a phone or
 * tablet body, and that body switches its close button, note and buttons on isOnboardingCompleted.
 * Each phone or tablet choice comes from DisplayUtils.isTablet on the current context. Each
 * carousel keeps its own index state and advances it on a timer, so callers pass only click
 * callbacks and share no state with these composables.
 */
package com.zoho.android.documentscanner.compose.views

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.DisplayUtils
import kotlinx.coroutines.delay

/**
 * Index of the document placed in the centre when a carousel first enters composition; 0 is the
 * first drawable in each list.
 */
const val START_INDEX = 0
/**
 * Horizontal step between neighbouring tablet carousel cards; the outer pair sits 1100dp from the
 * centre.
 */
private val CARD_GAP_TABLET = 550.dp
/**
 * Horizontal step between neighbouring phone carousel cards; the outer pair sits at plus and minus
 * 440dp, and their alpha is 0 there.
 */
private val CARD_GAP = 220.dp
/**
 * Black pill-shaped button with an optional leading icon and a bold white label. On tablets it is
 * 320 by 54dp; otherwise it fills the width at 40dp high. The caller's modifier comes first in the
 * chain, so a weight from a Row parent is recorded before the size modifiers apply.
 * RoundedCornerShape here takes an integer percent of the shorter side: 25 percent of 40dp gives
 * 10dp corners on phones, and 32 percent of 54dp gives about 17dp on tablets.
 */
@Composable
fun OnboardingButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit,
    isTablet: Boolean = false,
) {
    // Order matters here: background is drawn first, and clickable comes before padding, so the
    // ripple and the tap area cover the whole pill including its horizontal padding.
    Row(
        modifier = (if (isTablet) modifier.width(320.dp).height(54.dp) else modifier.fillMaxWidth().height(40.dp))
            .background(Color.Black, RoundedCornerShape(if (isTablet) 32 else 25))
            .clickable { onClick() }
            .padding(horizontal = if (isTablet) 15.dp else 20.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // With a null iconRes, neither the image nor its spacer is emitted, so Arrangement.Center
        // centres the label alone.
        iconRes?.let {
            // The button text doubles as the icon's content description.
            Image(
                painter = painterResource(id = it),
                contentDescription = text,
                modifier = Modifier.size(if (isTablet) 24.dp else 20.dp)
            )
            Spacer(modifier = Modifier.width(if (isTablet) 12.dp else 8.dp))
        }
        Text(
            text = text,
            color = Color.White,
            fontSize = if (isTablet) 18.sp else 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Phone stack of three sign-in choices: two full-width buttons and a bold text link, with 12dp and
 * 20dp gaps between them. Primary maps to the Google button, secondary to the email button and
 * tertiary to the guest link, and OnboardingLayout wires its callbacks in that order.
 */
@Composable
fun OnboardingActions(
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        OnboardingButton(
            text = "Sign in with Google",
            iconRes = R.drawable.signin_google_icon,
            onClick = onPrimaryAction
        )

        Spacer(modifier = Modifier.height(12.dp))

        OnboardingButton(
            text = stringResource(R.string.signin_with_email),
            onClick = onSecondaryAction
        )
        Spacer(modifier = Modifier.height(20.dp))

        // This is a text link rather than a button; the column centres it, and clickable covers
        // only the text's own bounds, not the full row width.
        Text(
            text = "Continue as guest",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            modifier = Modifier.clickable { onTertiaryAction() }
        )
    }
}

/**
 * Phone carousel: five document images rotate through centre, left and right slots every two
 * seconds behind a fixed scan frame. Each tick changes only currentIndex. From it, every card's
 * target position, scale, rotation and alpha are recomputed, and each value is animated toward its
 * new target over 600ms with FastOutSlowIn easing.
 */
@Composable
fun DocumentScanningVisual() {
    // The box height is a fraction of the configured screen height; for example, an 800dp tall
    // screen gives a 360dp carousel.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val imageHeight = (screenHeight * 0.45f).dp
    val documentDrawables = listOf(
        R.drawable.onboarding_doc_1,
        R.drawable.onboarding_doc_2,
        R.drawable.onboarding_doc_3,
        R.drawable.onboarding_doc_4,
        R.drawable.onboarding_doc_5
    )
    // remember keeps the index across recompositions; it starts again at START_INDEX when the
    // carousel leaves and re-enters composition.
    var currentIndex by remember { mutableIntStateOf(START_INDEX) }

    // Keyed on Unit, the loop starts once when the carousel enters composition and is cancelled
    // with it, so the endless while loop ends when the carousel leaves the screen.
    LaunchedEffect(Unit) {
        while (true) {
            delay(2000L)
            // The modulo wraps the last index back to the first; for example, (4 + 1) % 5 = 0.
            currentIndex = (currentIndex + 1) % documentDrawables.size
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().height(imageHeight),
        contentAlignment = Alignment.Center
    ) {
        val density = LocalDensity.current
        val total = documentDrawables.size

        // These are slot indices relative to the centre card, and adding total before the modulo
        // keeps them non-negative. For currentIndex 0 with five drawables: left is 4, right is 1,
        // two-after is 2 and two-before is 3.
        val centerIdx = currentIndex
        val leftIdx = (currentIndex - 1 + total) % total
        val rightIdx = (currentIndex + 1) % total
        val bottomRight1Idx = (currentIndex + 2) % total
        val bottomRight2Idx = (currentIndex - 2 + total) % total

        // With five drawables, the five slot indices are distinct and cover every index, so every
        // card is composed on each pass at the same place in the loop. Its animation state
        // therefore stays attached to the same card, which glides from its old slot to its new
        // one.
        documentDrawables.forEachIndexed { index, resId ->
            val isVisible = index == centerIdx || index == leftIdx || index == rightIdx ||
                    index == bottomRight1Idx || index == bottomRight2Idx

            if (isVisible) {
                // Position: centre card at 0, neighbours one gap away, outer cards two gaps away
                val targetX = when (index) {
                    // when checks its branches in order, so if two slot indices coincide, as with
                    // fewer than five drawables, the earlier branch wins. At currentIndex 0, card
                    // 0 goes to 0dp, card 4 to -220dp, card 3 to -440dp, card 1 to 220dp and card
                    // 2 to 440dp.
                    centerIdx -> 0.dp
                    leftIdx -> -CARD_GAP
                    bottomRight2Idx -> -(CARD_GAP * 2)
                    rightIdx -> CARD_GAP
                    // On the tick to index 1, card 3 goes from two-before (-440dp) to two-after
                    // (+440dp). It crosses the whole row, but its alpha is 0 at both ends, so the
                    // crossing cannot be seen.
                    bottomRight1Idx -> CARD_GAP * 2
                    else -> CARD_GAP * 3
                }

                // Scale: centre (1.0f), the card after it (0.8f), others (0.7f)
                val targetScale = when (index) {
                    // Only the centre card reaches full size; the visible left card shares the 0.7
                    // scale with the hidden outer cards, while the right card is 0.8.
                    centerIdx -> 1f
                    rightIdx -> 0.8f
                    else -> 0.7f
                }

                // Rotation: Center (0f), Left (-12f), Right (12f)
                val rotation = when (index) {
                    // Rotation is about the card's centre, the default graphicsLayer pivot. The
                    // two visible side cards tilt in opposite directions, and the hidden cards
                    // stay upright.
                    centerIdx -> 0f
                    leftIdx -> -12f
                    rightIdx -> 12f
                    else -> 0f
                }

                // Alpha: Center and Left/Right (1f), others hidden (0f)
                val alpha = if (index == centerIdx) 1f else if (index == leftIdx || index == rightIdx) 1f else 0f

                // The centre card is drawn above its neighbours wherever they overlap after
                // scaling and rotation.
                val zIndexValue = if (index == centerIdx) 2f else 1f

                // The card coming in from the far right starts moving after a delay
                val delayedEntry = index == bottomRight1Idx
                // The 300ms delay applies only to the card now two after the centre, which is the
                // one that has just crossed from the far left. For example, on the tick to index
                // 1, card 3 waits 300ms before it slides. Its alpha animation gets the same delay,
                // while its scale and rotation start at once.
                val animatedX by animateDpAsState(
                    targetValue = targetX,
                    animationSpec = tween(
                        durationMillis = 600,
                        delayMillis = if (delayedEntry) 300 else 0,
                        easing = FastOutSlowInEasing
                    )
                )
                val animatedScale by animateFloatAsState(
                    targetValue = targetScale,
                    animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    label = "scale"
                )
                val animatedRotation by animateFloatAsState(
                    targetValue = rotation,
                    animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    label = "rotation"
                )
                val animatedAlpha by animateFloatAsState(
                    targetValue = alpha,
                    animationSpec = tween(
                        durationMillis = 600,
                        delayMillis = if (delayedEntry) 300 else 0,
                        easing = FastOutSlowInEasing
                    ),
                    label = "alpha"
                )

                // fillMaxSize(0.8f) followed by aspectRatio(0.75f) gives each card a 3:4 portrait
                // box within 80 percent of the carousel. All cards are laid out at the same
                // centred spot, and graphicsLayer moves them only at draw time, so the offsets
                // never change layout or the Box's size.
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "Onboarding Doc $index",
                    modifier = Modifier
                        .fillMaxSize(0.8f)
                        .aspectRatio(0.75f)
                        .graphicsLayer {
                            // The animated values are read inside the graphicsLayer block, so each
                            // animation frame updates the layer properties in the drawing phase.
                            this.alpha = animatedAlpha
                            // translationX is in pixels, so the animated Dp is converted with the
                            // current density; for example, 220dp at density 2.75 is 605px.
                            this.translationX = with(density) { animatedX.toPx() }
                            this.scaleX = animatedScale
                            this.scaleY = animatedScale
                            this.rotationZ = animatedRotation
                        }
                        .zIndex(zIndexValue),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // This is the scan frame over the whole carousel box. zIndex orders siblings in the Box,
        // and the cards carry 1 or 2 while this image keeps the default 0, so the cards are drawn
        // over the frame even though it is declared after them.
        Image(
            painter = painterResource(id = R.drawable.onboarding_scan_border),
            contentDescription = "Scan Border",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Tablet carousel with the same slot rules and two-second timer as the phone version. It uses a
 * 0.65 share of the screen height, the 550dp gap, milder scaling (0.9 and 0.8) and tilt (10
 * degrees), and larger cards at 95 percent and a 0.72 ratio. The card arriving at the far right
 * gets no entry delay.
 */
@Composable
fun DocumentScanningVisualTablet() {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // For example, a 1000dp tall screen asks for a 650dp box; inside OnboardingLayout the box is
    // also bounded by its parent's 0.6 weight share.
    val imageHeight = (screenHeight * 0.65f).dp
    val documentDrawables = listOf(
        R.drawable.onboarding_doc_1,
        R.drawable.onboarding_doc_2,
        R.drawable.onboarding_doc_3,
        R.drawable.onboarding_doc_4,
        R.drawable.onboarding_doc_5
    )
    // As on phones, the index survives recompositions and starts again at START_INDEX on re-entry;
    // the LaunchedEffect below advances it every 2000ms and wraps with the modulo.
    var currentIndex by remember { mutableIntStateOf(START_INDEX) }

    LaunchedEffect(Unit) {
        while (true) {
            delay(2000L)
            currentIndex = (currentIndex + 1) % documentDrawables.size
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().height(imageHeight),
        contentAlignment = Alignment.Center
    ) {
        val density = LocalDensity.current
        val total = documentDrawables.size

        val centerIdx = currentIndex
        val leftIdx = (currentIndex - 1 + total) % total
        val rightIdx = (currentIndex + 1) % total
        val bottomRight1Idx = (currentIndex + 2) % total
        // The slot arithmetic matches the phone carousel; for currentIndex 2: left is 1, right is
        // 3, two-after is 4 and two-before is 0.
        val bottomRight2Idx = (currentIndex - 2 + total) % total

        documentDrawables.forEachIndexed { index, resId ->
            val isVisible = index == centerIdx || index == leftIdx || index == rightIdx ||
                    index == bottomRight1Idx || index == bottomRight2Idx

            if (isVisible) {
                // Position: centre card at 0, neighbours one gap away, outer cards two gaps away
                val targetX = when (index) {
                    centerIdx -> 0.dp
                    leftIdx -> -CARD_GAP_TABLET
                    bottomRight2Idx -> -(CARD_GAP_TABLET * 2)
                    rightIdx -> CARD_GAP_TABLET
                    // The outer cards sit at plus and minus 1100dp, and their alpha target is 0.
                    bottomRight1Idx -> CARD_GAP_TABLET * 2
                    else -> CARD_GAP_TABLET * 3
                }

                // Scale: centre (1.0f), the card after it (0.9f), others (0.8f)
                val targetScale = when (index) {
                    centerIdx -> 1f
                    rightIdx -> 0.9f
                    else -> 0.8f
                }

                // Rotation: Center (0f), Left (-10f), Right (10f)
                val rotation = when (index) {
                    centerIdx -> 0f
                    leftIdx -> -10f
                    rightIdx -> 10f
                    else -> 0f
                }

                // Alpha: Center and Left/Right (1f), others hidden (0f)
                val alpha = if (index == centerIdx) 1f else if (index == leftIdx || index == rightIdx) 1f else 0f

                val zIndexValue = if (index == centerIdx) 2f else 1f

                // With no delay here, a card crossing from -1100dp to +1100dp starts moving at the
                // same moment as the others; its alpha is 0 at both ends of the move.
                val animatedX by animateDpAsState(
                    targetValue = targetX,
                    animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing)
                )
                val animatedScale by animateFloatAsState(
                    targetValue = targetScale,
                    animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    label = "scale"
                )
                val animatedRotation by animateFloatAsState(
                    targetValue = rotation,
                    animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    label = "rotation"
                )
                val animatedAlpha by animateFloatAsState(
                    targetValue = alpha,
                    animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    label = "alpha"
                )

                // Cards fill up to 95 percent of the box at a 0.72 width-to-height ratio and are
                // then moved, scaled and rotated only at draw time.
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "Onboarding Doc Tablet $index",
                    modifier = Modifier
                        .fillMaxSize(0.95f)
                        .aspectRatio(0.72f)
                        .graphicsLayer {
                            this.alpha = animatedAlpha
                            // This converts the animated Dp offset to pixels with the current
                            // density, as translationX requires.
                            this.translationX = with(density) { animatedX.toPx() }
                            this.scaleX = animatedScale
                            this.scaleY = animatedScale
                            this.rotationZ = animatedRotation
                        }
                        .zIndex(zIndexValue),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // As on phones, the cards' zIndex of 1 or 2 draws them above this frame, which keeps the
        // default 0.
        Image(
            painter = painterResource(id = R.drawable.onboarding_scan_border),
            contentDescription = "Scan Border Tablet",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * First onboarding screen. It reads DisplayUtils.isTablet to choose between the tablet and phone
 * arrangement and maps the three callbacks onto the sign-in controls. Both arrangements draw a
 * full-screen cropped background first, then place the carousel, headline and actions over it.
 */
@Composable
fun OnboardingLayout(
    onMailSignInClicked: () -> Unit,
    onGoogleSignInClicked: () -> Unit,
    onContinueAsGuest: () -> Unit,
) {
    val context = LocalContext.current
    val isTablet = DisplayUtils.isTablet(context)

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Crop scales the background to cover the whole screen, trimming its edges instead of
        // leaving empty bands.
        Image(
            painter = if (isTablet) painterResource(id = R.drawable.onboarding_tablet_bg) else painterResource(id = R.drawable.onboarding_bg),
            contentDescription = "Onboarding Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The tablet column divides its height by weight. After the 30dp top padding, a 1000dp
        // screen leaves 970dp: about 582dp for the carousel, 48.5dp of gap and about 339.5dp for
        // the text and buttons.
        if (isTablet) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 30.dp)
                    .padding(horizontal = 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    modifier = Modifier.fillMaxWidth().weight(0.6f),
                    contentAlignment = Alignment.Center
                ) {
                    DocumentScanningVisualTablet()
                }

                Spacer(Modifier.weight(0.05f))

                Column(
                    modifier = Modifier.fillMaxWidth().weight(0.35f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.new_onboarding_main),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = Color.Black,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                        lineHeight = 34.sp
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Both buttons take weight 1f, so they share the row width minus the 24dp
                    // spacing equally. That share sets the constraints within which
                    // OnboardingButton's own tablet width has to fit.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OnboardingButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = R.string.sign_in_with_google),
                            iconRes = R.drawable.signin_google_icon,
                            onClick = onGoogleSignInClicked,
                            isTablet = isTablet
                        )

                        OnboardingButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = R.string.signin_with_email),
                            onClick = onMailSignInClicked,
                            isTablet = isTablet
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // On tablets the guest option is a bold text link wired to onContinueAsGuest,
                    // larger than the phone version.
                    Text(
                        text = stringResource(id = R.string.continue_as_guest),
                        modifier = Modifier.clickable { onContinueAsGuest() },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

        } else {

            // The phone column scrolls, so on short screens the 45 percent carousel, headline and
            // actions can run past the bottom and still be reached; when they fit,
            // Arrangement.Center centres them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                DocumentScanningVisual()

                Spacer(Modifier.height(32.dp))

                Text(
                    text = stringResource(id = R.string.new_onboarding_main),
                    color = Color.Black,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp
                )

                Spacer(Modifier.height(32.dp))

                // The Google button goes to primary, email to secondary and the guest link to
                // tertiary.
                OnboardingActions(
                    onPrimaryAction = onGoogleSignInClicked,
                    onSecondaryAction = onMailSignInClicked,
                    onTertiaryAction = onContinueAsGuest
                )
            }
        }
    }
}

/**
 * Phone body of the second onboarding screen, switched by isOnboardingCompleted. When false, it
 * shows a close button, an offline-use note, and the Google and email sign-in buttons. When true,
 * it drops the close button, puts a 24dp spacer in place of the note, and shows a single
 * get-started button instead of the sign-in pair.
 */
@Composable
fun PhoneOnboardingContent(
    onGoogleSignInClicked: () -> Unit,
    onMailSignInClicked: () -> Unit,
    onContinueAsGuest: () -> Unit,
    isOnboardingCompleted: Boolean,
    onGetStartedClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Image(
            painter = painterResource(id = R.drawable.second_onboard_screen),
            contentDescription = "Onboarding Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The close button calls onContinueAsGuest, so dismissing this screen has the same effect
        // as choosing guest use.
        if (!isOnboardingCompleted) {
            // The 24dp padding comes before size, which places the 40dp circle 24dp in from the
            // top and end edges. Clipping before clickable keeps the ripple inside the circle.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(24.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onContinueAsGuest),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = "Close Button",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            contentAlignment = Alignment.TopCenter
        ) {

            // fillMaxSize followed by wrapContentHeight(CenterVertically) lets the column measure
            // at its natural height and centres it vertically in the padded box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = R.drawable.onboarding_cloud),
                    contentDescription = "Cloud Icon",
                    modifier = Modifier.size(180.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.signin_or_createaccout),
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(id = R.string.cloud_storage_info),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Once onboarding is completed, a spacer replaces the offline note, so the buttons
                // sit at a similar distance below the storage text.
                if (isOnboardingCompleted) {
                    Spacer(modifier = Modifier.height(24.dp))
                } else {
                    Text(
                        text = stringResource(id = R.string.use_offline_info),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                }

                Spacer(modifier = Modifier.height(36.dp))

                // The completed state shows one full-width get-started button; otherwise the
                // Google and email sign-in buttons appear with a 16dp gap.
                if (isOnboardingCompleted) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        OnboardingButton(
                            text = stringResource(id = R.string.get_started),
                            onClick = { onGetStartedClick() }
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        OnboardingButton(
                            text = stringResource(id = R.string.sign_in_with_google),
                            iconRes = R.drawable.signin_google_icon,
                            onClick = onGoogleSignInClicked
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        OnboardingButton(
                            text = stringResource(id = R.string.signin_with_email),
                            onClick = onMailSignInClicked
                        )

                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }
    }
}

/**
 * Tablet body of the same screen, with larger sizes and content centred and capped at 600dp wide.
 * Unlike the phone body, the completed state shows the we_care_about_your_info note instead of a
 * spacer. It also draws its get-started button inline as a fixed 320dp black row rather than
 * through OnboardingButton.
 */
@Composable
fun TabletOnboardingContent(
    onGoogleSignInClicked: () -> Unit,
    onMailSignInClicked: () -> Unit,
    onContinueAsGuest: () -> Unit,
    isOnboardingCompleted: Boolean,
    onGetStartedClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(id = R.drawable.second_onboard_screen),
            contentDescription = "Onboarding Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        if (!isOnboardingCompleted) {
            // This is the same close control as on phones, calling onContinueAsGuest, but with a
            // 48dp circle and a 28dp icon.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(24.dp)
                    .size(48.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onContinueAsGuest),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = "Close Button",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            contentAlignment = Alignment.Center
        ) {

            // widthIn(max = 600.dp) before fillMaxWidth caps the width. In a box 900dp wide after
            // its 32dp padding, the column is 600dp; in a 500dp box, it is 500dp.
            Column(
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.onboarding_cloud),
                    contentDescription = "Cloud Icon",
                    modifier = Modifier.size(200.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = stringResource(id = R.string.signin_or_createaccout),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The storage text is capped at three lines, and any further text is cut off with
                // an ellipsis.
                Text(
                    text = stringResource(id = R.string.cloud_storage_info),
                    modifier = Modifier.padding(horizontal = 30.dp).widthIn(max = 600.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The note under the storage text depends on the state: the offline-use note
                // before onboarding is completed, and the information-care note after.
                if (!isOnboardingCompleted) {
                    Text(
                        text = stringResource(id = R.string.use_offline_info),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.we_care_about_your_info),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                }

                Spacer(modifier = Modifier.height(40.dp))

                if (isOnboardingCompleted) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The 15dp vertical padding sizes this button's height from its text
                        // rather than using OnboardingButton's fixed 54dp.
                        // RoundedCornerShape(32.dp) here is an absolute radius, not a percentage.
                        Row(
                            modifier = Modifier
                                .width(320.dp)
                                .background(Color.Black, RoundedCornerShape(32.dp))
                                .clickable { onGetStartedClick() }
                                .padding(horizontal = 15.dp, vertical = 15.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.get_started),
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                } else {
                    // Both buttons use the tablet size of 320 by 54dp and sit side by side, with a
                    // 24dp spacer between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OnboardingButton(
                            text = stringResource(id = R.string.sign_in_with_google),
                            iconRes = R.drawable.signin_google_icon,
                            onClick = onGoogleSignInClicked,
                            isTablet = true
                        )

                        Spacer(modifier = Modifier.width(24.dp))

                        OnboardingButton(
                            text = stringResource(id = R.string.signin_with_email),
                            onClick = onMailSignInClicked,
                            isTablet = true
                        )
                    }
                }
            }
        }
    }
}

/**
 * Entry point for the second onboarding screen. It reads DisplayUtils.isTablet from the current
 * context and forwards all five arguments unchanged to either the tablet body or the phone body.
 */
@Composable
fun OnboardingContent(
    onGoogleSignInClicked: () -> Unit,
    onMailSignInClicked: () -> Unit,
    onContinueAsGuest: () -> Unit,
    isOnboardingCompleted: Boolean,
    onGetStartedClick: () -> Unit
) {
    val isTablet = DisplayUtils.isTablet(LocalContext.current)

    if (isTablet) {
        TabletOnboardingContent(
            onGoogleSignInClicked = onGoogleSignInClicked,
            onMailSignInClicked = onMailSignInClicked,
            onContinueAsGuest = onContinueAsGuest,
            isOnboardingCompleted = isOnboardingCompleted,
            onGetStartedClick = onGetStartedClick
        )
    } else {
        PhoneOnboardingContent(
            onGoogleSignInClicked = onGoogleSignInClicked,
            onMailSignInClicked = onMailSignInClicked,
            onContinueAsGuest = onContinueAsGuest,
            isOnboardingCompleted = isOnboardingCompleted,
            onGetStartedClick = onGetStartedClick
        )
    }
}

/*
 * Draws the welcome screen, where a logo starts centred at 0.75 scale, then slides to its laid-out
 * place and grows to full size, after which the bottom panel of account buttons fades in and rises
 * 16dp. Route collects the view model's state and hands it, the splash helper and the
 * create-account action to Screen, which owns the flag for button visibility. AnimatedTLogo
 * measures its own position, reports the offset to the splash helper, and once every measurement
 * exists runs its transition inside the helper's awaitForSyncedAnimation before calling back so
 * Screen flips the flag. A long press on the logo unlocks a one-time spin and a drag that springs
 * back.
 */
package app.authenticator.welcome

import android.content.res.Resources
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.draggable2D
import androidx.compose.foundation.gestures.rememberDraggable2DState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toOffset
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import assets.AppImages
import banner.Banner
import buttons.ButtonStyle
import buttons.PrimaryButton
import buttons.StyledButton
import app.theme2.AppColors
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import com.torletor.core.ui.common.components.basic.WeightSpacer
import app.navigation.screens.SignInNavGraph
import androidx.compose.runtime.collectAsState
import image.LogoImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locals.LocalNavigator
import screens.BaseScreen
import app.splash.SplashScreenHelper
import app.theme2.themedColor

internal object WelcomeScreen : BaseScreen() {

    @Composable
    fun Route(viewModel: WelcomeViewModel = hiltViewModel()) {
        // Collected as Compose state, so each new WelcomeUiState recomposes Screen with the latest
        // loading flags.
        val uiState by viewModel.uiState.collectAsState()
        Screen(uiState, viewModel.splashScreenHelper, viewModel::onCreateAccount)
    }

    @Composable
    fun Screen(
        uiState: WelcomeUiState,
        splashScreenHelper: SplashScreenHelper,
        startAccountCreationFlow: () -> Unit
    ) {
        val navigator = LocalNavigator.current
        // Set true only by the logo's finish callback and never set back to false here, so the
        // panel animates in once while this Screen stays in composition.
        var buttonsVisible by remember { mutableStateOf(false) }

        val buttonsTransition = updateTransition(buttonsVisible, label = "buttonsVisibleTransition")
        // Both button animations share this spec, so offset and alpha move together for 800ms,
        // after waiting a further 800ms once the flag flips.
        val buttonsTween = tween<Float>(durationMillis = 800, delayMillis = 800)
        // Starts at 16dp in system-density pixels and moves to 0, so the panel rises into place;
        // for example, density 2.625 gives 16 × 2.625 = 42 px.
        val buttonsOffset by buttonsTransition.animateFloat(transitionSpec = { buttonsTween }) { visible ->
            // 16dp converted to whole pixels
            if (visible) 0f else (16 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        }
        val buttonsAlpha by buttonsTransition.animateFloat(transitionSpec = { buttonsTween }) { visible ->
            if (visible) 1f else 0f
        }
        val contentOffset = buttonsOffset
        val contentAlpha = buttonsAlpha

        Box {
            WelcomeBackground(delayMillis = 800)
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WeightSpacer(1f, false)
                // The callback runs after the logo transition and flips the flag that starts the
                // button transition above.
                AnimatedTLogo(splashScreenHelper) { buttonsVisible = true }
                WeightSpacer(1f, false)
                Column(
                    modifier = Modifier
                        .graphicsLayer {
                            // Applied in the layer, so the panel's layout and the spacers above it
                            // stay fixed while it slides and fades.
                            translationY = contentOffset
                            alpha = contentAlpha
                        }
                        .background(
                            Brush.verticalGradient(
                                0f to Color.Transparent,
                                1f to themedColor(AppColors.BackdropLight, AppColors.BackdropDark),
                            )
                        )
                        .padding(start = 16.dp, end = 16.dp, bottom = 36.dp)
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Banner()
                    // The log-in button below is disabled under exactly the condition passed here
                    // as the second argument, which holds while account creation is loading or
                    // integrity is being verified.
                    PrimaryButton(
                        stringResource(R.string.create_account),
                        uiState.isLoadingCreateAccount || uiState.isVerifyingIntegrity,
                        null,
                        false,
                        true,
                        startAccountCreationFlow,
                    )
                    VerticalSpacer(12.dp)
                    StyledButton(
                        text = stringResource(R.string.log_in),
                        style = ButtonStyle.Secondary,
                        enabled = !uiState.isLoadingCreateAccount && !uiState.isVerifyingIntegrity,
                        fullWidth = true,
                        onClick = { navigator.navigateTo(SignInNavGraph.LoginDestination.LoginRoute, null) },
                    )
                    VerticalSpacer(16.dp)
                    WelcomeFooter(Modifier.padding(horizontal = 8.dp).fillMaxWidth())
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun AnimatedTLogo(
        splashScreenHelper: SplashScreenHelper,
        onAnimationFinished: suspend () -> Unit,
    ) {
        // All three values stay zero until the first layout pass, and the effect below waits until
        // each of them is non-zero.
        var logoHeight by remember { mutableFloatStateOf(0f) }
        var logoPosition by remember { mutableStateOf(Offset.Zero) }
        var rootCenter by remember { mutableStateOf(Offset.Zero) }

        // Vertical distance the logo sits away from the centre of the root layout
        val logoOffsetY = remember(rootCenter, logoPosition, logoHeight) {
            // With a 2000 px root (centre y 1000) and a 200 px logo whose top is at y 400, offsetY
            // = 1000 − 400 − 100 = 500. The logo's centre then lies 500 px above the root centre,
            // and the helper receives (0, −500).
            val offsetY = rootCenter.y - logoPosition.y - logoHeight / 2
            // Called inside remember, so the helper is updated each time a measurement changes
            // rather than on every recomposition.
            splashScreenHelper.setIconOffset(Offset(0f, -offsetY))
            offsetY
        }

        var logoAnimated by remember { mutableStateOf(false) }
        val logoTransition = updateTransition(logoAnimated, label = "TLogoTransition")
        val logoTween = tween<Float>(durationMillis = 800)
        // The target is logoOffsetY once animated, so if layout later moves the logo, the
        // transition follows the new offset.
        val logoTranslation by logoTransition.animateFloat(transitionSpec = { logoTween }) { animated ->
            if (animated) logoOffsetY else 0f
        }
        val logoScale by logoTransition.animateFloat(transitionSpec = { logoTween }) { animated ->
            if (animated) 1f else 0.75f
        }

        // Keyed on the measurements, so a later change cancels a running effect and starts a new
        // one with the new values.
        LaunchedEffect(rootCenter, logoPosition, logoHeight) {
            if (rootCenter != Offset.Zero && logoPosition != Offset.Zero && logoHeight != 0f) {
                splashScreenHelper.awaitForSyncedAnimation {
                    logoAnimated = true
                    delay(0L)
                    // Matches the 800ms logo tween, so the callback fires about when the slide and
                    // scale end.
                    delay(800L)
                    onAnimationFinished()
                }
            }
        }
        val translation = logoTranslation
        val scale = logoScale

        // Hidden easter egg: a long press spins the logo and lets it be dragged around
        var easterEggTriggered by remember { mutableStateOf(false) }
        // The flag only ever goes from false to true, so the spring makes a single 360° turn and
        // the logo stays at that angle.
        val easterEggRotation = remember(easterEggTriggered) { if (easterEggTriggered) 360f else 0f }
        // Holds the drag offset in pixels. Drag deltas are added to its targetValue, not its
        // current value.
        val dragOffset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
        val scope = rememberCoroutineScope()
        val hapticFeedback = LocalHapticFeedback.current
        val rotation by animateFloatAsState(
            targetValue = easterEggRotation,
            animationSpec = spring(dampingRatio = 0.75f, stiffness = 50f),
            label = "easterEggRotationAnimated",
        )

        // The long press enables dragging and disables the clickable in the same step, since both
        // read easterEggTriggered. onClick is empty, so a short tap does nothing.
        LogoImage(
            Modifier
                .onGloballyPositioned { coordinates ->
                    logoHeight = coordinates.size.height.toFloat()
                    // Measured at the outermost modifier, outside the graphicsLayer translations
                    // below, so the offset comes from the untranslated layout and moving the logo
                    // does not feed back into the measurement.
                    logoPosition = coordinates.localToRoot(Offset.Zero)
                    rootCenter = coordinates.findRootCoordinates().size.center.toOffset()
                }
                .graphicsLayer {
                    // Before the effect runs, translation is 0, so the logo is drawn logoOffsetY
                    // lower, centred on the root at 0.75 scale. As translation reaches logoOffsetY
                    // the sum becomes 0 and the logo settles in its laid-out spot.
                    translationY = logoOffsetY - translation
                    scaleX = scale
                    scaleY = scale
                }
                .graphicsLayer(
                    translationX = dragOffset.value.x,
                    translationY = dragOffset.value.y,
                    rotationZ = rotation,
                )
                .combinedClickable(
                    enabled = !easterEggTriggered,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = {
                        easterEggTriggered = true
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    onClick = {},
                )
                .draggable2D(
                    enabled = easterEggTriggered,
                    state = rememberDraggable2DState { delta ->
                        val target = dragOffset.targetValue + delta
                        // Each delta adds to the previous target. A new animateTo cancels the one
                        // still running, so the logo follows the finger with a small lag.
                        scope.launch { dragOffset.animateTo(target) }
                    },
                    onDragStopped = {
                        val resetSpec = spring<Offset>(dampingRatio = 0.5f, stiffness = 200f)
                        scope.launch { dragOffset.animateTo(Offset.Zero, resetSpec) }
                    },
                ),
            AppImages.TLogo,
        )
    }
}

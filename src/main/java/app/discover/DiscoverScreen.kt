/*
 * Builds the discover screen. It has a search top bar that, once focused or typed into, switches
 * the body from the trending timeline to a four-tab paged search. It also has a floating button
 * that opens an assistant entry route. Route collects the view model's state and passes it to
 * Screen, which hands it down and reports every user action back through callbacks, so the bar,
 * the tabs and the body all follow uiState.isSearching. Once the floating button is enabled, it
 * waits one second and then repeats an 8000 ms cycle. In each cycle a glowing stroke sweeps along
 * its outline during the first 2000 ms, and a short rocking wiggle starts at 1600 ms.
 */
package app.discover

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import buttons.BackButton as BackIconButton
import com.torletor.app.common.components.component.tabs.scrollableTabRow as PagerTabRow
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import focus.LocalRegisterFocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.torletor.core.ui.common.components.basic.AppLogo as AppBarLeadingIcon
import app.navhost.routes.composable
import app.theme2.lightDarkColor
import app.navigation.routes.DiscoverRoute as Routes
import searchbar.SearchTopAppBar
import app.discover2.DiscoverSearchTabsSectionItem
import app.theme2.AccentColors
import app.theme.AppFonts
import app.theme2.NeutralColors
import app.theme2.mediumBoldTextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.TruthDialog
import locals.LocalNavHandler
import app.navigation.routes.DiscoverRoute
import app.navigation.routes.GroupsGraph
import app.navigation.routes.HashtagRoute
import app.navigation.routes.AiAssistantRoute as TruthAiRoute
import app.navigation.routes.UserProfileScreen
import app.resources.R
import screens.BaseScreen as ComposeConstants
import app.settings.rememberTimelineFlag
import app.ui.scaffold.TorleTorScaffold
import com.torletor.app.features.discover.tabs.DiscoverSearchTabType
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * Lays out a 20 dp icon, an 8 dp gap and a one-line label that is cut with an ellipsis when too
 * long. The icon has no content description, so the label is the only text description.
 */
@Composable
private fun buttonContent(icon: ImageVector, label: String) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )

        HorizontalSpacer(8.dp)

        Text(
            text = label,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = mediumBoldTextStyle(MaterialTheme.typography)
        )
    }
}
/**
 * Draws a bright stroke over 40% of a rounded outline as 500 short lines tinted from a 51-step
 * alpha ramp, so the stroke fades in at its tail, stays solid through its middle and fades out at
 * its head. For a 1000 px outline at phase 500 of 2000, the offset is (0.25 + 0.8) % 1 = 0.05 and
 * the start distance is 50 - 200 = -150, wrapped to 850. The lines then run from 850 past 0 to
 * 250.
 */
private fun DrawScope.drawBorderSweep(
    borderWidth: Dp,
    strokeScale: Float,
    phase: Float,
    phaseDuration: Float,
    baseColor: Color,
    alpha: Float
) {
    // The caller passes the sweep's fade alpha as strokeScale, so the stroke thins as it fades.
    val strokeWidthPx = borderWidth.toPx() * strokeScale
    val cornerRadiusPx = 100.dp.toPx()

    // Create border path
    val borderPath = Path()
    // The rectangle spans the canvas but is raised by one stroke width and begins one pixel left
    // of the canvas edge.
    borderPath.addRoundRect(
        RoundRect(
            left = -1f,
            top = 0f - strokeWidthPx,
            right = size.width,
            bottom = size.height - strokeWidthPx,
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
        )
    )
    // Measuring the closed path gives its perimeter and turns any distance along it into a point,
    // which the segment loop relies on.
    val pathMeasure = PathMeasure()
    pathMeasure.setPath(borderPath, false)
    val totalLength = pathMeasure.length

    // Sweep gradient along border
    val sweepLength = totalLength * 0.4f // Sweep covers 40% of perimeter
    // The modulo keeps the offset in 0 until 1. The sweep is centred at this fraction of the path,
    // so at phase 0 its middle sits 80% of the way around.
    val phaseOffset = (phase / phaseDuration + 0.8f) % 1f
    val startDistance = phaseOffset * totalLength - sweepLength / 2
    // Kotlin's % keeps the sign of its left operand, so adding totalLength first turns a negative
    // start, where the sweep straddles the path's start point, into a distance in 0 until
    // totalLength.
    val normalizedStart = (startDistance + totalLength) % totalLength

    // Colors fade in towards the middle of the sweep and out again
    val segmentColors = (0..50).map { step ->
        val position = step / 50f
        // Step 10 gives position 0.2 and 0.2 / 0.425 ≈ 0.47 of the base alpha. Steps 22 to 28 keep
        // the base color. Step 40 gives 1 - 0.225 / 0.425 ≈ 0.47, and step 50 reaches 0.
        val segmentColor = if (position < 0.425f) {
            baseColor.copy(alpha = baseColor.alpha * (position / 0.425f))
        } else if (position < 0.575f) {
            baseColor
        } else {
            baseColor.copy(alpha = (1f - (position - 0.575f) / 0.425f) * baseColor.alpha)
        }
        // The outer alpha scales every step, so the whole sweep fades in and out with the cycle.
        segmentColor.copy(alpha = segmentColor.alpha * alpha)
    }

    // Draw sweep segments
    val segments = 500
    // Each line covers 1/500 of the sweep. Both ends wrap with % totalLength, so a sweep that
    // crosses the path's start continues from distance 0.
    for (i in 0 until segments) {
        val t = i / segments.toFloat()
        val segmentStart = (normalizedStart + t * sweepLength) % totalLength
        val segmentEnd = (normalizedStart + (i + 1) / segments.toFloat() * sweepLength) % totalLength

        // The line's fraction t picks its color, so t = 0.5 maps to step 25 in the solid middle.
        // Round caps make the short lines overlap at their joints.
        drawLine(
            color = segmentColors[(t * 50).toInt().coerceIn(0, 50)],
            start = pathMeasure.getPosition(segmentStart),
            end = pathMeasure.getPosition(segmentEnd),
            strokeWidth = strokeWidthPx,
            cap = StrokeCap.Round
        )
    }
}
/**
 * Shows the search field and, while searching, a tab row below it. When showSearchBar turns true,
 * focus is moved into the field. Every focus gain is reported through onSearchFocusChange(true),
 * but a focus loss is not reported, so leaving search is up to the caller.
 */
@Composable
private fun DiscoverTopAppBar(
    state: PagerState,
    tabs: List<DiscoverSearchTabsSectionItem>,
    searchState: TextFieldValue,
    showSearchBar: Boolean,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchFocusChange: (Boolean) -> Unit,
    onNavIconClick: () -> Unit,
) {
    // Tab clicks run outside composition, so scrolling the pager needs a scope tied to this
    // composable. Coroutines launched in it are cancelled when the bar leaves composition.
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val registerFocusRequester = LocalRegisterFocusRequester.current

    // Keyed on Unit, so the requester is handed over once each time the bar enters composition.
    // When no registrar is provided, nothing is registered.
    LaunchedEffect(Unit) {
        registerFocusRequester?.invoke(focusRequester)
    }
    // Reruns whenever showSearchBar changes and requests focus only when it becomes true. The
    // focus gain then fires onFocusChanged below.
    LaunchedEffect(showSearchBar) {
        if (showSearchBar) {
            focusRequester.requestFocus()
        }
    }
    Column {
        // The placeholder shows while the text is empty, and also outside search even if text
        // remains. Both the immediate and the debounced value changes go to onSearchQueryChange.
        SearchTopAppBar(
            searchState,
            onSearchQueryChange,
            false,
            Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { handleSearchFocus(onSearchFocusChange, it) },
            { DiscoverSearchPlaceholder() },
            { searchTopAppBarContent(showSearchBar, onNavIconClick) },
            showPlaceholder = searchState.text.isEmpty() || !showSearchBar,
            onDebouncedValueChange = onSearchQueryChange,
        )
        // The pager state belongs to the caller, so the selected page is kept while the tabs are
        // hidden.
        AnimatedVisibility(visible = showSearchBar) {
            topAppBarTabs(state, tabs, scope)
        }
    }
}
@Composable
private fun topAppBarTabs(
    state: PagerState,
    tabs: List<DiscoverSearchTabsSectionItem>,
    scope: CoroutineScope
) {
    // A tab click animates the pager to that index. The resulting change of currentPage is what
    // Screen watches to load that tab.
    PagerTabRow(state, tabs, { index -> scope.launch { scrollToTab(state, index) } })
}

private suspend fun scrollToTab(
    state: PagerState,
    index: Int
) {
    state.animateScrollToPage(index)
}

/**
 * Passes on focus gains only. Because Screen passes onSetIsSearching here, tapping the field
 * enters search mode, while losing focus leaves the mode as it is.
 */
private fun handleSearchFocus(
    onSearchFocusChange: (Boolean) -> Unit,
    it: FocusState
) {
    if (it.isFocused) {
        onSearchFocusChange(true)
    }
}
/**
 * AnimatedContent animates the leading slot between the logo and the back button whenever search
 * mode flips.
 */
@Composable
private fun RowScope.searchTopAppBarContent(showSearchBar: Boolean, onNavIconClick: () -> Unit) {
    AnimatedContent(targetState = showSearchBar) { isVisible ->
        animatedSearchContent(onNavIconClick, isVisible)
    }
}
/**
 * Outside search, the app logo is shown. Inside search, a back button in a centred 32 dp box runs
 * onNavIconClick.
 */
@Composable
private fun RowScope.animatedSearchContent(onNavIconClick: () -> Unit, isVisible: Boolean) {
    if (!isVisible) {
        AppBarLeadingIcon()
    } else {
        Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
            BackIconButton(
                onBackClick = { invokeAction(onNavIconClick, it) }
            )
        }
    }
}

/**
 * Adapts the back button's one-argument click callback to the no-argument navigation callback.
 */
private fun invokeAction(
    onNavIconClick: () -> Unit,
    it: Any
) {
    onNavIconClick()
}
/**
 * A pill button whose cycle starts one second after animationsEnabled first becomes true. Until
 * then, progress is held at 8000, past the 2000 ms sweep window, so only the plain border shows.
 * After that, progress runs from 0 to 8000 over 8 s and restarts. It drives the sweep and border
 * alphas, and a collector on it starts the wiggle held in pulseOffset.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AnimatedGradientBorderButton(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    animationsEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only ever set to true in this code, so the cycle keeps running even if animationsEnabled
    // later turns false.
    val pulseState = remember { mutableStateOf(false) }
    // The last normalized position seen by borderAnimationLoop, which lets the loop detect the
    // upward crossing of 0.8.
    val animationProgress = remember { mutableStateOf(0f) }
    // Rotation in degrees applied to the whole button. It rests at 0 between wiggles.
    val pulseOffset = remember { Animatable(0f) }

    // If animationsEnabled drops during the 1000 ms delay, the effect is cancelled and the pulse
    // does not start. It is tried again the next time the flag turns true.
    LaunchedEffect(animationsEnabled) {
        if (animationsEnabled && !pulseState.value) {
            kotlinx.coroutines.delay(1000)
            pulseState.value = true
        }
    }

    val infiniteTransition = rememberInfiniteTransition(label = "gradient_animation")
    // While pulseState is false, both ends are 8000, so the 1 ms tween holds the value at 8000.
    // Once it is true, the value runs linearly from 0 to 8000 in 8000 ms and restarts, so the
    // units below are milliseconds into the cycle.
    val progress = infiniteTransition.animateFloat(
        initialValue = if (pulseState.value) 0f else 8000f,
        targetValue = 8000f,
        animationSpec = if (pulseState.value) {
            infiniteRepeatable(
                animation = tween(8000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        } else {
            infiniteRepeatable(
                animation = tween(1, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        },
        label = "animation_progress"
    )

    // While pulsing, each new progress value goes to borderAnimationLoop. Here this is the
    // effect's scope, so wiggles launched from it end with the effect.
    LaunchedEffect(pulseState.value) {
        if (pulseState.value) {
            snapshotFlow { progress.value }.collect { value ->
                borderAnimationLoop(this, value, animationProgress, pulseOffset)
            }
        }
    }

    val rotationProgress = progress.value
    val borderWidth = 3.dp
    val sweepColor = lightDarkColor(AccentColors.glowLight, AccentColors.glowDark)
    val borderColor = lightDarkColor(NeutralColors.borderLight, NeutralColors.borderDark)

    // The sweep runs during the first 2000 units of each 8000-unit cycle
    val isSweeping = rotationProgress <= 2000f
    // Maps the sweep window onto 0 to 1, so 1000 ms gives 0.5.
    val cycleProgress = if (isSweeping) rotationProgress / 2000f else 1f
    // Sweep fades in over its first 20% and out over its last 20%
    val sweepAlpha = if (isSweeping) {
        // At 200 ms, cycleProgress is 0.1 and the alpha is 0.5. At 1000 ms the alpha is 1. At 1800
        // ms, cycleProgress is 0.9 and the alpha is 1 - 0.1 / 0.2 = 0.5.
        if (cycleProgress < 0.2f) {
            cycleProgress / 0.2f
        } else if (cycleProgress > 0.8f) {
            1f - (cycleProgress - 0.8f) / 0.2f
        } else {
            1f
        }
    } else {
        0f
    }
    // The plain border fades against the sweep: a sweep alpha of 0.5 leaves it at 0.5, a full
    // sweep hides it, and outside the window it is fully opaque.
    val borderAlpha = if (isSweeping) 1f - sweepAlpha else 1f
    // Both shadow colors are chosen for the light or dark theme and are passed on to the surface's
    // graphics layer.
    val spotShadowColor = lightDarkColor(Color(0x805448EE), Color(0x665448EE))
    val ambientShadowColor = lightDarkColor(Color(0x805448EE), Color(0x665448EE))

    Box(
        modifier = modifier.graphicsLayer {
            rotationZ = pulseOffset.value
            // The pivot is the bottom centre, so the wiggle rocks the button around its lower
            // edge.
            transformOrigin = TransformOrigin(0.5f, 1f)
        }
    ) {
        // Turning off minimum touch-target enforcement keeps the button at its own size, so the
        // Canvas that matches this Box lines up with it.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            gradientButtonSurface(
                gradientAnimationColorA = spotShadowColor,
                gradientAnimationColorB = ambientShadowColor,
                onClick = onClick,
                borderColor = borderColor,
                borderAlpha = borderAlpha,
                icon = icon,
                label = label
            )
        }
        // The Canvas exists only while the sweep is visible. The sweep alpha is passed both as the
        // stroke scale and as the color alpha.
        if (isSweeping && sweepAlpha > 0f) {
            Canvas(modifier = Modifier.matchParentSize()) {
                drawBorderSweep(borderWidth, sweepAlpha, rotationProgress, 2000f, sweepColor, sweepAlpha)
            }
        }
    }
}
/**
 * The clickable part: a 56 dp circle-shaped button with no elevation, a 1 dp border whose alpha
 * comes from the sweep cycle, the theme's surface as background, and a content color chosen for
 * light or dark theme.
 */
@Composable
private fun gradientBorderBox(
    onClick: () -> Unit,
    borderColor: Color,
    borderAlpha: Float,
    icon: ImageVector,
    label: String
) {
    Button(
        onClick = onClick,
        modifier = Modifier.height(56.dp),
        enabled = true,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = CircleShape,
        border = BorderStroke(1.dp, borderColor.copy(alpha = borderAlpha)),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = lightDarkColor(AccentColors.contentLight, NeutralColors.contentDark)
        ),
        contentPadding = PaddingValues(start = 24.dp, top = 14.dp, end = 24.dp, bottom = 14.dp)
    ) {
        buttonLabelText(icon, label)
    }
}
/**
 * Constant settings applied on every frame, not only during a wiggle: an 8 dp tinted shadow, a 2
 * dp upward shift and a 2% horizontal stretch.
 */
private fun GraphicsLayerScope.applyPulseGraphicsLayer(
    gradientAnimationColorA: Color,
    gradientAnimationColorB: Color
) {
    shadowElevation = 8.dp.toPx()
    shape = CircleShape
    spotShadowColor = gradientAnimationColorA
    ambientShadowColor = gradientAnimationColorB
    translationY = -(2.dp.toPx())
    scaleX = 1.02f
    scaleY = 1f
}
/**
 * A 56 dp pill surface that carries the shadow and the lift. The rotation is applied by the
 * enclosing Box instead.
 */
@Composable
private fun gradientButtonSurface(
    gradientAnimationColorA: Color,
    gradientAnimationColorB: Color,
    onClick: () -> Unit,
    borderColor: Color,
    borderAlpha: Float,
    icon: ImageVector,
    label: String
) {
    Surface(
        modifier = Modifier
            .height(56.dp)
            .graphicsLayer { applyPulseGraphicsLayer(gradientAnimationColorA, gradientAnimationColorB) },
        shape = CircleShape,
        color = MaterialTheme.colors.surface
    ) {
        gradientBorderBox(onClick, borderColor, borderAlpha, icon, label)
    }
}
/**
 * Provides a semibold, centred text style, with the 16 sp size replaced by 15 sp through copy.
 */
@Composable
private fun buttonLabelText(icon: ImageVector, label: String) {
    ProvideTextStyle(
        value = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.primary,
            letterSpacing = 0.5.sp,
            baselineShift = BaselineShift(-0.2f),
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        ).copy(fontSize = 15.sp)
    ) {
        buttonContent(icon, label)
    }
}
// Tracks the sweep position and starts a wiggle once per cycle when the sweep passes 80%
private fun borderAnimationLoop(
    scope: CoroutineScope,
    progress: Float,
    rotationProgress: MutableState<Float>,
    pulseOffset: Animatable<Float, AnimationVector1D>
) {
    // Gives a value from 0 to just under 4, where 0 to 1 is the sweep window. For example, 1600 ms
    // gives 0.8, the moment the sweep starts fading out.
    val normalizedAnimation = progress % 8000f / 2000f
    // Fires only when the previous value was below 0.8 and the new one is at least 0.8, for
    // example 0.79 followed by 0.81. The value stays above 0.8 until the cycle restarts near 0, so
    // the wiggle runs once per cycle.
    if (normalizedAnimation >= 0.8f && rotationProgress.value < 0.8f) {
        scope.launch { pulseAnimation(pulseOffset) }
    }
    // Stored after the check, so the next call compares against this value.
    rotationProgress.value = normalizedAnimation
}

/**
 * Rocks to -8, 5, -4 and 2 degrees and settles at 0, taking 96 + 72 + 72 + 60 + 120 = 420 ms, far
 * less than one 8000 ms cycle. A new animateTo call on the same Animatable cancels one that is
 * still running.
 */
private suspend fun pulseAnimation(pulseOffset: Animatable<Float, AnimationVector1D>) {
    pulseOffset.animateTo(-8f, tween(96, easing = FastOutSlowInEasing))
    pulseOffset.animateTo(5f, tween(72, easing = LinearEasing))
    pulseOffset.animateTo(-4f, tween(72, easing = LinearEasing))
    pulseOffset.animateTo(2f, tween(60, easing = LinearEasing))
    pulseOffset.animateTo(0f, tween(120, easing = FastOutSlowInEasing))
}

/**
 * Registers the discover start destination. hiltViewModel scopes the view model to that back-stack
 * entry, and the view model is handed to Route.
 */
fun NavGraphBuilder.discoverNavGraph() {
    composable(Routes.DiscoverStartRoute) {
        val discoverViewModel: DiscoverViewModel = hiltViewModel()
        DiscoverScreen.Route(
            viewModel = discoverViewModel,
        )
    }
}

/**
 * Route binds a view model to Screen, and Screen renders from plain state and callbacks.
 */
internal object DiscoverScreen : ComposeConstants() {

    @Composable
    fun Route(
        viewModel: DiscoverViewModel = hiltViewModel()
    ) {
        // Collects state only while the lifecycle is at least STARTED, and recomposes Screen on
        // each new value.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val timelineFlag = rememberTimelineFlag()
        // Every action Screen reports is wired directly to a view model method reference.
        Screen(
            uiState = uiState,
            timelineFlag = timelineFlag,
            onSearchValueUpdate = viewModel::updateSearchQuery,
            onSetIsSearching = viewModel::setSearching,
            onReloadTrendingData = viewModel::refreshAll,
            onLoadMoreTrendingData = viewModel::getBrivoBexNext,
            onReloadSearchData = viewModel::refreshTab,
            onLoadMoreSearchData = viewModel::onLoadMoreSearchData,
            onScrolledToTopSearchData = viewModel::onScrolledToTopSearchData,
            onSearchTabSelected = viewModel::onTabSelected,
            onReplyIntent = viewModel::handleReplyIntent,
            onLikeIntent = viewModel::handleLikeIntent,
            onBookmarkIntent = viewModel::handleBookmarkIntent,
            onUpvoteIntent = viewModel::handleUpvoteIntent,
            onDownvoteIntent = viewModel::handleDownvoteIntent,
            onVotePoll = viewModel::handleVotePollIntent,
            onMuteConversationIntent = viewModel::handleMuteConversationIntent,
            onNotInterestedInThisItemIntent = viewModel::handleNotInterestedInThisItemIntent,
            onAdClickedIntent = viewModel::handleAdClickedIntent,
            onFollowUserIntent = viewModel::handleFollowUserIntent,
            onVisibleItemsChanged = viewModel::onVisibleItemsChanged,
            onJoinGroup = viewModel::joinGroup,
            onLeaveGroup = viewModel::leaveGroup,
            onCacheGroup = viewModel::selectGroup,
            onVideoAdImpression = viewModel::trackAdImpression,
            onShowAdExpiredBannerError = viewModel::showInfoBarMessage
        )
    }

    /**
     * Renders from uiState. isSearching chooses the body, hides the floating button, shows the
     * tabs and swaps the leading icon. The pager, list and dialog states are kept here.
     */
    @Composable
    fun Screen(
        uiState: DiscoverUiState,
        timelineFlag: Boolean,
        onSearchValueUpdate: (TextFieldValue) -> Unit,
        onSetIsSearching: (Boolean) -> Unit,
        onReloadTrendingData: (Boolean, Boolean) -> Unit,
        onLoadMoreTrendingData: () -> Unit,
        onReloadSearchData: (Boolean, DiscoverSearchTabType) -> Unit,
        onLoadMoreSearchData: (DiscoverSearchTabType) -> Unit,
        onScrolledToTopSearchData: (DiscoverSearchTabType) -> Unit,
        onSearchTabSelected: (DiscoverSearchTabType) -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
        onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
        onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
        onVotePoll: (TruthIntent.VotePoll) -> Unit,
        onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
        onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
        onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
        onFollowUserIntent: (TruthIntent.Follow) -> Unit,
        onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
        onJoinGroup: (String) -> Unit,
        onLeaveGroup: (String) -> Unit,
        onCacheGroup: (TruthGroup) -> Unit,
        onVideoAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit
    ) {
        val navHandler = LocalNavHandler.current
        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Focus is cleared before leaving search so the field ends up unfocused. onFocusChanged
        // fires only when focus changes, so a later tap refocuses the field and enters search
        // again.
        val focusManager = LocalFocusManager.current

        // Leaves search mode and drops the focus from the search field
        val onCancelSearch = {
            focusManager.clearFocus()
            onSetIsSearching(false)
        }

        // The list order is the pager's page order: page 0 is PROFILES, 1 is TRUTHS, 2 is GROUPS
        // and 3 is HASHTAGS.
        val tabs = listOf(
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.profiles),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.PROFILES
            ),
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.truths),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.TRUTHS
            ),
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.groups),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.GROUPS
            ),
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.hashtags),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.HASHTAGS
            )
        )
        // The page count reads tabs.size, so each tab added to the list adds a page.
        val pagerState = rememberPagerState(pageCount = tabs::size)
        // The tab shown while searching with nothing typed loads its suggestions, as selecting a
        // tab does (a typed query searches every tab).
        LaunchedEffect(uiState.isSearching, pagerState.currentPage) {
            // For example, while searching with blank text, swiping to page 2 calls
            // onSearchTabSelected(GROUPS). The effect reruns only when the mode or the page
            // changes.
            if (uiState.isSearching && uiState.searchValue.text.isBlank()) onSearchTabSelected(tabs[pagerState.currentPage].discoverSearchTabType)
        }

        // Typing a non-empty query outside search updates the query and also enters search mode.
        // Focus gains go to onSetIsSearching, and the back button cancels search.
        TorleTorScaffold(
            topBar = {
                DiscoverTopAppBar(
                    pagerState,
                    tabs,
                    uiState.searchValue,
                    uiState.isSearching,
                    { value -> onSearchValueUpdate(value); if (!uiState.isSearching && value.text.isNotEmpty()) onSetIsSearching(true) },
                    onSetIsSearching,
                    onCancelSearch
                )
            },
            bottomBar = {},
            floatingActionButton = {
                if (!uiState.isSearching) {
                    // Shown only outside search. Its animation is enabled once the trending
                    // statuses have loaded successfully, and a tap navigates to the assistant
                    // entry route.
                    AnimatedGradientBorderButton(
                        stringResource(R.string.search),
                        ImageVector.vectorResource(R.drawable.search),
                        { navHandler.navigate(TruthAiRoute.AiAssistantEntry, null) },
                        uiState.trendingState.truthStatusesLoadingState == LoadingState.SUCCEEDED,
                        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.Center,
            snackbarHost = {},
            content = { paddingValues ->
                val timelineListState = rememberLazyListState()
                val profilesListState = rememberLazyListState()
                val truthsListState = rememberLazyListState()
                val groupsListState = rememberLazyListState()
                val hashtagsListState = rememberLazyListState()
                // Dialog requested by the timeline; null while none is shown
                var dialogMessage by remember { mutableStateOf<Pair<Int, Int>?>(null) }
                TruthDialog.genericFromResourcePair({ dialogMessage = null }, dialogMessage)

                AnimatedContent(targetState = uiState.isSearching) { isSearching ->
                    if (!isSearching) {
                        // This is the trending body. The reload callback always passes false as
                        // the second flag, and the timeline opens the dialog by setting
                        // dialogMessage. The list states are remembered outside AnimatedContent,
                        // so scroll positions survive switching between timeline and search.
                        DiscoverTimelineContent(
                            uiState.trendingState,
                            paddingValues,
                            timelineListState,
                            timelineFlag,
                            "discover_timeline",
                            DiscoverRoute.route,
                            { refresh -> onReloadTrendingData(refresh, false) },
                            onLoadMoreTrendingData,
                            { dialogMessage = it },
                            onVideoAdImpression,
                            onShowAdExpiredBannerError,
                            onReplyIntent,
                            onLikeIntent,
                            onBookmarkIntent,
                            onUpvoteIntent,
                            onDownvoteIntent,
                            onVotePoll,
                            onMuteConversationIntent,
                            onNotInterestedInThisItemIntent,
                            onAdClickedIntent,
                            onFollowUserIntent,
                            onVisibleItemsChanged,
                            onJoinGroup,
                            onLeaveGroup,
                            Modifier.padding(top = paddingValues.calculateTopPadding())
                        )
                    } else {
                        // This is the search body. It shares the pager and the four list states.
                        // Media opens through openMedia, while hashtags, profiles and groups open
                        // by navigation, and the follow lambda reorders its arguments into a
                        // Follow intent.
                        DiscoverSearchContent(
                            uiState.searchState,
                            tabs,
                            pagerState,
                            truthsListState,
                            hashtagsListState,
                            profilesListState,
                            groupsListState,
                            paddingValues,
                            uiState.feedItems,
                            onReloadSearchData,
                            onLoadMoreSearchData,
                            onScrolledToTopSearchData,
                            onReplyIntent,
                            onLikeIntent,
                            onBookmarkIntent,
                            onUpvoteIntent,
                            onDownvoteIntent,
                            onVotePoll,
                            onMuteConversationIntent,
                            onNotInterestedInThisItemIntent,
                            onAdClickedIntent,
                            onFollowUserIntent,
                            onVisibleItemsChanged,
                            { status, media, index, adContext ->
                                openMedia(context, navHandler, status, media, index, adContext)
                            },
                            { hashTag -> navHandler.navigate(HashtagRoute.HashtagInstance(hashTag), null) },
                            { follow, userId -> onFollowUserIntent(TruthIntent.Follow(userId, follow)) },
                            { navHandler.navigate(UserProfileScreen.UserProfileRoute(it), null) },
                            { groupId ->
                                focusManager.clearFocus()
                                // Hides the software keyboard when a controller is available, then
                                // opens the group profile by its id.
                                keyboardController?.hide()
                                navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(groupId), null)
                            },
                            onJoinGroup,
                            onLeaveGroup,
                            { group -> onLeaveGroup(group.groupId) },
                            { group ->
                                onCacheGroup(group)
                                // The group is passed to onCacheGroup before navigating, because
                                // the group's route carries only the group id.
                                navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(group.groupId), null)
                            },
                            onCancelSearch,
                            onVideoAdImpression,
                            onShowAdExpiredBannerError,
                            onJoinGroup,
                            onLeaveGroup
                        )
                    }
                }
            }
        )
    }
}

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
import buttons.BackIconButton
import com.torletor.app.common.components.component.tabs.PagerTabRow
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import focus.LocalRegisterFocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logo.AppBarLeadingIcon
import navigation.composable
import palette.lightDarkColor
import routes.Routes
import searchbar.SearchTopAppBar
import app.discover2.DiscoverSearchTabsSectionItem
import theme.AccentColors
import theme.AppFonts
import theme.NeutralColors
import theme.mediumBoldTextStyle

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
private fun DrawScope.drawBorderSweep(
    borderWidth: Dp,
    strokeScale: Float,
    phase: Float,
    phaseDuration: Float,
    baseColor: Color,
    alpha: Float
) {
    val strokeWidthPx = borderWidth.toPx() * strokeScale
    val cornerRadiusPx = 100.dp.toPx()

    // Create border path
    val borderPath = Path()
    borderPath.addRoundRect(
        RoundRect(
            left = -1f,
            top = 0f - strokeWidthPx,
            right = size.width,
            bottom = size.height - strokeWidthPx,
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
        )
    )
    val pathMeasure = PathMeasure()
    pathMeasure.setPath(borderPath, false)
    val totalLength = pathMeasure.length

    // Sweep gradient along border
    val sweepLength = totalLength * 0.4f // Sweep covers 40% of perimeter
    // The sweep centre starts at 80% of the perimeter and laps once per phaseDuration; e.g. phase
    // 1000 of 2000 gives (0.5 + 0.8) % 1 = 0.3.
    val phaseOffset = (phase / phaseDuration + 0.8f) % 1f
    val startDistance = phaseOffset * totalLength - sweepLength / 2
    // Adding totalLength first keeps a negative start in range, since Kotlin's % keeps the sign;
    // with length 1000 and offset 0.1, start -100 becomes 900.
    val normalizedStart = (startDistance + totalLength) % totalLength

    // Colors fade in towards the middle of the sweep and out again
    val segmentColors = (0..50).map { step ->
        val position = step / 50f
        val segmentColor = if (position < 0.425f) {
            baseColor.copy(alpha = baseColor.alpha * (position / 0.425f))
        } else if (position < 0.575f) {
            baseColor
        } else {
            baseColor.copy(alpha = (1f - (position - 0.575f) / 0.425f) * baseColor.alpha)
        }
        segmentColor.copy(alpha = segmentColor.alpha * alpha)
    }

    // Draw sweep segments
    val segments = 500
    for (i in 0 until segments) {
        val t = i / segments.toFloat()
        // Positions wrap with % so a sweep that runs past the path's end continues from its start.
        val segmentStart = (normalizedStart + t * sweepLength) % totalLength
        val segmentEnd = (normalizedStart + (i + 1) / segments.toFloat() * sweepLength) % totalLength

        drawLine(
            color = segmentColors[(t * 50).toInt().coerceIn(0, 50)],
            start = pathMeasure.getPosition(segmentStart),
            end = pathMeasure.getPosition(segmentEnd),
            strokeWidth = strokeWidthPx,
            cap = StrokeCap.Round
        )
    }
}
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
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val registerFocusRequester = LocalRegisterFocusRequester.current

    // Registers once per composition entry; with no provider present this does nothing.
    LaunchedEffect(Unit) {
        registerFocusRequester?.invoke(focusRequester)
    }
    // Requests focus every time the search bar becomes visible.
    LaunchedEffect(showSearchBar) {
        if (showSearchBar) {
            focusRequester.requestFocus()
        }
    }
    Column {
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
        // Tabs appear only in search mode.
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
    // Tab clicks animate the pager in the composition's scope, so a scroll in flight stops if this
    // bar leaves composition.
    PagerTabRow(state, tabs, { index -> scope.launch { scrollToTab(state, index) } })
}

private suspend fun scrollToTab(
    state: PagerState,
    index: Int
) {
    state.animateScrollToPage(index)
}

/**
 * Only gaining focus is reported; losing focus never calls onSearchFocusChange with false.
 */
private fun handleSearchFocus(
    onSearchFocusChange: (Boolean) -> Unit,
    it: FocusState
) {
    if (it.isFocused) {
        onSearchFocusChange(true)
    }
}
@Composable
private fun RowScope.searchTopAppBarContent(showSearchBar: Boolean, onNavIconClick: () -> Unit) {
    // Swaps the app logo for a back button when search is shown.
    AnimatedContent(targetState = showSearchBar) { isVisible ->
        animatedSearchContent(onNavIconClick, isVisible)
    }
}
@Composable
private fun RowScope.animatedSearchContent(onNavIconClick: () -> Unit, isVisible: Boolean) {
    if (!isVisible) {
        AppBarLeadingIcon()
    } else {
        Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
            BackIconButton(
                onClick = { invokeAction(onNavIconClick, it) }
            )
        }
    }
}

private fun invokeAction(
    onNavIconClick: () -> Unit,
    it: Any
) {
    onNavIconClick()
}
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AnimatedGradientBorderButton(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    animationsEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val pulseState = remember { mutableStateOf(false) }
    val animationProgress = remember { mutableStateOf(0f) }
    val pulseOffset = remember { Animatable(0f) }

    LaunchedEffect(animationsEnabled) {
        // pulseState is only ever set to true here, so the one-second delay before the first sweep
        // happens once per remembered instance.
        if (animationsEnabled && !pulseState.value) {
            kotlinx.coroutines.delay(1000)
            pulseState.value = true
        }
    }

    val infiniteTransition = rememberInfiniteTransition(label = "gradient_animation")
    // Before pulseState is set, initial and target are both 8000, so progress stays past the sweep
    // window and nothing is drawn. Once it flips, the new initial value and spec make progress run
    // 0 to 8000 linearly every 8 seconds.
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

    LaunchedEffect(pulseState.value) {
        if (pulseState.value) {
            // Runs in this effect's scope, so wiggles launched from the loop are cancelled with it
            // when pulseState changes or the button leaves composition.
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
    val cycleProgress = if (isSweeping) rotationProgress / 2000f else 1f
    // Sweep fades in over its first 20% and out over its last 20%
    val sweepAlpha = if (isSweeping) {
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
    // The static border is the complement of the sweep, fully hidden at mid-sweep and fully shown
    // outside the sweep window.
    val borderAlpha = if (isSweeping) 1f - sweepAlpha else 1f
    val spotShadowColor = lightDarkColor(Color(0x805448EE), Color(0x665448EE))
    val ambientShadowColor = lightDarkColor(Color(0x805448EE), Color(0x665448EE))

    Box(
        modifier = modifier.graphicsLayer {
            rotationZ = pulseOffset.value
            // Pivots the wiggle on the bottom centre, and the rotation covers both the button and
            // the sweep canvas.
            transformOrigin = TransformOrigin(0.5f, 1f)
        }
    ) {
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
        // Skips the canvas at the exact start of the sweep, where alpha is 0.
        if (isSweeping && sweepAlpha > 0f) {
            Canvas(modifier = Modifier.matchParentSize()) {
                // sweepAlpha is passed as both stroke scale and alpha, so the 3.dp sweep thins as
                // well as fades at its ends.
                drawBorderSweep(borderWidth, sweepAlpha, rotationProgress, 2000f, sweepColor, sweepAlpha)
            }
        }
    }
}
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
 * Lifts the surface 2dp, widens it by 2% and tints its shadow with the given colours.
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
    // Progress folded into one 8000-unit cycle and scaled so the 2000-unit sweep spans 0..1; e.g.
    // 1700 gives 0.85 and 5000 gives 2.5, so values stay above 0.8 until the cycle restarts.
    val normalizedAnimation = progress % 8000f / 2000f
    // Fires only when crossing 0.8 from below, at 1600 units, so one wiggle per cycle; the stored
    // value drops below 0.8 again only after the restart at 0.
    if (normalizedAnimation >= 0.8f && rotationProgress.value < 0.8f) {
        scope.launch { pulseAnimation(pulseOffset) }
    }
    rotationProgress.value = normalizedAnimation
}

/**
 * Decaying rotation in degrees, -8, 5, -4, 2, then 0, lasting 96+72+72+60+120 = 420 ms, well
 * inside the 8000 ms cycle.
 */
private suspend fun pulseAnimation(pulseOffset: Animatable<Float, AnimationVector1D>) {
    pulseOffset.animateTo(-8f, tween(96, easing = FastOutSlowInEasing))
    pulseOffset.animateTo(5f, tween(72, easing = LinearEasing))
    pulseOffset.animateTo(-4f, tween(72, easing = LinearEasing))
    pulseOffset.animateTo(2f, tween(60, easing = LinearEasing))
    pulseOffset.animateTo(0f, tween(120, easing = FastOutSlowInEasing))
}

fun NavGraphBuilder.discoverNavGraph() {
    composable(Routes.DiscoverStartRoute) {
        val discoverViewModel: DiscoverViewModel = hiltViewModel()
        DiscoverSearchTabsSection(
            viewModel = discoverViewModel,
        )
    }
}

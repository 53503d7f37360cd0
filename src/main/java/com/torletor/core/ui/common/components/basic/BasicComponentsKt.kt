/*
 * Shared Compose building blocks: top app bars, a generic search field, a character-count
 * indicator, bottom sheet scaffolding, weighted and fixed spacers, subcompose-based measuring
 * helpers, a scrolling filter chip row and a pull-to-refresh box. The lighter TruthTopAppBar
 * overloads work out only a divider flag, from a ScrollableState's canScrollBackward or a plain
 * boolean, and hand everything else to the full overload, which places navigation, title and
 * actions in one row. The Measure helpers compose their probe content first and then compose the
 * real content with the measured value. Each component keeps only local remembered state, such as
 * focus, the last seen count or scroll positions.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.progress.CircularProgress
import app.ui.textfield.TruthTextField
import com.torletor.core.ui.common.model.FilterSelection
import com.torletor.core.ui.common.modifier.shake
import app.theme2.Accent
import app.theme2.Neutral
import app.theme2.secondaryText
import app.theme2.subtitleText
import app.theme2.themedColor
import app.theme2.titleText
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * Title-only bar driven by a scroll state: it passes no subtitle, so only the plain title line is
 * shown.
 */
@Composable
fun TruthTopAppBar(
    title: String,
    scrollableState: ScrollableState
) {
    // canScrollBackward is false while the content sits at its start, so the divider appears only
    // once the user has scrolled away from the top.
    TruthTopAppBar(
        title = title,
        subtitle = null,
        scrollable = scrollableState.canScrollBackward
    )
}

/**
 * Title bar with an optional second line, where the caller decides directly whether the divider is
 * drawn.
 */
@Composable
fun TruthTopAppBar(
    title: String,
    subtitle: String? = null,
    scrollable: Boolean = true
) {
    // Title and subtitle are stacked in a Column inside the title slot, so they stay together as
    // one unit in the bar's row.
    TruthTopAppBar(
        titleSlot = {
            Column {
                TopBarTitle(text = title)
                // A null subtitle emits nothing at all rather than an empty Text, so the bar's
                // height and alignment match the title-only case.
                subtitle?.let { TopBarSubtitle(text = it) }
            }
        },
        hasDivider = scrollable
    )
}

/**
 * A top app bar whose bottom divider is shown while [scrollableState] can scroll backward.
 */
@Composable
fun TruthTopAppBar(
    scrollableState: ScrollableState,
    modifier: Modifier = Modifier,
    titleSlot: @Composable RowScope.() -> Unit,
    navigationIconSlot: @Composable RowScope.() -> Unit = {},
    titleColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    contentPadding: PaddingValues = WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues()
) {
    // This overload never has actions and always keeps the title at the start. Because the divider
    // flag is read from the scroll state during composition, it follows the current scroll
    // position.
    TruthTopAppBar(
        modifier = modifier,
        titleSlot = titleSlot,
        navigationIconSlot = navigationIconSlot,
        actionsSlot = null,
        titleColor = titleColor,
        contentColor = contentColor,
        hasDivider = scrollableState.canScrollBackward,
        centerTitle = false,
        contentPadding = contentPadding
    )
}

/**
 * Components that stack in a row, with all items centered vertically.
 */
@Composable
fun TruthTopAppBar(
    modifier: Modifier = Modifier,
    titleSlot: @Composable RowScope.() -> Unit = {},
    navigationIconSlot: @Composable RowScope.() -> Unit = {},
    actionsSlot: (@Composable RowScope.() -> Unit)? = null,
    titleColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    hasDivider: Boolean = true,
    centerTitle: Boolean = false,
    horizontalPadding: Dp = 16.dp,
    contentPadding: PaddingValues = WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues(),
    expandTitle: Boolean = false
) {
    // Elevation is zero, so the optional divider is the only thing that separates the bar from the
    // content below it.
    TopAppBar(
        modifier = modifier,
        backgroundColor = titleColor,
        contentColor = contentColor,
        elevation = 0.dp,
        contentPadding = contentPadding
    ) {
        // The Box lets the divider overlay the bottom edge of the bar without taking any space
        // from the row.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                navigationIconSlot()
                // The weighted inner row receives the width left over after the navigation icon
                // and actions. With expandTitle true it is forced to fill that width, which lets
                // centerTitle center the title between them. With false it may be narrower than
                // its share.
                Row(
                    modifier = Modifier.weight(1f, fill = expandTitle),
                    horizontalArrangement = if (centerTitle) Arrangement.Center else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    titleSlot()
                }
                // Actions run in the outer RowScope, so they are laid out after the weighted title
                // row rather than inside it.
                actionsSlot?.invoke(this)
            }

            // The divider is aligned to the bottom center of the Box, so it draws over the bar's
            // lower edge.
            if (hasDivider) {
                Divider(modifier = Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}

/**
 * Search bar accepting either a [String] or a [TextFieldValue] as [value].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> TruthSearchBar(
    value: T,
    onValueChange: (T) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIconSlot: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onClear: (() -> Unit)? = null,
    showClearButton: Boolean,
    onSearch: suspend (T) -> Unit,
) {
    // The keyboard controller can be null, which is why every use of it below is a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus is tracked locally so that, unless it is forced on, the clear button shows only while
    // the field is being edited.
    val isFocused = remember { mutableStateOf(false) }
    // The generic T is checked at runtime. Any type other than String or TextFieldValue throws
    // during composition, so passing an Int fails on the first frame.
    val text = when (value) {
        is String -> value
        is TextFieldValue -> value.text
        else -> throw IllegalStateException("Value can only be of type String or TextFieldValue")
    }
    // The clear button shows when showClearButton forces it, or when the field is focused and its
    // text is non-empty. For example, a focused field holding "" shows no button.
    val trailingIcon: @Composable () -> Unit = {
        if (showClearButton || (isFocused.value && text.isNotEmpty())) {
            IconButton(
                enabled = enabled,
                onClick = {
                    if (onClear != null) {
                        // A caller-supplied onClear takes precedence. Otherwise an empty value of
                        // the same kind as the current one is emitted, either a blank
                        // TextFieldValue or "". The unchecked cast relies on the type check above.
                        onClear()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        onValueChange((if (value is TextFieldValue) TextFieldValue() else "") as T)
                    }
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
    // This scope belongs to this composition. A suspending onSearch is cancelled if the bar leaves
    // the composition.
    val coroutineScope = rememberCoroutineScope()
    // The search IME action hides the keyboard, then launches onSearch with the value captured in
    // the composition that built this action.
    TruthTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused.value = it.isFocused },
        enabled = enabled,
        singleLine = true,
        readOnly = false,
        isError = false,
        placeholder = placeholder,
        leadingIcon = leadingIconSlot,
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            keyboardController?.hide()
            coroutineScope.launch { onSearch(value) }
        }),
        contentPadding = contentPadding,
        onClear = onClear
    )
    // The 12dp gap below the field is part of the component, so every caller gets that spacing.
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Shows how many characters remain against a limit, styled as an error once the limit is passed,
 * with optional haptic feedback and a circular progress gauge.
 */
@Composable
fun OverMaxCharCountText(
    count: Int,
    maxCount: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.subtitleText.copy(color = MaterialTheme.colors.secondaryText),
    overMaxStyle: TextStyle = MaterialTheme.typography.subtitleText.copy(color = MaterialTheme.colors.error),
    animated: Boolean = true,
    alwaysVisible: Boolean = false,
    usePluralText: Boolean = false,
    showProgress: Boolean = false,
    onCountChanged: suspend (Int) -> Unit = {},
) {
    val haptic = LocalHapticFeedback.current
    // Count seen by the last effect run, so feedback only fires while the count grows.
    val lastCount = remember { mutableIntStateOf(0) }
    // overCount is never negative, while remaining can be. With count 105 and maxCount 100,
    // overCount is 5 and remaining is -5.
    val overCount = (count - maxCount).coerceAtLeast(0)
    val remaining = maxCount - count
    val isOverMax = overCount > 0
    // This is computed during composition against the count from the previous effect run. Going
    // from 101 to 102 with a limit of 100 gives true, and deleting back down to 101 gives false.
    // Because lastCount starts at 0, a first composition that is already over the limit counts as
    // growth.
    val shouldShake = isOverMax && count > lastCount.intValue

    // The effect restarts on every count change. It plays haptic feedback only on growth past the
    // limit, then records the count before notifying the caller.
    LaunchedEffect(count) {
        if (shouldShake) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        lastCount.intValue = count
        onCountChanged(count)
    }

    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The plural form is picked by remaining, which is also passed as the format argument.
        val countText = if (usePluralText) {
            pluralStringResource(2131755010, remaining, remaining)
        } else {
            remaining.toString()
        }
        // When animated, the text fades and expands in from its start edge once it becomes
        // visible. The other branch shows the same text under the same condition, with no
        // transition.
        if (animated) {
            AnimatedVisibility(
                visible = isOverMax || alwaysVisible,
                enter = fadeIn() + expandHorizontally(expandFrom = Alignment.Start),
                exit = fadeOut() + shrinkHorizontally(shrinkTowards = Alignment.Start)
            ) {
                // The normal style is used only when the text is always visible and still within
                // the limit. Any count over the limit uses overMaxStyle.
                Text(
                    text = countText,
                    modifier = modifier.shake(overCount, shouldShake),
                    style = if (alwaysVisible && !isOverMax) style else overMaxStyle
                )
            }
        } else if (isOverMax || alwaysVisible) {
            Text(
                text = countText,
                modifier = modifier.shake(overCount, shouldShake),
                style = if (alwaysVisible && !isOverMax) style else overMaxStyle
            )
        }

        if (showProgress) {
            Spacer(8.dp)
            // The count is turned into a percentage of the limit: count 37 with maxCount 50 gives
            // 74.0. It is rounded up and clamped to 0..100, so any count over the limit shows a
            // full ring.
            val progress = count * (100f / maxCount)
            // Once over the limit, the ring takes the color of the error style, so the ring and
            // the text match.
            val progressColor = if (isOverMax) {
                overMaxStyle.color
            } else {
                themedColor(Accent.dark, Accent.light)
            }
            CircularProgress(
                progress = ceil(progress).toInt().coerceIn(0..100),
                color = progressColor
            )
        }
    }
}

/**
 * Vertical sheet body that places the caller's content above a full-width cancel button.
 */
@Composable
fun SimpleBottomSheetLayout(
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)
) {
    // The modifiers are ordered as navigation bar inset, fixed vertical padding, IME inset, then
    // scroll. The scrollable area is therefore what remains above the keyboard.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .padding(top = 16.dp, bottom = 16.dp)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The extra 8dp spacer adds to the column's 8dp spacing, giving 16dp between the content
        // and the cancel button.
        content()
        Spacer(modifier = Modifier.size(8.dp))
        TextButton(
            onClick = onCancel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // The label comes from the platform's own cancel string, so it needs no app resource.
            Text(text = stringResource(android.R.string.cancel))
        }
    }
}

/**
 * Spacer taking a weighted share of the column
 */
@Composable
fun ColumnScope.Spacer(weight: Float, fill: Boolean = true) {
    Spacer(modifier = Modifier.weight(weight, fill))
}

/**
 * Spacer taking a weighted share of the row
 */
@Composable
fun RowScope.Spacer(weight: Float, fill: Boolean = true) {
    Spacer(modifier = Modifier.weight(weight, fill))
}

/**
 * Measures each of [composable] and passes the largest height to [content].
 */
@Composable
fun MeasureMaxHeight(
    vararg composable: @Composable () -> Unit,
    content: @Composable (Int?) -> Unit,
) {
    // Each probe is composed into its own slot, keyed by its index, and measured with the parent's
    // constraints, but it is never placed, so it stays invisible. With probe heights of 40 and 56,
    // content receives 56. With no probes it receives null.
    SubcomposeLayout { constraints ->
        val maxHeight = composable.flatMapIndexed { index, item ->
            subcompose(index, item).map { it.measure(constraints).height }
        }.maxOrNull()
        val placeables = subcompose("content") { content(maxHeight) }.map { it.measure(constraints) }
        // The layout takes the size of the largest content placeable, and every placeable is
        // placed at the origin, so several root nodes overlap.
        layout(
            placeables.maxOfOrNull { it.width } ?: 0,
            placeables.maxOfOrNull { it.height } ?: 0
        ) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Measures each of [composable] and passes the largest width to [content].
 */
@Composable
fun MeasureMaxWidth(
    vararg composable: @Composable () -> Unit,
    content: @Composable (Int?) -> Unit,
) {
    // Works the same way as the height helper: probes are measured but never placed, and maxOrNull
    // yields null when nothing was passed.
    SubcomposeLayout { constraints ->
        val maxWidth = composable.flatMapIndexed { index, item ->
            subcompose(index, item).map { it.measure(constraints).width }
        }.maxOrNull()
        val placeables = subcompose("content") { content(maxWidth) }.map { it.measure(constraints) }
        layout(
            placeables.maxOfOrNull { it.width } ?: 0,
            placeables.maxOfOrNull { it.height } ?: 0
        ) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Measures [composable] and passes its size to [content].
 */
@Composable
fun MeasureSize(
    composable: @Composable () -> Unit,
    content: @Composable (IntSize?) -> Unit
) {
    // Only the first root node that the probe emits is measured. If it emits nothing, content
    // receives null.
    SubcomposeLayout { constraints ->
        val size = subcompose("composable", composable)
            .firstOrNull()
            ?.measure(constraints)
            ?.let { IntSize(it.width, it.height) }
        val placeables = subcompose("content") { content(size) }.map { it.measure(constraints) }
        layout(
            placeables.maxOfOrNull { it.width } ?: 0,
            placeables.maxOfOrNull { it.height } ?: 0
        ) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Horizontally scrolling chips whose selected state comes from the given selection.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChipsRow(
    items: List<String>,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    selection: FilterSelection
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    LazyRow(modifier = modifier, state = listState) {
        // A click first reports the index to the caller, then animates the list so that the
        // clicked chip becomes the first visible item.
        itemsIndexed(items) { index, item ->
            FilterChip(
                selected = selection.isSelected(index),
                onClick = {
                    onSelect(index)
                    coroutineScope.launch { listState.animateScrollToItem(index) }
                }
            ) {
                Text(text = item)
            }
        }
    }
}

/**
 * Spacer with fixed height
 */
@Composable
fun ColumnScope.Spacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * Spacer with fixed width
 */
@Composable
fun RowScope.Spacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/**
 * Box that adds pull-to-refresh to its content, with an indicator drawn over it.
 */
@ExperimentalMaterialApi
@Composable
fun BoxWithRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopCenter,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    refreshThreshold: Dp = PullRefreshDefaults.RefreshThreshold,
    refreshingOffset: Dp = PullRefreshDefaults.RefreshingOffset,
    content: @Composable BoxScope.() -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // The wrapper plays haptic feedback before calling onRefresh, which the state calls when a
    // pull is released past refreshThreshold. The indicator keeps spinning only while the caller
    // passes refreshing as true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onRefresh()
        },
        refreshThreshold = refreshThreshold,
        refreshingOffset = refreshingOffset
    )
    Box(
        modifier = modifier.pullRefresh(pullRefreshState, enabled),
        contentAlignment = contentAlignment
    ) {
        content()
        // The indicator is emitted after the content and given a zIndex of 1, so it draws above
        // the content. It is offset by the top content padding so that it starts below that padded
        // area.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(1f)
                .offset(y = contentPadding.calculateTopPadding()),
            backgroundColor = themedColor(Neutral.lightest, Neutral.darkest),
            contentColor = MaterialTheme.colors.primary
        )
    }
}

/**
 * Full-width text button used as one row of a bottom sheet.
 */
@Composable
fun SimpleBottomSheetItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding
    ) {
        // The label fills the button's width, so it starts at the leading edge instead of being
        // centered. When disabled, it is dimmed with ContentAlpha.disabled.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = if (enabled) {
                MaterialTheme.colors.onSurface
            } else {
                MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
            }
        )
    }
}

/**
 * Top bar title with style
 */
@Composable
fun TopBarTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The text color is chosen per theme through themedColor, and the style comes from the
    // typography's titleText.
    Text(
        text = text,
        modifier = modifier,
        color = themedColor(Neutral.darkest, Neutral.lightest),
        style = MaterialTheme.typography.titleText
    )
}

/**
 * Top bar subtitle with style
 */
@Composable
fun TopBarSubtitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The subtitle uses a lighter neutral pair than the title and the subtitleText style.
    Text(
        text = text,
        modifier = modifier,
        color = themedColor(Neutral.dark, Neutral.light),
        style = MaterialTheme.typography.subtitleText
    )
}

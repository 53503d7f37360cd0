/*
 * Picks one of the loading, error, empty, other or content slots from boolean flags and animates
 * between them. Each public overload turns its flags into a single UiState with a fixed priority,
 * with loading first. Slots an overload does not take are passed on as empty lambdas. The private
 * layout swaps Loading for Content when no loading slot exists, then hands the result to
 * AnimatedContent. Each drawn slot is wrapped in LoadingContainer, which is told whether the raw
 * state is Loading. The default transition fades and scales the new slot in after the old one
 * fades out.
 */
package com.torletor.app.features.discover

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Wrapper that animates transitions between loading, error, empty, and content states.
 */
@Composable
fun UiStateOrContent(
    loadingState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = LocalMockLoading.current,
    transitionSpec: AnimatedContentTransitionScope<UiState>.() -> ContentTransform =
        { contentTransform() },
    content: @Composable () -> Unit
) {
    // This overload never produces Error, Empty or Other, and its loadingState is non-null, so a
    // true loading flag always targets the loading slot.
    UiStateOrContentLayout(
        state = if (loading) UiState.Loading else UiState.Content,
        errorState = {},
        emptyState = {},
        otherState = {},
        modifier = modifier,
        loadingState = loadingState,
        transitionSpec = transitionSpec,
        content = content
    )
}

/**
 * Loading outranks empty. With isLoading=true, isEmpty=true and no loadingState, the state is
 * Loading, which the layout turns into Content, so neither the empty slot nor a loading slot is
 * shown.
 */
@Composable
fun UiStateOrContent(
    isEmpty: Boolean,
    emptyState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = LocalMockLoading.current,
    loadingState: @Composable (() -> Unit)? = null,
    transitionSpec: AnimatedContentTransitionScope<UiState>.() -> ContentTransform =
        { contentTransform() },
    content: @Composable () -> Unit
) {
    UiStateOrContentLayout(
        state = if (isLoading) UiState.Loading else if (isEmpty) UiState.Empty else UiState.Content,
        errorState = {},
        emptyState = emptyState,
        otherState = {},
        modifier = modifier,
        loadingState = loadingState,
        transitionSpec = transitionSpec,
        content = content
    )
}

@Composable
fun UiStateOrContent(
    isError: Boolean,
    isEmpty: Boolean,
    errorState: @Composable () -> Unit,
    emptyState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = LocalMockLoading.current,
    loadingState: @Composable (() -> Unit)? = null,
    transitionSpec: AnimatedContentTransitionScope<UiState>.() -> ContentTransform =
        { contentTransform() },
    content: @Composable () -> Unit
) {
    UiStateOrContentLayout(
        state = if (isLoading) UiState.Loading
        else if (isError) UiState.Error
        else if (isEmpty) UiState.Empty
        else UiState.Content,
        errorState = errorState,
        emptyState = emptyState,
        otherState = {},
        modifier = modifier,
        loadingState = loadingState,
        transitionSpec = transitionSpec,
        content = content
    )
}

@Composable
fun UiStateOrContent(
    isError: Boolean,
    isEmpty: Boolean,
    isOther: Boolean,
    errorState: @Composable () -> Unit,
    emptyState: @Composable () -> Unit,
    otherState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = LocalMockLoading.current,
    loadingState: @Composable (() -> Unit)? = null,
    transitionSpec: AnimatedContentTransitionScope<UiState>.() -> ContentTransform =
        { contentTransform() },
    content: @Composable () -> Unit
) {
    // Other is checked before error and empty, so isOther=true together with isError=true shows
    // otherState. Only loading outranks it.
    UiStateOrContentLayout(
        state = if (isLoading) UiState.Loading
        else if (isOther) UiState.Other
        else if (isError) UiState.Error
        else if (isEmpty) UiState.Empty
        else UiState.Content,
        errorState = errorState,
        emptyState = emptyState,
        otherState = otherState,
        modifier = modifier,
        loadingState = loadingState,
        transitionSpec = transitionSpec,
        content = content
    )
}

@Composable
private fun UiStateOrContentLayout(
    state: UiState,
    errorState: @Composable () -> Unit,
    emptyState: @Composable () -> Unit,
    otherState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    loadingState: @Composable (() -> Unit)?,
    transitionSpec: AnimatedContentTransitionScope<UiState>.() -> ContentTransform,
    content: @Composable () -> Unit
) {
    // Without a loading slot, the loading state animates straight to the content.
    val targetState = when (state) {
        UiState.Loading -> if (loadingState != null) UiState.Loading else UiState.Content
        else -> state
    }
    // An animation runs only when targetState changes. Flag changes that map to the same UiState
    // just recompose the current slot.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = transitionSpec
    ) {
        // This receives the raw state, not targetState. When loading has no slot, the content is
        // drawn while LoadingContainer still gets true.
        LoadingContainer(state == UiState.Loading) {
            // The argument is the state being drawn. During a transition both the outgoing and the
            // incoming state are composed, so two slot lambdas can be active at once.
            when (it) {
                // The empty Box draws nothing when a Loading frame is composed while loadingState
                // is null.
                UiState.Loading -> loadingState?.invoke() ?: Box {}
                UiState.Error -> errorState()
                UiState.Empty -> emptyState()
                UiState.Other -> otherState()
                UiState.Content -> content()
            }
        }
    }
}

private fun AnimatedContentTransitionScope<UiState>.contentTransform(): ContentTransform {
    // The incoming slot waits 90 ms, which matches the 90 ms fade-out, then fades in and grows
    // from 0.92 to full scale over 220 ms, finishing at 310 ms.
    return fadeIn(animationSpec = tween(220, delayMillis = 90)) +
        scaleIn(animationSpec = tween(220, delayMillis = 90), initialScale = 0.92f) togetherWith
        fadeOut(animationSpec = tween(90))
}

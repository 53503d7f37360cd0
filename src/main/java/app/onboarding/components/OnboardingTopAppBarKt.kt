/*
 * Builds the top app bar for onboarding screens from flags: an optional back button, an optional
 * text action, a badge tied to the scroll position, and a loading indicator read from
 * LocalIsLoading. TopAppBarLayout receives each slot only when its flag allows it, and null
 * otherwise.
 */
package app.onboarding.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R
import app.support2.LocalIsLoading
import androidx.compose.foundation.gestures.ScrollableState
import buttons.BackButton
import buttons.InvisibleStyle
import buttons.SmallButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout

@Composable
fun OnboardingTopAppBar(
    bottomBarState: ScrollableState?,
    isBackButtonVisible: Boolean,
    isLoadingVisible: Boolean = true,
    isTransparent: Boolean = false,
    onClick: (() -> Unit)?,
) {
    val backButton: @Composable RowScope.() -> Unit = { BackButton() }
    // The action button stays disabled for as long as LocalIsLoading reports that loading is in
    // progress.
    val actionButton: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.onboarding_top_bar_action)
        val clickAction = onClick ?: remember { {} }
        SmallButton(
            text = text,
            style = InvisibleStyle,
            enabled = !LocalIsLoading.current,
            onClick = clickAction,
        )
    }
    // The badge shows once the tracked content can scroll backward, meaning it has moved away from
    // its start. A null state gives no badge.
    val hasBadge = bottomBarState?.canScrollBackward == true
    // When isLoadingVisible is false, the bar never shows loading, whatever LocalIsLoading holds.
    val isLoading = if (isLoadingVisible) LocalIsLoading.current else false
    val backgroundColor = if (isTransparent) Color.Transparent else MaterialTheme.colors.surface
    TopAppBarLayout(
        navigationIcon = if (isBackButtonVisible) backButton else null,
        actions = if (onClick != null) actionButton else null,
        backgroundColor = backgroundColor,
        hasBadge = hasBadge,
        isLoading = isLoading,
    )
}

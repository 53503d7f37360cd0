/*
 * Renders one feed as a row with a title, an optional subtitle and a trailing pin button, and
 * registers the manage-feeds navigation destination. The button reads enabled and pinned together:
 * the icon is pinIcon only when enabled is false and pinned is true, pinned sets its selected
 * state, and a tap vibrates and then hands the negation of enabled to onToggle. The row keeps no
 * state of its own, so the caller must pass new flags back in before it changes.
 */
package app.feeds.managefeeds

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.navigation.routes.FeedsRoute
import app.navhost.routes.composable as composableRoute
import app.R
import util.themedColor as textColor
import buttons.PinIconStyle
import buttons.TruthImageIconButton
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import app.theme2.AppTheme
import app.theme2.GrayPalette
import icons.pinIcon
import icons.pinnedIcon

@Composable
internal fun FeedRow(
    title: String,
    subtitle: String?,
    enabled: Boolean,
    pinned: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the title gets an explicit color, a gray chosen separately for light and dark themes;
    // the subtitle keeps the style's default color.
    TeltaViaItem(
        modifier = modifier,
        content = {
            val typography = MaterialTheme.typography
            Text(
                text = title,
                style = AppTheme.mediumLightTextStyle(typography),
                color = textColor(
                    light = GrayPalette.gray50,
                    dark = GrayPalette.gray800,
                ),
            )
            subtitle?.let {
                // A null subtitle leaves the row with a single line, while an empty string still
                // adds an empty Text.
                Text(
                    text = it,
                    style = AppTheme.smallLightTextStyle(typography),
                )
            }
        },
        trailingSlot = {
            val hapticFeedback = LocalHapticFeedback.current
            val icon = if (!enabled && pinned) pinIcon() else pinnedIcon()
            val pinTestTag = stringResource(R.string.pin_feed)

            // Gives haptic feedback, then reports the inverted toggle state.
            val onSwitchChanged = remember(hapticFeedback, onToggle, enabled) {
                {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Because enabled is a remember key, the lambda is rebuilt when enabled
                    // changes, so it never reports a stale inverse; with enabled true it sends
                    // false.
                    onToggle(!enabled)
                }
            }

            TruthImageIconButton(
                onClick = onSwitchChanged,
                icon = icon,
                iconStyle = PinIconStyle,
                selected = pinned,
                width = 32.dp,
                height = 24.dp,
                testTag = pinTestTag,
            )
        },
    )
}

/**
 * Maps FeedsRoute.ManageFeedsRoute in the navigation graph to
 * ManageFeedsScreen.ManageFeedsRoute().
 */
fun NavGraphBuilder.manageFeedsScreen() = composableRoute(FeedsRoute.ManageFeedsRoute) { ManageFeedsScreen.ManageFeedsRoute() }

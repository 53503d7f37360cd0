/*
 * Registers a bottom-sheet destination for the group reactions onboarding and draws it as two
 * reaction icons, a title, a message and one button. addOnboardNavigation binds the route to
 * GroupReactionsOnboardSheet.route. route gets the view model and the navigation handler, then
 * hands screen a single onboard callback. Tapping the button runs that callback, which first asks
 * the view model to record the onboarding and then navigates back, closing the sheet.
 */
package app.logging.tags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.R
import app.ui.theme.themedColor as txtColor
import app.compose.content.BottomSheetLayout
import app.icons.ReactionIcon
import app.navhost.routes.addComposable as bottomSheet
import locals.LocalNavHandler
import app.navigation.routes.FeedsRoute
import app.compose.ComposeConstants
import app.theme2.GrayPalette
import app.theme2.OverlayPalette
import app.theme2.StatusPalette
import app.theme2.displayTextStyle
import app.theme2.mediumTextStyle
import buttons.LargeButton
import buttons.PrimaryStyle
import app.navhost.NavHandler

/**
 * navHandler is optional; when one is passed, it replaces the handler that composables inside this
 * destination read from LocalNavHandler, so the sheet can be driven by a different handler than
 * the one already in the composition.
 */
fun NavGraphBuilder.addOnboardNavigation(navHandler: NavHandler? = null) {
    bottomSheet(FeedsRoute.GroupReactionsOnboardRoute) {
        // With a null navHandler the current LocalNavHandler value is provided again, so route
        // finds a handler either way.
        CompositionLocalProvider(LocalNavHandler provides (navHandler ?: LocalNavHandler.current)) {
            GroupReactionsOnboardSheet.route()
        }
    }
}

private object GroupReactionsOnboardSheet : ComposeConstants() {

    /**
     * By default hiltViewModel supplies the view model scoped to this destination's back stack
     * entry; a different instance can be passed in instead.
     */
    @Composable
    fun route(viewModel: GroupReactionsOnboardViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        // onboardGroupReactions only launches the save and returns, so navigateBack runs at once
        // without waiting for the setting to be written.
        screen(onboard = {
            viewModel.onboardGroupReactions()
            navHandler.navigateBack()
        })
    }

    /**
     * Takes no view model or navigation, only the callback wired to the button, so the layout can
     * be shown with any action attached.
     */
    @Composable
    fun screen(onboard: () -> Unit) {
        BottomSheetLayout(
            padding = PaddingValues(start = 24.dp, end = 24.dp, bottom = 24.dp),
            footer = {
                LargeButton(
                    text = stringResource(R.string.group_reactions_onboard_button),
                    style = PrimaryStyle,
                    fullWidth = false,
                    onClick = onboard
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {
                    Row {
                        // The upright icon and the mirrored one below use different tints: the
                        // mirrored one picks between two status colors through txtColor.
                        Icon(
                            imageVector = ReactionIcon,
                            contentDescription = stringResource(R.string.group_reactions_onboard_icon),
                            modifier = Modifier.size(24.dp),
                            tint = OverlayPalette.overlayLight,
                        )
                        Spacer(Modifier.width(8.dp))
                        // Same icon as above, mirrored vertically
                        Icon(
                            imageVector = ReactionIcon,
                            contentDescription = stringResource(R.string.group_reactions_onboard_icon_flipped),
                            modifier = Modifier
                                .size(24.dp)
                                .scale(1f, -1f),
                            tint = txtColor(StatusPalette.warning, StatusPalette.error),
                        )
                    }

                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.group_reactions_onboard_title),
                        color = txtColor(GrayPalette.textOnLight, GrayPalette.textOnDark),
                        style = MaterialTheme.typography.displayTextStyle,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.group_reactions_onboard_message),
                        color = txtColor(GrayPalette.secondaryText, GrayPalette.secondaryTextDark),
                        style = MaterialTheme.typography.mediumTextStyle,
                    )
                }
            }
        )
    }
}

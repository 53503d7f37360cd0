/*
 * Holds composable lambdas as fields of a single object, so every reader of a field gets the same
 * lambda instance. Each public field forwards its receiver scope to a private composable that
 * draws one piece of the chat details UI. These pieces are a non-scrolling top bar, a subtitle in
 * the secondary text colour, a small light "blocked" label and a padded, tinted icon. The screen
 * lambda hands the whole destination off to ChatDetailsComposables.route().
 */
package app.chatdetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.R.string as StringResources
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.secondaryTextColor
import app.theme2.smallLightTextStyle
import app.theme2.adaptiveColor
import com.torletor.app.R
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

object ChatDetailsComposableSingletons {
    /**
     * Used as a navigation destination's content: it runs inside the animated content scope with
     * the current back stack entry and passes both on to contentBody.
     */
    val chatDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        contentBody(this, backStackEntry)
    }

    /**
     * Draws the chat details top app bar through iconContent, with its title taken from a string
     * resource; it does not draw an icon.
     */
    val iconLambda: @Composable () -> Unit = { iconContent() }

    /**
     * This shows the subtitle text; the section around it gives the inset.
     */
    val expirationDescription: @Composable AnimatedVisibilityScope.() -> Unit = {
        subtitleContent(this)
    }

    /**
     * Shows the blocked string resource in the small light typography style.
     */
    val blockedLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        typographyContent(this)
    }

    /**
     * Shows the chat feed drawable as a decorative icon; its null content description keeps
     * accessibility services from announcing it.
     */
    val selectedCheckmark: @Composable AnimatedVisibilityScope.() -> Unit = {
        imageContent(this)
    }

    @Composable
    private fun iconContent() {
        TruthTopAppBar(
            title = stringResource(StringResources.chat_details_title),
            scrollable = false
        )
    }

    @Composable
    private fun subtitleContent(animatedContentScope: AnimatedVisibilityScope) {
        Text(
            text = stringResource(StringResources.chat_details_subtitle),
            color = MaterialTheme.colors.secondaryTextColor()
        )
    }

    @Composable
    private fun imageContent(animatedContentScope: AnimatedVisibilityScope) {
        // The tint is picked by adaptiveColor from the warning status colour and plain white, and
        // the 16 dp start padding sets the icon apart from whatever sits before it.
        Icon(
            painter = painterResource(R.drawable.ic_navbar_chat_feed),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp),
            tint = adaptiveColor(
                StatusPalette.warning,
                GrayPalette.white
            )
        )
    }

    @Composable
    private fun typographyContent(animatedContentScope: AnimatedVisibilityScope) {
        Text(
            text = stringResource(StringResources.blocked),
            style = MaterialTheme.typography.smallLightTextStyle
        )
    }

    @Composable
    private fun contentBody(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ChatDetailsComposables.route()
    }
}

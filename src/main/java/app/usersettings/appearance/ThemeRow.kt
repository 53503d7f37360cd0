/*
 * Draws one theme option row and registers the appearance screen in the navigation graph. themeRow
 * forwards to drawThemeRow, which lays out the mode's icon and title, plus a trailing check icon
 * when the row is selected. The caller's modifier goes on the Row, so any click handling and
 * padding the caller sets cover the whole row. addThemeRowItem attaches
 * AppearanceComposables.routeLambda to the appearance route.
 */
package app.usersettings.appearance

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.theme2.themedColor
import icons.checkIcon
import app.navhost.routes.composable as addComposable
import app.navigation.routes.PreferencesGraph
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.ThemeMode

@Composable
fun themeRow(
    mode: ThemeMode,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    drawThemeRow(
        mode = mode,
        isSelected = isSelected,
        modifier = modifier
    )
}

@Composable
private fun drawThemeRow(
    mode: ThemeMode,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = AppTheme.getThemeIcon(mode),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = themedColor(StatusPalette.warning, StatusPalette.error)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the title all the width left after the icons and spacers, so a long
        // title is cut with an ellipsis instead of pushing the check off the row.
        Text(
            text = stringResource(mode.title),
            modifier = Modifier.weight(1f),
            color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.mediumLightTextStyle(MaterialTheme.typography)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // There is no placeholder when the row is unselected, so the 12dp spacer ends the row and
        // the title widens by the 20dp the check would take.
        if (isSelected) {
            Icon(
                imageVector = checkIcon(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = themedColor(GrayPalette.gray50, GrayPalette.gray800)
            )
        }
    }
}

fun NavGraphBuilder.addThemeRowItem() {
    addComposable(
        route = PreferencesGraph.AppearanceRoute,
        content = AppearanceComposables.routeLambda
    )
}

/*
 * Compose pieces for a group row that shows a title, a subtitle and an on/off toggle, plus the
 * navigation entry for the manage-groups feed. Each public function hands off to a private content
 * function. muteGroupRowItem lays the row out in TeltaViaItem, with the title and the subtitle as
 * main content and the toggle in the trailing slot, using 12.dp spacing. The toggle keeps no state
 * of its own, so the caller owns checked and must pass back the value it receives.
 */
package app.editgroups

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.R
import app.navhost.routes.composable as composableRoute
import app.navigation.routes.FeedsRoute
import util.themedColor
import app.theme2.AppTheme
import app.theme2.GrayPalette
import buttons.SmallToggleButton
import app.dialog.TruthText
import com.torletor.core.ui.common.components.basic.TeltaViaItem

@Composable
fun toggleListItem(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    rowScope: RowScope,
) {
    toggleContent(checked, onCheckedChange)
}

@Composable
fun muteGroupRowItem(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    muteGroupRowContent(title, subtitle, checked, onCheckedChange, modifier)
}

@Composable
fun nameListItem(title: String, rowScope: RowScope) {
    nameContent(title)
}

@Composable
fun subtitleListItem(subtitle: String, columnScope: ColumnScope) {
    subtitleContent(subtitle)
}

@Composable
private fun muteGroupRowContent(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    TeltaViaItem(
        content = { nameContent(title); subtitleContent(subtitle) },
        modifier = modifier,
        trailingSlot = { toggleListItem(checked, onCheckedChange, this) },
        spacing = 12.dp,
    )
}

@Composable
private fun subtitleContent(
    subtitle: String,
) {
    Text(
        text = subtitle,
        color = themedColor(GrayPalette.gray50, GrayPalette.white),
        style = AppTheme.mediumBoldTextStyle(MaterialTheme.typography)
    )
}

@Composable
private fun nameContent(title: String) {
    TruthText(title, isTitle = true)
}

@Composable
private fun toggleContent(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Reports the opposite of the current value, so checked true calls onCheckedChange(false). The
    // button only flips once the caller supplies that new value as checked.
    SmallToggleButton(
        isOn = checked,
        onText = stringResource(R.string.toggle_on_description),
        offText = stringResource(R.string.toggle_off_description),
        onClick = { onCheckedChange(!checked) }
    )
}

fun NavGraphBuilder.editGroupsFeedScreen() {
    // Binds the manage-groups feed route to EditGroupsFeedScreen.Route() as its content.
    composableRoute(FeedsRoute.ManageFeedsRoute.ManageGroupsFeedRoute, content = { EditGroupsFeedScreen.Route() })
}

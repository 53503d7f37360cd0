/*
 * Draws one muted group as a row and registers the mutes route in a navigation graph.
 * MutedGroupRow passes everything to a private layout. That layout shows the group's avatar and
 * display name, opens the group by id when the row is tapped, and shows a toggle whose state
 * follows the relationship's muting flag. The route's content comes from MutesScreenComposables.
 */
package app.mutes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.MutesDestination
import app.resources.StringResources
import app.ui.account.Size40Dp
import app.ui.account.avatarWithBorder
import app.ui.account.displayNameAndSubtext
import buttons.SmallToggleButton
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.SimpleTeltaViaItem as renderTeltaViaItem

@Composable
fun MutedGroupRow(
    group: TruthGroup,
    relationship: GroupRelationship?,
    onGroupClick: (String) -> Unit,
    onMuteClick: () -> Unit,
) {
    MutedGroupRowLayout(group, relationship, onGroupClick, onMuteClick)
}

@Composable
private fun MutedGroupRowLayout(
    group: TruthGroup,
    relationship: GroupRelationship?,
    onGroupClick: (String) -> Unit,
    onMuteClick: () -> Unit,
) {
    // A tap anywhere on the padded row reports group.groupId. A null relationship counts as not
    // muting, so the toggle shows its off text, and onMuteClick alone decides what happens next.
    renderTeltaViaItem(
        modifier = Modifier
            .clickable { onGroupClick(group.groupId) }
            .padding(16.dp),
        leadingContent = {
            avatarWithBorder(
                avatarUrl = group.validAvatarStatic(),
                size = Size40Dp.Size40,
            )
        },
        content = {
            displayNameAndSubtext(
                displayName = group.displayName,
                acct = "",
            )
        },
        trailingContent = {
            SmallToggleButton(
                isOn = relationship?.muting == true,
                offText = stringResource(StringResources.muteNotificationsLabel),
                onText = stringResource(StringResources.muteNotificationsDescription),
                onClick = { onMuteClick() },
            )
        },
    )
}

fun NavGraphBuilder.mutesScreen() {
    // The destination's content is the stored header lambda, which ignores the back-stack entry
    // and shows MutesScreen.MutesRoute.
    composable(MutesDestination, content = MutesScreenComposables.mutesScreenHeaderLambda)
}

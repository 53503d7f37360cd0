/*
 * Renders the sheet a user sees for a group they have not joined: a dismiss button in the sheet
 * header, then a tappable group card, a title, a message and one primary button. Data comes in
 * only through parameters, and the composable keeps no state of its own. Taps go out through
 * onDismiss and onPrimaryClick, or navigate to the group profile, so the caller handles every
 * action except that navigation.
 */
package app.groups.report

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.groups.components.GroupCard
import app.groups.components.GroupNameAndDetails
import app.compose.content.BottomSheetLayout
import app.ui.theme.themedColor as pickColor
import locals.LocalNavHandler
import androidx.compose.ui.platform.testTag
import app.navigation.routes.GroupsGraph
import app.theme2.AppTheme
import app.theme2.GrayPalette
import buttons.MediumButton
import buttons.PrimaryStyle
import buttons.TertiaryButtonStyle
import com.torletor.core.data.models.groups.GroupVisibility

/**
 * Bottom sheet content shown when the current user is not a member of the group.
 * Group card, intro text and a primary action button.
 */
@Composable
internal fun GroupNonMemberContent(
    groupId: String,
    groupName: String,
    avatarUrl: String?,
    coverUrl: String?,
    memberAvatarsUris: Set<String>,
    memberCount: Int,
    groupVisibility: GroupVisibility,
    hasOutgoingRequest: Boolean,
    onDismiss: () -> Unit,
    onPrimaryClick: () -> Unit = {},
) {
    // Read from the composition local; the card's click lambda captures it to open the profile
    // route built from groupId, passing null as the second argument.
    val navHandler = LocalNavHandler.current

    // navigationBarsPadding comes before fillMaxSize in the chain, so the sheet stays inset above
    // the navigation bar while taking the full available size.
    BottomSheetLayout(
        modifier = Modifier.navigationBarsPadding().fillMaxSize(),
        header = {
            MediumButton(
                text = stringResource(R.string.group_non_member_dismiss),
                style = TertiaryButtonStyle,
                modifier = Modifier.padding(horizontal = 16.dp),
                fullWidth = true,
                onClick = onDismiss,
            )
        },
    ) {
        // The 16.dp horizontal inset matches the side padding of the texts and buttons below, so
        // their edges line up.
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            GroupCard(
                avatar = avatarUrl,
                header = coverUrl,
                modifier = Modifier.testTag("group_non_member_card"),
                onGroupClick = { navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(groupId), null) },
            ) {
                GroupNameAndDetails(groupName, false, memberCount, groupVisibility, memberAvatarsUris)
            }
        }
        // Both texts get their color from pickColor with two grays from GrayPalette, so the shade
        // follows whatever rule pickColor applies.
        Text(
            text = stringResource(R.string.group_non_member_title),
            color = pickColor(GrayPalette.gray50, GrayPalette.gray800),
            style = AppTheme.mediumBoldTextStyle(MaterialTheme.typography),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        )
        val membersStr = stringResource(R.string.group_non_member_message)
        Text(
            text = membersStr,
            color = pickColor(GrayPalette.gray200, GrayPalette.gray300),
            style = AppTheme.mediumTextStyle(MaterialTheme.typography),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        )
        // Only the label depends on hasOutgoingRequest and the visibility (anyone joins a public
        // group; others take a request). The click always goes to onPrimaryClick, so the caller
        // decides what a tap does while a request is pending.
        val joinRequestButton = stringResource(
            when {
                // This branch is checked first, so a pending request wins over visibility: a
                // public group with hasOutgoingRequest true still shows group_request_pending, not
                // groups_join.
                hasOutgoingRequest -> R.string.group_request_pending
                // Only Everyone counts as open; any other GroupVisibility value falls through to
                // group_request_to_join.
                groupVisibility == GroupVisibility.Everyone -> R.string.groups_join
                else -> R.string.group_request_to_join
            }
        )
        MediumButton(
            text = joinRequestButton,
            style = PrimaryStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
            fullWidth = true,
            onClick = onPrimaryClick,
        )
    }
}

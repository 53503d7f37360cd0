/*
 * Renders a tappable card for one suggested group, showing its avatar, name, visibility icon,
 * member count, one action button and a one-line plain-text description. The viewer's relationship
 * to the group and the group's own state pick a button action. That action picks the button's
 * style and label, and a tap routes through onSuggestedGroupAction to the matching callback. With
 * a null group the card shows placeholder content, which SuggestedGroupLoading uses as a loading
 * skeleton of the same size.
 */
package com.torletor.app.features.groups.components

import android.text.Html
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.themedColor
import app.format.formatNumber
import app.groups.components.GroupVisibilityIconComposables
import app.theme2.GrayPalette
import app.theme2.mediumBoldTextStyle
import app.theme2.mediumRegularTextStyle
import theme.appTypography
import app.ui.account.Size40Dp
import app.ui.account.avatarWithBorder
import app.version.PluralResources
import app.version.StringResources
import buttons.DestructiveButtonStyle
import buttons.PrimaryStyle
import buttons.SecondaryStyle
import buttons.SmallButton
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Minimum height shared by the real card and the loading placeholder, so both line up in the same
 * list.
 */
private val minCardHeight = 101.dp

/**
 * Composable to display a suggested group card
 *
 * @param fullWidth if true, the card will fill the available width
 */
@Composable
fun SuggestedGroup(
    group: TruthGroup?,
    relationship: GroupRelationship?,
    onGroupClick: ((TruthGroup) -> Unit)?,
    onJoinClick: (String) -> Unit,
    onLeaveGroup: (String) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    fullWidth: Boolean = false,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current

    // The caller's modifier comes first in the chain. Without fullWidth the card takes 76% of the
    // screen width, so a 400dp screen gives a 304dp card.
    val cardWidthMod = if (fullWidth) {
        modifier.fillMaxWidth()
    } else {
        modifier.width((configuration.screenWidthDp * 0.76).dp)
    }

    // The first matching case wins, so the order sets priority. A deleted group shows DELETED even
    // to its owner, and a banned user sees BANNED rather than LEAVE. An owner or admin who is also
    // a member sees MANAGE. With no relationship, a MembersOnly group gets REQUEST, while
    // Everyone, a null visibility or a null group falls through to JOIN.
    val buttonAction = remember(relationship, group) {
        when {
            group?.deletedAt != null -> SuggestedGroupButtonAction.DELETED
            relationship != null && relationship.banned -> SuggestedGroupButtonAction.BANNED
            relationship?.role == GroupRole.Owner || relationship?.role == GroupRole.Admin -> SuggestedGroupButtonAction.MANAGE
            relationship != null && relationship.member -> SuggestedGroupButtonAction.LEAVE
            relationship != null && relationship.requested -> SuggestedGroupButtonAction.PENDING
            group?.visibility != null && group.visibility == GroupVisibility.MembersOnly -> SuggestedGroupButtonAction.REQUEST
            else -> SuggestedGroupButtonAction.JOIN
        }
    }

    // Deleted and banned states get the destructive look, states where the viewer already has ties
    // get the secondary look, and REQUEST and JOIN fall to the primary style.
    val buttonStyle = remember(buttonAction) {
        when (buttonAction) {
            SuggestedGroupButtonAction.DELETED -> DestructiveButtonStyle
            SuggestedGroupButtonAction.BANNED -> DestructiveButtonStyle
            SuggestedGroupButtonAction.MANAGE -> SecondaryStyle
            SuggestedGroupButtonAction.LEAVE -> SecondaryStyle
            SuggestedGroupButtonAction.PENDING -> SecondaryStyle
            else -> PrimaryStyle
        }
    }

    // Holds only a resource id. The label is resolved with stringResource at the button, because
    // composable calls are not allowed inside remember's calculation.
    val buttonText = remember(buttonAction) {
        when (buttonAction) {
            SuggestedGroupButtonAction.DELETED -> StringResources.deleted
            SuggestedGroupButtonAction.BANNED -> StringResources.banned
            SuggestedGroupButtonAction.MANAGE -> StringResources.manage
            SuggestedGroupButtonAction.LEAVE -> StringResources.leave
            SuggestedGroupButtonAction.PENDING -> StringResources.pending
            SuggestedGroupButtonAction.REQUEST -> StringResources.request
            SuggestedGroupButtonAction.JOIN -> StringResources.join
        }
    }

    // The unbounded wrapContentHeight lets the card grow past its parent's height limit, while
    // heightIn keeps it at least minCardHeight tall. The border is applied before padding, so the
    // padding sits inside the rounded outline. Passing a null indication turns off the press
    // ripple.
    Column(
        modifier = cardWidthMod
            .heightIn(min = minCardHeight)
            .wrapContentHeight(align = Alignment.Top, unbounded = true)
            .border(1.dp, themedColor(GrayPalette.borderLight, GrayPalette.borderDark), RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Taps are ignored when there is no click callback or no group, as on the loading
                // placeholder.
                if (onGroupClick != null && group != null) onGroupClick(group)
            },
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            avatarWithBorder(
                avatarUrl = group?.avatarStatic,
                size = Size40Dp.Size40
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Group Name & Type Badge
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Only a null group or a null name falls back to the placeholder string. A name
                // that is blank after trimming shows as empty text.
                Text(
                    text = (group?.displayName?.trim()) ?: stringResource(id = StringResources.group_name_placeholder),
                    style = appTypography().mediumBoldTextStyle,
                    color = themedColor(GrayPalette.titleLight, GrayPalette.titleDark),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(3.dp))
                Row {
                    // The icon and its spacer appear only for the two known visibilities. For any
                    // other value the member count starts flush left.
                    if (group?.visibility == GroupVisibility.Everyone || group?.visibility == GroupVisibility.MembersOnly) {
                        GroupVisibilityIconComposables.visibilityIcon(
                            visibility = group.visibility
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                    }

                    // Members count
                    val formattedCount = group?.membersCount?.let {
                        formatNumber(it, LocalContext.current, false)
                    }
                    // The raw count picks the plural form, and the formatted string is the value
                    // inserted into the text. When the count is null, both become 0.
                    val memberText = pluralStringResource(
                        PluralResources.members_count,
                        group?.membersCount ?: 0,
                        formattedCount ?: 0
                    )

                    Text(
                        text = memberText,
                        style = appTypography().mediumRegularTextStyle,
                        color = themedColor(GrayPalette.secondaryLight, GrayPalette.secondaryDark),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            SmallButton(
                text = stringResource(id = buttonText),
                style = buttonStyle
            ) {
                onSuggestedGroupAction(buttonAction, group, onJoinClick, onLeaveGroup, onCancelMembershipRequest, onManageGroup)
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 10.dp)
        ) {
            // The note is parsed as legacy HTML and flattened to plain text, so tags and entities
            // do not show up. It is then trimmed and cut to one ellipsized line. A null note gives
            // empty text.
            val desc = Html.fromHtml(group?.note ?: "", Html.FROM_HTML_MODE_LEGACY, null, null).toString().trim()
            Text(
                text = desc,
                modifier = Modifier.fillMaxWidth(),
                style = appTypography().mediumRegularTextStyle,
                color = themedColor(GrayPalette.secondaryLight, GrayPalette.secondaryDark),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Maps the chosen action to its callback. DELETED and BANNED do nothing. REQUEST and JOIN both
 * call onJoinClick with the group id, so telling them apart is left to the caller. With a null
 * group no callback runs.
 */
private fun onSuggestedGroupAction(
    buttonAction: SuggestedGroupButtonAction,
    group: TruthGroup?,
    onJoinClick: (String) -> Unit,
    onLeaveGroup: (String) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit
) {
    when (buttonAction) {
        SuggestedGroupButtonAction.DELETED -> {}
        SuggestedGroupButtonAction.BANNED -> {}
        SuggestedGroupButtonAction.MANAGE -> {
            if (group != null) onManageGroup(group)
        }
        SuggestedGroupButtonAction.LEAVE -> {
            if (group != null) onLeaveGroup(group.id)
        }
        SuggestedGroupButtonAction.PENDING -> {
            if (group != null) onCancelMembershipRequest(group)
        }
        SuggestedGroupButtonAction.REQUEST -> {
            if (group != null) onJoinClick(group.id)
        }
        SuggestedGroupButtonAction.JOIN -> {
            if (group != null) onJoinClick(group.id)
        }
    }
}

// Loading placeholder card for suggested group
@Composable
fun SuggestedGroupLoading(modifier: Modifier = Modifier) {
    // The placeholder uses the same 76% width as the non-full-width card, paired with
    // minCardHeight.
    val configuration = LocalConfiguration.current
    val cardWidth = configuration.screenWidthDp * 0.76
    // The null group and relationship give the placeholder name, a count of 0, an empty
    // description and a primary JOIN button. All callbacks are empty, and a tap on the button does
    // nothing because the group is null.
    SuggestedGroup(
        null,
        null,
        onGroupClick = {},
        onJoinClick = {},
        onLeaveGroup = {},
        onCancelMembershipRequest = {},
        onManageGroup = {},
        modifier = modifier.size(cardWidth.dp, minCardHeight)
    )
}

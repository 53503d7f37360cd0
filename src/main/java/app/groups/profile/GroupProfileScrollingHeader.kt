/*
 * Draws the top of a group profile page as a padded, centered column: the group's avatar, then its
 * name, then the details bar, note and actions bar when the data for them is present. The
 * deleted-group variant draws only an avatar with no image. In the full header, data flows down
 * from group and relationship. While group is null, only the avatar and name appear. The details
 * and actions bars also need relationship. Avatar taps go through onGroupIdClick, and links in the
 * note open through ExternalLinks with the composition's Context.
 */
package app.groups.profile

import android.content.Context
import android.text.Spanned
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.R
import app.groups.components.GroupDetailsBarForGroup
import app.groups.components.groupActionsBarContent
import app.groups.components.groupAvatarContent
import links.ExternalLinks
import locals.LocalNavHandler
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.ui.account.Size78Dp
import app.ui.basic.LinkableHtmlText
import app.theme2.themedColor
import app.ui.compose2.UiHelpers
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.HeightSpacer

/**
 * Header for a group that no longer exists: the same column layout as the full header, but its
 * only content is an avatar given a null image, and no onClick is passed.
 */
@Composable
fun DeletedGroupProfileScrollingHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        groupAvatarContent(
            modifier = UiHelpers.applyNegativeOffset(
                modifier = Modifier
            ),
            avatarStatic = null,
            size = Size78Dp.Size78,
        )
    }
}

/**
 * Callbacks are forwarded unchanged to child composables; the only state held here is remembered
 * lambdas and the parsed note.
 */
@Composable
internal fun GroupProfileScrollingHeader(
    group: TruthGroup?,
    relationship: GroupRelationship?,
    tabsUiState: GroupProfileState,
    displayedGroupMembersAccounts: Set<TorleTorUser>,
    onAvatarClick: (String) -> Unit,
    onTurnOffNotificationsGroupIntent: (TruthGroup) -> Unit,
    onTurnOnNotificationsGroupIntent: (GroupRelationship, Boolean) -> Unit,
    onJoinGroupIntent: (TruthGroup) -> Unit,
    onLeaveGroupIntent: (TruthGroup) -> Unit,
    onManageGroupIntent: (TruthGroup) -> Unit,
    onShowVisibilityBottomSheet: () -> Unit,
    onMemberLabelClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showDetailsBar: Boolean = false,
) {
    // The Context is read once here and captured by the link-click lambda below; navHandler is
    // only handed to the actions bar.
    val context = LocalContext.current
    val navHandler = LocalNavHandler.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        groupAvatarContent(
            modifier = UiHelpers.applyNegativeOffset(
                modifier = Modifier
            ),
            avatarStatic = group?.avatarStatic,
            size = Size78Dp.Size78,
            onClick = remember(onAvatarClick, group) {
                {
                    // Wrapped in remember keyed on onAvatarClick and group, so the same lambda
                    // instance is reused across recompositions until either input changes.
                    onGroupIdClick(
                        onClick = onAvatarClick,
                        group = group
                    )
                }
            }
        )

        // Only DoesNotExistState shows the deleted title. Every other state, including any other
        // unavailable state, shows the group's displayName, or an empty string while group is
        // null.
        val displayName = when (tabsUiState) {
            GroupProfileState.UnavailableState.DoesNotExistState -> stringResource(R.string.this_group_has_been_deleted_title)
            else -> group?.displayName.orEmpty()
        }
        HeightSpacer(13.dp)

        // Turning off includeFontPadding drops the platform's extra font padding, so the gaps
        // around the name come from the spacers alone.
        val displayNameTextStyle = AppTheme.displayTextStyle(typography = MaterialTheme.typography)
            .merge(
                TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

        Text(
            text = displayName,
            modifier = Modifier.testTag("group_profile_name"),
            color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
            textAlign = TextAlign.Center,
            style = displayNameTextStyle
        )

        // With no group, nothing follows the name, so a 20 dp gap closes the header; with a group,
        // 8 dp separates the name from the details bar.
        HeightSpacer(if (group == null) 20.dp else 8.dp)

        group?.let { truthGroup ->
            relationship?.let { groupRelationship ->

                val memberOnClick = if (!groupRelationship.isMember && truthGroup.groupVisibility == GroupVisibility.MembersOnly) null else onMemberLabelClicked

                GroupDetailsBarForGroup(
                    group = truthGroup,
                    relationship = groupRelationship,
                    displayedGroupMembersAccounts = displayedGroupMembersAccounts,
                    showDetailsBar = showDetailsBar,
                    onShowVisibilityBottomSheet = onShowVisibilityBottomSheet,
                    onMemberLabelClicked = memberOnClick,
                )
            }

            HeightSpacer(8.dp)

            // Keyed on the note text, so the HTML is parsed again only when the note changes;
            // compact mode separates block elements with single newlines.
            val noteSpanned: Spanned = remember(truthGroup.note) {
                HtmlCompat.fromHtml(truthGroup.note, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

            val baseTextStyle = AppTheme.bodyTextStyle(typography = MaterialTheme.typography)
            // The note is capped at three lines. linkFallback is remembered with no keys, so one
            // empty lambda is kept for the composable's lifetime.
            LinkableHtmlText(
                text = noteSpanned,
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                textStyle = baseTextStyle.copy(
                    textAlign = TextAlign.Center
                ),
                linkClick = remember(context) {
                    { url -> openLink(context, url) }
                },
                linkFallback = remember {
                    {}
                },
                maxLines = 3,
            )

            // A null relationship still shows the note but no actions bar; the closing 16 dp
            // spacer is added either way.
            relationship?.let {
                groupActionsBarContent(
                    relationship = relationship,
                    group = truthGroup,
                    navHandler = navHandler,
                    onTurnOffNotificationsGroupIntent = onTurnOffNotificationsGroupIntent,
                    onTurnOnNotificationsGroupIntent = onTurnOnNotificationsGroupIntent,
                    onJoinGroupIntent = onJoinGroupIntent,
                    onLeaveGroupIntent = onLeaveGroupIntent,
                    onManageGroupIntent = onManageGroupIntent
                )
            }

            HeightSpacer(16.dp)
        }
    }
}

private fun onGroupIdClick(onClick: (String) -> Unit, group: TruthGroup?) {
    // onClick fires only when the group has an avatar; otherwise the tap is ignored.
    group?.validAvatarStatic()?.let(onClick)
}

private fun openLink(context: Context, url: String) {
    ExternalLinks.openUrl(context, url)
}

/*
 * Renders a group's about tab: a header with the creator, creation date and participant count,
 * followed by the paged administrator list. GroupAboutTab turns the loading state and the
 * administrator list into the flags of UiStateWithOtherStateContent. Its other-state slot shows
 * the header alone, while its main content shows the header above GroupMembersList.
 * GroupHeaderContent extends ColumnScope, so it must be called inside a Column, and both call
 * sites wrap it in one. Tapping the creator link or the participant count navigates through the
 * handler read from LocalNavHandler.
 */
package app.groups.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.torletor.app.features.discover.UiStateWithOtherStateContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.common.components.basic.HeightSpacer
import com.torletor.core.ui.common.components.basic.WidthSpacer
import app.navigation.routes.UserProfileScreen
import app.R
import app.groups.actions.GroupModerationAction as GroupsIntent
import app.navigation.routes.GroupsGraph.GroupManage.GroupManageMembers.GroupManageMembersRoute
import androidx.compose.material3.HorizontalDivider
import java.util.Date
import locals.LocalNavHandler

/**
 * Composable function that displays the about tab content for a Group.
 */
@Composable
fun GroupAboutTab(
    groupId: String,
    participantsCount: Int,
    administrators: SnapshotStateList<String>,
    groupRelationship: Map<String, GroupRelationship>,
    listState: LazyListState,
    loadingState: LoadingState,
    shouldScrollToTop: Boolean,
    isInChallenge: Boolean,
    paddingValues: PaddingValues,
    onScrolledToTop: () -> Unit,
    onBottomReached: () -> Unit,
    createdAt: Date?,
    groupOwnerAccount: String,
    onToggleGroupAdminIntent: (GroupsIntent.ToggleAdminRole) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only LOADING and FAILED set a flag; any other LoadingState leaves both false, so the main
    // content is chosen unless isEmpty is true.
    val isLoading = loadingState == LoadingState.LOADING
    val isError = loadingState == LoadingState.FAILED
    // Emptiness depends only on the administrator list, not on participantsCount, so a group with
    // members but no loaded administrators still counts as empty.
    val isEmpty = administrators.isEmpty()

    UiStateWithOtherStateContent(
        isError = isError,
        isEmpty = isEmpty,
        false,
        {},
        otherContent = {
            AnimatedVisibility(
                visible = true,
                modifier = Modifier.fillMaxWidth(),
                enter = expandVertically() + fadeIn(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                // In this slot the header ends with the administrators title and has no list below
                // it.
                Column {
                    GroupHeaderContent(
                        groupId = groupId,
                        createdAt = createdAt,
                        creatorName = groupOwnerAccount,
                        participantsCount = participantsCount,
                        isInChallenge = isInChallenge,
                    )
                }
            }
        },
        {},
        modifier = modifier.padding(paddingValues),
        isLoading = isLoading,
        {},
        content = {
            // Scrolls the list back to the top when requested, then reports it as done
            LaunchedEffect(shouldScrollToTop) {
                // The effect restarts whenever the flag changes. It scrolls only when asked, when
                // no scroll is already in progress, and when the list is not exactly at the top.
                // For example, index 0 with offset 12 still scrolls, while index 0 with offset 0
                // does not.
                if (shouldScrollToTop && !listState.isScrollInProgress && (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)) {
                    listState.scrollToItem(0)
                }
                // This call runs on every launch of the effect, including the first composition, a
                // false flag and a skipped scroll. The caller therefore gets the acknowledgement
                // whichever branch was taken.
                onScrolledToTop()
            }

            Column {
                // The header ends with the administrators title, so the list below reads as the
                // body of that section.
                GroupHeaderContent(
                    groupId = groupId,
                    createdAt = createdAt,
                    creatorName = groupOwnerAccount,
                    participantsCount = participantsCount,
                    isInChallenge = isInChallenge,
                )

                // Invite features are turned off with an empty username, a false flag and no-op
                // callbacks. Paging is driven by onBottomReached, and admin role toggles go
                // straight to the caller. The same loadingState also serves as the list's
                // admin-search state.
                GroupMembersList(
                    groupId = groupId,
                    administrators = administrators,
                    groupRelationshipMap = groupRelationship,
                    loadingStateSearchGroupAdmin = loadingState,
                    inviteUsername = "",
                    hasInviteUserIntent = false,
                    onClickInviteToGroup = {},
                    onLoadNext = onBottomReached,
                    paddings = PaddingValues(0.dp),
                    onClickRestore = {},
                    onIntent = onToggleGroupAdminIntent,
                )
            }
        },
    )
}

/**
 * Lays out three sections separated by dividers: creator and date, participant count, and the
 * administrators title, whose entries the caller supplies.
 */
@Composable
private fun ColumnScope.GroupHeaderContent(
    groupId: String,
    createdAt: Date?,
    creatorName: String,
    participantsCount: Int,
    isInChallenge: Boolean,
) {
    val navHandler = LocalNavHandler.current
    // run puts the theme's color members in scope without qualification. The block closes before
    // the administrators divider and is reopened for that title.
    TITheme.colors.run {
        val secondaryColor = textForegroundSecondary
        // createdBy title
        Text(
            text = stringResource(R.string.groups_created_by),
            color = textForegroundPrimary,
            style = TITheme.typography.largeBold,
        )

        16.dp.WidthSpacer()

        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = secondaryColor,
            )
            // These strings are resolved outside remember because stringResource is composable and
            // the remember calculation may not make composable calls.
            val createdByText = stringResource(R.string.groups_on_date_by_user)
            val byUserText = stringResource(R.string.groups_by_user)
            val userColor = textLink
            // Rebuilt only when the creation date or creator name changes, so the text and the link
            // listener are not recreated on every recomposition.
            val annotatedString = remember(createdAt, creatorName) {
                buildAnnotatedString {
                    // On
                    withStyle(style = SpanStyle(color = secondaryColor)) {
                        append(createdByText)
                        append(" ")
                        // A null createdAt appends nothing, which leaves two spaces between the
                        // two phrases.
                        append(createdAt?.formatRelativeDateTime().orEmpty())
                        append(" ")
                        append(byUserText)
                        append(" ")
                    }
                    // By
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "User",
                            styles = null,
                            linkInteractionListener = {
                                navHandler.navigate(UserProfileScreen.UserProfileRoute(creatorName), null)
                            },
                        ),
                    ) {
                        withStyle(style = SpanStyle(color = userColor)) {
                            // Only this span is clickable. With creatorName "sam" it shows "@sam"
                            // and opens UserProfileRoute("sam"), so the route gets the name
                            // without the @.
                            append("@$creatorName")
                        }
                    }
                }
            }

            Text(
                text = annotatedString,
                modifier = Modifier
                    .padding(start = 8.dp),
                color = textForegroundPrimary,
                style = TITheme.typography.smallLight,
            )
        }

        16.dp.WidthSpacer()

        HorizontalDivider()

        16.dp.WidthSpacer()

        // participants title
        Text(
            text = stringResource(id = R.string.groups_participants_title),
            color = textForegroundPrimary,
            style = TITheme.typography.largeBold,
        )

        16.dp.WidthSpacer()

        val context = LocalContext.current
        // Participants Count
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The plural form is chosen from the raw count, while the placeholder is filled with
            // the formatted count. Tapping the text opens member management for this groupId.
            Text(
                text = pluralStringResource(
                    R.plurals.groups_participants_count,
                    participantsCount,
                    participantsCount.formatStringDynamic(context, false)
                ),
                modifier = Modifier
                    .clickable { navHandler.navigate(GroupManageMembersRoute(groupId = groupId), null) },
                color = textForegroundPrimary,
                style = TITheme.typography.small,
            )

            // The challenge badge sits in the same row, after the count, and only for groups in a
            // challenge.
            if (isInChallenge) {
                4.HeightSpacer()
                ChallengeOutlinedBadgeContent()
            }
        }
    }
    // These spacers and the divider come after the themed block but still belong to the caller's
    // Column, since the function extends ColumnScope.
    16.dp.WidthSpacer()

    HorizontalDivider()

    16.dp.WidthSpacer()

    // The theme scope is reopened only for this title; the spacer that follows ends the header
    // before the caller's list begins.
    TITheme.colors.run {
        Text(
            text = stringResource(id = R.string.groups_administrators_title),
            color = textForegroundPrimary,
            style = TITheme.typography.largeBold,
        )
    }
    16.dp.WidthSpacer()
}

/*
 * Shows the profiles tab of a discover search. A pull-to-refresh wrapper picks a loading, error,
 * empty or list layout from the ui state's loading state and profile list. The list draws one
 * account row per profile, with an optional mute icon and a follow button. Pull-to-refresh and
 * retry both call onReload(true), and the list asks for further pages through LoadMoreEffect. A
 * pending scrollToTop request is handled inside the list and then reported through
 * onScrolledToTop, and each row's follow state is looked up in userRelationships by profile id.
 */
package app.discover2

import app.account.AccountRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discover.DiscoverSearchProfilesTabUiState as ProfilesTabUiState
import com.torletor.app.features.discover.UiStateOrContent as layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.DividerThickness as SimpleDivider
import app.lazy.StandardGenericError
import follow.FollowButton
import com.torletor.app.features.discover.LocalMockLoading as LocalIsLoading
import paging.LoadMoreEffect
import app.ui.basic.EmptyStateLayout as EmptyState
import app.ui.basic.TitleText as PlaceholderText
import resources.R
import modifiers.scrollbar as drawScrollbar
import app.ui.locals.LocalCurrentUser
import androidx.compose.foundation.isSystemInDarkTheme
import app.account.formatBio
import com.torletor.core.common.formatUsername

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun DiscoverSearchProfilesTab(
    uiState: ProfilesTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onFollowClick: (Boolean, String) -> Unit,
    onAccountClick: (String) -> Unit,
) {
    // Only REFRESHING drives the pull indicator, while LOADING goes to descendants through
    // LocalIsLoading, so the two states are shown in different places.
    val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isFailed = uiState.loadingState == LoadingState.FAILED
    val isEmpty = uiState.profiles.isEmpty()
    // Pull-to-refresh and the error retry share this lambda, so both ask for a reload with true.
    val onRefresh = { onReload(true) }
    BoxWithRefresh(isRefreshing, onRefresh, contentPadding = paddingValues) {
        CompositionLocalProvider(LocalIsLoading provides isLoading) {
            // The callee picks a slot from isFailed and isEmpty, and the trailing lambda is the
            // content slot that gets the list.
            layoutErrorEmptyOrContent(
                isFailed,
                isEmpty,
                loadingState = {
                    PlaceholderText(
                        stringResource(R.string.searching_profiles),
                        Modifier
                            .fillMaxWidth()
                            .padding(paddingValues)
                            .padding(horizontal = 24.dp),
                    )
                },
                errorState = {
                    StandardGenericError(
                        Modifier
                            .padding(paddingValues)
                            .padding(horizontal = 24.dp),
                        onRetry = onRefresh,
                    )
                },
                emptyState = {
                    EmptyState(
                        stringResource(R.string.no_profiles_found_title),
                        stringResource(R.string.no_profiles_found_message),
                        Modifier.padding(paddingValues),
                    )
                },
            ) {
                DiscoverSearchProfilesTabContent(
                    uiState,
                    listState,
                    paddingValues,
                    onLoadMore,
                    onScrolledToTop,
                    onFollowClick,
                    onAccountClick,
                )
            }
        }
    }
}

/**
 * Draws nothing when the profile list is empty, so the scroll-to-top effect and load-more effect
 * exist only while rows are shown.
 */
@Composable
private fun DiscoverSearchProfilesTabContent(
    uiState: ProfilesTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onFollowClick: (Boolean, String) -> Unit,
    onAccountClick: (String) -> Unit,
) {
    // Read here at composable scope and captured by each row's remembered note, so previews skip
    // bio formatting.
    val inspectionMode = LocalInspectionMode.current
    if (uiState.profiles.isNotEmpty()) {
        // Jump back to the first item when requested, then report the request as handled.
        LaunchedEffect(uiState.scrollToTop) {
            if (uiState.scrollToTop && !listState.isScrollInProgress &&
                (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
            ) {
                // Jumps to the first item without animation.
                listState.scrollToItem(0)
            }
            onScrolledToTop()
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().drawScrollbar(listState),
            state = listState,
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.Top,
        ) {
            // Rows are not keyed, so remembered values belong to a position and are recomputed by
            // remember(profile) when a different profile lands there.
            items(uiState.profiles) { profile ->
                val displayName = remember(profile) {
                    val name = profile.displayName
                    // A blank or whitespace-only display name falls back to the formatted acct, so
                    // the title is then the same text as the username line.
                    if (name.isBlank()) formatUsername(profile.acct) else name
                }
                val username = remember(profile) {
                    formatUsername(profile.acct)
                }
                // Preview rendering uses the raw note without formatting.
                val note = remember(profile) {
                    if (inspectionMode) profile.note else profile.note.formatBio()
                }
                val verified = remember(profile) { profile.verified }
                // A null premium value counts as not premium.
                val premium = remember(profile) { profile.premium == true }
                val avatar = remember(profile) { profile.avatar }
                // A profile with no entry in userRelationships uses UserRelationship.EMPTY, so the
                // mute icon and follow state come from that default.
                val relationship = uiState.userRelationships[profile.id] ?: UserRelationship.EMPTY
                val padding = 16.dp
                AccountRow(
                    verified,
                    premium,
                    Modifier.padding(padding),
                    avatarModel = avatar,
                    displayName = displayName,
                    acct = username,
                    subtitle = note,
                    onClick = { onAccountClick(profile.acct) },
                ) {
                    // Light theme tints with onSurface, and dark theme uses the content color that
                    // matches the background.
                    val tint = if (!isSystemInDarkTheme()) {
                        MaterialTheme.colors.onSurface
                    } else {
                        contentColorFor(MaterialTheme.colors.background)
                    }
                    // The mute icon appears only for muted accounts and has no content
                    // description.
                    if (relationship.muting) {
                        CompositionLocalProvider(LocalContentColor provides tint) {
                            Icon(
                                painterResource(R.drawable.ic_muted),
                                null,
                                Modifier.align(Alignment.CenterVertically),
                            )
                        }
                    }
                    val currentUser = LocalCurrentUser.current
                    // When there is no current user the ids never match, so every row gets a
                    // follow button. Otherwise the signed-in user's own row gets none.
                    if (profile.id != currentUser?.id) {
                        // Seeded from relationship.following and reset whenever the relationship
                        // object changes. Nothing here writes it, so it follows the relationship
                        // data.
                        val isFollowing by remember(relationship) { mutableStateOf(relationship.following) }
                        // The boolean from the button is negated before it goes to onFollowClick
                        // together with the profile id.
                        FollowButton(
                            { following -> onFollowClick(!following, profile.id) },
                            isFollowing,
                            Modifier.align(Alignment.CenterVertically),
                        )
                    }
                }
                // The divider is inset by the same 16dp as the row padding, so it lines up with
                // the row content.
                SimpleDivider(Modifier.padding(horizontal = padding))
            }
            // Adds 16dp below the last row on top of the list's content padding.
            item {
                Spacer(Modifier.height(16.dp))
            }
        }
        // Only runs while the list is on screen, and passes the same list state that the
        // LazyColumn scrolls so it can call onLoadMore.
        LoadMoreEffect(listState, 3, onLoadMore)
    }
}

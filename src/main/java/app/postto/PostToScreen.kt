/*
 * Shows a bottom-sheet picker that lets a post go to the public or to one of a list of groups,
 * with separate loading, error and empty layouts. Route connects two view models: the group list
 * and its loading state come from PostToGroupsViewModel, and the current choice is read from and
 * written back to GaltaNexViewModel. Screen holds no state of its own and gets data and callbacks
 * as parameters. Tapping any row first reports the choice and then navigates up, so one tap closes
 * the sheet.
 */
package app.postto

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.account.AvatarSize
import avatar.avatarWithBorder
import app.compose.ComposeConstants
import app.compose.content.BottomSheetBasicLayout
import buttons.ButtonStyle
import buttons.MediumButton
import app.theme2.lightDarkColor
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.data.models.groups.TruthGroup
import listitem.selectableListItem
import app.ui.basic.LoadingView as loadingView
import locals.LocalNavHandler
import app.navhost.NavHandler
import paging.ItemCountProvider
import resources.StringResources
import loading.isFailed
import loading.isLoading
import app.theme2.GrayPalette
import app.theme2.captionTextStyle
import theme.gray700
import app.theme2.mediumBoldTextStyle
import app.galtanex.GaltaNexViewModel

/**
 * PostToScreen composable that handles the UI layer for posting to groups.
 * This includes the BottomSheet, loading states, error states, and group list display.
 * This composable is for the group post setting
 */
object PostToScreen : ComposeConstants() {
    
    /**
     * Route composable that handles the postTo setting screen.
     */
    @Composable
    fun Route(
        galtaNexViewModel: GaltaNexViewModel,
        postToGroupsViewModel: PostToGroupsViewModel = hiltViewModel(),
    ) {
        // Both states are collected with collectAsState, so each new emission from either view
        // model recomposes Screen with fresh values.
        val navHandler: NavHandler = LocalNavHandler.current
        val groupsState by postToGroupsViewModel.uiState.collectAsState()
        val selectedGroups by galtaNexViewModel.uiState.collectAsState()
        
        // The system back gesture leaves the sheet the same way a selection does, with no change
        // to the current choice.
        BackHandler(
            onBack = navHandler::navigateUp,
        )
        
        // Of the GaltaNexViewModel state, only the chosen group's id is passed on; a null
        // postToGroup becomes a null id, which Screen shows as the public option being selected.
        Screen(
            uiState = groupsState,
            selectedGroupId = selectedGroups.postToGroup?.groupId,
            onGroupSelected = galtaNexViewModel::onPostToGroupSelected,
            onDismiss = navHandler::navigateUp,
            loadMoreGroups = postToGroupsViewModel::loadMoreGroups,
            tryAgain = postToGroupsViewModel::fetchGroups,
        )
    }
    
    @Composable
    fun Screen(
        uiState: PostToBottomSheetUiState,
        selectedGroupId: String? = null,
        onGroupSelected: (TruthGroup?) -> Unit,
        onDismiss: () -> Unit,
        loadMoreGroups: () -> Unit,
        tryAgain: () -> Unit,
    ) {
        // BoxWithConstraints reports maxHeight in pixels, so it is halved and then turned into dp
        // for heightIn; for example, 2000 px at density 2.5 gives 1000 px, or 400 dp.
        BoxWithConstraints {
            // The sheet takes at most half of the available height
            val contentHeight = with(LocalDensity.current) { (constraints.maxHeight / 2f).toDp() }
            BottomSheetBasicLayout(
                modifier = Modifier.heightIn(max = contentHeight),
                header = PostToScreenLambdas.bottomSheetLambda,
            ) {
                // The list state is created outside layoutErrorEmptyOrContent so the LazyColumn
                // and the ItemCountProvider below share the same scroll position.
                val listState = rememberLazyListState()
                
                // Error, empty and loading flags are all handed over together, and the helper
                // decides which layout wins when more than one is true.
                layoutErrorEmptyOrContent(
                    isError = uiState.loadingState.isFailed,
                    isEmpty = uiState.groups.isEmpty(),
                    errorContent = {
                        ErrorLayout(tryAgain)
                    },
                    emptyContent = {
                        EmptyList()
                    },
                    isLoading = uiState.loadingState.isLoading,
                    loadingContent = {
                        LoadingView()
                    },
                    content = {
                        LazyColumn(
                            state = listState,
                        ) {
                            // The public row is selected exactly when no group id is set, and
                            // tapping it reports null for the group before dismissing.
                            item {
                                // no group = public
                                PublicItem(selectedGroupId == null) {
                                    onGroupSelected(null)
                                    onDismiss()
                                }
                            }
                            // The section label and the spacer are fixed items that come before
                            // the group rows.
                            item {
                                MyGroupsSectionLabel()
                            }
                            item(content = PostToScreenLambdas.spacerLambda)
                            // Rows are keyed by groupId so they keep their identity when more
                            // pages are appended, and LazyColumn requires these keys to be unique,
                            // so the same groupId appearing twice would throw.
                            items(items = uiState.groups, key = { it.groupId }) { group ->
                                GroupItem(
                                    selectedGroupId = selectedGroupId,
                                    group = group,
                                    onClick = {
                                        onGroupSelected(group)
                                        onDismiss()
                                    },
                                )
                            }
                        }
                    })
                // This sits outside layoutErrorEmptyOrContent, so it is composed in every state;
                // it watches the shared list state with a threshold of 3 and asks the view model
                // for more groups from its callback.
                ItemCountProvider(
                    lazyListState = listState,
                    loadMoreThreshold = 3,
                ) {
                    loadMoreGroups()
                }
            }
        }
    }
    
    /**
     * The text color switches between two grays depending on whether the light or dark theme is
     * active.
     */
    @Composable
    private fun MyGroupsSectionLabel() {
        Text(
            text = stringResource(StringResources.my_groups),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = lightDarkColor(light = GrayPalette.gray50, dark = GrayPalette.gray800),
            style = MaterialTheme.typography.mediumBoldTextStyle,
        )
    }
    
    /**
     * This row has no group of its own; the caller decides whether it is selected and what a tap
     * does.
     */
    @Composable
    private fun PublicItem(selected: Boolean, onClick: () -> Unit) {
        // Public option
        selectableListItem(
            text = stringResource(id = StringResources.post_to_public),
            onClick = onClick,
            selected = selected,
            icon = PostToScreenLambdas.titleLambda
        )
    }
    
    /**
     * The retry button calls tryAgain, which Route wires to fetchGroups, so the whole group list
     * is fetched again.
     */
    @Composable
    private fun ErrorLayout(tryAgain: () -> Unit) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 48.dp),
               horizontalAlignment = Alignment.CenterHorizontally,
               verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(StringResources.groups_error),
                color = MaterialTheme.colors.gray700,
                style = MaterialTheme.typography.captionTextStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            MediumButton(
                text = stringResource(
                    id = StringResources.try_again
                ), style = ButtonStyle.Primary, onClick = tryAgain
            )
        }
    }
    
    /**
     * A group row is marked selected only when its id equals the selected id, so with a null id no
     * group row is selected; the top padding spaces out consecutive rows.
     */
    @Composable
    private fun GroupItem(
        selectedGroupId: String?,
        group: TruthGroup,
        onClick: () -> Unit,
    ) {
        selectableListItem(
            modifier = Modifier.padding(top = 16.dp),
            text = group.displayName,
            onClick = onClick,
            selected = selectedGroupId == group.groupId,
            icon = {
                avatarWithBorder(model = group.avatarStatic, size = AvatarSize.Small)
            }
        )
    }
    
    /**
     * This private wrapper centers the imported loadingView (aliased in the imports, differing
     * only in case) inside padding that matches the error and empty layouts.
     */
    @Composable
    private fun LoadingView() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            loadingView(
                text = stringResource(StringResources.loading_groups)
            )
        }
    }
    
    /**
     * The empty message uses the same outer padding and centering as the error layout, so the
     * sheet keeps a similar height between these states.
     */
    @Composable
    private fun EmptyList() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(StringResources.no_groups),
                modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
                color = MaterialTheme.colors.gray700,
                style = MaterialTheme.typography.captionTextStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/*
 * Renders a paginated list of accounts, each row with a follow or unfollow toggle, plus a loading
 * state and a footer note. Each row pairs a user from usersList with that user's entry in
 * userRelationships, keyed by user id. The row button calls back to onFollow or onUnfollow, and
 * tapping a row opens that user's profile. The shared listState drives both the LazyColumn and the
 * load-more trigger, and isLoading is both published to descendants and used to choose between the
 * loading view and the list.
 */
package app.cyvevio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.FollowBasicUserRow
import app.R
import app.compose.ui.OnBottomReached
import app.navigation.routes.UserProfileScreen
import app.support2.LocalIsLoading as LocalLoading
import app.theme2.GrayPalette
import app.ui.basic.LoadingView as loadingView
import com.torletor.app.features.discover.layoutLoadingOrContent
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import locals.LocalNavHandler
import app.ui.locals.LocalCurrentUser as LocalUser
import app.compose.ui.withListState

@Composable
fun FollowersList(
    userAcct: String,
    usersList: List<TruthBasicUser>,
    userRelationships: Map<String, UserRelationship>,
    isLoading: Boolean,
    listState: LazyListState,
    contentPadding: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier,
    onFollow: (userId: String) -> Unit,
    onUnfollow: (userId: String) -> Unit,
    onLoadMore: () -> Unit,
) {
    val navHandler = LocalNavHandler.current
    // This is the signed-in account, which the footer check uses. Inside the items lambda the name
    // is shadowed by each row's user.
    val user = LocalUser.current

    // Descendants that read LocalLoading see the same flag that picks the loading view below.
    CompositionLocalProvider(LocalLoading provides isLoading) {
        // contentPadding is applied here, to the loading view and to the LazyColumn, so all three
        // states share the same insets.
        val contentModifier = Modifier.fillMaxWidth().padding(contentPadding)

        layoutLoadingOrContent(
            {
                loadingView(
                    text = stringResource(R.string.followers_list_loading),
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(contentPadding),
                )
            },
            contentModifier,
            isLoading,
        ) {
            LazyColumn(
                modifier = modifier.withListState(listState).fillMaxHeight(),
                state = listState,
                contentPadding = contentPadding,
            ) {
                // Keys come from user ids, so ids must be unique within usersList because Compose
                // rejects duplicate keys in a lazy list. A contentType of null puts every row in
                // one reuse pool.
                items(
                    count = usersList.size,
                    key = { usersList[it].id },
                    contentType = { null },
                ) { index ->
                    val user = usersList[index]
                    // A user with no map entry gets a null relationship, which the click handler
                    // treats as not following.
                    val relationship = userRelationships[user.id]
                    FollowBasicUserRow(
                        user = user,
                        relationship = relationship,
                        onRowClick = { navHandler.navigate(UserProfileScreen.UserProfileRoute(acct = it), null) },
                        onClick = {
                            if (relationship == null || !relationship.following) {
                                // This runs when no relationship is known or following is false,
                                // so a user missing from the map is followed on tap.
                                onFollow(user.id)
                            } else {
                                onUnfollow(user.id)
                            }
                        },
                    )
                }

                item {
                    // Footer note for a non-empty list that belongs to an account other than the signed-in user
                    if (user?.acct != userAcct.replace("@", "") && usersList.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.followers_list_footer, userAcct),
                                modifier = Modifier.width(247.dp),
                                color = GrayPalette.gray200,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            // Load-more is driven by the same listState the LazyColumn scrolls, and buffer = 5 is
            // passed through to OnBottomReached unchanged.
            listState.OnBottomReached(buffer = 5) {
                onLoadMore()
            }
        }
    }
}

/*
 * Shows a bottom sheet that lists users, where tapping a row opens that user's profile. Route
 * collects uiState from the view model that Hilt supplies and passes the user set to Screen.
 * Screen reads the navigation handler from LocalNavHandler, so it must run inside a provider of
 * that local. The header's close button navigates up, and each row navigates to the profile route
 * for that user's acct.
 */
package app.drabenia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.WidthSpacer
import locals.LocalNavHandler
import app.R
import screens.BaseScreen
import app.ui.account.Avatar
import app.ui.account.AvatarDefaults
import app.ui.account.DisplayNameAndSubtext
import app.ui.header.SheetHeader
import app.ui.header.SheetHeaderMode
import app.compose.content.BottomSheetBasicLayout
import app.ui.theme.themedColor
import app.theme2.GrayPalette
import app.theme2.largeTextStyle
import app.theme2.smallTextStyle
import app.navigation.routes.UserProfileScreen

object RepliesMentionsBottomSheetContent : BaseScreen() {
    @Composable
    fun Route(
        viewModel: DrabeNiaViewModel = hiltViewModel()
    ) {
        // collectAsState recomposes Route, and so Screen, each time the flow emits a new state.
        val uiState by viewModel.uiState.collectAsState()
        // The cast is unchecked. State is the only variant of DrabeNiaUiState, so it holds
        // now, but any new variant reaching this flow would throw ClassCastException.
        Screen((uiState as DrabeNiaUiState.State).users)
    }

    @Composable
    fun Screen(users: Set<TorleTorUser>) {
        // This fails unless an enclosing CompositionLocalProvider supplies LocalNavHandler, as
        // drabeNia does.
        val navHandler = LocalNavHandler.current
        BottomSheetBasicLayout(
            header = {
                SheetHeader(
                    text = stringResource(R.string.r_title),
                    textStyle = MaterialTheme.typography.largeTextStyle(),
                    mode = SheetHeaderMode.Default,
                    horizontalModifier = Modifier.padding(horizontal = 16.dp),
                    showClose = true,
                    onClose = navHandler::navigateUp
                )
            },
            content = {
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    // The lazy list needs a List, so the set is copied. Rows are keyed by id, so
                    // each id may appear only once. The set drops only users that are fully equal,
                    // so two users with the same id but other differing fields would both stay and
                    // clash as keys.
                    items(users.toList(), key = { it.id }) { user ->
                        Row(
                            modifier = Modifier
                                .padding(vertical = 12.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // The profile route is built from acct, the same handle shown
                                    // under the name, and not from id.
                                    navHandler.navigate(
                                        UserProfileScreen.UserProfileRoute(user.acct),
                                        null
                                    )
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Avatar(
                                url = user.avatarStatic,
                                size = AvatarDefaults.SIZE
                            )
                            // Padding of 8.dp on every side of an empty Spacer gives a 16.dp gap
                            // between the avatar and the text.
                            Spacer(modifier = Modifier.padding(8.dp))
                            Column {
                                // The == true checks make a null flag count as false, so the badge
                                // shows only when the flag is explicitly true.
                                DisplayNameAndSubtext(
                                    displayName = user.displayName(),
                                    isVerified = user.verified == true,
                                    isPremium = user.premium == true
                                )
                                WidthSpacer(2.dp)
                                // The handle is shown as acct with "@" added in front, in one of
                                // two grays chosen by themedColor.
                                Text(
                                    text = "@${user.acct}",
                                    color = themedColor(GrayPalette.gray500, GrayPalette.gray400),
                                    style = MaterialTheme.typography.smallTextStyle(),
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

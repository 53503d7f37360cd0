/*
 * Draws the pending-request bottom sheet: a header with a round badge, a title and a description
 * naming the group, above two buttons. Route obtains the view model, reads its state and hands the
 * group id, display name and cancel callback to the stateless Screen. Screen wires the navigation
 * handler into the sheet's content. Cancelling calls the view model and then closes the sheet,
 * while closing only navigates up.
 */
package app.groups.pendingrequests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.compose.content.BottomSheetLayout
import screens.BaseScreen as BottomSheetDestination
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.theme2.GrayPalette
import app.theme2.largeBoldTextStyle
import app.theme2.smallTextStyle
import app.ui.theme.themedColor
import buttons.MediumButton
import buttons.SecondaryStyle
import buttons.TertiaryButtonStyle

object GroupRequestPendingBottomSheet : BottomSheetDestination() {
    @Composable
    fun Route() {
        val viewModel: GroupRequestPendingBSViewModel = hiltViewModel()
        val state: GroupRequestPendingUiState =
            viewModel.uiState.collectAsState().value
        // The state must be the State variant here, because any other variant fails this cast and
        // throws. After the cast, state is smart-cast, so the next line reads groupDisplayName
        // from it directly.
        val groupId: String = (state as GroupRequestPendingUiState.State).groupId
        val groupDisplayName: String = state.groupDisplayName

        // Passing the method reference keeps Screen free of the view model, so Screen can be
        // rendered from plain values.
        Screen(
            groupId = groupId,
            groupDisplayName = groupDisplayName,
            onCancelMembershipRequest = viewModel::cancelMembershipRequest
        )
    }

    @Composable
    fun Screen(
        groupId: String,
        groupDisplayName: String,
        onCancelMembershipRequest: (groupId: String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The navigation handler is read once from the composition local and passed down, since
        // BottomSheetContent receives it as a parameter.
        val navHandler = LocalNavHandler.current
        BottomSheetLayout(
            modifier = modifier,
            content = {
                BottomSheetContent(groupId, onCancelMembershipRequest, navHandler)
            },
            header = { ScreenContent(groupDisplayName) }
        )
    }

    @Composable
    private fun BottomSheetContent(
        groupId: String,
        onCancelMembershipRequest: (String) -> Unit,
        navHandler: NavHandler,
    ) {
        Spacer(modifier = Modifier.height(6.dp))

        // The cancel request is started and the sheet is closed straight away, without waiting for
        // the outcome. Success or failure shows up afterwards through the cache, the group event
        // and the info bar.
        MediumButton(
            text = stringResource(id = R.string.cancel_request),
            style = SecondaryStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = {
                onCancelMembershipRequest(groupId)
                navHandler.navigateUp()
            }
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Closing leaves the pending request untouched.
        MediumButton(
            text = stringResource(id = R.string.close),
            style = TertiaryButtonStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = navHandler::navigateUp
        )

    }

    @Composable
    private fun ScreenContent(groupDisplayName: String) {
        // The badge and the text sit side by side, vertically centred, with the same 16dp
        // horizontal insets as the buttons below.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round icon badge in front of the title
            Box(
                modifier = Modifier
                    .background(
                        themedColor(GrayPalette.gray700, GrayPalette.gray100),
                        CircleShape
                    )
                    .size(40.dp),
                contentAlignment = Alignment.Center
            ) {
                // The content description reuses the title string, so screen readers announce the
                // same text as the visible title.
                Icon(
                    painter = painterResource(R.drawable.ic_request_pending),
                    contentDescription = stringResource(R.string.request_pending),
                    tint = GrayPalette.iconTint
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            Column {
                Text(
                    text = stringResource(R.string.request_pending),
                    color = themedColor(GrayPalette.gray50, GrayPalette.titleDark),
                    style = MaterialTheme.typography.largeBoldTextStyle
                )

                Spacer(modifier = Modifier.height(2.dp))

                // The group display name is substituted into the description string resource as
                // its format argument.
                Text(
                    text = stringResource(R.string.request_pending_description, groupDisplayName),
                    style = MaterialTheme.typography.smallTextStyle
                )
            }
        }

    }
}

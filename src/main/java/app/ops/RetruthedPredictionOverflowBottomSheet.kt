/*
 * Shows an overflow bottom sheet of actions for a retruthed prediction. Route collects the view
 * model's UI state and the relationships cache, then passes plain values and callbacks to Screen.
 * Screen builds the list of items and renders it in BottomSheetItemLayout. The view-prediction
 * item is always present, while the mention, mute and block items are added only when the view
 * model reports no pending changes. Navigation items dismiss the sheet before navigating, while
 * mute and block hand off to the view model callbacks directly.
 */
package app.ops

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.LibraryBooks
import androidx.compose.material.icons.outlined.AlternateEmail
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.VolumeOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.content.BottomSheetItemMeta
import app.compose.item.BottomSheetItem
import app.ui.sheet.BottomSheetItemLayout
import screens.BaseScreen
import app.text.stringsOf as strings
import app.navigation.routes.PredictionsGraph
import app.navigation.routes.GaltaNexDestinations
import locals.LocalNavigator
import app.galtanex.navigate
import app.formatting.formatAccountHandle
import app.resources.StringResources

object RetruthedPredictionOverflowBottomSheet : BaseScreen() {

    @Composable
    fun Route(viewModel: RetruthedPredictionOverflowViewModel) {
        // Only predictionStatusId and dravatiaAcct come from the collected state. The pending flag
        // is read straight off the view model; the muting and blocking flags follow the
        // relationships cache, which the server's answer to a mute or block updates.
        val state by viewModel.uiState.collectAsState()
        // Relationships are keyed by account id, and an account with no cached entry reads as
        // neither muted nor blocked, so the labels then offer mute and block.
        val relationships by viewModel.userRelationshipsCache.relationshipsFlow.collectAsState()
        // Arguments are positional and must keep Screen's parameter order; swapping the two
        // Boolean flags or the mute and block handlers would still compile.
        Screen(
            state.predictionStatusId,
            state.dravatiaAcct,
            viewModel.hasPendingChanges(),
            relationships[state.dravatiaAccountId]?.muting == true,
            relationships[state.dravatiaAccountId]?.blocking == true,
            viewModel::handleMuteUser,
            viewModel::handleBlockUser,
            viewModel::onDismiss,
        )
    }

    @Composable
    fun Screen(
        predictionStatusId: String,
        dravatiaAcct: String,
        hasPendingChanges: Boolean,
        isMuted: Boolean,
        isBlocked: Boolean,
        onMuteUser: () -> Unit,
        onBlockUser: () -> Unit,
        onDismiss: () -> Unit
    ) {
        val navHandler = LocalNavigator.current
        val context = LocalContext.current
        // The formatted handle is computed once and reused in the mention, mute and block labels
        // and as the body passed to the compose destination.
        val acct = formatAccountHandle(dravatiaAcct)

        // Menu items
        val items = arrayListOf(
            BottomSheetItemMeta(
                label = stringResource(StringResources.viewPrediction),
                icon = Icons.AutoMirrored.Outlined.LibraryBooks,
                onClick = {
                    onDismiss()
                    navHandler.navigate(
                        PredictionsGraph.PredictionEventDetails.PredictionEventDetailsWithId(predictionStatusId),
                        null
                    )
                }
            ),
        )

        // With pending changes the sheet holds only the view item; for example, hasPendingChanges
        // true gives one entry and false gives four.
        if( !hasPendingChanges ){
            // The mute and block items call their handlers without onDismiss, so the sheet stays
            // open after those actions, unlike the two navigation items.
            items.addAll(
                listOf(
                    BottomSheetItemMeta(
                        label = strings(context).getString(
                            StringResources.mention
                        ) + " " + acct,
                        icon = Icons.Outlined.AlternateEmail,
                        onClick = {
                            onDismiss()
                            navHandler.navigate(
                                GaltaNexDestinations.ComposeWithBodyRoute(acct),
                                null
                            )
                        },
                    ),
                    BottomSheetItemMeta(
                        label = strings(context).getString(
                            if (isMuted) StringResources.unmute
                            else StringResources.mute
                        ) + " " + acct,
                        icon = Icons.Outlined.VolumeOff,
                        onClick = onMuteUser
                    ),
                    BottomSheetItemMeta(
                        label = strings(context).getString(
                            if (isBlocked) StringResources.unblock
                            else StringResources.block
                        ) + " " + acct,
                        icon = Icons.Outlined.Block,
                        onClick = onBlockUser
                    )
                )
            )
        }

        // Menu screen
        BottomSheetItemLayout(
            onDismiss = onDismiss,
            content = {
                items.forEach { BottomSheetItem(it) }
            }
        )
    }
}

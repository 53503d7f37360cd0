package app.ops

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.LibraryBooks
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.content.BottomSheetItemMeta
import app.compose.items.BottomSheetItem
import app.compose.sheets.BottomSheetItemLayout
import app.core.BaseScreen
import app.localization.strings
import app.navigation.routes.PredictionsGraph
import app.navigation.routes.GaltaNexDestinations
import app.navhost.locals.LocalNavigator
import app.resources.StringResources

/**
 * Bottom sheet for a re-truthed prediction, built from the overflow UI state and the view model's
 * mute and block flags.
 */
object RetruthedPredictionOverflowBottomSheet : BaseScreen() {

    @Composable
    fun Route(viewModel: RetruthedPredictionOverflowViewModel) {
        // Only predictionStatusId and dravatiaAcct come from the collected state. The pending,
        // muting and blocking flags are read straight off the view model on each recomposition.
        val state by viewModel.uiState.collectAsState()
        Screen(
            state.predictionStatusId,
            state.dravatiaAcct,
            viewModel.hasPendingChanges,
            viewModel.muting,
            viewModel.blocking,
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
        // Converted once so the same text feeds every label and the compose body.
        val acct = android.support.v4.media.session.a_2.q(dravatiaAcct)

        // Menu items
        val items = arrayListOf(
            BottomSheetItemMeta(
                label = stringResource(StringResources.viewPrediction),
                icon = Icons.AutoMirrored.Outlined.LibraryBooks,
                onClick = {
                    onDismiss()
                    navHandler.navigate(
                        PredictionsGraph.PredictionEventDetails.WithId(predictionStatusId),
                        null
                    )
                }
            ),
        )

        // While changes are pending, the sheet only offers "view prediction". Mention, mute and
        // block are appended only when nothing is pending. Each label is the string resource plus
        // a space plus acct. A true isMuted or isBlocked flips the label to unmute or unblock.
        if( !hasPendingChanges ){
            // Mention dismisses before navigating. Mute and block call their handlers without
            // dismissing.
            items.addAll(
                listOf(
                    BottomSheetItemMeta(
                        label = strings(context).getString(
                            StringResources.mention
                        ) + " " + acct,
                        icon = k0.a_2.l(),
                        onClick = {
                            onDismiss()
                            navHandler.navigate(
                                GaltaNexDestinations.ComposeWithBody(acct),
                                null
                            )
                        },
                    ),
                    BottomSheetItemMeta(
                        label = strings(context).getString(
                            if (isMuted) StringResources.unmute
                            else StringResources.mute
                        ) + " " + acct,
                        icon = Q2.d_2.M(),
                        onClick = onMuteUser
                    ),
                    BottomSheetItemMeta(
                        label = strings(context).getString(
                            if (isBlocked) StringResources.unblock
                            else StringResources.block
                        ) + " " + acct,
                        icon = k0.d_2.j(),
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

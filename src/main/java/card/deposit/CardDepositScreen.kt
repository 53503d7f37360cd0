/*
 * Draws the card deposit screen from its view model's state and reacts to the view model's
 * one-shot events. Route collects uiState for the loading flag, the member name and the error
 * text. A lifecycle-bound collector of depositEvents turns PopAfterFailure into an info bar
 * message followed by back navigation.
 */
package card.deposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.ui.scaffold.TorleTorScaffold
import locals.LocalInfoBarManager
import locals.LocalNavHandler

/**
 * The payment provider's card deposit. It goes on with the provider's sign-in only: without it the
 * screen says so and goes back.
 */
object CardDepositScreen {

    @Composable
    fun Route(viewModel: CardDepositViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        val infoBar = LocalInfoBarManager.current
        val uiState by viewModel.uiState.collectAsState()
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Collected once the screen is resumed (its opening transition done), so going back does
        // not cut into it.
        LaunchedEffect(viewModel) {
            // repeatOnLifecycle cancels collection when the screen drops below RESUMED and
            // restarts it when the screen returns, so events are handled only while the screen is
            // in front. The effect is keyed on viewModel, so it restarts only if a different view
            // model is passed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.depositEvents.collect { event ->
                    when (event) {
                        EventUpdate.PopAfterFailure -> {
                            // The notice is queued before navigating back, so it is already queued
                            // when this screen is removed.
                            infoBar.enqueueInfoBar(R.string.card_deposit_sign_in_required)
                            navHandler.navigateBack()
                        }
                    }
                }
            }
        }
        TorleTorScaffold(
            title = { Text(stringResource(R.string.card_deposit_title)) },
            navigationIcon = { IconButton(onClick = { navHandler.navigateBack() }) { Icon(Icons.Filled.ArrowBack, null) } },
            isLoading = uiState.isLoading,
        ) { padding ->
            Column(Modifier.fillMaxWidth().padding(padding).padding(16.dp).testTag("card_deposit")) {
                // The member's login name fills the string resource's format argument.
                Text(stringResource(R.string.card_deposit_member, uiState.memberLoginName))
                // The error text appears only when the state carries one.
                uiState.errorMessage?.let { Text(it) }
            }
        }
    }
}

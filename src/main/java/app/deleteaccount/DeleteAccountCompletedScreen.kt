/*
 * Shows a full-screen success message after an account is deleted, then logs the user out after a
 * fixed delay. Route gets the Hilt view model and passes its logout method to Screen as a plain
 * callback, so Screen holds no view model and can be composed with any callback.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WavingHand
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import screens.BaseScreen as DeleteAccountConstants
import app.ui.basic.EmptyStateIconTheme
import app.ui.basic.SuccessState as EmptySuccessState
import app.ui.scaffold.AppScaffold
import app.resources.StringResources
import kotlinx.coroutines.delay

internal object DeleteAccountCompletedScreen: DeleteAccountConstants() {
  @Composable
  fun Route(
    viewModel: DeleteAccountCompletedViewModel = hiltViewModel(),
  ) {
    Screen(onLogout = viewModel::logoutCurrentUser)
  }

  @Composable
  fun Screen(
    onLogout: () -> Unit,
  ) {
    AppScaffold(
      content = { paddingValues ->
        // Log out once the confirmation has been shown for a while.
        LaunchedEffect(Unit) {
          // Keyed on Unit, the effect starts once when the content enters composition, so
          // recomposition does not restart the 3000 ms wait; leaving composition earlier cancels
          // it and skips logout.
          delay(3000L)
          onLogout.invoke()
        }

        EmptySuccessState(
          title = stringResource(StringResources.success_youve_deleted_your_account),
          subtitle = stringResource(StringResources.we_hope_to_see_you_again_soon),
          icon = Icons.Outlined.WavingHand,
          iconTheme = EmptyStateIconTheme.Neutral,
          modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        )
      }
    )
  }
}

/*
 * Shows the payment provider's sign-in screen from its view model. Route collects the view model's
 * state and maps it through toUiState. It renders a scaffold with a back button and, in the
 * Initial state, an explanatory message.
 */
package cdna.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.scaffold.TorleTorScaffold
import locals.LocalNavHandler

/** The payment provider's sign-in before a side's buy (route predictions/auth_required/...). */
object CdnaLoginScreen {

    @Composable
    fun Route(viewModel: CdnaLoginViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        val viewModelState by viewModel.state.collectAsState()
        // The cast requires toUiState to return a CdnaLoginUiState; any other type throws
        // ClassCastException during composition.
        val uiState = viewModelState.toUiState() as CdnaLoginUiState
        TorleTorScaffold(
            title = { Text(stringResource(R.string.cdna_login_title)) },
            navigationIcon = { IconButton(onClick = { navHandler.navigateBack() }) { Icon(Icons.Filled.ArrowBack, null) } },
        ) { padding ->
            Column(Modifier.fillMaxWidth().padding(padding).padding(16.dp).testTag("cdna_login")) {
                // The message shows only in the Initial state; otherwise the body stays empty.
                if (uiState.state == CdnaLoginState.Initial) Text(stringResource(R.string.cdna_login_message))
            }
        }
    }
}

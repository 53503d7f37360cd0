/*
 * Route collects the view model's state, maps it through toUiState and lays out a scaffold.
 * Inside, ShowOnboardingWebView hosts a platform WebView on its url, and EventUpdate shows its
 * message as text. Loading draws nothing in the box; only the scaffold's indicator shows it.
 */
package app.cdna.onboarding

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.scaffold.TorleTorScaffold
import locals.LocalNavHandler

/**
 * The payment provider's onboarding (route predictions/enable_trading/...): its page in a web view
 * for the user's partner id, or the message why it cannot load.
 */
object CdnaOnboardingScreen {

    @Composable
    fun Route(viewModel: CdnaOnboardingViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        val viewModelState by viewModel.state.collectAsState()
        val uiState = viewModelState.toUiState() as CdnaOnboardingUiState
        // The indicator runs while the state is Loading and also while the web view reports that a
        // page is loading.
        TorleTorScaffold(
            title = { Text(stringResource(R.string.cdna_onboarding_title)) },
            navigationIcon = { IconButton(onClick = { navHandler.navigateBack() }) { Icon(Icons.Filled.ArrowBack, null) } },
            isLoading = uiState.state is Loading || uiState.isWebViewLoading,
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding).testTag("cdna_onboarding")) {
                // Used as a statement, so Loading and any other subclass leave the box empty.
                when (val state = uiState.state) {
                    is ShowOnboardingWebView -> AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // The factory runs when the AndroidView first enters composition,
                                // so these settings are set and the first URL loaded once for each
                                // view created.
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                loadUrl(state.url)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                    is EventUpdate -> Text(state.message, Modifier.padding(16.dp))
                }
            }
        }
    }
}

/*
 * A Compose destination for picking a country code. Route reads state from the view model and
 * sends search text back to it through setSearchQuery. When a country is picked, Route gives it to
 * the caller and then navigates back. Screen holds no state of its own: it takes state and
 * callbacks as parameters and draws the scaffold and list only once the state is Loaded.
 */
package countrycode

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.torletor.app.features.authenticator.countrycode.CountryCodeSelectionViewModel
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import screens.BaseScreen as ScreenDestination
import locals.LocalNavHandler
import app.ui.scaffold.TorleTorScaffold as TruthSocialScaffold
import countrycode.CountrySearchState as CountryCodeSelectionUiState
import countrycode.CountrySearchState.State as Loaded

object CountryCodeSelectionScreen : ScreenDestination() {
    @Composable
    fun Route(
        viewModel: CountryCodeSelectionViewModel = hiltViewModel(),
        onCodeSelected: (CountryInfo) -> Unit,
    ) {
        // The nav handler is read here, inside the composable, because the selection callback runs
        // later, outside composition.
        val navHandler = LocalNavHandler.current
        // Collection pauses while the lifecycle is below STARTED, so no updates arrive while the
        // screen is hidden.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The caller's callback runs before navigateBack, so it gets the chosen country before
        // this screen is popped.
        Screen(
            uiState = uiState,
            onSearchValueUpdate = viewModel::setSearchQuery,
            onCodeSelected = {
                onCodeSelected(it)
                navHandler.navigateBack()
            },
        )
    }

    @Composable
    fun Screen(
        uiState: CountryCodeSelectionUiState,
        onSearchValueUpdate: (String) -> Unit,
        onCodeSelected: (CountryInfo) -> Unit,
    ) {
        // Nothing is shown until the country list is available
        if (uiState !is Loaded) return

        // After the early return, uiState is smart-cast to Loaded, which lets the content read
        // searchValue and countryMap. Its modifiers stack the scaffold padding, the keyboard inset
        // and the navigation bar inset.
        TruthSocialScaffold(
            topBar = {
                TruthTopAppBar(
                    title = {
                        TopBarTitle(
                            text = stringResource(R.string.country_code_selection_title),
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    },
                    showDivider = false,
                )
            },
        ) { paddingValues ->
            CountryCodeSelectionUiScreen(
                searchValue = uiState.searchValue,
                countryMap = uiState.countryMap,
                onSearchValueUpdate = onSearchValueUpdate,
                onCodeSelected = onCodeSelected,
                modifier =
                Modifier
                    .padding(paddingValues)
                    .imePadding()
                    .navigationBarsPadding(),
            )
        }
    }
}

/*
 * Draws the add-device bottom sheet: a header with a close button, title, description and token
 * field, and a primary button below it. Screen picks what the header shows from the loading state
 * and decides when the button is enabled or loading. AddDeviceContent lays out the header.
 * addDeviceScreen registers the route in the navigation graph. Values arrive only as parameters
 * and user actions leave through callbacks, so these composables keep no state of their own.
 */
package app.tv2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as composableRoute
import app.resources.StringResources
import app.navigation.routes.LinkAccountGraph
import app.theme2.GrayPalette
import app.theme2.largeBoldTextStyle
import app.theme2.smallTextStyle
import buttons.PrimaryButton
import app.theme2.themedColor
import app.compose.content.BottomSheetLayout
import app.ui.textfield.textFieldWithValue
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.VerticalSpacer

/**
 * The add button is enabled only when the token is non-empty and shows loading only in LOADING.
 * For example, token "" disables it, and token "abc" with LOADING enables it in its loading look.
 */
@Composable
fun Screen(
        modifier: Modifier = Modifier,
        loadingState: LoadingState,
        deviceAuthorizationTokenProvider: String,
        errorMessage: String?,
        onClose: () -> Unit,
        onAuthorizationTokenChanged: (String) -> Unit,
        onAddDevice: () -> Unit
) = BottomSheetLayout(
        modifier = modifier,
        header = {
            when (loadingState) {
                // Nothing is shown while refreshing.
                LoadingState.REFRESHING -> Unit
                // The header stays on screen during LOADING as well as after success or failure,
                // so the field and any error text remain visible.
                LoadingState.FAILED, LoadingState.SUCCEEDED, LoadingState.LOADING -> AddDeviceContent(
                        deviceAuthorizationTokenProvider = deviceAuthorizationTokenProvider,
                        errorMessage = errorMessage,
                        onClose = onClose,
                        onAuthorizationTokenChanged = { onAuthorizationTokenChanged(it) }
                )
            }
        },
        content = {
            PrimaryButton(
                    text = stringResource(StringResources.addDeviceButton),
                    icon = null,
                    enabled = deviceAuthorizationTokenProvider.isNotEmpty(),
                    destructive = false,
                    loading = loadingState == LoadingState.LOADING,
                    trailingIcon = null,
                    onClick = onAddDevice
            )
        }
)

/**
 * Lays out the header top to bottom with fixed spacers between items. The Material 3 opt-in is
 * needed to use LocalMinimumInteractiveComponentEnforcement.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun AddDeviceContent(
        modifier: Modifier = Modifier,
        deviceAuthorizationTokenProvider: String,
        errorMessage: String?,
        onClose: () -> Unit,
        onAuthorizationTokenChanged: (String) -> Unit
) = Column(
        modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
) {
    VerticalSpacer(20.dp)
    // Keeps the close button at its own 24dp size instead of the minimum touch size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
                onClick = onClose,
                modifier = Modifier.size(24.dp)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
    VerticalSpacer(28.dp)
    // Title and description share one color pair, and themedColor chooses between the two gray
    // shades.
    Text(
            text = stringResource(StringResources.addDeviceTitle),
            style = MaterialTheme.typography.largeBoldTextStyle,
            color = themedColor(GrayPalette.gray50, GrayPalette.gray800)
    )
    VerticalSpacer(12.dp)
    Text(
            text = stringResource(StringResources.addDeviceDescription),
            style = MaterialTheme.typography.smallTextStyle,
            color = themedColor(GrayPalette.gray50, GrayPalette.gray800)
    )
    VerticalSpacer(16.dp)
    // The field shows only the token passed in and reports edits through the callback, so typed
    // text appears once the caller feeds the new value back. A non-null error is shown as
    // supporting text, and the field asks for focus on first display and allows up to five lines.
    textFieldWithValue(
            value = deviceAuthorizationTokenProvider,
            onValueChange = { newValue -> onAuthorizationTokenChanged(newValue) },
            autoFocus = true,
            placeholder = { Text(text = stringResource(StringResources.addDeviceTokenHint)) },
            keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
            ),
            maxLines = 5,
            supportingText = errorMessage
    )
    VerticalSpacer(24.dp)
}

/**
 * Registers the screen under LinkAccountRoute, and Route gets its view model itself through
 * hiltViewModel.
 */
fun NavGraphBuilder.addDeviceScreen() {
    composableRoute(route = LinkAccountGraph.LinkAccountRoute) {
        AddDeviceRoute.Route()
    }
}

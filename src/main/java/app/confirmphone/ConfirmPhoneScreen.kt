/*
 * Renders the phone-confirmation step. Route reads the view model's state and passes each field,
 * plus view-model method references, to Screen. Screen lays out a scaffold, a loading gate, and an
 * animated switch between a country-code picker and the phone entry form. Data flows down as plain
 * parameters and user events flow back up as callbacks: typing calls updatePhoneNumber, tapping
 * the code calls showCountryCodeScreen, picking a country calls selectCountry, search text calls
 * filterCountries, and Done or the button calls sendVerificationCode. Which of the picker or the
 * form shows depends only on isShowingCountryCodeScreen, so the view model alone decides when to
 * switch.
 */
package app.confirmphone

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import screens.BaseScreen
import app.extension.PhoneNumberVisualTransformation
import app.theme2.AppColors
import app.theme2.bodyStyle
import app.theme2.titleStyle
import buttons.AppButton
import buttons.ButtonStyle
import app.theme2.themedColor
import app.ui.scaffold.AppScaffold
import app.ui.textfield.TruthTextField as AppTextField
import com.torletor.app.features.discover.layoutLoadingOrContent as UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.VerticalDivider
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import countrycode.CountryCodeSelectionUiScreen as CountryCodeSelectionScreen
import app.confirmphone.ConfirmPhoneState as ConfirmPhoneUiState

/**
 * Singleton screen built on BaseScreen, pairing a view-model-bound Route with a stateless Screen.
 */
object ConfirmPhoneScreen : BaseScreen() {

    @Composable
    fun Route(
        viewModel: ConfirmPhoneViewModel = hiltViewModel()
    ) {
        // Calling collectAsState with no initial value requires a StateFlow, and each new emission
        // recomposes Route with the latest state.
        val uiState by viewModel.uiState.collectAsState()
        // Assumes the state is always the State subtype; any other ConfirmPhoneUiState value makes
        // this cast throw ClassCastException.
        val confirmPhoneState = uiState as ConfirmPhoneUiState.State

        // Method references keep the callbacks stable across recompositions and route every user
        // action straight into the view model.
        Screen(
            loadingState = confirmPhoneState.loadingState,
            countryInfo = confirmPhoneState.countryInfo,
            countryCode = confirmPhoneState.countryCode,
            phone = confirmPhoneState.phoneNumber,
            verifyPhoneEnabled = confirmPhoneState.isVerifyPhoneEnabled,
            countryMap = confirmPhoneState.countryMap,
            countrySearchQuery = confirmPhoneState.countrySearchQuery,
            showingCountryCodeScreen = confirmPhoneState.isShowingCountryCodeScreen,
            onPhoneChanged = viewModel::updatePhoneNumber,
            onSubmit = viewModel::sendVerificationCode,
            onCountryCodeClicked = viewModel::showCountryCodeScreen,
            onCountryCodeSelected = viewModel::selectCountry,
            onSearchValueChange = viewModel::filterCountries
        )
    }

    /**
     * Holds no state of its own: everything it shows arrives as parameters and every event leaves
     * through a callback, so it can be driven without a view model.
     */
    @Composable
    fun Screen(
        loadingState: LoadingState,
        countryInfo: CountryInfo,
        countryCode: String,
        phone: String,
        verifyPhoneEnabled: Boolean,
        countryMap: Map<String, List<CountryInfo>>,
        countrySearchQuery: String,
        showingCountryCodeScreen: Boolean,
        onPhoneChanged: (String) -> Unit,
        onSubmit: () -> Unit,
        onCountryCodeClicked: () -> Unit,
        onCountryCodeSelected: (CountryInfo) -> Unit,
        onSearchValueChange: (String) -> Unit
    ) {
        AppScaffold(
            topBar = ConfirmPhoneComposables.topBar,
            bottomBar = ConfirmPhoneComposables.footer
        ) {
            // Only LOADING sets isLoading to true; every other LoadingState value passes false.
            UiStateOrContent(
                ConfirmPhoneComposables.loadingIndicator,
                isLoading = loadingState == LoadingState.LOADING
            ) {
                // The lambda parameter deliberately shadows the outer flag. During a transition,
                // the outgoing branch must render with its own target value rather than the new
                // one.
                AnimatedContent(
                    targetState = showingCountryCodeScreen
                ) { showingCountryCodeScreen ->
                    if (showingCountryCodeScreen) {
                        // Arguments are positional, so their order must match the picker's
                        // parameters: query, grouped country map, search callback, then selection
                        // callback.
                        CountryCodeSelectionScreen(
                            countrySearchQuery,
                            countryMap,
                            onSearchValueChange,
                            onCountryCodeSelected
                        )
                    } else {
                        // Shown whenever the picker is hidden, including the first display, unless
                        // the state starts with the picker flag set.
                        ConfirmPhoneNumber(
                            countryInfo = countryInfo,
                            phone = phone,
                            countryCode = countryCode,
                            verifyPhoneEnabled = verifyPhoneEnabled,
                            onPhoneChanged = onPhoneChanged,
                            onSubmit = onSubmit,
                            onCountryCodeClicked = onCountryCodeClicked
                        )
                    }
                }
            }
        }
    }

    /**
     * Phone entry form: title, explanation, number field with a tappable country-code prefix, and
     * the submit button.
     */
    @Composable
    private fun ConfirmPhoneNumber(
        countryInfo: CountryInfo,
        phone: String,
        countryCode: String,
        verifyPhoneEnabled: Boolean,
        onPhoneChanged: (String) -> Unit,
        onSubmit: () -> Unit,
        onCountryCodeClicked: () -> Unit
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            )
        ) {
            // Formatting depends on the selected country, so rebuild it when the country changes.
            val phoneNumberTransformation = remember(countryInfo.regionCode) {
                PhoneNumberVisualTransformation(countryInfo.regionCode)
            }

            Text(
                text = stringResource(R.string.confirm_phone_number_title),
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.titleStyle
            )

            Text(
                text = stringResource(R.string.confirm_phone_number_message),
                style = MaterialTheme.typography.bodyStyle
            )

            VerticalSpacer(24.dp)

            // onValueChange forwards the raw text. The visual transformation only changes how it
            // is drawn, so phone holds exactly what was typed, without formatting.
            AppTextField(
                value = phone,
                onValueChange = { onPhoneChanged(it) },
                enabled = true,
                singleLine = true,
                leadingIcon = {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .clickable { onCountryCodeClicked() }
                    ) {
                        // The whole Row is the clickable target for opening the picker, so tapping
                        // the code text or the space beside it both call onCountryCodeClicked.
                        Text(
                            text = countryCode,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = themedColor(AppColors.textLight, AppColors.textDark),
                            fontWeight = FontWeight.SemiBold
                        )

                        HorizontalSpacer(12.dp)

                        // The fixed 44dp divider separates the country-code prefix from the number
                        // being typed.
                        VerticalDivider(Modifier.height(44.dp))
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                visualTransformation = phoneNumberTransformation
            )

            // The keyboard's Done action calls onSubmit directly and does not consult
            // verifyPhoneEnabled; only the button below is gated by it.
            VerticalSpacer(12.dp)

            // Enabled only when the view model reports the number as ready to verify.
            AppButton(
                text = stringResource(R.string.confirm_phone_number_submit),
                style = ButtonStyle.Primary,
                enabled = verifyPhoneEnabled,
                onClick = { onSubmit() }
            )
        }
    }
}

/*
 * Supplies the composable lambdas for the create-account enter-phone destination. The route lambda
 * hands rendering to EnterPhoneScreen.renderRoute, and the text lambda shows the resolved
 * enter-phone string. The preview lambda builds a fixed state and no-op callbacks and passes them
 * to EnterPhoneScreen.renderScreen, so the screen draws without any view model or navigation.
 */
package app.authenticator.createaccount

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import app.chat.model.PageOf
import app.R.string as StringResources
import app.resources.Strings
import com.torletor.core.data.models.CountryInfo

/**
 * Composable lambdas of the create-account enter-phone screen.
 */
object ComposableSingletons {

    // ================================
    // Route content of the enter-phone destination
    // ================================

    val enterPhoneDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EnterPhoneScreen.renderRoute()
    }

    // ================================
    // Text and preview content
    // ================================

    val buttonScreen: @Composable () -> Unit = @Composable {
        Text(text = StringResources.resolve(Strings.enterPhoneText))
    }

    /** Preview content of the enter-phone screen with sample US data. */
    private val enterPhoneState: @Composable () -> Unit = @Composable {
        // Sample state: phase 1 of 5, an empty phone field, the next button disabled, no loading,
        // no error, and country US with dial code 1.
        val stateImpl =
            CreateAccountEnterPhoneStateImpl(
                countdownHasExpired = false,
                pageOf = PageOf(phase = 1, totalPhases = 5),
                nextButtonEnabled = false,
                isLoading = false,
                phoneNumberInput = TextFieldValue(""),
                countryInfo = CountryInfo(
                    country = "US",
                    dialCode = "1",
                    flag = "\uD83C\uDDFA\uD83C\uDDF8",
                    locale = "United States",
                ),
                phoneInputError = null
            )
        // Every callback does nothing, because the preview only draws the screen and has no flow
        // to drive.
        val onBack: () -> Unit = {}
        val onToggle: (Boolean) -> Unit = { }
        val onPhoneInputChanged: (TextFieldValue) -> Unit = { }
        val onResend: () -> Unit = { }
        EnterPhoneScreen.renderScreen(
            enterPhoneState = stateImpl,
            back = onBack,
            onToggle = onToggle,
            onPhoneInputChanged = onPhoneInputChanged,
            resend = onResend
        )
    }

}

/*
 * Holds the Compose pieces for the account-info step: the navigation destination, the text-field
 * labels, the trailing validation icons and a sample screen. The username and email icon lambdas
 * both take a UsernameValidState and map it to an icon the same way. The sample lambda fills
 * CreateAccountContent with a fixed Content state and no-op callbacks.
 */
package app.authenticator.createaccount

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.chat.model.PageOf
import app.theme2.LightPalette
import app.theme2.StatusPalette

object CreateAccountComposables2 {

    /**
     * Ignores the back-stack entry and always shows CreateAccountRoute.
     */
    val lambdaAccountInfoScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
            CreateAccountScreen.CreateAccountRoute()
        }

    /**
     * Shows the username label from a string resource.
     */
    val lambdaUsernameLabel: @Composable () -> Unit = {
        Text(stringResource(Res.string.username))

    }

    /**
     * Maps each validation state to a trailing icon. Unknown shows nothing.
     */
    val lambdaUsernameValidState: @Composable AnimatedContentScope.(UsernameValidState) -> Unit = {usernameValidState ->
        when (usernameValidState) {
            is UsernameValidState.Invalid -> {
                // The Invalid state draws the check icon, tinted with LightPalette.surface, at 20
                // dp.
                Icon(
                    Icons.check(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = LightPalette.surface
                )
            }
            is UsernameValidState.Unknown  ->{}
            is UsernameValidState.Valid -> {
                // The Valid state draws ErrorMapper.validIcon() and passes both success colors to
                // adaptiveColor for the tint.
                Icon(
                    ErrorMapper.validIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = adaptiveColor(StatusPalette.success, StatusPalette.successVariant)
                )
            }
        }

    }
    /**
     * Shows the email label from a string resource.
     */
    val lambdaEmailLabel: @Composable () -> Unit = {
        Text(stringResource(Res.string.email))

    }
    /**
     * Shows the password label from a string resource.
     */
    val lambdaPasswordLabel: @Composable () -> Unit = {
        Text(stringResource(Res.string.password))

    }
    /**
     * Uses the same state type and mapping as the username icon, so both fields show matching
     * icons.
     */
    val lambdaEmailValidState: @Composable AnimatedContentScope.(UsernameValidState) -> Unit = {emailValidState ->
        when (emailValidState) {
            is UsernameValidState.Invalid -> {
                // The email Invalid state draws the check icon with the surface tint at 20 dp.
                Icon(
                    Icons.check(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = LightPalette.surface
                )
            }
            is UsernameValidState.Unknown  ->{}
            is UsernameValidState.Valid -> {
                // The email Valid state draws the valid icon with the adaptive success tint at 20
                // dp.
                Icon(
                    ErrorMapper.validIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = adaptiveColor(StatusPalette.success, StatusPalette.successVariant)
                )
            }
        }

    }

    /**
     * Renders a filled, valid form on page 2 of 4 with the next button enabled and every password
     * check passing.
     */
    private val lambdaSampleScreen: @Composable () -> Unit = {
        CreateAccountScreen.CreateAccountContent(
            state = EnterAccountInfoState.Content(
                isLoading = false,
                pageOf = PageOf(2, 4),
                nextButtonEnabled = true,
                username = TextFieldValue("sampleuser"),
                usernameValidState = UsernameValidState.Valid(),
                password = "SamplePassword123",
                passwordHas8Chars = true,
                passwordHasCapitalChar = true,
                passwordHasLowercaseChar = true,
                passwordError = null,
                email = "sample@example.com",
                emailValidState = UsernameValidState.Valid(),
            ),
            onBack = {},
            onUsernameChange = {},
            onEmailChange = {},
            onPasswordChange = {},
            onNavigateToBirthdayScreen = { }
        )
    }

}

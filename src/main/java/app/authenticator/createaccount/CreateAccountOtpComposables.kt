/*
 * Holds the OTP step's navigation destination and a preview that draws only the bottom bar. The
 * preview uses a fixed state where resending is blocked with 45 seconds left.
 */
package app.authenticator.createaccount

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.chat.model.PageOf

object CreateAccountOtpComposables {

    /**
     * Ignores the back-stack entry and shows CreateAccountEnterOtpScreen.screen().
     */
    val lambdaOtpScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
            CreateAccountEnterOtpScreen.screen()
        }

/**
 * Uses an empty OTP, so the continue button stays disabled in the preview.
 */
private val lambdaOtpPreview: @Composable () -> Unit = {

        val state = OtpUiState.State(
            isLoading = false,
            pageOf = PageOf(2, 4),
            nextButtonEnabled = false,
            phoneNumber = "+1 999-123-4567",
            otp = "",
            otpError = null,
            resendCountdownSeconds = 45,
            canResend = false
        )

        CreateAccountEnterOtpScreen.OtpBottomBar(
            state = state,
            onNumberReEntered = {},
            onResendOtp = {},
            onContinue = {}
        )
    }

}

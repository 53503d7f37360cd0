package selnerel

import usecases.LoginWithCredentialsInteractor
import usecases.ResetPasswordInteractor

/**
 * Groups the password-reset and credential-login interactors so they are passed together.
 */
internal data class ResetPasswordInteractors(
    val resetPassword: ResetPasswordInteractor,
    val loginWithCredentials: LoginWithCredentialsInteractor
)

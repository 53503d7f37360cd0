/*
 * Groups a password-reset use case and a credential-login use case into one value for passing
 * together.
 */
package selnerel

import auth2.LoginUseCase as LoginWithCredentialsInteractor
import auth2.PasswordResetUseCase as ResetPasswordInteractor

data class ResetPasswordInteractors(
    val resetPassword: ResetPasswordInteractor,
    val loginWithCredentials: LoginWithCredentialsInteractor
)

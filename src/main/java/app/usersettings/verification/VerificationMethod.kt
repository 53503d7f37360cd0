/*
 * Closed set of three verification methods, each a singleton holding a private string key.
 */
package app.usersettings.verification

sealed class VerificationMethod(private val key: String) {
    data object Email : VerificationMethod("email")
    data object Phone : VerificationMethod("phone")
    data object TwoFactorAuth : VerificationMethod("two_factor_auth")
}

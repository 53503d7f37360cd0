package app.predictions.cdna

/**
 * The payment provider's (CDNA) sign-in for this device: the token its login hands back, sent with
 * each payment call (x-predictions-cdna). No token means the provider's login comes first.
 */
interface CdnaAuthManager {
    fun getAuthToken(): String?

    fun setAuthToken(token: String?)
}

package cdna.login

/** Where the payment provider's sign-in stands: not started yet ([Initial]). */
sealed interface CdnaLoginState {
    data object Initial : CdnaLoginState
}

package app.cdna.onboarding

/**
 * What the CDNA onboarding screen shows: [Loading], a message ([EventUpdate]), or the payment
 * provider's onboarding page ([ShowOnboardingWebView]).
 */
abstract class CdnaOnboardingState

data object Loading : CdnaOnboardingState()

data class EventUpdate(val message: String) : CdnaOnboardingState()

package app.cdna.onboarding

import app.cdna.onboarding.CdnaOnboardingState as TimeFormatter

/**
 * Screen state carrying the address the onboarding web view should open.
 */
data class ShowOnboardingWebView(
    val url: String
) : TimeFormatter()

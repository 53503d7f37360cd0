/*
 * Screen state that asks the UI to load the given address.
 */
package app.cdna.onboarding

import app.cdna.onboarding.CdnaOnboardingState

data class ShowOnboardingWebView(
    val url: String
) : CdnaOnboardingState()

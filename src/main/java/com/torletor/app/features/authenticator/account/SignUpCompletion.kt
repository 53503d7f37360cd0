/*
 * Finishes a successful sign-up. It saves the session's username, token and account id as
 * credentials, marks the account as created and finishes the session flow. It then clears form
 * errors and the username loading state and logs a sign_up event with success set to true.
 */
package com.torletor.app.features.authenticator.account

import auth.AuthSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

class SignUpCompletion(
    private val model: CreateAccountViewModel,
    private val session: AuthSession
) {
    fun run() {
        model.saveCredentials(Triple(session.account.username, session.token, session.account.id))
        model.getAccountPreferences().setAccountCreated(true)
        model.getSessionManager().finishFlow()
        model.clearFormErrors()
        model.setUsernameLoadingState(false)
        val analytics: FirebaseAnalytics = model.analytics
        analytics.logEvent("sign_up", ParametersBuilder().run {
            param("success", "true")
            bundle
        })
    }
}

/*
 * Logs in with the given email and password through the view model's login API, passing true as
 * the third argument, and returns its response.
 */
package com.torletor.app.features.authenticator.account

import auth.AuthSession
import com.torletor.app.core.network.data.ApiResponse

class LoginAccountCall(
    private val model: CreateAccountViewModel,
    private val email: String,
    private val password: String
) {
    fun run(): ApiResponse<AuthSession> {
        return model.getLoginApi().login(email, password, true)
    }
}

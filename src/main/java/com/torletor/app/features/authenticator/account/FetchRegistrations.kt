/*
 * Fetches registration data through the account API that the view model supplies and returns that
 * API's response unchanged to the caller.
 */
package com.torletor.app.features.authenticator.account

import com.torletor.app.core.network.data.ApiResponse
import com.torletor.core.data.models.CreateAccountRegistration

class FetchRegistrations(
    private val model: CreateAccountViewModel
) {
    fun run(): ApiResponse<CreateAccountRegistration> {
        return model.getAccountApi().fetchRegistrations()
    }
}

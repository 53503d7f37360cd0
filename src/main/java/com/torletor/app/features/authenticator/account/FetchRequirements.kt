/*
 * Fetches the account requirements through the account API that the view model supplies and
 * returns that API's response unchanged to the caller.
 */
package com.torletor.app.features.authenticator.account

import com.torletor.app.core.network.data.ApiResponse
import com.torletor.core.data.models.CreateAccountRequirements

class FetchRequirements(
    private val model: CreateAccountViewModel
) {
    fun run(): ApiResponse<CreateAccountRequirements> {
        return model.getAccountApi().fetchRequirements()
    }
}

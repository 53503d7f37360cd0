/*
 * Handles a failed account-creation request by printing the failure, clearing the
 * birthdate-selected flag and passing the error to the view model with the flag set.
 */
package com.torletor.app.features.authenticator.account

import com.torletor.app.core.network.data.NetworkResult

class CreateAccountResultHandler(
    private val model: CreateAccountViewModel
) {
    fun onResult(result: NetworkResult.NetworkFailure) {
        println("CreateAccountViewModel | it = $result")
        model.setBirthdateSelectedState(false)
        model.showErrorWithFlag(result.error, true)
    }
}

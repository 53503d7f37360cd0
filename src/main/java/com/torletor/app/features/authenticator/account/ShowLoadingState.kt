/*
 * Sets the view model's birthdate-selected state to true and does nothing else.
 */
package com.torletor.app.features.authenticator.account

class ShowLoadingState(
    private val model: CreateAccountViewModel
) {
    fun run() {
        model.setBirthdateSelectedState(true)
    }
}

/*
 * Applies loaded registration and requirement results to the view model. It maps both through
 * AccountFormMapper, fills the country list, then clears form errors and the birthdate flag and
 * logs a sign_up_started event with no parameters.
 */
package com.torletor.app.features.authenticator.account

import com.google.firebase.analytics.ParametersBuilder
import com.torletor.core.data.models.CreateAccountRegistration
import com.torletor.core.data.models.CreateAccountRequirements
import signup.AccountFormState
import signup.DataResult

class LoadRequirementsHandler(
    private val model: CreateAccountViewModel,
    private val form: AccountFormState,
    private val registrations: DataResult<CreateAccountRegistration>,
    private val requirements: DataResult<CreateAccountRequirements>
) {
    fun run() {
        model.handleRegistration(AccountFormMapper.buildRegistration(form, registrations))
        model.setRequirements(AccountFormMapper.buildRequirements(form, requirements))
        model.updateCountries(AccountFormMapper.buildRequirements(form, requirements).countries)
        // Selects the listed country whose code equals the requirements key; if no country
        // matches, the current selection stays unchanged.
        model.countries.find { it.code == AccountFormMapper.buildRequirements(form, requirements).key }?.let { model.setSelectedCountry(it) }
        model.clearFormErrors()
        model.setBirthdateSelectedState(false)
        model.analytics.logEvent("sign_up_started", ParametersBuilder().bundle)
    }
}

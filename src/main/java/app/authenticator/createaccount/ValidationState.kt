/*
 * Models a field's validation result as Unknown, Valid or Invalid, each with an analytics label;
 * only Invalid carries an error message.
 */
package app.authenticator.createaccount

import app.errors.ErrorMessage

sealed interface ValidationState {
  val analyticsValue: String

  data class Invalid(override val analyticsValue: String = "Error", val errorMessage: ErrorMessage) :
    ValidationState

  data class Unknown(override val analyticsValue: String = "Pending") : ValidationState

  data class Valid(override val analyticsValue: String = "Valid") : ValidationState
}

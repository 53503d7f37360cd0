/*
 * The two ways a user can recover a credential, each with its label string.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import resources.R.string as StringResources

enum class RecoveryMethod(val stringRes: Int) {
    Email(StringResources.email),
    PhoneNumber(StringResources.phoneNumber),
}

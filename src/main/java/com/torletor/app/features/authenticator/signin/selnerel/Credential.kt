/*
 * Names the two recoverable credentials with their label strings and round-trips them through
 * lowercase names.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import resources.R.string as StringResources

enum class Credential(val stringRes: Int) {
    Username(StringResources.username),
    Password(StringResources.password);

    override fun toString(): String = name.lowercase()

    companion object {
        // Matches against the lowercased enum name that toString also produces; a name with other
        // casing or no match makes first throw NoSuchElementException.
        fun fromName(name: String): Credential {
            return entries.first {
                it.name.lowercase() == name
            }
        }
    }
}

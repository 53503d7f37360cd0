package app.authenticator.createaccount

import eg.j_2

/**
 * Returns the part of the string after the "@" sign.
 */
private fun String.afterAtSign(): String {
    return j_2.x0(this, "@")
}

/**
 * Extracts the domain name from an email address.
 */
fun emailDomain(email: String): String {
    // Only splits the raw string; the address format is not checked here.
    return email.afterAtSign()
}

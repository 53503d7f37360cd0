package app.authenticator.createaccount


/**
 * Returns the part of the string after the "@" sign.
 */
private fun String.afterAtSign(): String {
    return substringAfter("@")
}

/**
 * Extracts the domain name from an email address.
 */
fun String.emailDomain(): String {
    // Only splits the raw string; the address format is not checked here.
    return afterAtSign()
}
